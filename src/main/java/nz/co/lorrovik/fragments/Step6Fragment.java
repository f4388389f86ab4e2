/*
 * Presents two plan options from R.layout.step6 and reports the tapped one to the hosting
 * StepsConfirmationActivity through PassStep6, as "year" or "license". Nothing is stored here, and
 * the Next button is never blocked.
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

public class Step6Fragment extends StepperFragment
{
    private String TAG = this.getClass().getSimpleName();


    RelativeLayout yearly_container;
    RelativeLayout license_container;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.step6, container, false);

        yearly_container = (RelativeLayout)view.findViewById(R.id.yearly_container);
        license_container = (RelativeLayout)view.findViewById(R.id.license_container);

        // The cast ties this fragment to StepsConfirmationActivity as host. The exact literal
        // "year" matters because Step7Fragment compares fragmentClick against it, ignoring case.
        yearly_container.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((StepsConfirmationActivity)getActivity()).PassStep6("year");
            }
        });

        license_container.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((StepsConfirmationActivity)getActivity()).PassStep6("license");
            }
        });
        return view;
    }

    @Override
    public boolean onNextButtonHandler()
    {
        return true;
    }

}
