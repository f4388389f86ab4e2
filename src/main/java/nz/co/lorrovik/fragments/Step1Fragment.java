package nz.co.lorrovik.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.materialstepper.StepperFragment;

/**
 * Stepper page 1 of StepsConfirmationActivity: an information page that never blocks Next.
 */
public class Step1Fragment extends StepperFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.step1, container, false);
    }

    @Override
    public boolean onNextButtonHandler()
    {
        return true;
    }
}
