/*
 * Third Stroop page; its get-started button moves the shared pager to position 3, the countdown.
 */
package nz.co.lorrovik.assessment.part.fragments.stroop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import nz.co.lorrovik.app.R;

public class StepThree extends Fragment  {

    private Button get_started_button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stroop_step_three, container, false);
        get_started_button = view.findViewById(R.id.get_started_button);
        initViews();
        return view;
    }

    private void initViews() {
        get_started_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the static pager in AssessmentPartBrainTestStroop, so that
                // fragment's view must exist.
                AssessmentPartBrainTestStroop.viewPager.setCurrentItem(3);
            }
        });
    }
}
