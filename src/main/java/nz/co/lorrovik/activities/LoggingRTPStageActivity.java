package nz.co.lorrovik.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import nz.co.lorrovik.dashboard.fragment.LoggingRTPStageFragment;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.enums.AssessmentType;

/**
 * Return-to-play stage logging for one player (extra "dashboard_selected_player", a PlayerData),
 * shown on its own screen: hosts LoggingRTPStageFragment with the arguments PlayerInfoActivity
 * gives it in its return-to-play tab.
 */
public class LoggingRTPStageActivity extends FragmentActivity {

    /**
     * The simple class name, used as the log tag.
     */
    private final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a restart the fragment manager brings the fragment back with its arguments.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            // The player extra is copied under the same key; when the intent carries none, the
            // argument is null.
            bundle.putSerializable("dashboard_selected_player", getIntent().getSerializableExtra("dashboard_selected_player"));
            // This screen always logs with AM_FIT_FOR_GRTP and CSX; the caller cannot choose other
            // types.
            bundle.putSerializable("AssessmentType", AssessmentType.AM_FIT_FOR_GRTP);
            bundle.putSerializable("ProtocolType", ProtocolType.CSX);

            LoggingRTPStageFragment loggingRTPStageFragment = new LoggingRTPStageFragment();
            loggingRTPStageFragment.setArguments(bundle);
            // The fragment fills the window's content view, so the activity inflates no layout of
            // its own.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, loggingRTPStageFragment)
                    .commit();
        }
    }
}
