package nz.co.lorrovik.fragments;

import nz.co.lorrovik.app.R;

/**
 * Stepper page 1 of StepsConfirmationActivity: an information page that never blocks Next.
 */
public class Step1Fragment extends InformationStepFragment
{
    /**
     * No-arg so the fragment manager can recreate this page; shows step1.
     */
    public Step1Fragment()
    {
        super(R.layout.step1);
    }
}
