/*
 * Handles the speech engine's start-up result for the digits-backwards fragment: on success it
 * sets that fragment's engine to UK English and logs whether the language is available, and on
 * failure it shows a short toast.
 */
package nz.co.lorrovik.assessment.part;

import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {

    final AssessmentPartDigitsBackwardsFragment fragment;


    TtsInitListener(final AssessmentPartDigitsBackwardsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Interface definition of a callback to be invoked indicating the completion of the
     * TextToSpeech engine initialization.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Reads the fragment's package-private engine field, so that field must still be set
            // when onInit is called.
            int result = fragment.textToSpeech.setLanguage(Locale.UK);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language is not supported!");
            } else {
                Log.i("TTS", "Language Supported.");
            }
            Log.i("TTS", "Initialization success.");

        } else {
            Toast.makeText(fragment.mContext, "TTS Initialization failed!",
                    Toast.LENGTH_SHORT).show();
        }
    }

}
