/*
 * The final page. Each time it becomes current it plays the tick animation, and its continue text
 * reports completion to the listener that the host attaches when page 5 is selected. It extends
 * the host class but inflates its own layout, replacing the host's pager view.
 */
package nz.co.lorrovik.assessment.part.fragments.trailmaking;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.interfaces.BrainTestCompleteListener;

public class StepSixTrailMakingFragment extends AssessmentPartTrailMakingTest {
    private ImageView tick_image;
    private BrainTestCompleteListener brainTestCompleteListener;
    private TextView tv_continue;

    /**
     * The host calls this from onPageSelected for position 5 and passes itself.
     */
    public void setOnHeadlineSelectedListener(BrainTestCompleteListener brainTestCompleteListener) {
        this.brainTestCompleteListener = brainTestCompleteListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_six_trail_making, container, false);
        tick_image = view.findViewById(R.id.tick_image);
        tv_continue = view.findViewById(R.id.tv_continue);

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is set when page 5 is selected, which happens before this text is
                // visible to tap.
                brainTestCompleteListener.onBrainTestCompleted();
            }
        });

        return view;
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            // The image is null if the pager marks this page visible before its view exists; the
            // layout's drawable must be Animatable for the cast.
            if(tick_image != null) {
                ((Animatable)tick_image.getDrawable()).start();
            }
        }
    }
}
