/*
 * Shows the first intro page. Its text is formatted with the plural target word, and its next
 * button moves the host's shared pager to index 1.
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

public class StepOneSpatialMemoryFragment extends Fragment{

    TextView spatial_span_memory_intro_text ;
    Button button_next;

    /**
     * Static factory that returns a fresh instance with no arguments.
     */
    public static Fragment newInstance() {
        return new StepOneSpatialMemoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_one_spatial_memory, container, false);
        spatial_span_memory_intro_text = (TextView) view.findViewById(R.id.spatial_span_memory_intro_text);
        button_next = (Button) view.findViewById(R.id.next_button);
        initViews();
        return view;
    }

    private void initViews() {
        // The plural target word is read from resources and inserted into the intro format string.
        String target_plural = getResources().getString(R.string.spatial_span_memory_target_plural);
        spatial_span_memory_intro_text.setText(getString(R.string.spatial_span_memory_intro_text_string,target_plural));
        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on the host's static pager, which is set in its initViews. Index 1 is the
                // page where the back arrow appears.
                AssessmentPartBrainTestSpatialSpanMemory.viewPager.setCurrentItem(1);
            }
        });
    }

}
