/*
 * An AsyncTask that loads every tournament through the ServerAggregator and then filters the list
 * on the main thread, in one of two ways set by the constructor used. The two-argument form keeps
 * tournaments that list the given team; the three-argument form keeps tournaments whose id
 * matches. Only the listener that its constructor set is called.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Tournament;

public class LoadTournamentsTask extends AsyncTask<Void, Void, List<Tournament>> {

    private PostTaskListener<List<Tournament>> postTaskCompetitionsListener;
    private PostTaskListener<List<Tournament>> postTaskOppositionTeamsListener;
    private Integer competitionId;
    private Integer teamId;

    public LoadTournamentsTask(PostTaskListener<List<Tournament>> postTaskCompetitionsListener, Integer teamId) {
        this.postTaskCompetitionsListener = postTaskCompetitionsListener;
        this.teamId = teamId;
    }

    /**
     * The third argument is ignored and only selects this overload; oppositionTeamId is stored as
     * competitionId and compared with tournament ids.
     */
    public LoadTournamentsTask(PostTaskListener<List<Tournament>> postTaskOppositionTeamsListener, Integer oppositionTeamId, Object nothing) {
        this.postTaskOppositionTeamsListener = postTaskOppositionTeamsListener;
        this.competitionId = oppositionTeamId;
    }

    @Override
    protected void onPreExecute() { }

    @Override
    protected List<Tournament> doInBackground(Void... voids) {
        List<Tournament> tournaments = new ArrayList<>();
        ServerAggregator serverAggregator = ServerAggregator.get();

        if (serverAggregator != null) {
                tournaments = serverAggregator.getTournamentInfo();
        }

        return tournaments;
    }

    @Override
    protected void onPostExecute(List<Tournament> tournaments) {
        if (tournaments != null) {
            if (postTaskCompetitionsListener != null) {
                List<Tournament> filteredTournaments = new ArrayList<>();
                for (Tournament tournamentInfo : tournaments) {
                    // A tournament is added once for each teamInfo entry with a matching id, so a
                    // team listed twice puts that tournament in the result twice.
                    for (Tournament.TeamInfo t : tournamentInfo.teamInfo) {
                        if(t.id.equals(teamId)) {
                            filteredTournaments.add(tournamentInfo);
                        }
                    }
                }
                postTaskCompetitionsListener.onPostTask(filteredTournaments);
            } else if (postTaskOppositionTeamsListener != null) {
                List<Tournament> filteredTournaments = new ArrayList<>();
                for (Tournament tournamentInfo : tournaments) {
                    // Tournament ids are compared as strings: competitionId 42 matches id "42",
                    // and a null competitionId becomes "null".
                    if (tournamentInfo.id.equals(String.valueOf(competitionId))) {
                        filteredTournaments.add(tournamentInfo);
                    }

                }
                postTaskOppositionTeamsListener.onPostTask(filteredTournaments);
            }
        }
    }

    @Override
    protected void onCancelled() { }
}
