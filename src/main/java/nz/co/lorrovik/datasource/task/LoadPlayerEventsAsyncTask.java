/*
 * Fetches a player's events in the background, passing the first two execute arguments in order to
 * getPlayerEvents. With no onPostExecute override, callers can reach the result only through
 * AsyncTask's get().
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import java.util.List;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.offline.OfflineCache;

@Deprecated
public class LoadPlayerEventsAsyncTask extends AsyncTask<Integer, Void, List<OfflineCache.OfflineEvent>>{

    @Override
    protected List<OfflineCache.OfflineEvent> doInBackground(Integer... params) {
        ServerAggregator serverAggregator = ServerAggregator.get();
        if (serverAggregator != null) {
            // execute needs at least two Integers, or params[1] throws.
            return serverAggregator.getPlayerEvents(params[0], params[1]);
        }
        return null;
    }
}
