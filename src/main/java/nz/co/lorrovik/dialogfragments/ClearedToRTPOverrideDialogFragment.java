/*
 * Shows a two-button alert asking who returned the player to play, and reports the choice as the
 * code "DOC" or "OTHER". A click stores the code in returnedToPlayBy, passes it to the selection
 * listener, then runs the runnable. Callers supply both through the setters.
 */
package nz.co.lorrovik.dialogfragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import nz.co.lorrovik.app.R;

public class ClearedToRTPOverrideDialogFragment extends DialogFragment {
	/**
	 * Holds the code of the last button clicked; it stays null until a click.
	 */
	String returnedToPlayBy;
	private Runnable runnable;
	private OnSelectionListener onSelectionListener;

	public void setRunnable(Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.out_of_play_rtp);
		builder.setMessage(R.string.out_of_play_rtp_by_message);

		// The listener and the runnable are not kept across recreation, so each click handler skips
		// whichever of them is not set.
		builder.setNegativeButton(
			R.string.out_of_play_rtp_by_doctor,
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The doctor button stores "DOC", and the listener receives the code before
					// the runnable runs.
					returnedToPlayBy = "DOC";
					if (onSelectionListener != null) {
						onSelectionListener.onSelection(returnedToPlayBy);
					}
					if (runnable != null) {
						runnable.run();
					}
				}
			}
			);

		builder.setPositiveButton(
			R.string.out_of_play_rtp_by_other,
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					returnedToPlayBy = "OTHER";
					if (onSelectionListener != null) {
						onSelectionListener.onSelection(returnedToPlayBy);
					}
					if (runnable != null) {
						runnable.run();
					}
				}
			}
			);

		return builder.create();
	}

	/**
	 * Forwards straight to the listener with no null check, so setSelectionListener must have been
	 * called first.
	 */
	public void onSelection(String returnedToPlayBy) {
		this.onSelectionListener.onSelection(returnedToPlayBy);
	}

	public void setSelectionListener(final OnSelectionListener onSelectionListener) {
		this.onSelectionListener = onSelectionListener;
	}

	public interface OnSelectionListener {
		void onSelection(String returnedToPlayBy);
	}
}
