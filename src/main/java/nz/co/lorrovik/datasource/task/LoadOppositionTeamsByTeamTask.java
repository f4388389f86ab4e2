/*
 * A deprecated AsyncTask that hands a list of TeamInfo to its listener on the main thread.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.TeamInfo;

@Deprecated
public class LoadOppositionTeamsByTeamTask extends AsyncTask<Void, Void, List<TeamInfo>> {

    private final PostTaskListener<List<TeamInfo>> postTaskListener;
    private Integer teamId;

    public LoadOppositionTeamsByTeamTask(PostTaskListener<List<TeamInfo>> postTaskListener, Integer oppositionTeamId) {
        this.postTaskListener = postTaskListener;
        this.teamId = oppositionTeamId;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected List<TeamInfo> doInBackground(Void... voids) {
        List<TeamInfo> teams = new ArrayList<>();
        ServerAggregator serverAggregator = ServerAggregator.get();

        // The aggregator is only checked for presence, and every branch leaves an empty list, so
        // after a normal run the listener receives an empty list.
        if (serverAggregator != null) {
            if (teamId != null) {
                teams = new ArrayList<>();
            }
        }

        return teams;
    }

    @Override
    protected void onPostExecute(List<TeamInfo> teams) {
        if (teams != null) {
            postTaskListener.onPostTask(teams);
        }
    }

    @Override
    protected void onCancelled() {
        // Cancelling skips onPostExecute, so the listener is not called.
        super.onCancelled();
    }
}
