/*
 * Shows the baseline instruction screen that NewBaseLineActivity opens when a redo or update
 * scenario is available, reusing the baseline title and hiding the summary line.
 */
package nz.co.lorrovik.dashboard.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import nz.co.lorrovik.app.R;

public class NewBaseLineInstructionActivity extends FragmentActivity {

    private final String TAG = this.getClass().getSimpleName();

    private TextView tv_create_baseline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_baseline_instruction);
        initView();

    }

    private void initView() {
        TextView toolbar_title = findViewById(R.id.tv_title_stage);
        toolbar_title.setText(R.string.dashboard_title_activity_baseline);

        TextView summary_details = findViewById(R.id.tv_summary);
        summary_details.setVisibility(View.GONE);

        TextView cancel = findViewById(R.id.cancel_button);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_create_baseline = findViewById(R.id.tv_create_event);

        // Both buttons only finish this screen, returning to the activity beneath it; nothing is
        // passed back.
        tv_create_baseline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
