package nz.co.lorrovik.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import nz.co.lorrovik.datasource.json.Side;

/**
 * A player's profile as the server sends it and the profile screens edit it. Two players are the
 * same player when their ids match. fitForPlayStatus is "IN_PLAY" or "OUT_OF_PLAY"; the *Answer
 * fields hold the free-text details of the yes/no history questions.
 */
public class PlayerData implements Serializable {
    public Integer playerId;
    public Integer teamId;
    public List<Integer> teamIds;
    public String firstName;
    public String lastName;
    public String email;
    public String phoneNumber;
    public String dateOfBirth;
    public String gender;
    public String photo;
    public String fitForPlayStatus;
    public Integer rtpStageNumber;
    public Boolean hasCurrentBaseline;
    public Integer height;
    public Integer weight;
    public Side dominantHand;
    public Side dominantFoot;
    public String highestEducationLevel;
    public Integer careerConcussionCount;
    public Integer twelveMonthConcussionCount;
    public String mostRecentConcussion;
    public Integer mostRecentConcussionDaysToRecover;
    public String hadConcussionLastForMoreThanFourWeeks;
    public Boolean hospitalizedForHeadInjury;
    public Boolean diagnosedHeadachesMigraines;
    public Boolean diagnosedLearningDisorderDyslexia;
    public Boolean diagnosedAddOrAdhd;
    public Boolean diagnosedDepressionAnxietyPsycDisorder;
    public String hospitalizedForHeadInjuryAnswer;
    public String diagnosedHeadachesMigrainesAnswer;
    public String diagnosedLearningDisorderDyslexiaAnswer;
    public String diagnosedAddOrAdhdAnswer;
    public String diagnosedDepressionAnxietyPsycDisorderAnswer;
    public String diagnosedOrTreatedForChronicPainSyndromeAnswer;
    public String anyAntiCoagulantsAnswer;

    /**
     * firstName alone when lastName is null, otherwise firstName, a space, then lastName.
     */
    public String getName() {
        return lastName == null ? firstName : firstName + " " + lastName;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is playerId alone, so an edited copy still matches the original in contains,
        // indexOf and remove. Two players whose ids are both null count as equal.
        return o instanceof PlayerData && Objects.equals(playerId, ((PlayerData) o).playerId);
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals: it hashes playerId alone, giving 0 when the id is null.
        return Objects.hashCode(playerId);
    }
}
