/*
 * Steps the user through an ordered set of fragments, one at a time, in the main_container frame.
 * A title, an "n/total" stage label and a progress bar are kept in step with each fragment.
 * onCreate inflates the layout, creates the two empty lists and looks up the views. After that,
 * each continueClicked call shows the next fragment and advances one shared counter. Both lists
 * are read at the same index, so the titles list needs at least as many entries as the parts list.
 */
package nz.co.lorrovik.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;

public class SneakActivity extends FragmentActivity {
    private LinearLayout back_container;
    private LinearLayout back_container_b;
    private FrameLayout main_container;
    private TextView tv_stepcounter;
    private ProgressBar stepperprogressbar;
    private TextView tv_title;
    private TextView tv_summary;
    private TextView tv_title_stage;
    private TextView tv_continue;
    /**
     * Parallel to mAssessmentPartsTitleName: entry i is the fragment shown at stage i + 1, and
     * entry i of the titles list is its title.
     */
    List<Fragment> mAssessmentParts;
    List<String> mAssessmentPartsTitleName;
    /**
     * Index of the next part to show; it only ever grows, so parts appear once each, in list
     * order.
     */
    private int countForFragments = 0;
    Fragment fragmentP = null;
    private String part_name = "";
    private RelativeLayout container_of_complete_stage;

    private void initViews() {
        tv_stepcounter = (TextView) findViewById(R.id.tv_stepcounter);
        stepperprogressbar = (ProgressBar) findViewById(R.id.stepperprogressbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_summary = (TextView) findViewById(R.id.tv_summary);
        tv_title_stage = (TextView) findViewById(R.id.tv_title_stage);
        tv_continue = (TextView) findViewById(R.id.tv_continue);
        back_container = (LinearLayout) findViewById(R.id.back_container);
        back_container_b = (LinearLayout) findViewById(R.id.back_container_b);
        container_of_complete_stage = (RelativeLayout) findViewById(R.id.container_of_complete_stage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sneak);

        mAssessmentParts = new ArrayList<>();
        mAssessmentPartsTitleName = new ArrayList<>();
        initViews();
    }

    public void continueClicked() {
        // Once every part has been shown, further calls do nothing.
        if (mAssessmentParts.size() > countForFragments) {
            upDateTitle(mAssessmentPartsTitleName.get(countForFragments));
            final Fragment fragment = mAssessmentParts.get(countForFragments);
            try {

                Bundle args = new Bundle();
                // The fragment receives its 1-based stage as "count"; with three parts and the
                // counter at 0 it gets 1, and the label reads "1/3".
                args.putInt("count", countForFragments + 1);
                upDateStage(countForFragments + 1);
                fragment.setArguments(args);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.main_container, fragment);
                // The first replace is left off the back stack, so back presses pop only the later
                // parts and then leave the activity.
                if (countForFragments != 0) {
                    ft.addToBackStack(null);
                }
                ft.commit();
                fragmentP = fragment;
            } catch (IllegalStateException ex) {
                Log.e("IllegalStateException", "ex:" + ex);
            }
            // Advanced outside the try, so the index moves on even when the transaction throws.
            countForFragments++;
        }
    }

    public void upDateStage(int stage) {
        tv_title_stage.setText(stage + "/" + mAssessmentParts.size());
        // Progress is the raw stage number, so the bar reaches its end only if its maximum equals
        // the part count.
        stepperprogressbar.setProgress(stage);
    }

    public void upDateTitle(String title) {
        // An empty title keeps the previous one on screen.
        if (!title.equalsIgnoreCase("")) {
            tv_title.setText(title);
        }
    }
}
