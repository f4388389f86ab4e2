/*
 * Looks up in the background the most recent event for one player and protocol type through
 * ServerAggregator, then passes it to the listener on the main thread.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.offline.OfflineCache;

public class LoadMostRecentOpenEventTask extends AsyncTask<Void, Void, OfflineCache.OfflineEvent> {

    public PostTaskListener<OfflineCache.OfflineEvent> postTaskListener;
    private Integer playerPersonId;
    private Integer protocolTypeId;

    public LoadMostRecentOpenEventTask(
            PostTaskListener<OfflineCache.OfflineEvent> postTaskListener, Integer playerPersonId, Integer protocolTypeId) {
        this.postTaskListener = postTaskListener;
        this.playerPersonId = playerPersonId;
        this.protocolTypeId = protocolTypeId;
    }

    @Override
    protected OfflineCache.OfflineEvent doInBackground(Void... params) {

        ServerAggregator serverAggregator = ServerAggregator.get();
        if (serverAggregator != null) {
            return serverAggregator.getMostRecentPlayerEvent(playerPersonId, protocolTypeId);
        }
        return null;
    }

    @Override
    protected void onPostExecute(OfflineCache.OfflineEvent offlineEvent) {
        // Unlike the other listener-based tasks, this one calls the listener even when the result
        // is null. That happens when no aggregator is available or the lookup finds nothing, so
        // listeners must accept null.
        postTaskListener.onPostTask(offlineEvent);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
