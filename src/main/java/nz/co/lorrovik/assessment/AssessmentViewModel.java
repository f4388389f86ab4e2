/*
 * Holds the current assessment's selections (player, team, assessment type and protocol) as
 * LiveData, and loads the player's latest baseline assessment in the background.
 * setPlayerData(Integer) fetches player data from ServerAggregator and then sets the player id,
 * which starts the baseline load. Team and player ids are also copied into MainApplication's
 * current assessment. The assessment type and protocol should be set before the player, because
 * the baseline query reads them when it starts. The setters use setValue, so they must be called
 * on the main thread.
 */
package nz.co.lorrovik.assessment;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.task.LoadLatestAssessmentOfTypeAsyncTask;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.model.PlayerData;

public class AssessmentViewModel extends ViewModel {
    /**
     * Holds the loaded baseline, or null when none was found; observers get it through
     * getBaselineAssessment.
     */
    private final MutableLiveData<Assessment> baselineAssessment = new MutableLiveData<>();
    private final MutableLiveData<PlayerData> playerData = new MutableLiveData<>();
    private final MutableLiveData<Integer> playerId = new MutableLiveData<>();
    private final MutableLiveData<Integer> teamId = new MutableLiveData<>();
    private final MutableLiveData<String> teamName = new MutableLiveData<>();
    private final MutableLiveData<AssessmentType> assessmentType = new MutableLiveData<>();
    private final MutableLiveData<ProtocolType> protocolType = new MutableLiveData<>();

    public MutableLiveData<AssessmentType> getAssessmentType() {
        return assessmentType;
    }

    public void setAssessmentType(AssessmentType assessmentType) {
        this.assessmentType.setValue(assessmentType);
    }

    public MutableLiveData<ProtocolType> getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(ProtocolType type) {
        this.protocolType.setValue(type);
    }

    public LiveData<Assessment> getBaselineAssessment() {
        return baselineAssessment;
    }

    /**
     * Loads the player's latest baseline assessment and publishes it to baselineAssessment
     */
    private void setBaselineAssessment() {

        // Without a player id there is nothing to query, and the current baseline value is left as
        // it is.
        if (getPlayerId().getValue() == null)
            return;

        List<AssessmentType> types = new ArrayList<>();
        // A SCAT6 assessment type looks only for a SCAT6 baseline. Otherwise the WR_PRO14_HIA
        // protocol looks only for a SCAT5 baseline, and any other case looks for every baseline
        // type.
        if (AssessmentType.isScat6Type(assessmentType.getValue())) {
            types.add(AssessmentType.SCAT6_BASELINE);
        } else if (getProtocolType().getValue() != null && getProtocolType().getValue().equals(ProtocolType.WR_PRO14_HIA)) {
            types.add(AssessmentType.SCAT5_BASELINE);
        } else {
            types.addAll(AssessmentType.getBaselineTypes());
        }

        // The anonymous task keeps a reference to this ViewModel until it finishes, and the
        // annotation silences lint's warning about that.
        @SuppressLint("StaticFieldLeak")
        LoadLatestAssessmentOfTypeAsyncTask loadLatestAssessmentOfTypeAsyncTask = new LoadLatestAssessmentOfTypeAsyncTask(types) {
            @Override
            protected void onPostExecute(Assessment latestAssessmentOfType) {
                // Both branches publish a value, so a missing baseline replaces one loaded for an
                // earlier player with null.
                if (latestAssessmentOfType != null) {
                    baselineAssessment.setValue(latestAssessmentOfType);
                }
                else {
                    baselineAssessment.setValue(null);
                }
            }
        };

        // The player id read at this moment is the task's only argument.
        loadLatestAssessmentOfTypeAsyncTask.execute(getPlayerId().getValue());
    }

    public LiveData<Integer> getPlayerId() {
        return playerId;
    }

    /**
     * Each change of player id starts a new baseline load.
     */
    private void setPlayerId(Integer playerId) {
        this.playerId.setValue(playerId);

        // Set the baseline assessment
        setBaselineAssessment();
    }

    public MutableLiveData<Integer> getTeamId() {
        return teamId;
    }

    /**
     * This also writes into the shared assessment object, so MainApplication.getAssessment() must
     * return an object at this point.
     */
    public void setTeamId(Integer teamId) {
        this.teamId.setValue(teamId);
        MainApplication.getAssessment().teamID = teamId;
        MainApplication.getAssessment().assessmentMeta.teamId = teamId;
    }

    public MutableLiveData<String> getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName.setValue(teamName);
    }

    public MutableLiveData<PlayerData> getPlayerData() {
        return playerData;
    }

    /**
     * When the id is positive, setPlayerId starts one load and the call on the last line starts a
     * second, and both post to baselineAssessment. When the id is not valid, the last call still
     * uses whatever player id was set before, if there is one.
     */
    private void setPlayerData(PlayerData playerData) {
        if (playerData == null)
            return;

        this.playerData.setValue(playerData);
        if ((playerData.playerId != null) && (playerData.playerId >0) ) {
            this.setPlayerId(playerData.playerId);
                MainApplication.getAssessment().playerID = playerData.playerId;
                MainApplication.getAssessment().assessmentMeta.playerId = playerData.playerId;
        }
        setBaselineAssessment();
    }

    /**
     * Returns without changing anything if there is no server or no data for this id.
     */
    public void setPlayerData(Integer playerId) {
        ServerAggregator server = ServerAggregator.get();
        if (server == null)
            return;

        PlayerData pd = server.getPlayerData(playerId, true );
        if (pd == null)
            return;

        setPlayerData(pd);
    }

    /**
     * Changes fitForPlayStatus in place on the held object without calling setValue, so observers
     * are not notified. The profile is then saved through the server, if there is one. Nothing
     * happens when no player data is loaded.
     */
    public void setPlayerStatus(String status) {
        if (notNull()) {
            Objects.requireNonNull(playerData.getValue()).fitForPlayStatus = status;
            ServerAggregator server = ServerAggregator.get();
            if (server == null)
                return;
            server.savePlayerProfile(playerData.getValue());
        }
    }

    private boolean notNull() {
        return playerData.getValue() != null;
    }
}
