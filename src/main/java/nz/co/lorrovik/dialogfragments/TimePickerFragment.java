package nz.co.lorrovik.dialogfragments;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.time.LocalTime;

/**
 * Wraps TimePickerDialog, opening on the current time in the device's 12 or 24 hour style, and
 * hands the picked hour (0-23) and minute to the listener.
 */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
	/**
	 * Held only in memory and set after construction, so it is lost when the fragment is
	 * recreated.
	 */
	private TimePickerDialog.OnTimeSetListener onTimeSetListener;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The current time in the device's zone; seconds are dropped.
		LocalTime time = LocalTime.now();
		// The fragment itself is the listener, so every pick goes through the null check in
		// onTimeSet.
		return new TimePickerDialog(getActivity(), this, time.getHour(), time.getMinute(),
			DateFormat.is24HourFormat(getActivity()));
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// A picker recreated without its caller (e.g. after rotation) has no listener to tell.
		if (onTimeSetListener != null) {
			onTimeSetListener.onTimeSet(view, hourOfDay, minute);
		}
	}

	/**
	 * Call this again each time the fragment is created.
	 */
	public void setTimeSetListener(TimePickerDialog.OnTimeSetListener onTimeSetListener) {
		this.onTimeSetListener = onTimeSetListener;
	}
}
