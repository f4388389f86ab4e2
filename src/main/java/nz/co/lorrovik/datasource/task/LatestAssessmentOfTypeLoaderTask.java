/*
 * A loader that asks the ServerAggregator for the player's most recent assessment of each
 * requested type and returns the one with the highest id. It gives null when no type yields an
 * assessment or there is no aggregator.
 */
package nz.co.lorrovik.datasource.task;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.AssessmentType;

public class LatestAssessmentOfTypeLoaderTask extends AsyncTaskLoaderBase<Assessment> {

    private List<AssessmentType> types;

    /**
     * Private, so every instance goes through the public constructor and has its types set.
     */
    private LatestAssessmentOfTypeLoaderTask(final Context context, Bundle arguments) {
        super(context, arguments);
        onContentChanged();
    }

    public LatestAssessmentOfTypeLoaderTask(final Context context, Bundle arguments, List<AssessmentType> types) {
        this(context, arguments);
        this.types = types;
    }

    @Override
    public Assessment loadInBackground() {
        Assessment latestAssessment = null;
        ServerAggregator serverAggregator = ServerAggregator.get();

        if (serverAggregator != null) {
            for (int i = 0; i < types.size(); i++) {
                Assessment assessment = serverAggregator.getMostRecentAssessmentOfType(args.getInt("OPERATION_LOADER_PLAYER_ID"), types.get(i));
                if (assessment != null) {
                    // Ids decide recency: if the types give ids 12 and 9, the result is 12, and on
                    // a tie the earlier type wins.
                    if (latestAssessment == null || assessment.id > latestAssessment.id) {
                        latestAssessment = assessment;
                    }
                }
            }
        }
        return latestAssessment;
    }

}
