/*
 * The second page of the task: its next button moves the shared pager to page 2, the third step.
 */
package nz.co.lorrovik.assessment.part.fragments.trailmaking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import nz.co.lorrovik.app.R;

public class StepTwoTrailMakingFragment extends Fragment {
    Button button_next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_two_trail_making, container, false);
        button_next = view.findViewById(R.id.next_button);
        initViews();
        return view;
    }

    private void initViews(){
        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From page 2 the host shows the back arrow, which returns here.
                AssessmentPartTrailMakingTest.viewPager.setCurrentItem(2);
            }
        });
    }
}
