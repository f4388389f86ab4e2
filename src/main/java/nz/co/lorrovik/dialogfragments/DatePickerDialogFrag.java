/*
 * Wraps a DatePickerDialog in a DialogFragment that opens on today's date unless setDateTime
 * supplied one. The chosen date goes to the listener given to setDateListener. Both setters must
 * be called before the dialog is created, because onCreateDialog reads the fields only at that
 * point.
 */
package nz.co.lorrovik.dialogfragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

@SuppressWarnings("all")
public class DatePickerDialogFrag extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private boolean futureDate = false;
    private int mYY;
    private int mMM;
    private int mDD;
    DatePickerDialog.OnDateSetListener ondates;

    @SuppressWarnings({ "deprecation", "static-access" })
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        DatePickerDialog datePickerDialog = null;
        Calendar cal;

        try {

            // Use the current date as the default dates in the picker
            cal = Calendar.getInstance();
            int YY = cal.get(Calendar.YEAR);
            int MM = cal.get(Calendar.MONTH);
            int DD = cal.get(Calendar.DAY_OF_MONTH);

            // A day of 0 means no date was set. The stored month is treated as 1-based, so month 3
            // becomes Calendar index 2 (March).
            if (mDD != 0) {

                YY = mYY;
                MM = mMM - 1;
                DD = mDD;
            }

            // The listener from setDateListener receives the chosen date, not this fragment's own
            // onDateSet.
            datePickerDialog = new DatePickerDialog(getActivity(), ondates, YY, MM, DD);
            datePickerDialog.setCanceledOnTouchOutside(false);

            if (futureDate) {

                // With the flag set, the picker's maximum is the current moment, so later dates
                // cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            }

        } catch (Throwable e) {

        }
        return datePickerDialog;
    }

    // Set listeners
    public void setDateListener(DatePickerDialog.OnDateSetListener l) {
        ondates = l;
    }

    public void onDateSet(DatePicker view, int year, int month, int day) {

    }

    /**
     * Takes the arguments in day, month, year order with a 1-based month. A day of 0 keeps today
     * as the start date.
     */
    public void setDateTime(int day, int month, int year, boolean pFutureDate) {

        mDD = day;
        mMM = month;
        mYY = year;
        futureDate = pFutureDate;

    }
}
