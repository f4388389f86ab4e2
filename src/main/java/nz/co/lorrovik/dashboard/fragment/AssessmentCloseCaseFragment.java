/*
 * Shows a close-case screen where the user picks a cleared-to-RTP date, which defaults to today,
 * and answers whether RTP was completed. Each date is kept in two forms: a yyyy-MM-dd string for
 * the listener and a longer string for display. Both are set in initViews and replaced together
 * whenever the date picker reports a date. A yes or no tap stores the matching ClearedToRtpResult,
 * passes the date and result to the listener, then runs the runnable. Cancel only removes the
 * fragment. Callers must call setRunnable and setOnClearedToRtpResultListener before the user can
 * tap yes or no, because both are called there without a null check.
 */
package nz.co.lorrovik.dashboard.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.time.LocalDate;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dialogfragments.DatePickerFragment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.enums.ClearedToRtpResult;
import nz.co.lorrovik.impacthub.databinding.ActivityAssessmentCloseCaseBinding;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.PrettyDate;

/**
 * Assessment Close Case Date Selection fragment.
 */
public class AssessmentCloseCaseFragment extends Fragment {
    private final String TAG = getClass().getSimpleName();
    ActivityAssessmentCloseCaseBinding binding;
    Context mContext;

    private Runnable runnable;
    private OnClearedToRtpResultListener onClearedToRtpResultListener;
    /**
     * Date in yyyy-MM-dd form, the value handed to the listener.
     */
    private String clearedDate;
    /**
     * Same date formatted as "EEE dd MMMM, yyyy" for tvClearedToRtpDate.
     */
    private String clearedDateForDisplay;
    private ClearedToRtpResult clearedToRtpResult;
    private PlayerData currentPlayer;

    /**
     * Framework-created instances use this constructor; currentPlayer then stays null and no
     * close-case description is filled in.
     */
    public AssessmentCloseCaseFragment() {
    }

    /**
     * The player is used only to put their first and last name into the close-case description.
     */
    public AssessmentCloseCaseFragment(PlayerData playerData) {
        currentPlayer = playerData;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public void setOnClearedToRtpResultListener(OnClearedToRtpResultListener onClearedToRtpResultListener) {
        this.onClearedToRtpResultListener = onClearedToRtpResultListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mContext = getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_assessment_close_case, container, false);
        // Ties the binding's lifecycle to the host activity rather than to this fragment's view.
        binding.setLifecycleOwner(getActivity());

        View view = binding.getRoot();

        initViews();

        return view;
    }

    private void initViews() {
        final TextView cancelButton = binding.getRoot().findViewById(R.id.cancel_button);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this fragment through the parent manager without calling the listener or
                // the runnable, so nothing is recorded.
                getParentFragmentManager().beginTransaction().remove(AssessmentCloseCaseFragment.this).commit();
            }
        });
        TextView tvStageTitle = binding.getRoot().findViewById(R.id.tv_title_stage);
        tvStageTitle.setText(AssessmentType.RS2_CLEARED_TO_RTP.getResId());

        TextView tvSummary = binding.getRoot().findViewById(R.id.tv_summary);
        tvSummary.setVisibility(View.GONE);

        // LocalDate.toString yields ISO yyyy-MM-dd, the same shape the picker callback produces.
        clearedDate = LocalDate.now().toString();
        clearedDateForDisplay = PrettyDate.Date.of(LocalDate.now().getYear(), LocalDate.now().getMonthValue(), LocalDate.now().getDayOfMonth(), "EEE dd MMMM, yyyy");

        binding.tvClearedToRtpDate.setOnClickListener(
                view -> {
                    showDatePickerDialog();
                }
        );
        // The field shows today's date until the user picks another.
        binding.tvClearedToRtpDate.setText(clearedDateForDisplay);

        if (currentPlayer != null) {
            // The close_case_desc string has one placeholder, which is filled with "first last".
            String closeCaseDesc = String.format(getString(R.string.close_case_desc), currentPlayer.firstName + " " + currentPlayer.lastName);
            binding.tvCloseCaseDesc.setText(closeCaseDesc);
        }

        // The order is fixed: the result is stored, then reported, then the runnable runs.
        binding.tvYesRtpCompleted.setOnClickListener(view ->  {
            clearedToRtpResult = ClearedToRtpResult.RTP_COMPLETED_AND_CASE_CLOSED;
            onClearedToRtpResultListener.OnClearedToRtpResult(clearedDate, clearedToRtpResult);
            runnable.run();
        });

        // Same sequence as the yes button, with the not-completed result.
        binding.tvNoRtpNotCompleted.setOnClickListener(view ->  {
            clearedToRtpResult = ClearedToRtpResult.RTP_NOT_COMPLETED_AND_CASE_CLOSED;
            onClearedToRtpResultListener.OnClearedToRtpResult(clearedDate, clearedToRtpResult);
            runnable.run();
        });
    }

    /**
     * Opens a DatePickerFragment. Only a confirmed date replaces both date strings and the label.
     * Dismissing the picker keeps the previous date.
     */
    private void showDatePickerDialog() {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                clearedDate = PrettyDate.Date.of(mYear, mMonth, mDay, "yyyy-MM-dd");
                clearedDateForDisplay = PrettyDate.Date.of(mYear, mMonth, mDay, "EEE dd MMMM, yyyy");
                binding.tvClearedToRtpDate.setText(clearedDateForDisplay);
            }
        });
        // Shown through the activity's support fragment manager under the tag "datePicker", not
        // this fragment's child manager.
        newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
    }

    /**
     * Receives the yyyy-MM-dd date string and the chosen result once for each yes or no tap.
     */
    public interface OnClearedToRtpResultListener {
        void OnClearedToRtpResult(String clearedDate, ClearedToRtpResult clearedToRtpResult);
    }
}
