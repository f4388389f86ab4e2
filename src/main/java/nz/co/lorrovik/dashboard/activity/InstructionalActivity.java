/*
 * Static instructions screen that uses the same header as the help screen. It sets the title to
 * the help label, hides the save button, and wires the back container to normal back navigation.
 */
package nz.co.lorrovik.dashboard.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import nz.co.lorrovik.app.R;

public class InstructionalActivity extends Activity {

    private LinearLayout back_container;
    private TextView tvt_save, tv_player_his;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructional);

        back_container = findViewById(R.id.back_container);
        tvt_save = findViewById(R.id.tvt_save);

        tv_player_his = findViewById(R.id.tv_player_his);
        tv_player_his.setText(getResources().getString(R.string.lblHelp));
        tvt_save.setVisibility(View.GONE);

        back_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to the standard back behaviour rather than calling finish directly.
                onBackPressed();
            }
        });

    }
}
