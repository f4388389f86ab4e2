/*
 * An AsyncTask that finds the player's most recent assessment, by highest id, across the given
 * assessment types. The player id is the first execute() argument, and because there is no
 * onPostExecute the result reaches a caller only through get() or a subclass.
 */
package nz.co.lorrovik.datasource.task;

import android.os.AsyncTask;

import java.util.List;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.enums.AssessmentType;

public class LoadLatestAssessmentOfTypeAsyncTask extends AsyncTask<Integer, Void, Assessment> {

    private final List<AssessmentType> mTypes;

    public LoadLatestAssessmentOfTypeAsyncTask(List<AssessmentType> types) {
        mTypes = types;
    }

    @Override
    protected Assessment doInBackground(Integer... params) {
        Assessment latestAssessment = null;
        ServerAggregator serverAggregator = ServerAggregator.get();

        if (serverAggregator != null) {
            for (int i = 0; i < mTypes.size(); i++) {
                Assessment assessment = serverAggregator.getMostRecentAssessmentOfType(params[0], mTypes.get(i));
                if (assessment != null) {
                    // A larger id replaces the current pick, so ids 12 and 9 give 12; null results
                    // are skipped.
                    if (latestAssessment == null || assessment.id > latestAssessment.id) {
                        latestAssessment = assessment;
                    }
                }
            }
        }

        return latestAssessment;
    }

}
