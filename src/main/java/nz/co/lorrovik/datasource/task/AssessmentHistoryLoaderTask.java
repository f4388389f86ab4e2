/*
 * A loader that fetches one player's assessment history from the ServerAggregator off the main
 * thread, taking the player id from the arguments bundle.
 */
package nz.co.lorrovik.datasource.task;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;

public class AssessmentHistoryLoaderTask extends AsyncTaskLoaderBase<List<Assessment>> {

    public AssessmentHistoryLoaderTask(final Context context, Bundle arguments) {
        super(context, arguments);
        // Marks the content as changed, so the loader's first start finds takeContentChanged()
        // true.
        onContentChanged();
    }


    @Override
    public List<Assessment> loadInBackground() {
        List<Assessment> assessments = new ArrayList<>();
        ServerAggregator serverAggregator = ServerAggregator.get();

        // With no aggregator the result is an empty list, not null; a missing id key reads as 0.
        if (serverAggregator != null) {
            assessments = serverAggregator.getPlayerAssessmentHistory(args.getInt("OPERATION_LOADER_PLAYER_ID"));
        }
        return assessments;
    }

}
