/*
 * Tests verdict rules of assessment parts by building part fragments directly, giving them a
 * baseline Assessment and current values, and reading isNormalResult. Other tests check that
 * Premier League contact values map to distinct JSON ints and that an assessment type survives a
 * Gson round trip. The orientation test registers its current assessment with MainApplication.
 * tearDown clears that static assessment and stops Koin after every test, so no state carries into
 * the next one.
 */
package nz.co.lorrovik.assessment.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.request.GsonClient;
import nz.co.lorrovik.enums.AssessmentType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

/** The verdict rules of the assessment parts, judged against a player's baseline. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentPartRulesTest {

    @After
    public void tearDown() {
        // The orientation test leaves its Assessment registered in a static. Clearing it keeps
        // later tests from judging against that object.
        MainApplication.setAssessment(null);
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void eachPremierLeagueContactIsStoredUnderItsOwnId() {
        Set<Integer> ids = new HashSet<>();
        for (AssessmentPartIncidentDetailFragment.ContactEPL contact : AssessmentPartIncidentDetailFragment.ContactEPL.values()) {
            // A set drops duplicates. Its size matches the number of enum values only when no two
            // contacts share a JSON int.
            ids.add(contact.getJsonIntData());
        }
        assertEquals(AssessmentPartIncidentDetailFragment.ContactEPL.values().length, ids.size());
    }

    @Test
    public void balanceErrorsAboveTheBaselineAreAbnormalAndFewerAreNormal() {
        Assessment baseline = new Assessment();
        baseline.balanceDoubleLegErrors = 2;
        baseline.balanceSingleLegErrors = 2;
        baseline.balanceTandemErrors = 2;
        AssessmentPartBalanceStanceBaseFragment[] stances = {
                new AssessmentPartBalanceStanceDoubleLegFragment(),
                new AssessmentPartBalanceStanceSingleLegFragment(),
                new AssessmentPartBalanceStanceTandemFragment()};
        for (AssessmentPartBalanceStanceBaseFragment stance : stances) {
            stance.setBaselineData(baseline);
            // The baseline is 2 errors for every stance. Three errors is one above it and must be
            // abnormal, while one error is below it and must be normal. The equal case of 2 is not
            // checked here.
            stance.numOfErrorsCount = 3;
            assertFalse(stance.getClass().getSimpleName(), stance.isNormalResult());
            stance.numOfErrorsCount = 1;
            assertTrue(stance.getClass().getSimpleName(), stance.isNormalResult());
        }
    }

    @Test
    public void orientationCountsCorrectAnswersAgainstTheBaseline() {
        // All five orientation answers are set to 1, which the assertions below treat as correct.
        Assessment current = orientation(1, 1, 1, 1, 1);
        MainApplication.setAssessment(current);
        AssessmentPartCognitiveOrientationFragment part = new AssessmentPartCognitiveOrientationFragment();
        // No baseline has been set yet, so five correct answers alone must give a normal result.
        assertTrue("all five correct, no baseline", part.isNormalResult());

        part.setBaselineData(orientation(1, 1, 1, 1, 1));
        // This changes the object already registered with MainApplication, so the current answers
        // drop to 4 correct against a baseline of 5. The assertion relies on the part seeing this
        // change without a second setAssessment call.
        current.cogTime = 0;
        assertFalse("one fewer correct than at baseline", part.isNormalResult());

        // The baseline now has 4 correct, which equals the current 4, so the result is normal
        // again.
        part.setBaselineData(orientation(1, 1, 1, 1, 0));
        assertTrue("as many correct as at baseline", part.isNormalResult());
    }

    @Test
    public void scat5BaselineKeepsItsTypeThroughTheServerJson() {
        Assessment baseline = new Assessment();
        baseline.assessmentTypeID = AssessmentType.SCAT5_BASELINE;
        String json = GsonClient.gson().toJson(baseline);
        // The type id is written as a quoted string, not a number. Parsing that same JSON must
        // give back the enum constant.
        assertTrue(json, json.contains("\"assessmentTypeID\":\"37\""));
        assertEquals(AssessmentType.SCAT5_BASELINE, GsonClient.gson().fromJson(json, Assessment.class).assessmentTypeID);
    }

    /**
     * Builds an Assessment with only the five orientation answers set, in the order month, date,
     * day, year, time.
     */
    private static Assessment orientation(int month, int date, int day, int year, int time) {
        Assessment assessment = new Assessment();
        assessment.cogMonth = month;
        assessment.cogDate = date;
        assessment.cogDay = day;
        assessment.cogYear = year;
        assessment.cogTime = time;
        return assessment;
    }
}
