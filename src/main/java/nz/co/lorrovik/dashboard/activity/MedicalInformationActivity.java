/*
 * Shows the medical information layout as a plain activity that holds no state and handles no
 * input.
 */
package nz.co.lorrovik.dashboard.activity;

import android.app.Activity;
import android.os.Bundle;

import nz.co.lorrovik.app.R;

public class MedicalInformationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medical_information);
    }
}
