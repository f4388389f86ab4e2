package nz.co.lorrovik.fragments;

import nz.co.lorrovik.app.R;

/**
 * Stepper page 4 of StepsConfirmationActivity: an information page that never blocks Next.
 */
public class Step4Fragment extends InformationStepFragment
{
    /**
     * No-arg so the fragment manager can recreate this page; shows step4.
     */
    public Step4Fragment()
    {
        super(R.layout.step4);
    }
}
