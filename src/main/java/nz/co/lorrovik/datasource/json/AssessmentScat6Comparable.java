/*
 * Holds summary figures for an assessment as plain public fields: symptom count and severity,
 * cognitive subscores and total, balance error counts, and tandem gait times. Every field is
 * boxed, so any can be null. Nothing here computes them or checks that a total matches its parts.
 */
package nz.co.lorrovik.datasource.json;

public class AssessmentScat6Comparable {

    public Integer symptomsCount;
    public Integer symptomsSeverity;

    public Integer cognitiveTotalScore;

    public Integer cognitiveOrientationScore;
    public Integer cognitiveImmediateMemoryScore;

    public Integer cognitiveReverseDigitsScore;
    public Integer cognitiveReverseMonthsScore;

    public Integer cognitiveDelayedRecallScore;
    public Integer cognitiveConcentrationScore;

    public Integer balanceMBessTotalErrors;

    public Integer balanceDoubleLegErrorCount;
    public Integer balanceSingleLegErrorCount;
    public Integer balanceTandemStanceErrorCount;

    public Integer balanceDoubleLegOnFoamErrorCount;
    public Integer balanceSingleLegOnFoamErrorCount;
    public Integer balanceTandemStanceOnFoamErrorCount;

    public Float balanceTandemGaitAverageTime;
    public Float balanceTandemGaitFastestTime;

    public Float balanceTandemGaitDualTaskFastestTime;

    public Boolean symptomsWorsenWithPhysicalActivity;
    public Boolean symptomsWorsenWithMentalActivity;
}
