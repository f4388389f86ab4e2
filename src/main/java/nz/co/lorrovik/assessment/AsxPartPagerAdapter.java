/*
 * Supplies the assessment pages to a ViewPager2 from a list of AssessmentPart fragments that
 * callers add. createFragment hands back the stored instance at a position rather than building a
 * new one. The lookup helpers find a position by class or by instance and return 0 when nothing
 * matches. getFilteredItemCount counts the parts that are not instruction pages.
 */
package nz.co.lorrovik.assessment;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.co.lorrovik.assessment.part.AssessmentPart;
import nz.co.lorrovik.assessment.part.AssessmentPartInstructionsFragment;

public class AsxPartPagerAdapter extends FragmentStateAdapter {
    private final List<AssessmentPart> arrayList = new ArrayList<>();

    AsxPartPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Returns null for an index past the end or on an empty list, instead of throwing.
     */
    public AssessmentPart getItem(int i) {
        if (arrayList == null || arrayList.isEmpty() || i >= arrayList.size())
            return null;
        return arrayList.get(i);
    }

    int getItemPosition(Class<?> fragmentClass) {
        for (int i = 0; i < getItemCount(); i++) {
            if (fragmentClass.isInstance(getItem(i))) {
                return i;
            }
        }
        // A result of 0 cannot be told apart from a real match at the first page.
        return 0;
    }

    public int getItemPosition(AssessmentPart partFragment) {
        for (int i = 0; i < getItemCount(); i++) {
            // Matching uses the part's equals, and getItem cannot be null here because i stays
            // within the list.
            if (getItem(i).equals(partFragment)) {
                return i;
            }
        }
        return 0;
    }

    public void addFragment(AssessmentPart fragment) {
        arrayList.add(fragment);
    }

    List<AssessmentPart> getFragmentList() {
        return arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * For example, [instructions, A, instructions, B] gives 2.
     */
    int getFilteredItemCount() {
        int count = 0;
        Iterator<AssessmentPart> it = arrayList.iterator();
        while (it.hasNext()) {
            if (!(it.next() instanceof AssessmentPartInstructionsFragment)) {
                count += 1;
            }
        }
        return count;
    }

    @Override
    public AssessmentPart createFragment(int position) {
        return arrayList.get(position);
    }

    /**
     * Calls no notify method, so the caller must refresh the pager after clearing.
     */
    public void clearFragmentList() {
        arrayList.clear();
    }

}
