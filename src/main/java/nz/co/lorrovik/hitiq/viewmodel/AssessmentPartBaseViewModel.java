package nz.co.lorrovik.hitiq.viewmodel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.hitiq.model.SummaryValue;

/**
 * Base of every SCAT6 part's view model: the assessment being filled in, the baseline it is compared
 * with, the skip and reset flags the parts share, and the navigation signal the hosting part observes.
 */
public abstract class AssessmentPartBaseViewModel extends ViewModel {

    private Assessment assessment;
    private Assessment baselineAssessment;

    /**
     * Starts false, so an observer attaching before any goToNext does not move on.
     */
    private final MutableLiveData<Boolean> goToNextState = new MutableLiveData<>(false);
    /**
     * No initial value: null until goToNext sets it.
     */
    private final MutableLiveData<Integer> skipToNextState = new MutableLiveData<>();

    public final MutableState<Boolean> skipModule = flag();
    public final MutableState<Boolean> skipModuleDoubleLegStance = flag();
    public final MutableState<Boolean> skipModuleSingleLegStance = flag();
    public final MutableState<Boolean> skipModuleTandemStance = flag();
    public final MutableState<Boolean> skipModuleBalanceExamOnFoam = flag();
    public final MutableState<Boolean> skipModuleDoubleLegStanceOnFoam = flag();
    public final MutableState<Boolean> skipModuleSingleLegStanceOnFoam = flag();
    public final MutableState<Boolean> skipModuleTandemStanceOnFoam = flag();
    public final MutableState<Boolean> skipModuleTandemGait = flag();
    public final MutableState<Boolean> skipModuleTandemGaitDualTask = flag();
    public final MutableState<Boolean> skipModuleCogMonths = flag();

    public final MutableState<Boolean> resetDoubleLegStance = flag();
    public final MutableState<Boolean> resetSingleLegStance = flag();
    public final MutableState<Boolean> resetTandemStance = flag();
    public final MutableState<Boolean> resetDoubleLegStanceOnFoam = flag();
    public final MutableState<Boolean> resetSingleLegStanceOnFoam = flag();
    public final MutableState<Boolean> resetTandemStanceOnFoam = flag();
    public final MutableState<Boolean> resetCogMonths = flag();

    public final MutableState<String> skipModuleReason =
            SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Each call gives a new flag set to false. Under structural equality, writing the value
     * already held is no change, so readers are not recomposed.
     */
    private static MutableState<Boolean> flag() {
        return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    }

    public Assessment getAssessment() {
        return assessment;
    }

    public void setAssessment(Assessment assessment) {
        this.assessment = assessment;
    }

    public Assessment getBaselineAssessment() {
        return baselineAssessment;
    }

    public void setBaselineAssessment(Assessment baselineAssessment) {
        this.baselineAssessment = baselineAssessment;
    }

    /** Writes the part's answers into the assessment. */
    public abstract void populateAssessment();

    /** Clears the answers of the part named by callerId (used when its module is skipped). */
    public abstract void resetAssessment(String callerId);

    /** True when the part named by callerId may be left; a valid part is written into the assessment. */
    public abstract boolean inputIsValid(String callerId);

    /** The rows the part adds to the baseline comparison sheet, or null when it adds none. */
    public abstract List<SummaryValue> getSummaryValues(String callerId);

    /** Recomputes the comparison rows once a baseline is set. */
    public void updateSummaryValues() {
    }

    public LiveData<Boolean> getGoToNextState() {
        return goToNextState;
    }

    public LiveData<Integer> getSkipToNextState() {
        return skipToNextState;
    }

    /** Asks the hosting part to move numberToJump parts on. */
    public void goToNext(int numberToJump) {
        // The count is set before the go flag, so an observer of goToNextState reads the new
        // count. LiveData.setValue must run on the main thread.
        skipToNextState.setValue(numberToJump);
        goToNextState.setValue(true);
    }

    /**
     * LiveData hands its latest value to each new observer, so leaving it true would move on again
     * when a view reattaches.
     */
    public void resetGotoNext() {
        goToNextState.setValue(false);
    }

    /** How far the continue button moves: past the numberToJump parts of a skipped module, else to the next part. */
    public int jumpToNext(int numberToJump, boolean skipped) {
        // E.g. jumpToNext(3, true) is 3, and jumpToNext(3, false) is 1.
        return skipped ? numberToJump : 1;
    }
}
