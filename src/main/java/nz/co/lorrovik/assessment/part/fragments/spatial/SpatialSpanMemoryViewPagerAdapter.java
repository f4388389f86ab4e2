/*
 * Gives the spatial span memory pager its four steps as fragments, with steps one to four at
 * positions 0 to 3.
 */
package nz.co.lorrovik.assessment.part.fragments.spatial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SpatialSpanMemoryViewPagerAdapter extends FragmentPagerAdapter {
    public SpatialSpanMemoryViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Must match the cases in getItem. The host also uses this count as the pager's offscreen page
     * limit.
     */
    private final int NUM_ITEMS = 4;

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new StepOneSpatialMemoryFragment();
            case 1:
                return new StepTwoSpatialMemoryFragment();
            case 2:
                return new StepThreeSpatialMemoryFragment();
            case 3:
                return new StepFourSpatialMemoryFragment();
            // Any position outside 0 to 3 falls back to a new step-one fragment.
            default:
                return new StepOneSpatialMemoryFragment();
        }

    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }


}
