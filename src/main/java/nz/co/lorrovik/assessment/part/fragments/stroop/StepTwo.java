/*
 * Second Stroop page; its next button moves the shared pager to position 2.
 */
package nz.co.lorrovik.assessment.part.fragments.stroop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import nz.co.lorrovik.app.R;

public class StepTwo extends Fragment {


    private Button button_next;

    public StepTwo() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stroop_step_two, container, false);
        button_next = view.findViewById(R.id.next_button);
        initViews();
        return view;
    }

    private void initViews() {
        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the static pager in AssessmentPartBrainTestStroop, so that
                // fragment's view must exist.
                AssessmentPartBrainTestStroop.viewPager.setCurrentItem(2);
            }
        });
    }
}
