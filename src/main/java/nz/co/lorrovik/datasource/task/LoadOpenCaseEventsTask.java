/*
 * Fetches the open case events for an id passed to execute, and hands the list to the listener on
 * the main thread only when it is non-null.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import java.util.List;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.model.OpenCaseEvent;

public class LoadOpenCaseEventsTask extends AsyncTask<Integer, Void, List<OpenCaseEvent>> {

    public PostTaskListener<List<OpenCaseEvent>> postTaskListener;

    public LoadOpenCaseEventsTask(PostTaskListener<List<OpenCaseEvent>> postTaskListener) {
        this.postTaskListener = postTaskListener;
    }

    @Override
    protected List<OpenCaseEvent> doInBackground(Integer... params) {
        ServerAggregator serverAggregator = ServerAggregator.get();
        if (serverAggregator != null) {
            // Only the first execute argument is used. execute must be given at least one Integer,
            // or params[0] throws.
            return serverAggregator.getOpenCaseEvents(params[0]);
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<OpenCaseEvent> openCaseEvents) {
        // A missing aggregator yields null, which is skipped here, so in that case the caller gets
        // no callback at all.
        if (openCaseEvents != null) {
            postTaskListener.onPostTask(openCaseEvents);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
