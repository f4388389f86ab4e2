/*
 * Final Stroop page: shows an animated tick and, on continue, tells the listener the parent set on
 * it that the test is complete.
 */
package nz.co.lorrovik.assessment.part.fragments.stroop;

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

public class StepSix extends Fragment {

    private ImageView tick_image;
    private TextView tv_continue;
    private BrainTestCompleteListener brainTestCompleteListener;

    public StepSix() {
    }

    /**
     * Called by the parent each time position 5 is selected; continue uses whichever listener was
     * set last.
     */
    public void setOnHeadlineSelectedListener(BrainTestCompleteListener brainTestCompleteListener) {
        this.brainTestCompleteListener = brainTestCompleteListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_six_fragment_stroop, container, false);
        tick_image = view.findViewById(R.id.tick_image);
        tv_continue = view.findViewById(R.id.tv_continue);
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brainTestCompleteListener.onBrainTestCompleted();
            }
        });
        return view;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // setMenuVisibility can run before onCreateView, so the tick is animated only once the
        // view exists; its drawable must implement Animatable for the cast.
        if (menuVisible && tick_image != null) {
            ((Animatable) tick_image.getDrawable()).start();
        }
    }
}
