/*
 * Keeps the current holder in a static field: getInstance returns whatever it holds and
 * resetInstance replaces it with a fresh one. Each view model getter builds its object on first
 * request and returns that same object after, so pages that ask the same holder share one set of
 * answers. The skip manager is built with the holder and is only replaced along with it.
 */
package nz.co.lorrovik.hitiq.viewmodel;

import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartBalanceStanceExaminationViewModel;
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartCognitiveConcentrationViewModel;
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartCognitiveOrientationViewModel;
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartImmediateMemoryViewModel;
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartSymptomEvalViewModel;
import nz.co.lorrovik.hitiq.viewmodel.scat6.AssessmentPartTandemGaitViewModel;

/**
 * The view models that several SCAT6 parts share, one set per assessment: the runner calls
 * resetInstance() when it starts an assessment. Each one is made when a part first asks for it.
 */
public class ServiceLocator {

    /**
     * Not final: resetInstance swaps the object, and anything holding the old one, such as a part
     * that took its view model at construction, keeps the old view models.
     */
    public static ServiceLocator instance = new ServiceLocator();

    private AssessmentPartBalanceStanceExaminationViewModel sharedAssessmentPartBalanceStanceExaminationViewModel;
    private AssessmentPartCognitiveConcentrationViewModel sharedAssessmentPartCognitiveConcentrationViewModel;
    private AssessmentPartCognitiveOrientationViewModel sharedAssessmentPartCognitiveOrientationViewModel;
    private AssessmentPartImmediateMemoryViewModel sharedAssessmentPartImmediateMemoryViewModel;
    private AssessmentPartSymptomEvalViewModel sharedAssessmentPartSymptomEvalViewModel;
    private AssessmentPartTandemGaitViewModel sharedAssessmentPartTandemGaitViewModel;
    /**
     * Made with the locator, unlike the lazy view models; it keeps no state of its own and works
     * on whatever assessment MainApplication returns.
     */
    private final SkipModuleManager sharedSkipModuleManager = new SkipModuleManager();

    public static ServiceLocator getInstance() {
        return instance;
    }

    /**
     * Drops all six view models and the manager in one step; each view model is rebuilt on its
     * next request.
     */
    public static void resetInstance() {
        instance = new ServiceLocator();
    }

    /**
     * Created on first request, then the same object is returned until the next reset, so every
     * part asking in between shares its answers.
     */
    public AssessmentPartBalanceStanceExaminationViewModel getSharedAssessmentPartBalanceStanceExaminationViewModel() {
        if (sharedAssessmentPartBalanceStanceExaminationViewModel == null) {
            sharedAssessmentPartBalanceStanceExaminationViewModel = new AssessmentPartBalanceStanceExaminationViewModel();
        }
        return sharedAssessmentPartBalanceStanceExaminationViewModel;
    }

    public AssessmentPartCognitiveConcentrationViewModel getSharedAssessmentPartCognitiveConcentrationViewModel() {
        if (sharedAssessmentPartCognitiveConcentrationViewModel == null) {
            sharedAssessmentPartCognitiveConcentrationViewModel = new AssessmentPartCognitiveConcentrationViewModel();
        }
        return sharedAssessmentPartCognitiveConcentrationViewModel;
    }

    public AssessmentPartCognitiveOrientationViewModel getSharedAssessmentPartCognitiveOrientationViewModel() {
        if (sharedAssessmentPartCognitiveOrientationViewModel == null) {
            sharedAssessmentPartCognitiveOrientationViewModel = new AssessmentPartCognitiveOrientationViewModel();
        }
        return sharedAssessmentPartCognitiveOrientationViewModel;
    }

    public AssessmentPartImmediateMemoryViewModel getSharedAssessmentPartImmediateMemoryViewModel() {
        if (sharedAssessmentPartImmediateMemoryViewModel == null) {
            sharedAssessmentPartImmediateMemoryViewModel = new AssessmentPartImmediateMemoryViewModel();
        }
        return sharedAssessmentPartImmediateMemoryViewModel;
    }

    public AssessmentPartSymptomEvalViewModel getSharedAssessmentPartSymptomEvalViewModel() {
        if (sharedAssessmentPartSymptomEvalViewModel == null) {
            sharedAssessmentPartSymptomEvalViewModel = new AssessmentPartSymptomEvalViewModel();
        }
        return sharedAssessmentPartSymptomEvalViewModel;
    }

    public AssessmentPartTandemGaitViewModel getSharedAssessmentPartTandemGaitViewModel() {
        if (sharedAssessmentPartTandemGaitViewModel == null) {
            sharedAssessmentPartTandemGaitViewModel = new AssessmentPartTandemGaitViewModel();
        }
        return sharedAssessmentPartTandemGaitViewModel;
    }

    /**
     * Always the manager made with this locator, never null.
     */
    public SkipModuleManager getSharedSkipModuleManager() {
        return sharedSkipModuleManager;
    }
}
