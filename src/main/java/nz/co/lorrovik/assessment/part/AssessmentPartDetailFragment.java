/*
 * Builds the detail step of an assessment form, where the user picks the player, team, match type,
 * date, time and, for some assessment types, quarter, minute, competition and round. onCreateView
 * fetches the activity-scoped AssessmentViewModel and observes it, then binds views, sets which
 * rows show for the assessment type, wires listeners and pre-fills the current date and time.
 * Player and team picks come back through onActivityResult into the view model, and its observers
 * copy them into the shared assessment and onto the labels. A chosen player also triggers a team
 * lookup whose result setTeam applies. populateAssessmentData later reads the on-screen choices
 * into an Assessment, and updateCompletionBar recomputes isComplete.
 */
package nz.co.lorrovik.assessment.part;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.activities.PlayerInfoActivity;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.assessment.AssessmentViewModel;
import nz.co.lorrovik.dashboard.activity.SelectPlayerActivity;
import nz.co.lorrovik.dashboard.activity.SelectTeamActivity;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.json.TeamInfo;
import nz.co.lorrovik.datasource.task.LoadTeamsByPlayerTask;
import nz.co.lorrovik.datasource.task.PostTaskListener;
import nz.co.lorrovik.dialogfragments.DatePickerFragment;
import nz.co.lorrovik.dialogfragments.TimePickerFragment;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.model.PlayerData;
import nz.co.lorrovik.util.PrettyDate;
import nz.co.lorrovik.widget.EnumWithResource;
import nz.co.lorrovik.widget.SpinnerFromEnum;

public class AssessmentPartDetailFragment extends AssessmentPart {

  /**
   * Extra keys used in both directions: the player id sent to SelectTeamActivity, and the ids and
   * team name read back in onActivityResult.
   */
  public static final String RESULT_PLAYER_ID = "RESULT_PLAYER_ID";
  public static final String RESULT_TEAM_ID = "RESULT_TEAM_ID";
  public static final String RESULT_TEAM_NAME = "RESULT_TEAM_NAME";
  private final String TAG = this.getClass().getSimpleName();
  /**
   * True means the practice toggle is selected and false means game; initViews paints the toggle
   * from this value, and populateAssessmentData copies it into assessment.outOfCompetition.
   */
  private Boolean mOutOfCompetition = false;
  private TextView tv_assessor, tv_game, tv_practice;
  private TextView asx_select_player, asx_select_team;
  private TextView tv_time, tv_date;
  /**
   * current_tv holds whichever quarter or extra-time view was tapped last, and stays null until
   * one is tapped; populateAssessmentData maps it to a period number.
   */
  private TextView tv_q1, tv_q2, tv_q3, tv_q4, tv_e1, tv_e2, current_tv;
  /**
   * current_comp holds the competition view tapped last, and stays null until then;
   * updateCompletionBar treats null as incomplete for AFL match assessments.
   */
  private TextView tv_comp_afl, tv_comp_vfl, tv_comp_aflw, tv_comp_vflw, current_comp;
  private TextView tv_save;
  private RelativeLayout container_date, container_time;
  private LinearLayout quarter_container, time_in_quarter_container, afl_competition_container,
    match_type_container, afl_round_container, player_jersey_number_container;
  private TextView playerJerseyNumberInput;
  private SpinnerFromEnum<TimeInQuarterEnum> timeInQuarterSpinner;
  private SpinnerFromEnum<AflRoundEnum> aflRoundSpinner;
  /**
   * Obtained from the activity's ViewModelProvider, so the same instance, and so the same player
   * and team selection, is shared with the host activity and any other fragment of that activity.
   */
  private AssessmentViewModel mAssessmentViewModel;
  private AssessmentPartListener assessmentPartListener;

  /**
   * Request codes let onActivityResult tell a player-selection result apart from a team-selection
   * result.
   */
  private final int REQUEST_FOR_PLAYER = 123;
  private final int REQUEST_FOR_TEAM = 124;

