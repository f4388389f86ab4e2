/*
 * Displays the fixed emergency contact detail layout, with no logic beyond inflating it on
 * creation.
 */
package nz.co.lorrovik.dashboard.activity;

import android.app.Activity;
import android.os.Bundle;

import nz.co.lorrovik.app.R;

public class EmergencyContactDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contact_detail);
    }
}
