package nz.co.lorrovik.dialogfragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog with a title, an optional message and a number picker between min and max. OK hands the
 * old and the chosen value to the listener; Cancel changes nothing.
 */
public class NumberPickerDialog extends DialogFragment {

    private static final String ARG_VALUE = "value";
    private static final String ARG_MIN = "min";
    private static final String ARG_MAX = "max";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    /**
     * Not kept in the arguments. A dialog recreated by the fragment manager has no listener, and
     * OK then tells nobody.
     */
    private NumberPicker.OnValueChangeListener mValueChangeListener;

    /**
     * Needed by the fragment manager to recreate the dialog; the values come back from the
     * arguments, the listener does not.
     */
    public NumberPickerDialog() {
    }

    /**
     * @param value the value shown first; null or out of range starts at the nearest bound
     * @param message shown under the title unless null or empty
     */
    public NumberPickerDialog(NumberPicker.OnValueChangeListener valueChangeListener, Integer value,
                              Integer min, Integer max, String title, String message) {
        mValueChangeListener = valueChangeListener;
        Bundle args = new Bundle();
        // min and max must not be null, because putInt unboxes them.
        args.putInt(ARG_MIN, min);
        args.putInt(ARG_MAX, max);
        // A null value starts at min: with min 1, max 10 and null, the picker opens on 1.
        args.putInt(ARG_VALUE, value != null ? value : min);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int min = args.getInt(ARG_MIN);
        int max = args.getInt(ARG_MAX);
        // Clamped into min..max. With min 1 and max 10, a stored 15 gives 10 and a stored -3 gives
        // 1.
        final int startValue = Math.max(min, Math.min(max, args.getInt(ARG_VALUE)));

        final NumberPicker numberPicker = new NumberPicker(requireContext());
        // NumberPicker refuses negative bounds, so min and max must be 0 or more.
        numberPicker.setMinValue(min);
        numberPicker.setMaxValue(max);
        numberPicker.setValue(startValue);
        // Scrolling past either bound stops there instead of wrapping to the other end.
        numberPicker.setWrapSelectorWheel(false);

        // Cancel has no handler, so it only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(ARG_TITLE))
                .setView(numberPicker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Typed-in text only reaches the picker's value once focus leaves the field.
                    numberPicker.clearFocus();
                    if (mValueChangeListener != null) {
                        // The old value is the clamped start, so it can differ from the value the
                        // caller passed.
                        mValueChangeListener.onValueChange(numberPicker, startValue, numberPicker.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        String message = args.getString(ARG_MESSAGE);
        // A null or empty message leaves the dialog without one.
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        return builder.create();
    }
}