  /**
   * Minutes into the current period for the time-in-quarter spinner, 0 to 60. PLEASE_SELECT and
   * ZERO both carry value 0 and differ only by their text resource, so getValue alone cannot tell
   * the placeholder from a real zero.
   */
  private enum TimeInQuarterEnum implements EnumWithResource {
    PLEASE_SELECT(0, R.string.assessment_time_in_quarter_init),
    ZERO(0, R.string.assessment_time_in_quarter_00),
    ONE(1, R.string.assessment_time_in_quarter_01),
    TWO(2, R.string.assessment_time_in_quarter_02),
    THREE(3, R.string.assessment_time_in_quarter_03),
    FOUR(4, R.string.assessment_time_in_quarter_04),
    FIVE(5, R.string.assessment_time_in_quarter_05),
    SIX(6, R.string.assessment_time_in_quarter_06),
    SEVEN(7, R.string.assessment_time_in_quarter_07),
    EIGHT(8, R.string.assessment_time_in_quarter_08),
    NINE(9, R.string.assessment_time_in_quarter_09),
    TEN(10, R.string.assessment_time_in_quarter_10),
    ELEVEN(11, R.string.assessment_time_in_quarter_11),
    TWELVE(12, R.string.assessment_time_in_quarter_12),
    THIRTEEN(13, R.string.assessment_time_in_quarter_13),
    FOURTEEN(14, R.string.assessment_time_in_quarter_14),
    FIFTEEN(15, R.string.assessment_time_in_quarter_15),
    SIXTEEN(16, R.string.assessment_time_in_quarter_16),
    SEVENTEEN(17, R.string.assessment_time_in_quarter_17),
    EIGHTEEN(18, R.string.assessment_time_in_quarter_18),
    NINETEEN(19, R.string.assessment_time_in_quarter_19),
    TWENTY(20, R.string.assessment_time_in_quarter_20),
    TWENTY_ONE(21, R.string.assessment_time_in_quarter_21),
    TWENTY_TWO(22, R.string.assessment_time_in_quarter_22),
    TWENTY_THREE(23, R.string.assessment_time_in_quarter_23),
    TWENTY_FOUR(24, R.string.assessment_time_in_quarter_24),
    TWENTY_FIVE(25, R.string.assessment_time_in_quarter_25),
    TWENTY_SIX(26, R.string.assessment_time_in_quarter_26),
    TWENTY_SEVEN(27, R.string.assessment_time_in_quarter_27),
    TWENTY_EIGHT(28, R.string.assessment_time_in_quarter_28),
    TWENTY_NINE(29, R.string.assessment_time_in_quarter_29),
    THIRTY(30, R.string.assessment_time_in_quarter_30),
    THIRTY_ONE(31, R.string.assessment_time_in_quarter_31),
    THIRTY_TWO(32, R.string.assessment_time_in_quarter_32),
    THIRTY_THREE(33, R.string.assessment_time_in_quarter_33),
    THIRTY_FOUR(34, R.string.assessment_time_in_quarter_34),
    THIRTY_FIVE(35, R.string.assessment_time_in_quarter_35),
    THIRTY_SIX(36, R.string.assessment_time_in_quarter_36),
    THIRTY_SEVEN(37, R.string.assessment_time_in_quarter_37),
    THIRTY_EIGHT(38, R.string.assessment_time_in_quarter_38),
    THIRTY_NINE(39, R.string.assessment_time_in_quarter_39),
    FORTY(40, R.string.assessment_time_in_quarter_40),
    FORTY_ONE(41, R.string.assessment_time_in_quarter_41),
    FORTY_TWO(42, R.string.assessment_time_in_quarter_42),
    FORTY_THREE(43, R.string.assessment_time_in_quarter_43),
    FORTY_FOUR(44, R.string.assessment_time_in_quarter_44),
    FORTY_FIVE(45, R.string.assessment_time_in_quarter_45),
    FORTY_SIX(46, R.string.assessment_time_in_quarter_46),
    FORTY_SEVEN(47, R.string.assessment_time_in_quarter_47),
    FORTY_EIGHT(48, R.string.assessment_time_in_quarter_48),
    FORTY_NINE(49, R.string.assessment_time_in_quarter_49),
    FIFTY(50, R.string.assessment_time_in_quarter_50),
    FIFTY_ONE(51, R.string.assessment_time_in_quarter_51),
    FIFTY_TWO(52, R.string.assessment_time_in_quarter_52),
    FIFTY_THREE(53, R.string.assessment_time_in_quarter_53),
    FIFTY_FOUR(54, R.string.assessment_time_in_quarter_54),
    FIFTY_FIVE(55, R.string.assessment_time_in_quarter_55),
    FIFTY_SIX(56, R.string.assessment_time_in_quarter_56),
    FIFTY_SEVEN(57, R.string.assessment_time_in_quarter_57),
    FIFTY_EIGHT(58, R.string.assessment_time_in_quarter_58),
    FIFTY_NINE(59, R.string.assessment_time_in_quarter_59),
    SIXTY(60, R.string.assessment_time_in_quarter_60);

    final int mResId;
    final int mValue;

    /**
     * The constructor takes the value first and the resource second, which is the reverse of the
     * field order.
     */
    TimeInQuarterEnum(final int _value, final int _resid) {
      mResId = _resid;
      mValue = _value;
    }

    @Override
    public int getResId() {
      return mResId;
    }

    public int getValue() {
      return mValue;
    }
  }

