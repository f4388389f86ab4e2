/*
 * Shows the second intro page. Its text is formatted with the plural target word, and its
 * get-started button moves the host's shared pager to index 2, where the test itself begins.
 */
package nz.co.lorrovik.assessment.part.fragments.spatial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import nz.co.lorrovik.app.R;

public class StepTwoSpatialMemoryFragment extends Fragment{

    private TextView spatial_span_memory_intro_2_text ;
    private Button get_started_button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_two_spatial_memory, container, false);
        spatial_span_memory_intro_2_text = (TextView) view.findViewById(R.id.spatial_span_memory_intro_2_text);
        get_started_button = (Button) view.findViewById(R.id.get_started_button);
        initViews();
        return view;
    }

    private void initViews() {
        String target_plural = getResources().getString(R.string.spatial_span_memory_target_plural);
        // The same plural word fills both format arguments of the intro string.
        spatial_span_memory_intro_2_text.setText(getString(R.string.spatial_span_memory_intro_2_text_string,target_plural,target_plural));
        get_started_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the host's static pager, which is valid only while the host's view exists.
                AssessmentPartBrainTestSpatialSpanMemory.viewPager.setCurrentItem(2);
            }
        });
    }


}
