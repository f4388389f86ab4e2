package nz.co.lorrovik.fragments;

import nz.co.lorrovik.app.R;

/**
 * Stepper page 3 of StepsConfirmationActivity: an information page that never blocks Next.
 */
public class Step3Fragment extends InformationStepFragment
{
    /**
     * No-arg so the fragment manager can recreate this page; shows step3.
     */
    public Step3Fragment()
    {
        super(R.layout.step3);
    }
}
