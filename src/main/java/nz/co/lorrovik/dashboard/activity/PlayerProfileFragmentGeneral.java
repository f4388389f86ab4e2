/*
 * Lets the user view and edit a player's general profile inside the hosting PlayerInfoActivity:
 * date of birth, height, weight, concussion history, several yes/no screening answers, education,
 * and dominant hand and foot. The caller passes in a PlayerData object and the baseline flag
 * before the view is built. onCreateView then binds the views, registers this fragment as the
 * click listener of every row, and paints the current values through populatePlayerData. Each row
 * click opens a dialog, and its confirm callback writes the choice straight into the shared
 * PlayerData and calls populatePlayerData again to refresh the labels. The continue button copies
 * the email text into PlayerData and asks the activity to save.
 */
package nz.co.lorrovik.dashboard.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.lorrovik.activities.PlayerInfoActivity;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Side;
import nz.co.lorrovik.dialogfragments.DatePickerFragment;
import nz.co.lorrovik.dialogfragments.MonthPickerFragment;
import nz.co.lorrovik.dialogfragments.NumberPickerDialog;
import nz.co.lorrovik.enums.EducationLevel;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.PrettyDate;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.RegularEditText;

public class PlayerProfileFragmentGeneral extends Fragment implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    /**
     * Read only once, by hideOrShowWidgets at the end of initViews. It must be set before
     * onCreateView runs; changing it later does not switch the row visibility.
     */
    private Boolean isFromRS2Baseline = false;
    /**
     * Assigned in onCreateView by casting getActivity(), so this fragment only works inside a
     * PlayerInfoActivity. Serves as the context for every AlertDialog and as the target of
     * saveChanges on save.
     */
    private PlayerInfoActivity mContext;
    private RegularEditText player_email;
    private TextView
            player_date_of_birth,
            player_height,
            player_weight,
            player_how_many_concussions,
            player_most_recent_concussion,
            player_last_concussion_return_to_play_period,
            player_number_concussion_past_twelve_months,
            player_hospitalized,
            player_headaches,
            player_dyslexia,
            player_adhd,
            player_psyc_disorder,
            player_education;

    private TextView player_had_concussion_last_for_four_weeks;
    private TextView player_chronic_pain_syndrome;
    private TextView player_any_anti_coagulants;
    private TextView
            player_hand,
            player_foot,
            tv_continue;

    /**
     * Shared, mutable model. Every dialog callback writes into this same object and does not copy
     * it, so edits reach whoever passed it in through setPlayerData. While it is null,
     * populatePlayerData paints nothing and most row clicks are ignored.
     */
    private PlayerData playerData;
    private RelativeLayout container_height;
    private RelativeLayout container_weight;
    private RelativeLayout container_hand;
    private RelativeLayout container_foot;
    /**
     * Tells showNumberPickerDialog and showYesNoPickerDialog which PlayerData field to read and
     * write. The first five constants go to the number picker and the rest to the yes/no picker; a
     * constant from the wrong group falls through that method's switch and writes nothing.
     */
    private enum PickerDataPoint {
        // Number picker popups
        PLAYER_HEIGHT,
        PLAYER_WEIGHT,
        CONCUSSIONS_COUNT,
        LAST_CONCUSSION_RTP_DAYS_COUNT,
        LAST_12_MONTHS_CONCUSSION_COUNT,

        // Yes/no picker popups
        PLAYER_HOSPITALIZED,
        PLAYER_HEADACHES,
        PLAYER_DYSLEXIA,
        PLAYER_ADHD,
        PLAYER_PSYC_DISORDER,
        PLAYER_CHRONIC_PAIN_SYNDROME,
        PLAYER_ANY_ANTI_COAGULANTS
    }

    /**
     * Chooses between dominantHand and dominantFoot in showSidePickerDialog, for the preselection,
     * the title and the stored result alike.
     */
    private enum HandFoot {
        HAND,
        FOOT
    }

    /**
     * Answers for the four-weeks question. They are stored in PlayerData as the constant names
     * "YES" and "NO", because toString is not overridden. Declaration order fixes the dialog
     * positions: YES is index 0 and NO is index 1.
     */
    private enum TwoOptionsEnum implements EnumWithResource {
        YES(R.string.nzr_yellow_flags_option_yes),
        NO(R.string.nzr_yellow_flags_option_no);

        private final int resId;

        TwoOptionsEnum(int resId) {
            this.resId = resId;
        }

        @Override
        public int getResId() {
            return resId;
        }


        /**
         * Double-brace initialisation builds an anonymous ArrayList subclass that holds values()
         * in declaration order. An item index chosen in the dialog is used directly as an index
         * into this list.
         */
        public static final ArrayList<TwoOptionsEnum> ALL = new ArrayList<TwoOptionsEnum>() {{
            addAll(Arrays.asList(TwoOptionsEnum.values()));
        }};

    }

    /**
     * Three-way answer for the screening questions, stored as the names "YES", "NO" or
     * "DID_NOT_ANSWER". The list order 0, 1, 2 must match the indices hard-coded in
     * showYesNoPickerDialog when it preselects the current answer.
     */
    public enum NZRYellowFlagsEnum implements EnumWithResource {
        YES(R.string.nzr_yellow_flags_option_yes),
        NO(R.string.nzr_yellow_flags_option_no),
        DID_NOT_ANSWER(R.string.nzr_yellow_flags_option_did_not_answer);

        private final int resId;

        NZRYellowFlagsEnum(int resId) {
            this.resId = resId;
        }

        @Override
        public int getResId() {
            return resId;
        }

        public static final ArrayList<NZRYellowFlagsEnum> ALL = new ArrayList<NZRYellowFlagsEnum>() {{
            addAll(Arrays.asList(NZRYellowFlagsEnum.values()));
        }};
    }

    /**
     * The only row that is shown in baseline mode and hidden otherwise; hideOrShowWidgets toggles
     * it opposite to the height, weight, hand and foot rows.
     */
    private RelativeLayout container_had_concussion_last_for_four_weeks;

    /**
     * Keeps the reference without copying it, and does not repaint. Call it before the view is
     * created so that onCreateView can populate the labels and the email field from it.
     */
    public void setPlayerData(PlayerData playerData) {
        try {
            this.playerData = playerData;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }
    }

    /**
     * Must be called before onCreateView, because initViews reads the flag only once. The value is
     * unboxed when it is passed to hideOrShowWidgets, so a null here throws at view creation.
     */
    public void setIsFromRS2Baseline(Boolean isFromRS2) {
        try {
            this.isFromRS2Baseline = isFromRS2;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }
    }

    /**
     * Two mutually exclusive layouts. Baseline mode hides height, weight, foot and hand and shows
     * the four-weeks row; the other mode does the reverse. The containers it touches come from
     * initViews, so this runs only after they are found there.
     */
    private void hideOrShowWidgets(boolean isFromRS2Baseline) {
        if (isFromRS2Baseline) {
            container_height.setVisibility(View.GONE);
            container_weight.setVisibility(View.GONE);
            container_foot.setVisibility(View.GONE);
            container_hand.setVisibility(View.GONE);
            container_had_concussion_last_for_four_weeks.setVisibility(View.VISIBLE);
        } else {
            container_had_concussion_last_for_four_weeks.setVisibility(View.GONE);
            container_height.setVisibility(View.VISIBLE);
            container_weight.setVisibility(View.VISIBLE);
            container_foot.setVisibility(View.VISIBLE);
            container_hand.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        player_email.clearFocus();
    }

    @Override
    public void onClick(View v) {

        // Shared bounds of 0 to 50 for the three count pickers and the starting value used when a
        // count is unset. Height and weight pass their own ranges instead.
        Integer minValue = 0;
        Integer maxValue = 50;

        // Each case id belongs to a container that initViews registers with this listener. The
        // order of the cases does not matter, because each one ends with a break.
        switch (v.getId()) {


            case R.id.container_dob:
                if (playerData != null) {
                    showDateOfBirthDatePickerDialog();
                }
                break;

            case R.id.container_height:
                // Starting value of 180 when no height is stored, inside a 90 to 250 range; a
                // stored height of 172 opens the picker at 172 instead.
                Integer playerHeight = 180;
                if (playerData != null && playerData.height != null) {
                    playerHeight = playerData.height;
                }
                showNumberPickerDialog(PickerDataPoint.PLAYER_HEIGHT, playerHeight, 90, 250,
                        getString(R.string.player_profile_edit_height_label),
                        getString(R.string.player_profile_edit_height_message));
                break;

            case R.id.container_weight:
                // Starting value of 80 when no weight is stored, inside a 20 to 300 range.
                Integer playerWeight = 80;
                if (playerData != null && playerData.weight != null) {
                    playerWeight = playerData.weight;
                }
                showNumberPickerDialog(PickerDataPoint.PLAYER_WEIGHT, playerWeight, 20, 300,
                        getString(R.string.player_profile_edit_weight_label),
                        getString(R.string.player_profile_edit_weight_message));
                break;

            case R.id.container_how_many_concussions:
                // An unset career count opens the picker at 0, the same as minValue.
                Integer concussionCount = minValue;
                if (playerData != null && playerData.careerConcussionCount != null) {
                    concussionCount = playerData.careerConcussionCount;
                }
                showNumberPickerDialog(PickerDataPoint.CONCUSSIONS_COUNT, concussionCount, minValue,  maxValue,
                        getString(R.string.player_profile_concussion_count_label), "");
                break;

            case R.id.container_most_recent_concussion:
                // Unlike the other rows there is no playerData check here; the date listener
                // guards the write itself.
                showMostRecentConcussionDatePickerDialog();
                break;

            case R.id.container_number_concussion_past_twelve_months:
                Integer twelveMonthConcussionCount = minValue;
                if (playerData != null && playerData.twelveMonthConcussionCount != null) {
                    twelveMonthConcussionCount = playerData.twelveMonthConcussionCount;
                }
                showNumberPickerDialog(PickerDataPoint.LAST_12_MONTHS_CONCUSSION_COUNT,
                        twelveMonthConcussionCount, minValue, maxValue,
                        getString(R.string.player_profile_concussion_last_12_months_label), "");
                break;

            case R.id.container_last_concussion_return_to_play_period:
                Integer mostRecentConcussionDaysToRecover = minValue;
                if (playerData != null && playerData.mostRecentConcussionDaysToRecover != null) {
                    mostRecentConcussionDaysToRecover = playerData.mostRecentConcussionDaysToRecover;
                }
                showNumberPickerDialog(PickerDataPoint.LAST_CONCUSSION_RTP_DAYS_COUNT,
                        mostRecentConcussionDaysToRecover, minValue, maxValue,
                        getString(R.string.player_profile_last_concussion_rtp_period), "");
                break;

            // Reachable only in baseline mode, because hideOrShowWidgets hides this row otherwise.
            case R.id.container_had_concussion_last_for_four_weeks:
                if (playerData != null) {
                    showHadConcussionLastForFourWeeksPickerDialog();
                }
                break;

            case R.id.container_hospitalized:
                if (playerData != null) {
                    showYesNoPickerDialog(PickerDataPoint.PLAYER_HOSPITALIZED);
                }
                break;

            case R.id.container_headaches:
                if (playerData != null) {
                    showYesNoPickerDialog(PickerDataPoint.PLAYER_HEADACHES);
                }
                break;

            case R.id.container_dyslexia:
                if (playerData != null) {
                    showYesNoPickerDialog(PickerDataPoint.PLAYER_DYSLEXIA);
                }
                break;

            case R.id.container_adhd:
                if (playerData != null) {
                    showYesNoPickerDialog(PickerDataPoint.PLAYER_ADHD);
                }
                break;

            case R.id.container_psyc_disorder:
                if (playerData != null) {
                    showYesNoPickerDialog(PickerDataPoint.PLAYER_PSYC_DISORDER);
                }
                break;

            case R.id.container_chronic_pain_syndrome:
                if (playerData != null) {
                    showYesNoPickerDialog(PickerDataPoint.PLAYER_CHRONIC_PAIN_SYNDROME);
                }
                break;

            case R.id.container_any_anti_coagulants:
                if (playerData != null) {
                    showYesNoPickerDialog(PickerDataPoint.PLAYER_ANY_ANTI_COAGULANTS);
                }
                break;

            case R.id.container_hand:
                if (playerData != null) {
                    showSidePickerDialog(HandFoot.HAND);
                }
                break;

            case R.id.container_foot:
                if (playerData != null) {
                    showSidePickerDialog(HandFoot.FOOT);
                }
                break;

            case R.id.container_education:
                if (playerData != null) {
                    showEducationPickerDialog();
                }
                break;
            // Both ids share the save path, although initViews registers only tv_continue.
            // playerData must be set here, because it is written without a null check.
            case R.id.tv_continue:
            case R.id.tvt_save:
                // Blank input is saved as null rather than as an empty string. The email is read
                // from the field only at this point, since the dialogs never touch it.
                if (!TextUtils.isEmpty(player_email.getText())) {
                    playerData.email = String.valueOf(player_email.getText());
                } else {
                    playerData.email = null;
                }
                // Hands off to the hosting activity once PlayerData holds every edit, including
                // the email copied just above.
                mContext.saveChanges();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        mContext = (PlayerInfoActivity) getActivity();
        View view = inflater.inflate(R.layout.activity_player_profile_general, container, false);
        // initViews must run before populatePlayerData, because that method writes into the view
        // fields that initViews assigns.
        initViews(view);
        populatePlayerData();
        // The email is set only at creation and not in populatePlayerData, so the repaint after
        // each dialog does not overwrite text the user has typed but not yet saved.
        if (playerData != null && playerData.email != null) {
            player_email.setText(playerData.email);
        }
        return view;
    }

    /**
     * Single-choice dialog over EducationLevel.ALL. checkedItem is a one-element list that serves
     * as a mutable holder, because the anonymous listeners can only capture final locals. Item 0
     * is preselected when nothing matches the stored value. Because setCancelable is false, only
     * the OK or Cancel buttons close the dialog; Cancel leaves playerData unchanged.
     */
    private void showEducationPickerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        List<CharSequence> optionsList = new ArrayList<>();
        final List<Integer> checkedItem = new ArrayList<>();
        checkedItem.add(0);
        for (int i = 0; i < EducationLevel.ALL.size(); i++) {
            EducationLevel level = EducationLevel.ALL.get(i);
            optionsList.add(getString(level.getResId()));
            // Matches by substring with contains, not by equality. When several level names occur
            // in the stored string, the last one in list order wins the preselection.
            if (playerData != null && playerData.highestEducationLevel != null && playerData.highestEducationLevel.contains(level.name())) {
                checkedItem.set(0, i);
            }
        }
        // Each entry comes from getString, which returns a String, so the cast from CharSequence
        // succeeds.
        String[] finalOptionsArray = new String[optionsList.size()];
        for (int i = 0; i < optionsList.size(); i++) {
            finalOptionsArray[i] = (String) optionsList.get(i);
        }
        // The item-click listener only records the index. Nothing is written to playerData until
        // OK is pressed.
        builder.setSingleChoiceItems(finalOptionsArray, checkedItem.get(0), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkedItem.set(0, which);
            }
        });
        builder.setCancelable(false);
        builder.setTitle(R.string.player_info_education_dialog_title);
        builder.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stores the enum name of the chosen level, which populatePlayerData later passes
                // to EducationLevel.fromString to find the display text.
                String educationValue="" + EducationLevel.ALL.get(checkedItem.get(0)).name();
                if(educationValue.length()>0)
                {
                    playerData.highestEducationLevel = educationValue;
                }
                else
                {
                    playerData.highestEducationLevel =null;
                }
                // Repaints so that the education label shows the new choice at once.
                populatePlayerData();
            }
        });
        builder.setNeutralButton(R.string.generic_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Same single-choice pattern over Side.ALL, with whichLimb choosing the field, the title and
     * the target. playerData is dereferenced directly, so callers check it for null first, as
     * onClick does.
     */
    private void showSidePickerDialog(final HandFoot whichLimb) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        List<CharSequence> optionsList = new ArrayList<>();
        final List<Integer> checkedItem = new ArrayList<>();
        checkedItem.add(0);
        for (int i = 0; i < Side.ALL.size(); i++) {
            Side side = Side.ALL.get(i);
            optionsList.add(getString(side.getResId()));
            // Compares the stored Side with each entry by equals; with no stored side, item 0
            // stays preselected.
            if (whichLimb.equals(HandFoot.FOOT)) {
                if (playerData.dominantFoot != null && playerData.dominantFoot.equals(side)) {
                    checkedItem.set(0, i);
                }
            } else if (whichLimb.equals(HandFoot.HAND)) {
                if (playerData.dominantHand != null && playerData.dominantHand.equals(side)) {
                    checkedItem.set(0, i);
                }
            }
        }
        String[] finalOptionsArray = new String[optionsList.size()];
        for (int i = 0; i < optionsList.size(); i++) {
            finalOptionsArray[i] = (String) optionsList.get(i);
        }
        // Records the tapped index only; the write happens in the OK handler.
        builder.setSingleChoiceItems(finalOptionsArray, checkedItem.get(0), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkedItem.set(0, which);
            }
        });
        builder.setCancelable(false);
        if (whichLimb.equals(HandFoot.FOOT)) {
            builder.setTitle(R.string.player_profile_edit_dominant_foot_label);
        } else if (whichLimb.equals(HandFoot.HAND)) {
            builder.setTitle(R.string.player_profile_edit_dominant_hand_label);
        }
        builder.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The checked index comes from this same list, so the lookup stays in range while
                // the dialog items and Side.ALL have equal size.
                Side playerSide = Side.ALL.get(checkedItem.get(0));
                if (playerSide != null) {
                    if (whichLimb.equals(HandFoot.FOOT)) {
                        playerData.dominantFoot = playerSide;
                    } else if (whichLimb.equals(HandFoot.HAND)) {
                        playerData.dominantHand = playerSide;
                    }
                } else {
                    if (whichLimb.equals(HandFoot.FOOT)) {
                        playerData.dominantFoot = null;
                    } else if (whichLimb.equals(HandFoot.HAND)) {
                        playerData.dominantHand = null;
                    }
                }
                // Refreshes the hand or foot label after the write.
                populatePlayerData();
            }
        });
        builder.setNeutralButton(R.string.generic_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Displays a Date Picker Dialog
     */
    private void showDateOfBirthDatePickerDialog() {
        // Opens DatePickerFragment, and its listener stores the picked date as text built with the
        // "yyyy-MM-dd" pattern. populatePlayerData later reformats it to "dd MMM yyyy" for
        // display.
        DatePickerFragment dateDialogPickerFragment = new DatePickerFragment();
        dateDialogPickerFragment.setDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePickerDialog reports monthOfYear counted from zero, and it is passed to
                // PrettyDate.Date.of unchanged.
                String dateSet = PrettyDate.Date.of(year, monthOfYear, dayOfMonth, "yyyy-MM-dd");
                if (playerData != null) {
                    playerData.dateOfBirth = dateSet;
                }
                // Runs even when playerData is null; populatePlayerData then returns at once.
                populatePlayerData();
            }
        });
        dateDialogPickerFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Displays a Month Picker Dialog
     */
    private void showMostRecentConcussionDatePickerDialog() {
        // Uses MonthPickerFragment with the same listener interface. The result goes into
        // mostRecentConcussion, and populatePlayerData displays it through PrettyDate.reformatDate
        // with "yyyy-MM" as the input pattern.
        MonthPickerFragment monthDialogPickerFragment = new MonthPickerFragment();
        monthDialogPickerFragment.setDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (playerData != null) {
                    playerData.mostRecentConcussion = PrettyDate.Date.of(year, monthOfYear, dayOfMonth, "yyyy-MM-dd");
                }
                populatePlayerData();
            }
        });
        // The tag identifies this dialog fragment in the fragment manager.
        monthDialogPickerFragment.show(getFragmentManager(), "monthPicker");
    }

    /**
     * Displays a Number Picker Dialog
     */
    private void showNumberPickerDialog(final PickerDataPoint dataPoint, Integer value, final Integer minValue, final Integer maxValue, String title, String message) {
        // The listener routes newVal into the field named by dataPoint and then repaints. Yes/no
        // data points match no case, so nothing is written for them. When the listener fires
        // depends on NumberPickerDialog.
        NumberPicker.OnValueChangeListener onValueChangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (playerData != null) {
                    switch (dataPoint) {
                        case PLAYER_HEIGHT:
                            playerData.height = newVal;
                            break;
                        case PLAYER_WEIGHT:
                            playerData.weight = newVal;
                            break;
                        case CONCUSSIONS_COUNT:
                            playerData.careerConcussionCount = newVal;
                            break;
                        case LAST_CONCUSSION_RTP_DAYS_COUNT:
                            playerData.mostRecentConcussionDaysToRecover = newVal;
                            break;
                        case LAST_12_MONTHS_CONCUSSION_COUNT:
                            playerData.twelveMonthConcussionCount = newVal;
                            break;
                    }
                }
                populatePlayerData();
            }
        };

        // value, minValue and maxValue go to NumberPickerDialog as given. For example, the height
        // row passes 180, 90 and 250 when no height is stored.
        NumberPickerDialog numberDialogPickerFragment = new NumberPickerDialog(onValueChangeListener, value, minValue, maxValue, title, message);
        numberDialogPickerFragment.show(getFragmentManager(), "time picker");
    }

    /**
     * Yes/no dialog for the four-weeks question. A stored "YES" preselects index 0 and "NO"
     * preselects index 1. Null or any other string leaves index 0 checked, so YES appears selected
     * for an unanswered question. playerData is read without a null check, and onClick guards
     * that.
     */
    private void showHadConcussionLastForFourWeeksPickerDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        List<CharSequence> optionsList = new ArrayList<>();
        final List<Integer> checkedItem = new ArrayList<>();
        checkedItem.add(0);
        String hadConcussionLastForMoreThanFourWeeksValue = playerData.hadConcussionLastForMoreThanFourWeeks;
        if (TwoOptionsEnum.YES.toString().equals(hadConcussionLastForMoreThanFourWeeksValue)) {
            checkedItem.set(0, 0);
        } else if (TwoOptionsEnum.NO.toString().equals(hadConcussionLastForMoreThanFourWeeksValue)) {
            checkedItem.set(0, 1);
        }
        for (int i = 0; i < TwoOptionsEnum.ALL.size(); i++) {
            optionsList.add(getString(TwoOptionsEnum.ALL.get(i).getResId()));
        }
        String[] finalOptionsArray = new String[optionsList.size()];
        for (int i = 0; i < optionsList.size(); i++) {
            finalOptionsArray[i] = (String) optionsList.get(i);
        }
        // Only the local index changes on tap; Cancel discards it.
        builder.setSingleChoiceItems(finalOptionsArray, checkedItem.get(0), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkedItem.set(0, which);
            }
        });
        builder.setCancelable(false);
        builder.setTitle(R.string.had_concussion_last_for_four_weeks);
        builder.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Maps the checked index back through TwoOptionsEnum.ALL. For example, index 1
                // becomes NO and stores "NO".
                TwoOptionsEnum twoOptionsEnum = TwoOptionsEnum.ALL.get(checkedItem.get(0));
                if (twoOptionsEnum != null) {
                    switch (twoOptionsEnum) {
                        case YES:
                            playerData.hadConcussionLastForMoreThanFourWeeks = TwoOptionsEnum.YES.toString();
                            break;
                        case NO:
                            playerData.hadConcussionLastForMoreThanFourWeeks = TwoOptionsEnum.NO.toString();
                            break;
                    }
                    // The repaint sits inside the branch, so it runs only after a value has been
                    // stored.
                    populatePlayerData();
                }
            }
        });
        builder.setNeutralButton(R.string.generic_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shared three-way dialog for the seven screening questions. The first switch reads the
     * current answer string, a second sets the title, and the OK handler writes the chosen name
     * back to the same field. Number-picker data points match no case, leaving the answer null and
     * the title unset.
     */
    private void showYesNoPickerDialog(PickerDataPoint whichQuestion) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        List<CharSequence> optionsList = new ArrayList<>();
        final List<Integer> checkedItem = new ArrayList<>();
        checkedItem.add(0);
        String initialQuestionValue = null;
        switch (whichQuestion) {
            case PLAYER_HOSPITALIZED:
                initialQuestionValue = playerData.hospitalizedForHeadInjuryAnswer;
                break;
            case PLAYER_HEADACHES:
                initialQuestionValue = playerData.diagnosedHeadachesMigrainesAnswer;
                break;
            case PLAYER_DYSLEXIA:
                initialQuestionValue = playerData.diagnosedLearningDisorderDyslexiaAnswer;
                break;
            case PLAYER_ADHD:
                initialQuestionValue = playerData.diagnosedAddOrAdhdAnswer;
                break;
            case PLAYER_PSYC_DISORDER:
                initialQuestionValue = playerData.diagnosedDepressionAnxietyPsycDisorderAnswer;
                break;
            case PLAYER_CHRONIC_PAIN_SYNDROME:
                initialQuestionValue = playerData.diagnosedOrTreatedForChronicPainSyndromeAnswer;
                break;
            case PLAYER_ANY_ANTI_COAGULANTS:
                initialQuestionValue = playerData.anyAntiCoagulantsAnswer;
                break;

        }

        // Turns the stored name into a dialog index: "YES" gives 0, "NO" gives 1 and
        // "DID_NOT_ANSWER" gives 2. A null or unrecognised string keeps index 0, so YES is
        // preselected.
        if (initialQuestionValue != null) {
            if (NZRYellowFlagsEnum.YES.toString().equals(initialQuestionValue)) {
                checkedItem.set(0, 0);
            } else if (NZRYellowFlagsEnum.NO.toString().equals(initialQuestionValue)) {
                checkedItem.set(0, 1);
            } else if (NZRYellowFlagsEnum.DID_NOT_ANSWER.toString().equals(initialQuestionValue)) {
                checkedItem.set(0, 2);
            }
        }

        for (int i = 0; i < NZRYellowFlagsEnum.ALL.size(); i++) {
            optionsList.add(getString(NZRYellowFlagsEnum.ALL.get(i).getResId()));
        }
        String[] finalOptionsArray = new String[optionsList.size()];
        for (int i = 0; i < optionsList.size(); i++) {
            finalOptionsArray[i] = (String) optionsList.get(i);
        }
        // Records the tapped position until OK is pressed.
        builder.setSingleChoiceItems(finalOptionsArray, checkedItem.get(0), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkedItem.set(0, which);
            }
        });
        builder.setCancelable(false);
        switch (whichQuestion) {
            case PLAYER_HOSPITALIZED:
                builder.setTitle(R.string.hospitalized_for_head_injuy);
                break;
            case PLAYER_HEADACHES:
                builder.setTitle(R.string.diagnosed_treated_for_headaches_or_migraines);
                break;
            case PLAYER_DYSLEXIA:
                builder.setTitle(R.string.diagnosed_with_learning_disability_dyslexia);
                break;
            case PLAYER_ADHD:
                builder.setTitle(R.string.diagnosed_treated_for_add_or_adhd);
                break;
            case PLAYER_PSYC_DISORDER:
                builder.setTitle(R.string.diagnosed_with_depression_anxiety_psyc_disorder);
                break;
            case PLAYER_CHRONIC_PAIN_SYNDROME:
                builder.setTitle(R.string.diagnosed_or_treated_for_chronic_pain_syndrome);
                break;
            case PLAYER_ANY_ANTI_COAGULANTS:
                builder.setTitle(R.string.any_anti_coagulants);
                break;

        }

        // A final copy of the question, captured by the OK handler below.
        final PickerDataPoint dataPoint = whichQuestion;

        builder.setPositiveButton(R.string.generic_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index from the dialog selects the enum, and each nested switch stores that
                // constant's name in the question's field. For example, choosing the third item
                // under PLAYER_ADHD stores "DID_NOT_ANSWER" in diagnosedAddOrAdhdAnswer.
                NZRYellowFlagsEnum nzryllwFlagsEnum = NZRYellowFlagsEnum.ALL.get(checkedItem.get(0));
                if (nzryllwFlagsEnum != null) {
                    switch (dataPoint) {
                        case PLAYER_HOSPITALIZED:
                            switch (nzryllwFlagsEnum) {
                                case YES:
                                    playerData.hospitalizedForHeadInjuryAnswer = NZRYellowFlagsEnum.YES.toString();
                                    break;
                                case NO:
                                    playerData.hospitalizedForHeadInjuryAnswer = NZRYellowFlagsEnum.NO.toString();
                                    break;
                                case DID_NOT_ANSWER:
                                    playerData.hospitalizedForHeadInjuryAnswer = NZRYellowFlagsEnum.DID_NOT_ANSWER.toString();
                                    break;
                            }
                            break;
                        case PLAYER_HEADACHES:
                            switch (nzryllwFlagsEnum) {
                                case YES:
                                    playerData.diagnosedHeadachesMigrainesAnswer = NZRYellowFlagsEnum.YES.toString();
                                    break;
                                case NO:
                                    playerData.diagnosedHeadachesMigrainesAnswer = NZRYellowFlagsEnum.NO.toString();
                                    break;
                                case DID_NOT_ANSWER:
                                    playerData.diagnosedHeadachesMigrainesAnswer = NZRYellowFlagsEnum.DID_NOT_ANSWER.toString();
                                    break;
                            }
                            break;
                        case PLAYER_DYSLEXIA:
                            switch (nzryllwFlagsEnum) {
                                case YES:
                                    playerData.diagnosedLearningDisorderDyslexiaAnswer = NZRYellowFlagsEnum.YES.toString();
                                    break;
                                case NO:
                                    playerData.diagnosedLearningDisorderDyslexiaAnswer = NZRYellowFlagsEnum.NO.toString();
                                    break;
                                case DID_NOT_ANSWER:
                                    playerData.diagnosedLearningDisorderDyslexiaAnswer = NZRYellowFlagsEnum.DID_NOT_ANSWER.toString();
                                    break;
                            }
                            break;
                        case PLAYER_ADHD:
                            switch (nzryllwFlagsEnum) {
                                case YES:
                                    playerData.diagnosedAddOrAdhdAnswer = NZRYellowFlagsEnum.YES.toString();
                                    break;
                                case NO:
                                    playerData.diagnosedAddOrAdhdAnswer = NZRYellowFlagsEnum.NO.toString();
                                    break;
                                case DID_NOT_ANSWER:
                                    playerData.diagnosedAddOrAdhdAnswer = NZRYellowFlagsEnum.DID_NOT_ANSWER.toString();
                                    break;
                            }
                            break;

                        case PLAYER_PSYC_DISORDER:
                            switch (nzryllwFlagsEnum) {
                                case YES:
                                    playerData.diagnosedDepressionAnxietyPsycDisorderAnswer = NZRYellowFlagsEnum.YES.toString();
                                    break;
                                case NO:
                                    playerData.diagnosedDepressionAnxietyPsycDisorderAnswer = NZRYellowFlagsEnum.NO.toString();
                                    break;
                                case DID_NOT_ANSWER:
                                    playerData.diagnosedDepressionAnxietyPsycDisorderAnswer = NZRYellowFlagsEnum.DID_NOT_ANSWER.toString();
                                    break;
                            }
                            break;

                        case PLAYER_CHRONIC_PAIN_SYNDROME:
                            switch (nzryllwFlagsEnum) {
                                case YES:
                                    playerData.diagnosedOrTreatedForChronicPainSyndromeAnswer = NZRYellowFlagsEnum.YES.toString();
                                    break;
                                case NO:
                                    playerData.diagnosedOrTreatedForChronicPainSyndromeAnswer = NZRYellowFlagsEnum.NO.toString();
                                    break;
                                case DID_NOT_ANSWER:
                                    playerData.diagnosedOrTreatedForChronicPainSyndromeAnswer = NZRYellowFlagsEnum.DID_NOT_ANSWER.toString();
                                    break;
                            }
                            break;

                        case PLAYER_ANY_ANTI_COAGULANTS:
                            switch (nzryllwFlagsEnum) {
                                case YES:
                                    playerData.anyAntiCoagulantsAnswer = NZRYellowFlagsEnum.YES.toString();
                                    break;
                                case NO:
                                    playerData.anyAntiCoagulantsAnswer = NZRYellowFlagsEnum.NO.toString();
                                    break;
                                case DID_NOT_ANSWER:
                                    playerData.anyAntiCoagulantsAnswer = NZRYellowFlagsEnum.DID_NOT_ANSWER.toString();
                                    break;
                            }
                            break;
                    }
                    // A single repaint after any branch updates that question's label from the
                    // newly stored string.
                    populatePlayerData();
                }
            }
        });
        builder.setNeutralButton(R.string.generic_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Initialize the view
     */
    private void initViews(View view) {
        player_email = (RegularEditText) view.findViewById(R.id.player_email);
        player_foot = (TextView) view.findViewById(R.id.player_foot);
        player_hand = (TextView) view.findViewById(R.id.player_hand);
        player_hospitalized = (TextView) view.findViewById(R.id.player_hospitalized);
        player_headaches = (TextView) view.findViewById(R.id.player_headaches);
        player_dyslexia = (TextView) view.findViewById(R.id.player_dyslexia);
        player_adhd = (TextView) view.findViewById(R.id.player_adhd);
        player_psyc_disorder = (TextView) view.findViewById(R.id.player_psyc_disorder);
        player_chronic_pain_syndrome = (TextView) view.findViewById(R.id.player_chronic_pain_syndrome);
        player_any_anti_coagulants = (TextView) view.findViewById(R.id.player_any_anti_coagulants);
        container_height = (RelativeLayout) view.findViewById(R.id.container_height);
        container_weight = (RelativeLayout) view.findViewById(R.id.container_weight);

        RelativeLayout container_dob = (RelativeLayout) view.findViewById(R.id.container_dob);
        RelativeLayout container_education = (RelativeLayout) view.findViewById(R.id.container_education);

        player_date_of_birth = (TextView) view.findViewById(R.id.player_date_of_birth);
        player_height = (TextView) view.findViewById(R.id.player_height);
        player_weight = (TextView) view.findViewById(R.id.player_weight);

        RelativeLayout container_how_many_concussions = (RelativeLayout) view.findViewById(R.id.container_how_many_concussions);
        RelativeLayout container_most_recent_concussion = (RelativeLayout) view.findViewById(R.id.container_most_recent_concussion);
        RelativeLayout container_number_concussion_past_twelve_months = (RelativeLayout) view.findViewById(R.id.container_number_concussion_past_twelve_months);
        RelativeLayout container_last_concussion_return_to_play_period = (RelativeLayout) view.findViewById(R.id.container_last_concussion_return_to_play_period);
        container_had_concussion_last_for_four_weeks = (RelativeLayout) view.findViewById(R.id.container_had_concussion_last_for_four_weeks);
        player_how_many_concussions = (TextView) view.findViewById(R.id.player_how_many_concussions);
        player_most_recent_concussion = (TextView) view.findViewById(R.id.player_most_recent_concussion);
        player_last_concussion_return_to_play_period = (TextView) view.findViewById(R.id.player_last_concussion_return_to_play_period);
        player_number_concussion_past_twelve_months = (TextView) view.findViewById(R.id.player_number_concussion_past_twelve_months);
        player_had_concussion_last_for_four_weeks = (TextView) view.findViewById(R.id.player_had_concussion_last_for_four_weeks);

        RelativeLayout container_hospitalized = (RelativeLayout) view.findViewById(R.id.container_hospitalized);
        RelativeLayout container_headaches = (RelativeLayout) view.findViewById(R.id.container_headaches);
        RelativeLayout container_dyslexia = (RelativeLayout) view.findViewById(R.id.container_dyslexia);
        RelativeLayout container_adhd = (RelativeLayout) view.findViewById(R.id.container_adhd);
        RelativeLayout container_psyc_disorder = (RelativeLayout) view.findViewById(R.id.container_psyc_disorder);
        RelativeLayout container_chronic_pain_syndrome = (RelativeLayout) view.findViewById(R.id.container_chronic_pain_syndrome);
        RelativeLayout container_any_anti_coagulants = (RelativeLayout) view.findViewById(R.id.container_any_anti_coagulants);
        container_foot = (RelativeLayout) view.findViewById(R.id.container_foot);
        container_hand = (RelativeLayout) view.findViewById(R.id.container_hand);
        player_education = (TextView) view.findViewById(R.id.player_education);
        // Only tv_continue is registered for the save path; tvt_save is not looked up here.
        tv_continue = (TextView) view.findViewById(R.id.tv_continue);
        tv_continue.setOnClickListener(this);
        container_dob.setOnClickListener(this);
        container_height.setOnClickListener(this);
        container_weight.setOnClickListener(this);
        container_how_many_concussions.setOnClickListener(this);
        container_most_recent_concussion.setOnClickListener(this);
        container_number_concussion_past_twelve_months.setOnClickListener(this);
        container_last_concussion_return_to_play_period.setOnClickListener(this);
        container_had_concussion_last_for_four_weeks.setOnClickListener(this);

        container_hospitalized.setOnClickListener(this);
        container_headaches.setOnClickListener(this);
        container_dyslexia.setOnClickListener(this);
        container_adhd.setOnClickListener(this);
        container_psyc_disorder.setOnClickListener(this);
        container_chronic_pain_syndrome.setOnClickListener(this);
        container_any_anti_coagulants.setOnClickListener(this);
        container_education.setOnClickListener(this);
        container_hand.setOnClickListener(this);
        container_foot.setOnClickListener(this);

        // Must come after the four rows it toggles and the four-weeks container are assigned
        // above, or it would dereference null fields.
        hideOrShowWidgets(isFromRS2Baseline);
        player_email.clearFocus();
    }

    /**
     * Populate player data
     */
    private void populatePlayerData() {
        if (playerData == null) {
            return;
        }

        if (playerData.dateOfBirth != null) {
            // Reformats the stored "yyyy-MM-dd" text to "dd MMM yyyy" for display.
            player_date_of_birth.setText(PrettyDate.reformatDate(playerData.dateOfBirth, "yyyy-MM-dd", "dd MMM yyyy"));
        }

        if (playerData.height != null) {
            // The resource string is a format pattern with the integer height filled in; a height
            // of 180 yields that pattern with 180 substituted.
            String heightMetric = String.format(getString(R.string.player_profile_edit_height_value), playerData.height);
            player_height.setText(heightMetric);
        }

        if (playerData.weight != null) {
            String weightMetric = String.format(getString(R.string.player_profile_edit_weight_value), playerData.weight);
            player_weight.setText(weightMetric);
        }

        if (playerData.mostRecentConcussionDaysToRecover != null) {
            player_last_concussion_return_to_play_period.setText(String.valueOf(playerData.mostRecentConcussionDaysToRecover));
        }

        if (playerData.hadConcussionLastForMoreThanFourWeeks != null) {
            // Only the exact names "YES" or "NO" change the label. Any other string leaves the
            // previous text untouched.
            if (playerData.hadConcussionLastForMoreThanFourWeeks.equals(TwoOptionsEnum.YES.toString())) {
                player_had_concussion_last_for_four_weeks.setText(TwoOptionsEnum.YES.getResId());
            } else if (playerData.hadConcussionLastForMoreThanFourWeeks.equals(TwoOptionsEnum.NO.toString())) {
                player_had_concussion_last_for_four_weeks.setText(TwoOptionsEnum.NO.getResId());
            }
        }

        if (playerData.careerConcussionCount != null) {
            player_how_many_concussions.setText(String.valueOf(playerData.careerConcussionCount));
        }

        if (playerData.mostRecentConcussion != null) {
            player_most_recent_concussion.setText(PrettyDate.reformatDate(playerData.mostRecentConcussion, "yyyy-MM", "MMM yyyy"));
        }

        if (playerData.twelveMonthConcussionCount != null) {
            player_number_concussion_past_twelve_months.setText(String.valueOf(playerData.twelveMonthConcussionCount));
        }

        // Fallback for data that has only a Boolean: true shows the generic yes text and stores
        // "YES" in the answer field, and false shows no and stores "NO". After this, the dialog
        // preselects that answer. With both fields null, the label is set to the empty-string
        // resource.
        if (playerData.hospitalizedForHeadInjuryAnswer == null) {
            if (playerData.hospitalizedForHeadInjury != null) {
                if (playerData.hospitalizedForHeadInjury) {
                    player_hospitalized.setText(R.string.generic_option_yes);
                    playerData.hospitalizedForHeadInjuryAnswer = NZRYellowFlagsEnum.YES.toString();
                } else {
                    player_hospitalized.setText(R.string.generic_option_no);
                    playerData.hospitalizedForHeadInjuryAnswer = NZRYellowFlagsEnum.NO.toString();
                }
            } else {
                player_hospitalized.setText(R.string.generic_empty_string);
            }
        } else {
            // With an answer string present, the Boolean is ignored. One of the three names picks
            // its enum label, and any other string shows the empty-string resource.
            if (playerData.hospitalizedForHeadInjuryAnswer.equals(NZRYellowFlagsEnum.YES.toString())) {
                player_hospitalized.setText(NZRYellowFlagsEnum.YES.getResId());
            } else if (playerData.hospitalizedForHeadInjuryAnswer.equals(NZRYellowFlagsEnum.NO.toString())) {
                player_hospitalized.setText(NZRYellowFlagsEnum.NO.getResId());
            } else if (playerData.hospitalizedForHeadInjuryAnswer.equals(NZRYellowFlagsEnum.DID_NOT_ANSWER.toString())) {
                player_hospitalized.setText(NZRYellowFlagsEnum.DID_NOT_ANSWER.getResId());
            } else {
                player_hospitalized.setText(R.string.generic_empty_string);
            }
        }

        // Same Boolean fallback and back-fill as the hospitalized row, applied to the headaches
        // answer.
        if (playerData.diagnosedHeadachesMigrainesAnswer == null) {
            if (playerData.diagnosedHeadachesMigraines != null) {
                if (playerData.diagnosedHeadachesMigraines) {
                    player_headaches.setText(R.string.generic_option_yes);
                    playerData.diagnosedHeadachesMigrainesAnswer = NZRYellowFlagsEnum.YES.toString();
                } else {
                    player_headaches.setText(R.string.generic_option_no);
                    playerData.diagnosedHeadachesMigrainesAnswer = NZRYellowFlagsEnum.NO.toString();
                }
            } else {
                player_headaches.setText(R.string.generic_empty_string);
            }
        } else {
            if (playerData.diagnosedHeadachesMigrainesAnswer.equals(NZRYellowFlagsEnum.YES.toString())) {
                player_headaches.setText(NZRYellowFlagsEnum.YES.getResId());
            } else if (playerData.diagnosedHeadachesMigrainesAnswer.equals(NZRYellowFlagsEnum.NO.toString())) {
                player_headaches.setText(NZRYellowFlagsEnum.NO.getResId());
            } else if (playerData.diagnosedHeadachesMigrainesAnswer.equals(NZRYellowFlagsEnum.DID_NOT_ANSWER.toString())) {
                player_headaches.setText(NZRYellowFlagsEnum.DID_NOT_ANSWER.getResId());
            } else {
                player_headaches.setText(R.string.generic_empty_string);
            }
        }

        // Same fallback for the learning-disorder answer. For example,
        // diagnosedLearningDisorderDyslexia = true with no answer string gives the generic yes
        // label and stores "YES".
        if (playerData.diagnosedLearningDisorderDyslexiaAnswer == null) {
            if (playerData.diagnosedLearningDisorderDyslexia != null) {
                if (playerData.diagnosedLearningDisorderDyslexia) {
                    player_dyslexia.setText(R.string.generic_option_yes);
                    playerData.diagnosedLearningDisorderDyslexiaAnswer = NZRYellowFlagsEnum.YES.toString();
                } else {
                    player_dyslexia.setText(R.string.generic_option_no);
                    playerData.diagnosedLearningDisorderDyslexiaAnswer = NZRYellowFlagsEnum.NO.toString();
                }
            } else {
                player_dyslexia.setText(R.string.generic_empty_string);
            }
        } else {
            if (playerData.diagnosedLearningDisorderDyslexiaAnswer.equals(NZRYellowFlagsEnum.YES.toString())) {
                player_dyslexia.setText(NZRYellowFlagsEnum.YES.getResId());
            } else if (playerData.diagnosedLearningDisorderDyslexiaAnswer.equals(NZRYellowFlagsEnum.NO.toString())) {
                player_dyslexia.setText(NZRYellowFlagsEnum.NO.getResId());
            } else if (playerData.diagnosedLearningDisorderDyslexiaAnswer.equals(NZRYellowFlagsEnum.DID_NOT_ANSWER.toString())) {
                player_dyslexia.setText(NZRYellowFlagsEnum.DID_NOT_ANSWER.getResId());
            } else {
                player_dyslexia.setText(R.string.generic_empty_string);
            }
        }

        // Same fallback for the ADD or ADHD answer.
        if (playerData.diagnosedAddOrAdhdAnswer == null) {
            if (playerData.diagnosedAddOrAdhd != null) {
                if (playerData.diagnosedAddOrAdhd) {
                    player_adhd.setText(R.string.generic_option_yes);
                    playerData.diagnosedAddOrAdhdAnswer = NZRYellowFlagsEnum.YES.toString();
                } else {
                    player_adhd.setText(R.string.generic_option_no);
                    playerData.diagnosedAddOrAdhdAnswer = NZRYellowFlagsEnum.NO.toString();
                }
            } else {
                player_adhd.setText(R.string.generic_empty_string);
            }
        } else {
            if (playerData.diagnosedAddOrAdhdAnswer.equals(NZRYellowFlagsEnum.YES.toString())) {
                player_adhd.setText(NZRYellowFlagsEnum.YES.getResId());
            } else if (playerData.diagnosedAddOrAdhdAnswer.equals(NZRYellowFlagsEnum.NO.toString())) {
                player_adhd.setText(NZRYellowFlagsEnum.NO.getResId());
            } else if (playerData.diagnosedAddOrAdhdAnswer.equals(NZRYellowFlagsEnum.DID_NOT_ANSWER.toString())) {
                player_adhd.setText(NZRYellowFlagsEnum.DID_NOT_ANSWER.getResId());
            } else {
                player_adhd.setText(R.string.generic_empty_string);
            }
        }

        // Same fallback, except that an unrecognised answer string shows the dash resource instead
        // of the empty string.
        if (playerData.diagnosedDepressionAnxietyPsycDisorderAnswer == null) {
            if (playerData.diagnosedDepressionAnxietyPsycDisorder != null) {
                if (playerData.diagnosedDepressionAnxietyPsycDisorder) {
                    player_psyc_disorder.setText(R.string.generic_option_yes);
                    playerData.diagnosedDepressionAnxietyPsycDisorderAnswer = NZRYellowFlagsEnum.YES.toString();
                } else {
                    player_psyc_disorder.setText(R.string.generic_option_no);
                    playerData.diagnosedDepressionAnxietyPsycDisorderAnswer = NZRYellowFlagsEnum.NO.toString();
                }
            } else {
                player_psyc_disorder.setText(R.string.generic_empty_string);
            }
        } else {
            if (playerData.diagnosedDepressionAnxietyPsycDisorderAnswer.equals(NZRYellowFlagsEnum.YES.toString())) {
                player_psyc_disorder.setText(NZRYellowFlagsEnum.YES.getResId());
            } else if (playerData.diagnosedDepressionAnxietyPsycDisorderAnswer.equals(NZRYellowFlagsEnum.NO.toString())) {
                player_psyc_disorder.setText(NZRYellowFlagsEnum.NO.getResId());
            } else if (playerData.diagnosedDepressionAnxietyPsycDisorderAnswer.equals(NZRYellowFlagsEnum.DID_NOT_ANSWER.toString())) {
                player_psyc_disorder.setText(NZRYellowFlagsEnum.DID_NOT_ANSWER.getResId());
            } else {
                player_psyc_disorder.setText(R.string.generic_dash_string);
            }
        }

        // No Boolean fallback for this question: only the answer string is read, and null or an
        // unknown value shows the dash resource. Placing the constant's name on the left of equals
        // lets a null field be compared without a null check.
        if (NZRYellowFlagsEnum.YES.toString().equals(playerData.diagnosedOrTreatedForChronicPainSyndromeAnswer)) {
            player_chronic_pain_syndrome.setText(NZRYellowFlagsEnum.YES.getResId());
        } else if (NZRYellowFlagsEnum.NO.toString().equals(playerData.diagnosedOrTreatedForChronicPainSyndromeAnswer)) {
            player_chronic_pain_syndrome.setText(NZRYellowFlagsEnum.NO.getResId());
        } else if (NZRYellowFlagsEnum.DID_NOT_ANSWER.toString().equals(playerData.diagnosedOrTreatedForChronicPainSyndromeAnswer)) {
            player_chronic_pain_syndrome.setText(NZRYellowFlagsEnum.DID_NOT_ANSWER.getResId());
        } else {
            player_chronic_pain_syndrome.setText(R.string.generic_dash_string);
        }


        // Same string-only handling as the chronic-pain row, with the dash resource for null or
        // unknown answers.
        if (NZRYellowFlagsEnum.YES.toString().equals(playerData.anyAntiCoagulantsAnswer)) {
            player_any_anti_coagulants.setText(NZRYellowFlagsEnum.YES.getResId());
        } else if (NZRYellowFlagsEnum.NO.toString().equals(playerData.anyAntiCoagulantsAnswer)) {
            player_any_anti_coagulants.setText(NZRYellowFlagsEnum.NO.getResId());
        } else if (NZRYellowFlagsEnum.DID_NOT_ANSWER.toString().equals(playerData.anyAntiCoagulantsAnswer)) {
            player_any_anti_coagulants.setText(NZRYellowFlagsEnum.DID_NOT_ANSWER.getResId());
        } else {
            player_any_anti_coagulants.setText(R.string.generic_dash_string);
        }

        if(playerData.highestEducationLevel != null) {
            // Converts the stored enum name back to a level through EducationLevel.fromString,
            // then shows that level's string resource.
            EducationLevel educationLevel = EducationLevel.fromString(playerData.highestEducationLevel);
            String educationText = getString(educationLevel.getResId());
            player_education.setText(educationText);
        }

        if (playerData.dominantHand != null) {
            // Side supplies its own string resource, so the label follows the stored enum
            // directly; the foot row below works the same way.
            player_hand.setText(getString(playerData.dominantHand.getResId()));
        }

        if (playerData.dominantFoot != null) {
            player_foot.setText(getString(playerData.dominantFoot.getResId()));
        }
    }


}
