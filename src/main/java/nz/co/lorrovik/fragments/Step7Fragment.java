/*
 * Shows the final step's single action: a payment row for yearly plans or a licence row otherwise,
 * and either row opens AssessmentNewActivity1. The choice reads the static
 * StepsConfirmationActivity.fragmentClick twice: first when initiViews builds the view, and again
 * in setMenuVisibility each time the fragment becomes visible. A value that changes after the view
 * exists is therefore still reflected. Once the view is built, exactly one of the two rows is
 * visible.
 */
package nz.co.lorrovik.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import nz.co.lorrovik.activities.StepsConfirmationActivity;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentNewActivity1;
import nz.co.lorrovik.materialstepper.StepperFragment;

public class Step7Fragment extends StepperFragment
{
    private String TAG = this.getClass().getSimpleName();

    LinearLayout payment_container;
    RelativeLayout licence_container;
    RelativeLayout container_yes_allow;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Works on the containers assigned in initiViews, so it depends on onCreateView having run
     * before it is called with visible true.
     */
    @Override
    public void setMenuVisibility(final boolean visible)
    {
        super.setMenuVisibility(visible);

        // Only the call that makes the fragment visible refreshes the rows; hiding it leaves them
        // as they were.
        if(visible)
        {
            // Yearly plans show the payment option, other plans the licence option
            if (StepsConfirmationActivity.fragmentClick.equalsIgnoreCase("year"))
            {
                // Example: a fragmentClick of "Year" or "year" matches through equalsIgnoreCase,
                // so the payment row shows; "license" falls to the else branch and shows the
                // licence row.
                payment_container.setVisibility(View.VISIBLE);
                licence_container.setVisibility(View.GONE);
            }
            else
            {
                payment_container.setVisibility(View.GONE);
                licence_container.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.setp7, container, false);

        initiViews(view);

        return view;
    }

    private void initiViews(View view)
    {
        licence_container = (RelativeLayout)view.findViewById(R.id.licence_container);
        payment_container = (LinearLayout) view.findViewById(R.id.payment_container);

        licence_container.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(getActivity(), AssessmentNewActivity1.class));
            }
        });

        // Both rows start the same screen; they differ only in which one the plan makes visible.
        payment_container.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(getActivity(), AssessmentNewActivity1.class));
            }
        });

        // Yearly plans show the payment option, other plans the licence option
        if (StepsConfirmationActivity.fragmentClick.equalsIgnoreCase("year"))
        {
            payment_container.setVisibility(View.VISIBLE);
            licence_container.setVisibility(View.GONE);
        }
        else
        {
            payment_container.setVisibility(View.GONE);
            licence_container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onNextButtonHandler() {
        return true;
    }
}
