package nz.co.lorrovik.util;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import nz.co.lorrovik.app.R;

/**
 * The dialog that asks for the reason a result is overruled. The caller adds its buttons and reads
 * the typed reason through getInput() once the dialog is confirmed.
 */
public class AlertBuilder {

    /**
     * Shared by every dialog. Each getAlert call replaces it, so getInput returns the field of the
     * most recently built dialog.
     */
    private static EditText sInput;

    public static AlertDialog.Builder getAlert(Context context) {
        sInput = new EditText(context);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.reason_for_overrule)
                .setView(sInput);
    }

    public static EditText getInput() {
        return sInput;
    }
}
