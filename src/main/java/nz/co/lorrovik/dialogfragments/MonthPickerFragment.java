package nz.co.lorrovik.dialogfragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.time.LocalDate;

/**
 * Same as DatePickerFragment. The day still reaches the listener, so callers that want only a
 * month have to ignore it.
 */
public class MonthPickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
	private DatePickerDialog.OnDateSetListener onDateSetListener;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LocalDate date = LocalDate.now();
		int year = date.getYear();
		/*
		Need to minus 1 here as DatePickerDialog takes in a zero based month argument (Jan = 0)
		 */
		int month = date.getMonthValue() - 1;
		int days = date.getDayOfMonth();
		return new DatePickerDialog(getActivity(), this, year, month, days);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		/*
		Need to add 1 here as month argument is zero based
		 */
		if (onDateSetListener != null) {
			onDateSetListener.onDateSet(view, year, month + 1, day);
		}
	}

	/**
	 * Must be set before a date is confirmed, because otherwise onDateSet delivers the date to no
	 * one.
	 */
	public void setDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
		this.onDateSetListener = onDateSetListener;
	}
}
