package nz.co.lorrovik.assessment.part.fragments.stroop;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Maps pager positions 0 to 5 onto StepOne to StepSix; the step fragments navigate using these
 * fixed indices.
 */
public class StroopViewPagerAdapter extends FragmentPagerAdapter {

    private final int NUM_ITEMS = 6;

    public StroopViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                StepTwo stepTwo = new StepTwo();
                return stepTwo;
            case 2:
                StepThree stepThree = new StepThree();
                return stepThree;
            case 3:
                StepFour stepFour = new StepFour();
                return stepFour;
            case 4:
                StepFive stepFive = new StepFive();
                return stepFive;
            case 5:
                StepSix stepSix  = new StepSix();
                return stepSix ;
            // Position 0 and any out-of-range position give StepOne.
            default:
                return new StepOne();
        }
    }
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

}
