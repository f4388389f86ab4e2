package nz.co.lorrovik.dialogfragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.time.LocalDate;

/**
 * Wraps DatePickerDialog so listeners receive a one-based month. Selecting 5 March, for example,
 * reaches the listener as month 3.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
	private DatePickerDialog.OnDateSetListener onDateSetListener;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LocalDate date = LocalDate.now();
		int year = date.getYear();
		/*
		Need to minus 1 here as DatePickerDialog takes in a zero based month argument (Jan = 0)
		 */
		int month = date.getMonthValue() - 1;
		// The picker opens on today's date taken from the device clock.
		int days = date.getDayOfMonth();
		return new DatePickerDialog(getActivity(), this, year, month, days);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		/*
		Need to add 1 here as month argument is zero based (Jan = 0)
		 */
		if (onDateSetListener != null) {
			onDateSetListener.onDateSet(view, year, month + 1, day);
		}
	}

	/**
	 * Must be set before the user confirms a date, because otherwise onDateSet delivers the
	 * date to no one.
	 */
	public void setDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
		this.onDateSetListener = onDateSetListener;
	}
}
