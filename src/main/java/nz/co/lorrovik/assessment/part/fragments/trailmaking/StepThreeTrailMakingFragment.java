/*
 * The third page of the task: its get started button jumps to page 3, the countdown page, through
 * the host's static pager.
 */
package nz.co.lorrovik.assessment.part.fragments.trailmaking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import nz.co.lorrovik.app.R;

public class StepThreeTrailMakingFragment extends Fragment {
    Button get_started_button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_three_trail_making, container, false);
        get_started_button = view.findViewById(R.id.get_started_button);
        initViews();
        return view;
    }

    private void initViews(){
        get_started_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 3 is the countdown page, which starts its timer once the pager shows it.
                AssessmentPartTrailMakingTest.viewPager.setCurrentItem(3);
            }
        });
    }
}
