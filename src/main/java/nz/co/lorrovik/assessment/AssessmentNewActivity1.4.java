package nz.co.lorrovik.assessment;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import java.util.Set;
import nz.co.lorrovik.assessment.part.AssessmentPart;
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceDoubleLegFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceSingleLegFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceStanceTandemFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartBalanceTandemGaitFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartCognitiveOrientationFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartDelayedRecallFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartDetailFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartDigitsBackwardsFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartFingerToNoseFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartImmediateMemoryFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartLongSymptomsFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartMonthsInReverseFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartNeckExamFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartNeurologicalFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartNotesFragment;
import nz.co.lorrovik.assessment.part.AssessmentPartWRBaselineModeListFragment;
import nz.co.lorrovik.enums.AssessmentModesEnum;
import nz.co.lorrovik.hitiq.helpers.AssessmentPartActions;
import nz.co.lorrovik.interfaces.AssessmentPartListener;

/*
* AssessmentNewActivity1.java
        * Description: Assessment interface for answering the questions.
        */

public class AssessmentNewActivity1 extends FragmentActivity implements AssessmentPartListener, AssessmentPartActions {
    private ViewPager2 mAsxPartsViewPager;
    private AsxPartPagerAdapter mAsxPartsAdapter;


    /**
     * Helper function for jumping between the valid assessment parts(MODES) in the viewpager
     * @param assessmentModes set of assessmentmodes
     */
    @Override
    public void asxJumpToTheTargetModes(Set<AssessmentModesEnum> assessmentModes) {
        // Reads the page once up front; the value never changes inside this method, so the
        // completion check and the search start later both work from this same page.
        int currentPageIndxCache = mAsxPartsViewPager.getCurrentItem();
        // Navigation from the last part finishes the activity.
        if (currentPageIndxCache == mAsxPartsAdapter.getItemCount() - 1) {
            this.finish();
            return; // We are done
        }
        // Lets process our action
        if (currentPageIndxCache >= 0
                && mAsxPartsAdapter.getItem(currentPageIndxCache).isEnabled()) {
            // Checking away from the current fragment to validate if it is complete.
            mAsxPartsAdapter.getItem(currentPageIndxCache).updateCompletionBar();
            if (!mAsxPartsAdapter.getItem(currentPageIndxCache).isComplete) {
                Toast.makeText(getApplicationContext(), "Please answer all questions.", Toast.LENGTH_SHORT).show();
                // Returning here leaves every page's enabled state as it was. The disabling pass
                // below only runs once the current page is complete.
                return; // We are done
            }
        }

        // Current Fragment is complete
        // Disable all enabled fragments before enabling the target fragment
        mAsxPartsAdapter.getFragmentList().forEach(fragment -> {
            // Detail, baseline mode list and notes pages are never disabled here, so they stay
            // reachable whatever modes are chosen. Every other page gets switched off and must be
            // turned back on by a mode below.
            if (fragment.isEnabled() && !(fragment instanceof AssessmentPartDetailFragment)
                    && !(fragment instanceof AssessmentPartWRBaselineModeListFragment)
                    && !(fragment instanceof AssessmentPartNotesFragment)) {
                fragment.setIsEnabled(false);
            }
        });
        // The search starts one page past the current one. Target parts before or at the current
        // page are never re-enabled by this call.
        int index = mAsxPartsViewPager.getCurrentItem();
        index++;    // We are in the next index
        // Each requested mode widens the set of enabled pages after the current one. When the set
        // is empty nothing is re-enabled, so the final loop only stops on a detail, baseline mode
        // list or notes page that was left enabled.
        for (AssessmentModesEnum modes : assessmentModes) {
            switch (modes) {
                case NEUROLOGICAL:
                    boolean foundNeurologicalFrag = false, foundTandemGaitFrag = false, foundFingerToNoseFrag = false;
                    // Every match checks one adapter position, so a single page that fits more
                    // than one instanceof test gets each matching branch run on the same
                    // tempIndex.
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartBalanceTandemGaitFragment) {
                            // Enable the tandem gait fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                // The view's children are enabled before the flag is set. If the
                                // fragment's view has not been created yet, getView can return
                                // null, and that null goes into enableViewGroup.
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous Part and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }

                            foundTandemGaitFrag = true;
                            // The loop stops early only once tandem gait, finger to nose and
                            // neurological have all been found. If any of them is missing, the
                            // scan runs on to the end of the list.
                            if (foundFingerToNoseFrag && foundNeurologicalFrag) {
                                break;
                            }
                        }
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartFingerToNoseFragment) {
                            // Enable the Finger to nose fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragment and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }

                            foundFingerToNoseFrag = true;
                            if (foundTandemGaitFrag && foundNeurologicalFrag) {
                                break;
                            }
                        }
                        // The neurological part is the only one in this group enabled on its own,
                        // without its previous page.
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartNeurologicalFragment) {
                            // Enable the Neurological fragment
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }

                            foundNeurologicalFrag = true;
                            if (foundTandemGaitFrag && foundFingerToNoseFrag) {
                                break;
                            }
                        }
                    }
                    break;
                case BALANCE_STANCE_TANDEM:
                    // The single-part modes stop at the first matching page that comes after the
                    // current one.
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartBalanceStanceTandemFragment) {
                            // Enable the tandem stance fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragement and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                case BALANCE_STANCE_SINGLE_LEG:
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartBalanceStanceSingleLegFragment) {
                            // Enable the single leg stance fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragment and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                case BALANCE_STANCE_DOUBLE_LEG:
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartBalanceStanceDoubleLegFragment) {
                            // Enable the double leg stance fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragement and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                case NECK_EXAM:
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        // Neck exam enables only its own page and leaves the page before it
                        // untouched.
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartNeckExamFragment) {
                            // Enable the neck exam fragment
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                case CONCENTRATION:
                    boolean foundMIRFrag = false;
                    boolean foundDBFrag = false;
                    // Concentration covers two parts, digits backwards and months in reverse. The
                    // scan continues until both have been matched, each one together with its
                    // previous page.
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartDigitsBackwardsFragment) {
                            // Enable the Digit backwards fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragement and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            foundDBFrag = true;
                            if (foundMIRFrag) {
                                break;
                            }
                        }
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartMonthsInReverseFragment) {
                            // Enable the months in reverse fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragement and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            foundMIRFrag = true;
                            if (foundDBFrag) {
                                break;
                            }
                        }
                    }
                    break;
                case COGNITIVE_ORIENTATION:
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartCognitiveOrientationFragment) {
                            // Enable the cognitive orientation fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragment and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                case DELAYED_RECALL:
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartDelayedRecallFragment) {
                            // Enable the delayed recall fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous Fragment and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                case IMMEDIATE_MEMORY:
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartImmediateMemoryFragment) {
                            // Enable the immediate memory fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous Fragement and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                asxPartPrv.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                case LONG_SYMPTOMS:
                    for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
                        if (mAsxPartsAdapter.getItem(tempIndex) instanceof AssessmentPartLongSymptomsFragment) {
                            // Enable the long symptoms fragment
                            AssessmentPart asxPartPrv;
                            AssessmentPart asxPart = mAsxPartsAdapter.getItem(tempIndex);
                            if (!asxPart.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPart.getView(), true);
                                asxPart.setIsEnabled(true);
                            }
                            // Get previous fragment and enable it
                            asxPartPrv = mAsxPartsAdapter.getItem(tempIndex - 1);
                            if (!asxPartPrv.isEnabled()) {
                                enableViewGroup((ViewGroup) asxPartPrv.getView(), true);
                                // Set partprv to true
                                asxPartPrv.setIsEnabled(true);
                            }
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }

        }
        // Loop through the fragment list of AsxPartPagerAdapter
        for (int tempIndex = index; tempIndex < mAsxPartsAdapter.getItemCount(); tempIndex++) {
            if (mAsxPartsAdapter.getItem(tempIndex).isEnabled()) {
                // Target fragment is enabled
                //And Set the view pager current item to the target fragment
                mAsxPartsViewPager.setCurrentItem(mAsxPartsAdapter.getFragmentList()
                        .indexOf(mAsxPartsAdapter.getItem(tempIndex)), false);
                break;
            }
        }
    }

}
