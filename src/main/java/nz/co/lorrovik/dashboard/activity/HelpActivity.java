/*
 * Help screen built on a shared header layout: the title text is set to the help label and the
 * header's save button is hidden. Tapping the instructional row opens InstructionalActivity, and
 * the back container runs the normal back handling instead of a custom close.
 */
package nz.co.lorrovik.dashboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import nz.co.lorrovik.app.R;

@Deprecated
public class HelpActivity extends AppCompatActivity {

    private RelativeLayout conatiner_instructional;
    private LinearLayout back_container;
    private TextView tvt_save, tv_player_his;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        conatiner_instructional = findViewById(R.id.conatiner_instructional);
        back_container = findViewById(R.id.back_container);
        tvt_save = findViewById(R.id.tvt_save);

        tv_player_his = findViewById(R.id.tv_player_his);
        // Sets the header title at runtime, because the same header view is used by other screens.
        tv_player_his.setText(getResources().getString(R.string.lblHelp));
        // Hidden with GONE rather than INVISIBLE, so the header does not reserve space for a save
        // action that does not apply here.
        tvt_save.setVisibility(View.GONE);


        conatiner_instructional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentInstru = new Intent(getApplicationContext(), InstructionalActivity.class);
                startActivity(intentInstru);
            }
        });

        back_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }
}
