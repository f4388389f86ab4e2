/*
 * Two-option toggle between a practice view and an event view. Tapping either one restyles both:
 * the tapped view gets white text on a red background, and the other gets dark text on a white
 * background. Until the first tap, both views keep whatever styling the layout gives them.
 */
package nz.co.lorrovik.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import nz.co.lorrovik.app.R;

public class EmergencyAssessmentActivity extends AppCompatActivity {
    private TextView  tv_practice, tv_event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_assessment);
        tv_practice=(TextView)findViewById(R.id.tv_practice);
        tv_event=(TextView)findViewById(R.id.tv_event);
        tv_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSelect();
            }
        });

        tv_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                practiceSelect();
            }
        });

    }

    /**
     * Both select methods set the text colour and background of both views, not just the tapped
     * one. This leaves exactly one option looking active, whatever was chosen before. Practice
     * always keeps a right-rounded drawable and event a left-rounded one, so only the colours swap
     * between states.
     */
    private void practiceSelect() {
        tv_practice.setTextColor(getResources().getColor(R.color.white));
        tv_event.setTextColor(getResources().getColor(R.color.oil));
        tv_practice.setBackgroundResource(R.drawable.bg_red_active_right_rounded);
        tv_event.setBackgroundResource(R.drawable.bg_white_inactive_left_rounded);

    }

    /**
     * Mirror of practiceSelect: event becomes the red, white-text option and practice returns to
     * the white, dark-text look.
     */
    private void gameSelect() {
        tv_practice.setTextColor(getResources().getColor(R.color.oil));
        tv_event.setTextColor(getResources().getColor(R.color.white));
        tv_practice.setBackgroundResource(R.drawable.bg_white_inactive_right_rounded);
        tv_event.setBackgroundResource(R.drawable.bg_red_active_left_rounded);
    }
}
