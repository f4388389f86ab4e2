package nz.co.lorrovik.fragments;

import nz.co.lorrovik.app.R;

/**
 * Stepper page 5 of StepsConfirmationActivity: an information page that never blocks Next.
 */
public class Step5Fragment extends InformationStepFragment
{
    /**
     * No-arg so the fragment manager can recreate this page; shows step5.
     */
    public Step5Fragment()
    {
        super(R.layout.step5);
    }
}