  /**
   * Round choices for the round spinner. Values are strings so that the numbered rounds and the F1
   * to F4 entries share one type; the placeholder's value is an empty string.
   */
  private enum AflRoundEnum implements EnumWithResource {
    PLEASE_SELECT("", R.string.afl_round_init),
    ZERO("0", R.string.afl_round_00),
    ONE("1", R.string.afl_round_01),
    TWO("2", R.string.afl_round_02),
    THREE("3", R.string.afl_round_03),
    FOUR("4", R.string.afl_round_04),
    FIVE("5", R.string.afl_round_05),
    SIX("6", R.string.afl_round_06),
    SEVEN("7", R.string.afl_round_07),
    EIGHT("8", R.string.afl_round_08),
    NINE("9", R.string.afl_round_09),
    TEN("10", R.string.afl_round_10),
    ELEVEN("11", R.string.afl_round_11),
    TWELVE("12", R.string.afl_round_12),
    THIRTEEN("13", R.string.afl_round_13),
    FOURTEEN("14", R.string.afl_round_14),
    FIFTEEN("15", R.string.afl_round_15),
    SIXTEEN("16", R.string.afl_round_16),
    SEVENTEEN("17", R.string.afl_round_17),
    EIGHTEEN("18", R.string.afl_round_18),
    NINETEEN("19", R.string.afl_round_19),
    TWENTY("20", R.string.afl_round_20),
    TWENTY_ONE("21", R.string.afl_round_21),
    TWENTY_TWO("22", R.string.afl_round_22),
    TWENTY_THREE("23", R.string.afl_round_23),
    TWENTY_FOUR("24", R.string.afl_round_24),
    F1("F1", R.string.afl_round_F1),
    F2("F2", R.string.afl_round_F2),
    F3("F3", R.string.afl_round_F3),
    F4("F4", R.string.afl_round_F4);

    final int mResId;
    final String mValue;

    AflRoundEnum(final String _value, final int _resid) {
      mResId = _resid;
      mValue = _value;
    }

    @Override
    public int getResId() {
      return mResId;
    }

    public String getValue() {
      return mValue;
    }
  }

  /**
   * Competition codes written to assessment.aflCompetition, chosen by which competition view is
   * held in current_comp.
   */
  private static final String VFLW = "VFLW";
  private static final String AFL = "AFL";
  private static final String AFLW = "AFLW";
  private static final String VFL = "VFL";

  private static final int Q1 = 1;
  private static final int Q2 = 2;
  private static final int Q3 = 3;
  private static final int Q4 = 4;
  private static final int E1 = 5;
  private static final int E2 = 6;

  /**
   * Registered as the change listener of both spinners, so each spinner change recomputes
   * completion.
   */
  private final Runnable mOptionsUpdater = new Runnable() {

    @Override
    public void run() {
      updateCompletionBar();
    }
  };

  public Boolean getOutOfCompetition() {
    return mOutOfCompetition;
  }

  public void setOutOfCompetition(Boolean outOfCompetition) {
    this.mOutOfCompetition = outOfCompetition;
  }

  /**
   * Marks practice, meaning out of competition, as chosen and repaints the pair: practice gets the
   * red active right-rounded background with white text, and game gets the white inactive style.
   * requireContext throws if the fragment is detached, so this must only run while attached.
   */
  private void practiceSelect() {
    setOutOfCompetition(true);
    tv_practice.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    tv_game.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
    tv_practice.setBackgroundResource(R.drawable.bg_red_active_right_rounded);
    tv_game.setBackgroundResource(R.drawable.bg_white_inactive_left_rounded);
  }

  /**
   * Mirror of practiceSelect: clears the out-of-competition flag and gives game the active red
   * style and practice the inactive one.
   */
  private void gameSelect() {
    setOutOfCompetition(false);
    tv_practice.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
    tv_game.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    tv_practice.setBackgroundResource(R.drawable.bg_white_inactive_right_rounded);
    tv_game.setBackgroundResource(R.drawable.bg_red_active_left_rounded);
  }

