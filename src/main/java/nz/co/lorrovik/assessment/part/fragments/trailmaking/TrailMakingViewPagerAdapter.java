package nz.co.lorrovik.assessment.part.fragments.trailmaking;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Maps pager positions 0 to 5 onto StepOneTrailMakingFragment to StepSixTrailMakingFragment; the
 * step fragments navigate using these fixed indices.
 */
public class TrailMakingViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must match the cases in getItem; a larger count would show extra copies of step one.
     */
    private final int NUM_ITEMS = 6;

    public TrailMakingViewPagerAdapter(FragmentManager fragmentManager) {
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
                return new StepTwoTrailMakingFragment();
            case 2:
                return new StepThreeTrailMakingFragment();
            case 3:
                return new StepFourTrailMakingFragment();
            case 4:
                return new StepFiveTrailMakingFragment();
            case 5:
                return new StepSixTrailMakingFragment();
            // Position 0, and any position outside 1 to 5, falls through to step one.
            default:
                return new StepOneTrailMakingFragment();
        }
    }
}
