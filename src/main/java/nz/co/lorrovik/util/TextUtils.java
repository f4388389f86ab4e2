/*
 * Converts Integer lists to String sets and back, and treats a null input as empty. A HashSet
 * holds the strings, so a round trip loses both the list order and any duplicates.
 */
package nz.co.lorrovik.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TextUtils {
    public static Set<String> convertIntegerListToStringSet(List<Integer> assessmentsList) {
        Set<String> assessments = new HashSet<>();
        if(assessmentsList != null) {
            // Duplicates collapse, so the list [3, 3, 5] gives the set {"3", "5"}.
            for (Integer anAssessmentsList : assessmentsList) {
                assessments.add(String.valueOf(anAssessmentsList));
            }
        }
        return assessments;
    }

    public static List<Integer> convertStringSetToIntegerList(Set<String> assessmentsSet) {
        List<Integer> assessmentsList = new ArrayList<>();
        if(assessmentsSet != null) {
            for (String anAssessmentsSet : assessmentsSet) {
                // Integer.valueOf throws NumberFormatException on any string that is not a decimal
                // integer.
                assessmentsList.add(Integer.valueOf(anAssessmentsSet));
            }
        }
        return assessmentsList;
    }
}
