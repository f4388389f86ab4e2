package nz.co.lorrovik.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.enums.AssessmentType;

public class AssessmentUtils {

    // Get a list of baseline assessments for the specified protocol type
    public static List<AssessmentType> getBaselineTypes(ProtocolType protocolType, AssessmentType injuryAssType) {

        List<AssessmentType> assessmentTypes = new ArrayList<AssessmentType>();

        // A null protocolType throws here. injuryAssType is only read for the pro14 protocol, so
        // it may be null for any other protocol.
        if( protocolType.equals(ProtocolType.WR_PRO14_HIA)) {
            if( injuryAssType.equals(AssessmentType.HIA1_PRO14)) {

                // HIA1 in the pro14 protocol uses the exercise SCAT5 baseline
                assessmentTypes.add(AssessmentType.EXERCISE_SCAT5_BASELINE);
            } else {

                // Other pro14 assessments use the SCAT5 baseline
                assessmentTypes.add(AssessmentType.SCAT5_BASELINE);
            }
        } else {

            // Any other protocol uses all baseline types
            assessmentTypes.addAll(AssessmentType.getBaselineTypes());
        }

        return assessmentTypes;
    }

    // Convert a set of number strings to a list of Integer values
    public static List<Integer> convertStringSetToIntegerList(Set<String> aSet) {
        List<Integer> intList = new ArrayList<Integer>();
        // A null set gives an empty list, never null. The list order follows the set's iteration
        // order.
        if( aSet != null) {
            for(String s : aSet) {
                // Any entry that is not a decimal int (blank, or out of int range) throws
                // NumberFormatException, and no partial list is returned.
                intList.add(Integer.valueOf(s));
            }
        }
        return intList;
    }

}
