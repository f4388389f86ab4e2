/*
 * The first page of the task: its next button moves the shared pager to page 1, the second step.
 * The pager field is set by the host before the adapter builds any page.
 */
package nz.co.lorrovik.assessment.part.fragments.trailmaking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import nz.co.lorrovik.app.R;

public class StepOneTrailMakingFragment extends Fragment {
    private Button button_next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_one_trail_making, container, false);
        button_next = view.findViewById(R.id.next_button);
        initViews();
        return view;
    }

    private void initViews(){
        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Static access works because the host assigns viewPager before attaching the
                // adapter that creates this page.
                AssessmentPartTrailMakingTest.viewPager.setCurrentItem(1);
            }
        });
    }

}
