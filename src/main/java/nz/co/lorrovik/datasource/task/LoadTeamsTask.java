/*
 * An AsyncTask that fetches the list from the ServerAggregator's getTeams on a worker thread and
 * passes it to the listener on the main thread.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.TeamInfo;

public class LoadTeamsTask extends AsyncTask<Void, Void, List<TeamInfo>> {

    private final PostTaskListener<List<TeamInfo>> postTaskListener;

    public LoadTeamsTask(PostTaskListener<List<TeamInfo>> postTaskListener) {
        this.postTaskListener = postTaskListener;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected List<TeamInfo> doInBackground(Void... voids) {
        List<TeamInfo> teams = new ArrayList<>();
        ServerAggregator serverAggregator = ServerAggregator.get();

        // An absent aggregator yields an empty list rather than null, so the listener is still
        // called.
        if (serverAggregator != null) {
            teams = serverAggregator.getTeams();
        }

        return teams;
    }

    @Override
    protected void onPostExecute(List<TeamInfo> teams) {
        // A null list from getTeams skips the callback.
        if (teams != null) {
            postTaskListener.onPostTask(teams);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
