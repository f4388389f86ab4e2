package nz.co.lorrovik.dashboard.activity;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.ClearedToRtpResult;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.PrettyDate;

/**
 * Case actions shared by the dashboard and the assessment runner: each one is recorded as an
 * assessment of the player, saved through the ServerAggregator (cache first, then the sync).
 */
public class ViewModelShared {

    /**
     * Bounds of the clamp in setPersonRtpStage.
     */
    private static final int FIRST_RTP_STAGE = 1;
    private static final int LAST_RTP_STAGE = 6;

    public enum RtpStageDelta {
        INCREMENT,
        DECREMENT
    }

    /** Closes the player's case with a cleared-to-RTP record dated dateOfClearance. */
    public static void closeCase(String dateOfClearance, ClearedToRtpResult result, Integer playerId, Integer teamId) {
        ServerAggregator serverAggregator = ServerAggregator.get();
        // Without a ServerAggregator or a player id, nothing is recorded and nothing is reported.
        if (serverAggregator == null || playerId == null) {
            return;
        }
        Assessment assessment = new Assessment();
        assessment.playerID = playerId;
        // With no team id, teamID keeps its default.
        if (teamId != null) {
            assessment.teamID = teamId;
        }
        assessment.assessmentTypeID = AssessmentType.RS2_CLEARED_TO_RTP;
        // The version is always taken from the type, so the two cannot disagree.
        assessment.assessmentVersionID = assessment.assessmentTypeID.getAssessmentVersionId();
        assessment.assessmentDateTime = PrettyDate.now();
        assessment.playerClearedToRtpDate = dateOfClearance;
        assessment.playerClearedToRtpResult = result;
        serverAggregator.saveAssessment(playerId, assessment);
    }

    /** Moves the player one return-to-play stage on or back (stages 1 to 6) and logs the new stage. */
    public static void setPersonRtpStage(ProtocolType protocolType, Integer teamId, Integer playerId, RtpStageDelta delta) {
        ServerAggregator serverAggregator = ServerAggregator.get();
        if (serverAggregator == null || playerId == null) {
            return;
        }
        PlayerData playerData = serverAggregator.getPlayerData(playerId, true);
        // A player with no stored stage counts as stage 0.
        int stage = playerData != null && playerData.rtpStageNumber != null ? playerData.rtpStageNumber : 0;
        stage = delta == RtpStageDelta.INCREMENT ? stage + 1 : stage - 1;
        // With no stage stored, INCREMENT gives 0+1 = 1. Stage 6 with INCREMENT gives 7, clamped
        // to 6. Stage 1 with DECREMENT gives 0, clamped to 1, and DECREMENT with no stage stored
        // also gives 1.
        stage = Math.max(FIRST_RTP_STAGE, Math.min(LAST_RTP_STAGE, stage));

        Assessment assessment = new Assessment();
        assessment.playerID = playerId;
        if (teamId != null) {
            assessment.teamID = teamId;
        }
        // protocolType must not be null here.
        assessment.protocolId = protocolType.getProtocolTypeId();
        assessment.assessmentTypeID = AssessmentType.AM_FIT_FOR_GRTP;
        assessment.assessmentVersionID = assessment.assessmentTypeID.getAssessmentVersionId();
        assessment.assessmentDateTime = PrettyDate.now();
        assessment.rtpStageNumber = stage;
        serverAggregator.saveAssessment(playerId, assessment);
    }
}
