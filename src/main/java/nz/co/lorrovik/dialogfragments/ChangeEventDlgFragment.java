/*
 * Shows a dialog that asks the user to either pick an existing event or create a new one, and
 * reports the choice to a listener. onCreateDialog inflates the layout, then generateIds binds the
 * clickable views, then registerEvents wires their clicks. The listener is either stored by
 * newInstance or found lazily by getCallback from the parent fragment or host activity. Each
 * choice dismisses the dialog before calling back, and Cancel only dismisses.
 */
package nz.co.lorrovik.dialogfragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import nz.co.lorrovik.app.R;

public class ChangeEventDlgFragment extends DialogFragment {

    /**
     * Inflated dialog layout, set in onCreateDialog; generateIds reads it, so it must be inflated
     * first.
     */
    private View view;

    private Button mBtnCancel;
    private TextView mTvExistingEvents;
    /**
     * Stays null until newInstance stores a listener or getCallback finds one on the parent
     * fragment or activity.
     */
    private OnChangeEventListener mCallback;
    private LinearLayout mLlExistingEvents;
    private TextView mTvCreateEvent;

    /**
     * Interface for the change event interaction.
     */
    public interface OnChangeEventListener {
        /**
         * Called after the dialog has been dismissed, when the existing-events option is tapped.
         */
        void onSelectFromExistingEvents();
        /**
         * Called after the dialog has been dismissed, when the create-event option is tapped.
         */
        void onCreateNewEvents();
    }


    public ChangeEventDlgFragment() {
        // Empty constructor required for DialogFragment
    }


    /**
     * Despite the name this creates nothing; it only stores the listener on this instance. The
     * callback is not kept across recreation, so a restored dialog looks for a host that implements it.
     */
    public void newInstance(OnChangeEventListener listener) {

        try {
            mCallback = listener;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement OnChangeEventListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // A null parent is passed because the AlertDialog supplies the container through setView.
        view = inflater.inflate(R.layout.change_event_dialog, null);

        // The view fields must be bound before registerEvents dereferences them; in the reverse
        // order the first setOnClickListener throws a NullPointerException.
        generateIds();
        registerEvents();

        builder.setView(view);

        return builder.create();
    }

    private void registerEvents() {

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });

        mTvExistingEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If no listener can be found, the tap only dismisses the dialog.
                OnChangeEventListener callback = getCallback();
                dismiss();
                if (callback != null) {
                    callback.onSelectFromExistingEvents();
                }
            }
        });

        mTvCreateEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OnChangeEventListener callback = getCallback();
                dismiss();
                if (callback != null) {
                    callback.onCreateNewEvents();
                }
            }
        });
    }

    /**
     * A stored listener wins. Otherwise the parent fragment is tried before the activity, and the
     * first one that implements the interface is cached. Returns null when neither implements it.
     */
    private OnChangeEventListener getCallback() {
        if (mCallback == null) {
            if (getParentFragment() instanceof OnChangeEventListener) {
                mCallback = (OnChangeEventListener) getParentFragment();
            } else if (getActivity() instanceof OnChangeEventListener) {
                mCallback = (OnChangeEventListener) getActivity();
            }
        }
        return mCallback;
    }


    /**
     * Each id must exist in change_event_dialog, or registerEvents fails on a null view.
     */
    private void generateIds() {

        mBtnCancel = (Button) view.findViewById(R.id.btnCancel);
        mTvExistingEvents = (TextView) view.findViewById(R.id.tvExistingEvents);
        mTvCreateEvent = (TextView) view.findViewById(R.id.tvCreateEvent);
    }
}
