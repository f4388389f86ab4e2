/*
 * Shows the final page of the test: an animated tick and a continue label. Tapping continue
 * reports completion to a listener that the host sets when this page is selected. The tick
 * animation starts whenever the pager makes this page visible.
 */
package nz.co.lorrovik.assessment.part.fragments.spatial;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.interfaces.BrainTestCompleteListener;

public class StepFourSpatialMemoryFragment extends Fragment {

    private ImageView tick_image;
    private BrainTestCompleteListener brainTestCompleteListener;

    /**
     * Stores the completion listener. The host calls this with itself when page index 3 is
     * selected.
     */
    void setOnHeadlineSelectedListener(BrainTestCompleteListener activity){
        brainTestCompleteListener = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_four_spatial_memory, container, false);
        tick_image = (ImageView) view.findViewById(R.id.tick_image);

        //On click for next
        TextView continue_next_step =(TextView) view.findViewById(R.id.tv_continue);
        continue_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Depends on the listener having been set by the host's page-selection callback
                // before the tap.
                brainTestCompleteListener.onBrainTestCompleted();
            }
        });

        return view;
    }


    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if(visible){
            if (this.tick_image != null){
                ((Animatable) tick_image.getDrawable()).start();
            }
        }
    }

}
