/*
 * Keeps 22 symptom scores in three matching forms: the named fields of an Assessment, an Integer
 * array indexed 0 to 21, and Android string resources that label each index. setFromArray and
 * toArray copy between the fields and the array by fixed positions, and getAllStrings builds the
 * labels in that same index order. getSymptomStringResource turns an index into a resource name at
 * run time, so the resource numbering has to stay in step with the array positions. getNumSymptoms
 * sets both the array size and the allowed index range.
 */
package nz.co.lorrovik.util;

import android.content.Context;

import nz.co.lorrovik.datasource.json.Assessment;

public class SymptomFactory {

    /**
     * Entry i of the result labels the value at index i of the array that toArray returns.
     */
    public static String[] getAllStrings(Context context) {
        final int numSymptoms = getNumSymptoms();
        final String[] retVal = new String[numSymptoms];
        for ( int i = 0 ; i < numSymptoms ; ++i ) {
            retVal[i] = context.getString(getSymptomStringResource(context, i));
        }
        return retVal;
    }

    // Zero-pads the ordinal to two digits.
    private static String ordinalToString(int symptom) {
        return symptom < 10 ? "0" + symptom : "" + symptom;
    }

    public static int getSymptomStringResource(Context context, int position) {
        // Rejects any index outside 0 to 21 before a resource name is built.
        if ( position < 0 || position >= getNumSymptoms()) throw new IndexOutOfBoundsException();
        final int symptom = indexToOrdinal(position);
        // Position 0 becomes ordinal 1 and the name symptom_se01, and position 21 becomes
        // symptom_se22.
        final String name = "symptom_se" + ordinalToString(symptom);
        // Looks the name up among this package's string resources when called; getIdentifier
        // returns 0 if no resource has that name.
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /**
     * Sets the symptom values from an Integer array; null entries become 0.
     */
    public static void setFromArray(Assessment detail, Integer[] symptoms) {
        // These positions must match the ones used in toArray and the resource numbering. The
        // array needs at least 22 entries, and any entries past index 21 are ignored.
        detail.symptomHeadache = symptoms[0] == null ? 0 : symptoms[0];
        detail.symptomPressureInHead = symptoms[1] == null ? 0 : symptoms[1];
        detail.symptomNeckPain = symptoms[2] == null ? 0 : symptoms[2];
        detail.symptomNauseaOrVomiting = symptoms[3] == null ? 0 : symptoms[3];
        detail.symptomDizziness = symptoms[4] == null ? 0 : symptoms[4];

        detail.symptomBlurredVision = symptoms[5] == null ? 0 : symptoms[5];
        detail.symptomBalanceProblems = symptoms[6] == null ? 0 : symptoms[6];
        detail.symptomSensitivityToLight = symptoms[7] == null ? 0 : symptoms[7];
        detail.symptomSensitivityToNoise = symptoms[8] == null ? 0 : symptoms[8];
        detail.symptomFeelingSlowedDown = symptoms[9] == null ? 0 : symptoms[9];

        detail.symptomFeelingLikeInFog = symptoms[10] == null ? 0 : symptoms[10];
        detail.symptomDontFeelRight = symptoms[11] == null ? 0 : symptoms[11];
        detail.symptomDiffConcentrating = symptoms[12] == null ? 0 : symptoms[12];
        detail.symptomDiffRemembering = symptoms[13] == null ? 0 : symptoms[13];
        detail.symptomFatigueOrLowEnergy = symptoms[14] == null ? 0 : symptoms[14];

        detail.symptomConfusion = symptoms[15] == null ? 0 : symptoms[15];
        detail.symptomDrowsiness = symptoms[16] == null ? 0 : symptoms[16];
        detail.symptomTroubleSleeping = symptoms[17] == null ? 0 : symptoms[17];
        detail.symptomMoreEmotional = symptoms[18] == null ? 0 : symptoms[18];
        detail.symptomIrritability = symptoms[19] == null ? 0 : symptoms[19];

        detail.symptomSadness = symptoms[20] == null ? 0 : symptoms[20];
        detail.symptomNervousAnxious = symptoms[21] == null ? 0 : symptoms[21];
    }


    /**
     * Converts the symptom values to an Integer array.
     */
    public static Integer[] toArray(Assessment detail) {
        // Sized by getNumSymptoms, so every slot from 0 to 21 is filled below.
        Integer[] retVal = new Integer[getNumSymptoms()];
        retVal[0] = detail.symptomHeadache;
        retVal[1] = detail.symptomPressureInHead;
        retVal[2] = detail.symptomNeckPain;
        retVal[3] = detail.symptomNauseaOrVomiting;
        retVal[4] = detail.symptomDizziness;
        retVal[5] = detail.symptomBlurredVision;
        retVal[6] = detail.symptomBalanceProblems;
        retVal[7] = detail.symptomSensitivityToLight;
        retVal[8] = detail.symptomSensitivityToNoise;
        retVal[9] = detail.symptomFeelingSlowedDown;

        retVal[10] = detail.symptomFeelingLikeInFog;
        retVal[11] = detail.symptomDontFeelRight;
        retVal[12] = detail.symptomDiffConcentrating;
        retVal[13] = detail.symptomDiffRemembering;
        retVal[14] = detail.symptomFatigueOrLowEnergy;
        retVal[15] = detail.symptomConfusion;
        retVal[16] = detail.symptomDrowsiness;
        retVal[17] = detail.symptomTroubleSleeping;
        retVal[18] = detail.symptomMoreEmotional;
        retVal[19] = detail.symptomIrritability;
        retVal[20] = detail.symptomSadness;
        retVal[21] = detail.symptomNervousAnxious;

        return retVal;
    }

    /**
     * @return The number of symptoms.
     */
    public static int getNumSymptoms() {
        // Controls the array sizes and the bound checked in getSymptomStringResource, so changing
        // it also means changing the field mappings and adding matching string resources.
        return 22;
    }

    /**
     * Converts a zero-based symptom index to its one-based ordinal.
     */
    private static int indexToOrdinal(final int position) {
        // Used only to build resource names, which start at 01 rather than 00.
        return position + 1;
    }

}
