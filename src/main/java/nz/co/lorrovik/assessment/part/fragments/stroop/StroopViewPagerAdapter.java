/*
 * Supplies the six Stroop step fragments by pager position, from StepOne at 0 through StepSix at
 * 5.
 */
package nz.co.lorrovik.assessment.part.fragments.stroop;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class StroopViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The host sets its offscreen limit to this count, so all pages stay alive.
     */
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
        // FragmentPagerAdapter calls this only when no fragment exists yet for a position; any
        // position outside 1 to 5 falls through to StepOne.
        switch (position) {
            case 1:
                return new StepTwo();
            case 2:
                return new StepThree();
            case 3:
                return new StepFour();
            case 4:
                return new StepFive();
            case 5:
                return new StepSix();
            default:
                return new StepOne();
        }
    }
    @Override
    public int getItemPosition(Object object) {
        // Keeps the default, which leaves existing pages in place when the data set changes.
        return super.getItemPosition(object);
    }

}
