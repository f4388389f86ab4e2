/*
 * Offers five role choices as tappable rows inflated from R.layout.step2, and each tap reports a
 * fixed lowercase string to the hosting StepsConfirmationActivity through PassStep2. The rows are
 * looked up once in initViews before any listener is attached. The fragment keeps no selection of
 * its own, so the string handed to the activity is the only record of the choice. The Next button
 * is never blocked.
 */
package nz.co.lorrovik.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import nz.co.lorrovik.activities.StepsConfirmationActivity;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.materialstepper.StepperFragment;

public class Step2Fragment extends StepperFragment
{
    private String TAG = this.getClass().getSimpleName();

    private RelativeLayout player_container;
    private RelativeLayout coach_container;
    private RelativeLayout parent_container;
    private RelativeLayout other_container;
    private RelativeLayout assitant_container;



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.step2, container, false);

        // Must run before the setOnClickListener calls below, which read the fields this assigns.
        initViews(view);

        // Each listener casts getActivity(), so this fragment only works inside
        // StepsConfirmationActivity; any other host throws ClassCastException on the first tap.
        player_container.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((StepsConfirmationActivity)getActivity()).PassStep2("player");
            }
        });

        coach_container.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((StepsConfirmationActivity)getActivity()).PassStep2("coach");
            }
        });

        other_container.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((StepsConfirmationActivity)getActivity()).PassStep2("other");
            }
        });

        assitant_container.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((StepsConfirmationActivity)getActivity()).PassStep2("assitant");
            }
        });


        parent_container.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((StepsConfirmationActivity)getActivity()).PassStep2("parent");
            }
        });
        return view;
    }

    private void initViews(View view)
    {
        player_container = (RelativeLayout)view.findViewById(R.id.player_container);
        coach_container = (RelativeLayout)view.findViewById(R.id.coach_container);
        parent_container = (RelativeLayout)view.findViewById(R.id.parent_container);
        assitant_container = (RelativeLayout)view.findViewById(R.id.assitant_container);
        other_container = (RelativeLayout)view.findViewById(R.id.other_container);
    }

    /**
     * Returning true lets the stepper advance at once; the role is reported by the row taps and is
     * not checked here.
     */
    @Override
    public boolean onNextButtonHandler()
    {
        return true;
    }

}
