/*
 * Loads one team's fixtures through the shared ServerAggregator on a background thread, then
 * delivers them to the listener on the main thread. When no aggregator is available the listener
 * gets an empty list instead. A null list returned by the aggregator is not delivered at all.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Fixture;

public class LoadFixturesByTeamTask extends AsyncTask<Void, Void, List<Fixture>> {

    private PostTaskListener<List<Fixture>> postTaskListener;
    private Integer teamId;

    public LoadFixturesByTeamTask(PostTaskListener<List<Fixture>> postTaskListener, Integer teamId) {
        this.postTaskListener = postTaskListener;
        this.teamId = teamId;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected List<Fixture> doInBackground(Void... params) {
        ServerAggregator serverAggregator = ServerAggregator.get();
        if (serverAggregator != null) {
            return serverAggregator.getFixturesByTeamId(teamId);
        }
        // An empty list rather than null is returned here, so onPostExecute still calls the
        // listener.
        return new ArrayList<>();
    }

    @Override
    protected void onPostExecute(List<Fixture> fixtures) {
        if (fixtures != null) {
            postTaskListener.onPostTask(fixtures);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