  /**
   * Caches the host as the AssessmentPartListener that continueClicked reports to; a host that
   * does not implement it fails at attach time with a message naming the host.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    try {
      assessmentPartListener = (AssessmentPartListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
    }
  }

  @Override
  public void setMenuVisibility(final boolean visible) {
    super.setMenuVisibility(visible);
  }

  /**
   * The view model is fetched before initViews and addData because addData reads its player data.
   * The observers are registered before the views are bound, which works because LiveData only
   * delivers to an owner that has at least started, and by then initViews has assigned the labels
   * they write to.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.assessment_detail, container, false);

    mAssessmentViewModel = new ViewModelProvider(requireActivity()).get(
      AssessmentViewModel.class);

    // Copies each positive player id into the assessment held by MainApplication; null, zero and
    // negative ids are ignored, so a later invalid value never clears an id already stored.
    mAssessmentViewModel.getPlayerId().observe(getViewLifecycleOwner(),
      new Observer<Integer>() {
        @Override
        public void onChanged(final Integer newPlayerId) {
          if (newPlayerId != null) {
            if (newPlayerId > 0){
              MainApplication.getAssessment().playerID = newPlayerId;
            }
          }
        }
      }
    );

    // Same rule as for the player id: only positive team ids are copied into the shared
    // assessment.
    mAssessmentViewModel.getTeamId().observe(getViewLifecycleOwner(),
      new Observer<Integer>() {
        @Override
        public void onChanged(final Integer newTeamId) {
          if (newTeamId != null) {
            if (newTeamId > 0){
              MainApplication.getAssessment().teamID = newTeamId;
            }
          }
        }
      }
    );

    // Shows the team name on the team label only when it is non-empty, so an empty or null name
    // leaves the previous text.
    mAssessmentViewModel.getTeamName().observe(getViewLifecycleOwner(),
      new Observer<String>() {
        @Override
        public void onChanged(final String newTeamName) {
          if (!TextUtils.isEmpty(newTeamName)) {
            asx_select_team.setText(mAssessmentViewModel.getTeamName().getValue());
          }
        }
      }
    );

    // When player data with a name arrives, the player label is updated and a team lookup for that
    // player is started; its result arrives in teamPostTaskListener and then setTeam. Player data
    // with a null name changes nothing and starts no lookup.
    mAssessmentViewModel.getPlayerData().observe(getViewLifecycleOwner(),
      new Observer<PlayerData>() {
        @Override
        public void onChanged(final PlayerData newPlayerData) {
          if (newPlayerData == null) {
            return;
          }
          if (newPlayerData.getName() != null) {
            asx_select_player.setText(newPlayerData.getName());
            new LoadTeamsByPlayerTask(teamPostTaskListener, newPlayerData.playerId).execute();
          }
        }
      }
    );

    initViews(view);
    addData();
    clickListeners();

    // Pre-fills date and time with the device's current moment using the same two patterns as the
    // pickers. populateAssessmentData later parses both joined by a space with the pattern "dd MMM
    // yyyy hh:mm a", so the texts must keep these exact formats.
    Date date = Calendar.getInstance().getTime();
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.UK);
    String dateStr = dateFormat.format(date);
    String timeStr = timeFormat.format(date);

    tv_date.setText(dateStr);
    tv_time.setText(timeStr);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * Wires every tap target. The quarter and competition handlers only repaint and record the
   * selection in current_tv or current_comp; the values are not read until populateAssessmentData.
   */
  private void clickListeners() {
    tv_game.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        gameSelect();
      }
    });

    tv_practice.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        practiceSelect();
      }
    });

    // Save recomputes completion and then moves one step on through continueClicked; moving on
    // happens whatever isComplete ends up as.
    tv_save.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        updateCompletionBar();
        continueClicked(1);
      }
    });

    container_date.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showDatePickerDialog();
      }
    });

    container_time.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showTimePickerDialog();
      }
    });

    // Each of the six period handlers follows the same pattern: remember the tapped view, give it
    // the red background and white text, and reset the rest to inactive with dark text. The first
    // and last views use left- and right-rounded shapes and the middle ones flat shapes, so the
    // row keeps its rounded ends.
    tv_q1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        current_tv = tv_q1;
        tv_q1.setBackgroundResource(R.drawable.bg_red_left_round);
        tv_q2.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_q3.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_q4.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_e1.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_e2.setBackgroundResource(R.drawable.bg_inactive_right_round);

        tv_q1.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        tv_q2.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q3.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q4.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_e1.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_e2.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
      }
    });

    tv_q2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        current_tv = tv_q2;
        tv_q1.setBackgroundResource(R.drawable.bg_inactive_left_round);
        tv_q2.setBackgroundResource(R.drawable.bg_red_flat);
        tv_q3.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_q4.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_e1.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_e2.setBackgroundResource(R.drawable.bg_inactive_right_round);

        tv_q1.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        tv_q3.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q4.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_e1.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_e2.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
      }
    });

    tv_q3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        current_tv = tv_q3;
        tv_q1.setBackgroundResource(R.drawable.bg_inactive_left_round);
        tv_q2.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_q3.setBackgroundResource(R.drawable.bg_red_flat);
        tv_q4.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_e1.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_e2.setBackgroundResource(R.drawable.bg_inactive_right_round);

        tv_q1.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q2.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q4.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q3.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        tv_e1.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_e2.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
      }
    });

    tv_q4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        current_tv = tv_q4;
        tv_q1.setBackgroundResource(R.drawable.bg_inactive_left_round);
        tv_q2.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_q3.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_q4.setBackgroundResource(R.drawable.bg_red_flat);
        tv_e1.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_e2.setBackgroundResource(R.drawable.bg_inactive_right_round);

        tv_q1.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q2.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q3.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q4.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        tv_e1.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_e2.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
      }
    });

    tv_e1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        current_tv = tv_e1;
        tv_q1.setBackgroundResource(R.drawable.bg_inactive_left_round);
        tv_q2.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_q3.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_q4.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_e1.setBackgroundResource(R.drawable.bg_red_flat);
        tv_e2.setBackgroundResource(R.drawable.bg_inactive_right_round);

        tv_q1.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q2.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q3.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q4.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_e1.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        tv_e2.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
      }
    });

    tv_e2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        current_tv = tv_e2;
        tv_q1.setBackgroundResource(R.drawable.bg_inactive_left_round);
        tv_q2.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_q3.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_q4.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_e1.setBackgroundResource(R.drawable.bg_inactive_flat);
        tv_e2.setBackgroundResource(R.drawable.bg_red_right_round);

        tv_q1.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q2.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q3.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_q4.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_e1.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
        tv_e2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
      }
    });

    // The four competition handlers follow the same select-one pattern as the periods, with AFL at
    // the rounded left end and VFLW at the rounded right end.
    tv_comp_afl.setOnClickListener(v ->
    {
      current_comp = tv_comp_afl;
      tv_comp_afl.setBackgroundResource(R.drawable.bg_red_left_round);
      tv_comp_vfl.setBackgroundResource(R.drawable.bg_inactive_flat);
      tv_comp_aflw.setBackgroundResource(R.drawable.bg_inactive_flat);
      tv_comp_vflw.setBackgroundResource(R.drawable.bg_inactive_right_round);

      tv_comp_afl.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
      tv_comp_vfl.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
      tv_comp_aflw.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
      tv_comp_vflw.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
    });

    tv_comp_vfl.setOnClickListener(v ->
    {
      current_comp = tv_comp_vfl;
      tv_comp_afl.setBackgroundResource(R.drawable.bg_inactive_left_round);
      tv_comp_vfl.setBackgroundResource(R.drawable.bg_red_flat);
      tv_comp_aflw.setBackgroundResource(R.drawable.bg_inactive_flat);
      tv_comp_vflw.setBackgroundResource(R.drawable.bg_inactive_right_round);

      tv_comp_afl.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
      tv_comp_vfl.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
      tv_comp_aflw.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
      tv_comp_vflw.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
    });

    tv_comp_aflw.setOnClickListener(v ->
    {
      current_comp = tv_comp_aflw;
      tv_comp_afl.setBackgroundResource(R.drawable.bg_inactive_left_round);
      tv_comp_vfl.setBackgroundResource(R.drawable.bg_inactive_flat);
      tv_comp_aflw.setBackgroundResource(R.drawable.bg_red_flat);
      tv_comp_vflw.setBackgroundResource(R.drawable.bg_inactive_right_round);

      tv_comp_afl.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
      tv_comp_vfl.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
      tv_comp_aflw.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
      tv_comp_vflw.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
    });

    tv_comp_vflw.setOnClickListener(v ->
    {
      current_comp = tv_comp_vflw;
      tv_comp_afl.setBackgroundResource(R.drawable.bg_inactive_left_round);
      tv_comp_vfl.setBackgroundResource(R.drawable.bg_inactive_flat);
      tv_comp_aflw.setBackgroundResource(R.drawable.bg_inactive_flat);
      tv_comp_vflw.setBackgroundResource(R.drawable.bg_red_right_round);

      tv_comp_afl.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
      tv_comp_vfl.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
      tv_comp_aflw.setTextColor(ContextCompat.getColor(requireContext(), R.color.oil));
      tv_comp_vflw.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    });
  }

  /**
   * Binds views and spinners and wires the player and team pickers. It ends by painting the
   * match-type toggle from mOutOfCompetition, so the toggle matches the flag before any tap.
   */
  private void initViews(View view) {
    tv_save = view.findViewById(R.id.tv_continue);

    tv_assessor = view.findViewById(R.id.tv_assessor);
    tv_practice = view.findViewById(R.id.tv_practice);
    tv_game = view.findViewById(R.id.tv_game);
    tv_q3 = view.findViewById(R.id.tv_q3);
    tv_q2 = view.findViewById(R.id.tv_q2);
    tv_q1 = view.findViewById(R.id.tv_q1);
    tv_q4 = view.findViewById(R.id.tv_q4);
    tv_e1 = view.findViewById(R.id.tv_e1);
    tv_e2 = view.findViewById(R.id.tv_e2);
    tv_time = view.findViewById(R.id.tv_time);
    tv_date = view.findViewById(R.id.tv_date);

    container_date = view.findViewById(R.id.container_date);
    container_time = view.findViewById(R.id.container_time);

    quarter_container = view.findViewById(R.id.quarter_container);
    afl_competition_container = view.findViewById(R.id.container_afl_competition);
    match_type_container = view.findViewById(R.id.match_type_container);

    tv_comp_afl = view.findViewById(R.id.tv_comp_afl);
    tv_comp_vfl = view.findViewById(R.id.tv_comp_vfl);
    tv_comp_aflw = view.findViewById(R.id.tv_comp_aflw);
    tv_comp_vflw = view.findViewById(R.id.tv_comp_vflw);

    time_in_quarter_container = view.findViewById(R.id.container_time_in_quarter);
    // The spinner view is cast to the generic SpinnerFromEnum and filled from the enum class; what
    // the second argument controls is set inside SpinnerFromEnum.
    timeInQuarterSpinner =
      ((SpinnerFromEnum<TimeInQuarterEnum>)
        view.findViewById(R.id.spinner_time_in_q)).createSpinner(
        TimeInQuarterEnum.class, 1);
    timeInQuarterSpinner.setChangedListener(mOptionsUpdater);

    afl_round_container = view.findViewById(R.id.container_afl_round);
    aflRoundSpinner =
      ((SpinnerFromEnum<AflRoundEnum>)
        view.findViewById(R.id.spinner_afl_round)).createSpinner(
        AflRoundEnum.class, 1);
    aflRoundSpinner.setChangedListener(mOptionsUpdater);

    player_jersey_number_container = view.findViewById(R.id.container_player_number);
    playerJerseyNumberInput = view.findViewById(R.id.text_input_player_jersey_number);

    asx_select_player = view.findViewById(R.id.asx_select_player);
    RelativeLayout asx_select_player_container = view.findViewById(R.id.asx_select_player_container);
    // Opens the player picker; the chosen id returns through onActivityResult under
    // REQUEST_FOR_PLAYER.
    asx_select_player_container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), SelectPlayerActivity.class);
        startActivityForResult(intent, REQUEST_FOR_PLAYER);
      }
    });

    asx_select_team = view.findViewById(R.id.asx_select_team);
    RelativeLayout asx_select_team_container = view.findViewById(R.id.asx_select_team_container);
    // Opens the team picker and passes the current player id from the view model, which may be
    // null if no player is chosen yet; the result returns under REQUEST_FOR_TEAM.
    asx_select_team_container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), SelectTeamActivity.class);
        intent.putExtra(RESULT_PLAYER_ID, mAssessmentViewModel.getPlayerId().getValue());
        startActivityForResult(intent, REQUEST_FOR_TEAM);
      }
    });

    if (mOutOfCompetition) {
      practiceSelect();
    } else {
      gameSelect();
    }
  }

  /**
   * Fills the assessor name and sets which rows are visible for the assessment type and player. It
   * only calls setText and setVisibility, so running it again after a player pick re-applies the
   * rules; a row hidden earlier stays hidden unless a later step here shows it again.
   */
  private void addData() {
    ServerAggregator serverAggregator = ServerAggregator.get();

    if (serverAggregator != null) {
      tv_assessor.setText(serverAggregator.getAuthDetails().getUserFullName());
    }

    // Baseline assessment types hide the match-type row, as does a player whose fit-for-play
    // status is OUT_OF_PLAY.
    if (AssessmentType.getBaselineTypes().
      contains(getAssessment().assessmentTypeID)) {
      match_type_container.setVisibility(View.GONE);
    }
    // TODO - do we need the player status?
    if (mAssessmentViewModel.getPlayerData().getValue() != null) {
      PlayerData playerData = (PlayerData) mAssessmentViewModel.getPlayerData().getValue();
      if (playerData != null && playerData.fitForPlayStatus != null) {
        if (playerData.fitForPlayStatus.equals("OUT_OF_PLAY")) {
          match_type_container.setVisibility(View.GONE);
        }
      }
    }

    // TODO - do we show/require an injury to save?

    switch (getAssessment().assessmentTypeID) {
      // This switch runs after the hiding rules above, so for these three types, and for AFL match
      // assessments, the match-type row is shown again even for a baseline type or an OUT_OF_PLAY
      // player. Types not listed keep whatever visibility the layout and earlier steps left.
      case NRL_MATCH_HIA:
      case SUSPECTED_CONCUSSION:
      case kCRICKET_HELMET_STRIKE:
        quarter_container.setVisibility(View.VISIBLE);
        player_jersey_number_container.setVisibility(View.VISIBLE);
        match_type_container.setVisibility(View.VISIBLE);
        break;
      case SCAT5_BASELINE:
        quarter_container.setVisibility(View.GONE);
        break;
      case AFL_MATCH_HIAF:
        quarter_container.setVisibility(View.VISIBLE);
        tv_e1.setVisibility(View.VISIBLE);
        tv_e2.setVisibility(View.VISIBLE);
        time_in_quarter_container.setVisibility(View.VISIBLE);
        match_type_container.setVisibility(View.VISIBLE);
        afl_competition_container.setVisibility(View.VISIBLE);
        afl_round_container.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override
  public AssessmentPart.SummaryValue getSummaryValue() {
    return null;
  }

  /**
   * Copies the form into the given assessment: match type, examiner name and date-time always, and
   * the player id only when the assessment has none. Quarter, minute, competition and round are
   * written only for AFL match assessments, and each only when a choice has been made, so unset
   * choices leave the existing fields untouched.
   */
  @Override
  public void populateAssessmentData(Assessment assessment) {
    assessment.outOfCompetition = getOutOfCompetition();
    assessment.examiner = tv_assessor.getText().toString();

    // Date and Time of the assessment
    DateFormat formatter = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.UK);
    // The parser is set to UTC, so the date and time on screen are read as UTC wall-clock values
    // rather than in the device's zone before PrettyDate turns the millisecond value into a
    // string.
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

    // Joining with a single space makes the text match the combined pattern; if either label is
    // not in its expected format, parsing throws, the exception is logged and assessmentDateTime
    // keeps its previous value.
    String dateTime = tv_date.getText().toString() + " " + tv_time.getText().toString();
    try {
      assessment.assessmentDateTime = PrettyDate.toString(formatter.parse(dateTime).getTime());
    } catch (Exception e) {
      Log.e(TAG, Objects.requireNonNull(e.getMessage()));
    }

    // The player id is filled only when the assessment still has 0. A positive id in the view
    // model wins; otherwise the id inside the view model's player data is used if it is non-null,
    // and if neither is available the field stays 0.
    if (assessment.playerID == 0){
      if (mAssessmentViewModel.getPlayerId().getValue() != null &&
        mAssessmentViewModel.getPlayerId().getValue() > 0){
        assessment.playerID = mAssessmentViewModel.getPlayerId().getValue();
      } else if (mAssessmentViewModel.getPlayerData().getValue() != null && mAssessmentViewModel.getPlayerData().getValue().playerId != null){
        assessment.playerID = mAssessmentViewModel.getPlayerData().getValue().playerId;
      }
    }

    if (getAssessment().assessmentTypeID.
      equals(AssessmentType.AFL_MATCH_HIAF)) {

      // Only AFL HIA assessments record the quarter, time in quarter, competition and round

      if (current_tv != null) {
        // Period taps map to numbers 1 to 4 for the quarters and 5 and 6 for the two extra
        // periods; for example, tapping the second extra-period view stores 6. If nothing was
        // tapped, timeOfEvent is left as it was.
        if (current_tv.equals(tv_q1)) {
          assessment.timeOfEvent = 1L;
        } else if (current_tv.equals(tv_q2)) {
          assessment.timeOfEvent = 2L;
        } else if (current_tv.equals(tv_q3)) {
          assessment.timeOfEvent = 3L;
        } else if (current_tv.equals(tv_q4)) {
          assessment.timeOfEvent = 4L;
        } else if (current_tv.equals(tv_e1)) {
          assessment.timeOfEvent = 5L;
        } else if (current_tv.equals(tv_e2)) {
          assessment.timeOfEvent = 6L;
        }
      }

      // The minute is copied only when the spinner reports completed(), and then it is the
      // selected enum's number, from 0 to 60.
      if (timeInQuarterSpinner.completed()) {
        assessment.gamePeriodMinute = timeInQuarterSpinner.getValue().getValue();
      };

      // TODO - do we require the AFL competition for AFL HIA assessments?

      if (tv_comp_afl.equals(current_comp)) {
        // Comparing with the view first means a null current_comp simply matches nothing and no
        // competition is written.
        assessment.aflCompetition = AFL;
      } else if (tv_comp_vfl.equals(current_comp)) {
        assessment.aflCompetition = VFL;
      } else if (tv_comp_aflw.equals(current_comp)) {
        assessment.aflCompetition = AFLW;
      } else if (tv_comp_vflw.equals(current_comp)) {
        assessment.aflCompetition = VFLW;
      }

      // TODO - do we require the AFL round for AFL HIA assessments?
      if (aflRoundSpinner.completed()) {
        // The round is copied as its string value, for example "12" or "F2", only when the spinner
        // reports completed().
        assessment.aflRound = aflRoundSpinner.getValue().getValue();
      };
    }
  }

  /**
   * For fit-for-graduated-return-to-play assessments, the player info screen is started on its
   * return-to-play tab first; in every case the listener is then told to advance by numberToJump.
   */
  @Override
  protected void continueClicked(Integer numberToJump) {
    if (getAssessment().assessmentTypeID.equals(AssessmentType.AM_FIT_FOR_GRTP)) {
      Intent intent = new Intent(getActivity(), PlayerInfoActivity.class);
      intent.putExtra("playerId", mAssessmentViewModel.getPlayerId().getValue());
      intent.putExtra(PlayerInfoActivity.INSTANCE_EXTRA_TAB_POSITION, PlayerInfoActivity.INSTANCE_EXTRA_RTP);
      startActivity(intent);
    }
    assessmentPartListener.onContinueClicked(numberToJump);
  }

  /**
   * Recomputes isComplete from scratch on each call: it starts true and any failed check clears
   * it. For example, an AFL match assessment with date, time, player and team set but no
   * competition tapped ends false.
   */
  @Override
  public void updateCompletionBar() {

    isComplete = true;

    if (getAssessment().assessmentTypeID.equals(AssessmentType.AFL_MATCH_HIAF)) {
      if (current_comp == null) {
        isComplete = false;
      }
    }

    // Both labels are pre-filled in onCreateView, so this check only fails if their text has been
    // emptied.
    if (TextUtils.isEmpty(tv_time.getText().toString())
      || TextUtils.isEmpty(tv_date.getText().toString())) {
      isComplete = false;
    }

    // Only null is checked here; a player or team id of 0 or less still counts as present.
    if (mAssessmentViewModel.getPlayerId().getValue() == null
      || mAssessmentViewModel.getTeamId().getValue() == null) {
      isComplete = false;
    }

    // Field logging runs only when every check passed.
    if (isComplete) {
      // log completion of this part
      fieldLogging(TAG);
    }
  }

  /**
   * Shows the date picker dialog; the chosen date replaces the date label, formatted with the same
   * pattern used when the label was pre-filled and when it is parsed on save.
   */
  private void showDatePickerDialog() {
    DatePickerFragment newFragment = new DatePickerFragment();
    newFragment.setDateSetListener(new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The year, month and day arrive as the DatePicker reports them and are passed to
        // PrettyDate.Date.of unchanged.
        String dateStr = PrettyDate.Date.of(year, month, dayOfMonth, "dd MMM yyyy");
        tv_date.setText(dateStr);
      }
    });
    newFragment.show(requireActivity().getSupportFragmentManager(), "datePicker");
  }

  /**
   * Shows the time picker dialog; the chosen hour and minute replace the time label in the 12-hour
   * "hh:mm a" form that the save-time parser expects.
   */
  private void showTimePickerDialog() {
    TimePickerFragment newFragment = new TimePickerFragment();
    newFragment.setTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
      @Override
      public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        String str = PrettyDate.Time.of(hour, minute, "hh:mm a");
        tv_time.setText(str);
      }
    });
    newFragment.show(requireActivity().getSupportFragmentManager(),
      "timePicker");
  }

  /**
   * A null result Intent returns early, so a picker closed without returning data changes nothing.
   * A positive player id loads that player into the view model and re-runs addData so the
   * visibility rules see the new player. A positive team id and its name are stored in the view
   * model, and the observers push them to the shared assessment and the label.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (data == null) {
      return;
    }

    if (requestCode == REQUEST_FOR_PLAYER) {
      int playerId = data.getIntExtra(RESULT_PLAYER_ID, -1);
      if (playerId > 0) {
        mAssessmentViewModel.setPlayerData(playerId);
        addData();
      }
    }

    if (requestCode == REQUEST_FOR_TEAM) {
      // The team id is read twice with different defaults, but the second read only happens once
      // the first has returned a positive value, so both reads yield the same id.
      if (data.getIntExtra(RESULT_TEAM_ID, 0) > 0){
        mAssessmentViewModel.setTeamId(data.getIntExtra(RESULT_TEAM_ID, -1));
        mAssessmentViewModel.setTeamName(data.getStringExtra(RESULT_TEAM_NAME));
      }
    }
  }

  /**
   * Receives the teams found for a chosen player and hands them straight to setTeam.
   */
  PostTaskListener<List<TeamInfo>> teamPostTaskListener = new PostTaskListener<List<TeamInfo>>() {
    @Override
    public void onPostTask(List<TeamInfo> teamList) {
      setTeam(teamList);
    }
  };

  /*
    1. If teamId is present match it up
    2. If there is only one team, set it
    3. If there are multiple teams and no team, ask to select a team
   */
  private void setTeam(List<TeamInfo> teamList){
    // With no team chosen, meaning null or 0, exactly one team is chosen automatically, more than
    // one sets a prompt on the team label, and an empty list changes nothing. With a team already
    // chosen, a team in the list with the same id re-sets the id and name; if none matches, the
    // current choice is kept.
    Integer tId = mAssessmentViewModel.getTeamId().getValue();
    if (tId == null || tId == 0){
      if (teamList.size() == 1){
        mAssessmentViewModel.setTeamId(teamList.get(0).team.id);
        mAssessmentViewModel.setTeamName(teamList.get(0).team.teamName);
      } else if (teamList.size() > 1){
        asx_select_team.setText(R.string.event_section_select_team);
      }
    } else {
      // Integer equals compares the boxed ids by value, which works for ids of any size, whereas
      // comparing them with == would not.
      for (TeamInfo ti : teamList) {
        if (tId.equals(ti.team.id)) {
          mAssessmentViewModel.setTeamId(ti.team.id);
          mAssessmentViewModel.setTeamName(ti.team.teamName);
        }
      }
    }
  }
}
