/*
 * Base for the stepper information pages: each subclass passes a layout resource to the
 * constructor, and onCreateView inflates that layout with nothing else attached.
 */
package nz.co.lorrovik.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nz.co.lorrovik.materialstepper.StepperFragment;

/**
 * A stepper page of StepsConfirmationActivity that only shows its layout and never blocks Next.
 */
public abstract class InformationStepFragment extends StepperFragment
{
    private final int layout;

    protected InformationStepFragment(int layout)
    {
        this.layout = layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(layout, container, false);
    }

    @Override
    public boolean onNextButtonHandler()
    {
        return true;
    }
}
