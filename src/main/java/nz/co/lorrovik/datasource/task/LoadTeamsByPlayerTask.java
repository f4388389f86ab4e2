/*
 * An AsyncTask that fetches the teams for one player id from the ServerAggregator on a worker
 * thread and passes them to the listener on the main thread.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.TeamInfo;

public class LoadTeamsByPlayerTask extends AsyncTask<Void, Void, List<TeamInfo>> {

    private final PostTaskListener<List<TeamInfo>> postTaskListener;
    private final Integer playerPersonId;

    public LoadTeamsByPlayerTask(PostTaskListener<List<TeamInfo>> postTaskListener, Integer playerPersonId) {
        this.postTaskListener = postTaskListener;
        this.playerPersonId = playerPersonId;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected List<TeamInfo> doInBackground(Void... voids) {
        List<TeamInfo> teams = new ArrayList<>();
        ServerAggregator serverAggregator = ServerAggregator.get();

        // With no aggregator the empty list stays and is still delivered; a null list from
        // getTeamsByPlayer means the listener is not called.
        if (serverAggregator != null) {
            teams = serverAggregator.getTeamsByPlayer(playerPersonId);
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
        super.onCancelled();
    }
}
