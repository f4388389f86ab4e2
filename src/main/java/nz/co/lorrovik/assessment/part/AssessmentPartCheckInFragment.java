/*
 * A check-in form fragment. It inflates its layout through data binding and fills two enum-backed
 * spinners, one for check-in type and one for hours of sleep. It also builds four rows of seven
 * image views; tapping one records a score from 0 to 6 for physical, mental or emotional feeling,
 * or for sleep quality, and moves a yellow border to the tapped image. Spinner and unwell-toggle
 * changes, and the save action, mark the part complete. Save then asks the host activity to move
 * on by one. populateAssessmentData copies only the answered fields into an Assessment.
 */
package nz.co.lorrovik.assessment.part;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.impacthub.databinding.AsxPartCheckInFragBinding;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;

/**
 * isComplete and fieldLogging, used in updateCompletionBar, are not declared in this class; they
 * come from AssessmentPart or above it.
 */
public class AssessmentPartCheckInFragment extends AssessmentPart {
    /**
     * This holds the runtime simple class name, and updateCompletionBar passes it to fieldLogging
     * as the log label.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * This is assigned only in onAttach and read by continueClicked, so the save action depends on
     * the fragment having been attached to a host that implements the interface.
     */
    private AssessmentPartListener assessmentPartListener;

    /**
     * This is created in onCreateView. initViews, the click handlers and populateAssessmentData
     * all read it, so none of them can run before the view exists.
     */
    private AsxPartCheckInFragBinding dataBinding;

    /**
     * These are boxed Integers so that null means the row was never tapped; populateAssessmentData
     * skips null fields. Once tapped, each holds 0 to 6.
     */
    private Integer checkInPhysicallyFeeling;
    private Integer checkInMentallyFeeling;

    private Integer checkInHowWellSleptLastNight;
    private Integer checkInEmotionallyFeeling;

    /**
     * Each list holds one row's seven image views in score order, index i being the view for score
     * i. The lists are used only to clear a row's borders before a new one is drawn.
     */
    private List<ImageView> img_checkInPhysicallyFeelingList           = new ArrayList<ImageView>();
    private List<ImageView> img_checkInMentallyFeelingList             = new ArrayList<ImageView>();
    private List<ImageView> img_checkInEmotionallyFeelingList          = new ArrayList<ImageView>();
    private List<ImageView> img_checkInHowWellSleptLastNightList       = new ArrayList<ImageView>();

    /**
     * These name the seven score values, 0 through 6, that each image row can record.
     */
    private final int checkInScoresZero  = 0;
    private final int checkInScoresOne   = 1;
    private final int checkInScoresTwo   = 2;
    private final int checkInScoresThree = 3;
    private final int checkInScoresFour  = 4;
    private final int checkInScoresFive  = 5;
    private final int checkInScoresSix   = 6;

    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so this
     * must stay and take no parameters.
     */
    public AssessmentPartCheckInFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement AssessmentPartListener. A failed cast is rethrown with
        // the context's description so the offending activity is named.
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded; this method returns its own bound root instead.
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.asx_part_check_in_frag, container, false);
        View view = dataBinding.getRoot();
        // initViews fills the image lists before clickListeners installs the handlers that later
        // clear those lists.
        initViews();
        clickListeners();
        return view;
    }

    private void initViews() {

        // Extras are read from the host activity's launching intent, not from fragment arguments.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            // The check compares against the enum constant's name. Only a checkInType extra equal
            // to "TEN_MIN_WALK" preselects that entry. A missing key, a null string, any other
            // value (for example "EVENING") or no extras all fall through to index 0, MORNING.
            if (CheckInType.TEN_MIN_WALK.toString().equals(bundle.getString("checkInType"))) {
                // TEN_MIN_WALK is third in the enum, so its ordinal is 2.
                dataBinding.checkInTasksSpinner.createSpinner(CheckInType.class, CheckInType.TEN_MIN_WALK.ordinal());
            } else {
                dataBinding.checkInTasksSpinner.createSpinner(CheckInType.class, 0);
            }
        } else {
            dataBinding.checkInTasksSpinner.createSpinner(CheckInType.class, 0);
        }

        // The sleep-hours spinner always starts at index 0, ZERO_TO_ONE.
        dataBinding.checkInHoursOfSleepSpinner.createSpinner(CheckInHoursOfSleep.class, 0);

        dataBinding.tvSave.setText(R.string.lbl_save);

        // Insertion order sets list index equal to score. Adding a view out of order would make
        // clearing still work, but the list would no longer match the values the handlers store.
        img_checkInPhysicallyFeelingList.add(dataBinding.physically0);
        img_checkInPhysicallyFeelingList.add(dataBinding.physically1);
        img_checkInPhysicallyFeelingList.add(dataBinding.physically2);
        img_checkInPhysicallyFeelingList.add(dataBinding.physically3);
        img_checkInPhysicallyFeelingList.add(dataBinding.physically4);
        img_checkInPhysicallyFeelingList.add(dataBinding.physically5);
        img_checkInPhysicallyFeelingList.add(dataBinding.physically6);

        img_checkInMentallyFeelingList.add(dataBinding.mentally0);
        img_checkInMentallyFeelingList.add(dataBinding.mentally1);
        img_checkInMentallyFeelingList.add(dataBinding.mentally2);
        img_checkInMentallyFeelingList.add(dataBinding.mentally3);
        img_checkInMentallyFeelingList.add(dataBinding.mentally4);
        img_checkInMentallyFeelingList.add(dataBinding.mentally5);
        img_checkInMentallyFeelingList.add(dataBinding.mentally6);

        img_checkInEmotionallyFeelingList.add(dataBinding.emotionally0);
        img_checkInEmotionallyFeelingList.add(dataBinding.emotionally1);
        img_checkInEmotionallyFeelingList.add(dataBinding.emotionally2);
        img_checkInEmotionallyFeelingList.add(dataBinding.emotionally3);
        img_checkInEmotionallyFeelingList.add(dataBinding.emotionally4);
        img_checkInEmotionallyFeelingList.add(dataBinding.emotionally5);
        img_checkInEmotionallyFeelingList.add(dataBinding.emotionally6);

        img_checkInHowWellSleptLastNightList.add(dataBinding.sleep0);
        img_checkInHowWellSleptLastNightList.add(dataBinding.sleep1);
        img_checkInHowWellSleptLastNightList.add(dataBinding.sleep2);
        img_checkInHowWellSleptLastNightList.add(dataBinding.sleep3);
        img_checkInHowWellSleptLastNightList.add(dataBinding.sleep4);
        img_checkInHowWellSleptLastNightList.add(dataBinding.sleep5);
        img_checkInHowWellSleptLastNightList.add(dataBinding.sleep6);

    }

    /**
     * This draws the selection marker as a new rounded-rectangle background sized to the image as
     * displayed. The image's intrinsic bounds are multiplied by the image matrix's scale factors;
     * for example, 48×48 bounds at scale 1.5 give 72×72. The image must already have a drawable,
     * or getDrawable() returns null here.
     */
    private void createSelectedBorder(ImageView imageView) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        Matrix matrix = imageView.getImageMatrix();

        // Matrix.getValues needs at least nine slots; the tenth is never read.
        float[] values = new float[10];
        matrix.getValues(values);

        float scale_x = values[Matrix.MSCALE_X];
        float scale_y = values[Matrix.MSCALE_Y];

        gradientDrawable.setSize((int) (imageView.getDrawable().getBounds().width() * scale_x), (int) (imageView.getDrawable().getBounds().height() * scale_y));
        // Radius and stroke width are in pixels: a 15px corner radius and a 5px yellow stroke,
        // with no fill set.
        gradientDrawable.setCornerRadius(15f);
        gradientDrawable.setStroke(5, getResources().getColor(R.color.yellow));
        // This replaces any background the view already had, including one from the layout.
        imageView.setBackground(gradientDrawable);
    }

    /**
     * Nulling every background in the row leaves at most one bordered image per row once
     * createSelectedBorder runs. It also removes any layout background from those views.
     */
    private void clearSelectedBorder(List<ImageView> imageViewsList) {
        for(ImageView imageView: imageViewsList){
            imageView.setBackground(null);
        }
    }


    private void clickListeners() {

        // mUpdateCompletionBar is a field initializer, so it is already non-null when the fragment
        // constructs and this runs. The same Runnable is shared by all three widgets.
        dataBinding.checkInTasksSpinner.setChangedListener(mUpdateCompletionBar);

        dataBinding.checkInHoursOfSleepSpinner.setChangedListener(mUpdateCompletionBar);

        dataBinding.checkInStillUnwell.setChangedListener(mUpdateCompletionBar);

        // Save marks the part complete and logs before asking the host to advance by one step,
        // whatever has or hasn't been answered.
        dataBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCompletionBar();
                continueClicked(1);
            }
        });

        // Every physical-row handler clears the whole row, borders the tapped image and stores its
        // score. Tapping the same image again redraws the border and keeps the score; there is no
        // way to deselect back to null.
        dataBinding.physically0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearSelectedBorder(img_checkInPhysicallyFeelingList);
                createSelectedBorder(dataBinding.physically0);
                checkInPhysicallyFeeling = 0;
            }
        });

        dataBinding.physically1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInPhysicallyFeelingList);
                createSelectedBorder(dataBinding.physically1);
                checkInPhysicallyFeeling = 1;
            }
        });

        dataBinding.physically2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInPhysicallyFeelingList);
                createSelectedBorder(dataBinding.physically2);
                checkInPhysicallyFeeling = 2;
            }
        });

        dataBinding.physically3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInPhysicallyFeelingList);
                createSelectedBorder(dataBinding.physically3);
                checkInPhysicallyFeeling = 3;
            }
        });

        dataBinding.physically4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInPhysicallyFeelingList);
                createSelectedBorder(dataBinding.physically4);
                checkInPhysicallyFeeling = 4;
            }
        });

        dataBinding.physically5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInPhysicallyFeelingList);
                createSelectedBorder(dataBinding.physically5);
                checkInPhysicallyFeeling = 5;
            }
        });

        dataBinding.physically6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInPhysicallyFeelingList);
                createSelectedBorder(dataBinding.physically6);
                checkInPhysicallyFeeling = 6;
            }
        });

        // The mental row follows the same clear, border and store pattern into
        // checkInMentallyFeeling.
        dataBinding.mentally0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearSelectedBorder(img_checkInMentallyFeelingList);
                createSelectedBorder(dataBinding.mentally0);
                checkInMentallyFeeling = 0;
            }
        });

        dataBinding.mentally1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInMentallyFeelingList);
                createSelectedBorder(dataBinding.mentally1);
                checkInMentallyFeeling = 1;
            }
        });

        dataBinding.mentally2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInMentallyFeelingList);
                createSelectedBorder(dataBinding.mentally2);
                checkInMentallyFeeling = 2;
            }
        });

        dataBinding.mentally3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInMentallyFeelingList);
                createSelectedBorder(dataBinding.mentally3);
                checkInMentallyFeeling = 3;
            }
        });

        dataBinding.mentally4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInMentallyFeelingList);
                createSelectedBorder(dataBinding.mentally4);
                checkInMentallyFeeling = 4;
            }
        });

        dataBinding.mentally5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInMentallyFeelingList);
                createSelectedBorder(dataBinding.mentally5);
                checkInMentallyFeeling = 5;
            }
        });

        dataBinding.mentally6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInMentallyFeelingList);
                createSelectedBorder(dataBinding.mentally6);
                checkInMentallyFeeling = 6;
            }
        });

        // The emotional row follows the same pattern into checkInEmotionallyFeeling.
        dataBinding.emotionally0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearSelectedBorder(img_checkInEmotionallyFeelingList);
                createSelectedBorder(dataBinding.emotionally0);
                checkInEmotionallyFeeling = 0;
            }
        });

        dataBinding.emotionally1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInEmotionallyFeelingList);
                createSelectedBorder(dataBinding.emotionally1);
                checkInEmotionallyFeeling = 1;
            }
        });

        dataBinding.emotionally2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInEmotionallyFeelingList);
                createSelectedBorder(dataBinding.emotionally2);
                checkInEmotionallyFeeling = 2;
            }
        });

        dataBinding.emotionally3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInEmotionallyFeelingList);
                createSelectedBorder(dataBinding.emotionally3);
                checkInEmotionallyFeeling = 3;
            }
        });

        dataBinding.emotionally4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInEmotionallyFeelingList);
                createSelectedBorder(dataBinding.emotionally4);
                checkInEmotionallyFeeling = 4;
            }
        });

        dataBinding.emotionally5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInEmotionallyFeelingList);
                createSelectedBorder(dataBinding.emotionally5);
                checkInEmotionallyFeeling = 5;
            }
        });

        dataBinding.emotionally6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInEmotionallyFeelingList);
                createSelectedBorder(dataBinding.emotionally6);
                checkInEmotionallyFeeling = 6;
            }
        });

        // The sleep-quality row follows the same pattern into checkInHowWellSleptLastNight. It is
        // separate from the hours-of-sleep spinner, and both are written to the assessment.
        dataBinding.sleep0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInHowWellSleptLastNightList);
                createSelectedBorder(dataBinding.sleep0);
                checkInHowWellSleptLastNight = 0;
            }
        });

        dataBinding.sleep1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInHowWellSleptLastNightList);
                createSelectedBorder(dataBinding.sleep1);
                checkInHowWellSleptLastNight = 1;
            }
        });

        dataBinding.sleep2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInHowWellSleptLastNightList);
                createSelectedBorder(dataBinding.sleep2);
                checkInHowWellSleptLastNight = 2;
            }
        });

        dataBinding.sleep3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInHowWellSleptLastNightList);
                createSelectedBorder(dataBinding.sleep3);
                checkInHowWellSleptLastNight = 3;
            }
        });

        dataBinding.sleep4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInHowWellSleptLastNightList);
                createSelectedBorder(dataBinding.sleep4);
                checkInHowWellSleptLastNight = 4;
            }
        });

        dataBinding.sleep5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInHowWellSleptLastNightList);
                createSelectedBorder(dataBinding.sleep5);
                checkInHowWellSleptLastNight = 5;
            }
        });

        dataBinding.sleep6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_checkInHowWellSleptLastNightList);
                createSelectedBorder(dataBinding.sleep6);
                checkInHowWellSleptLastNight = 6;
            }
        });
    }

    /**
     * The order of constants matters: initViews selects entries by index, with 0 meaning MORNING
     * and ordinal() used for TEN_MIN_WALK. The intent extra is also matched against constant
     * names, so renaming or reordering changes which entry is preselected.
     */
    private enum CheckInType implements EnumWithResource {
        MORNING(R.string.check_in_type_morning),
        EVENING(R.string.check_in_type_evening),
        TEN_MIN_WALK(R.string.check_in_type_ten_min_walk),
        BRAIN_TASK(R.string.check_in_type_brain_task);

        /**
         * This is the string resource id returned by getResId for the spinner's label.
         */
        int resId;

        CheckInType(int i) {
            resId = i;
        }

        @Override
        public int getResId() {
            return resId;
        }
    }

    /**
     * These are eleven one-hour ranges plus an open-ended last entry. initViews picks index 0, so
     * the first constant is the default.
     */
    private enum CheckInHoursOfSleep implements EnumWithResource {
        ZERO_TO_ONE(R.string.check_in_hours_of_sleep_zero_to_one),
        ONE_TO_TWO(R.string.check_in_hours_of_sleep_one_to_two),
        TWO_TO_THREE(R.string.check_in_hours_of_sleep_two_to_three),
        THREE_TO_FOUR(R.string.check_in_hours_of_sleep_three_to_four),
        FOUR_TO_FIVE(R.string.check_in_hours_of_sleep_four_to_five),
        FIVE_TO_SIX(R.string.check_in_hours_of_sleep_five_to_six),
        SIX_TO_SEVEN(R.string.check_in_hours_of_sleep_six_to_seven),
        SEVEN_TO_EIGHT(R.string.check_in_hours_of_sleep_seven_to_eight),
        EIGHT_TO_NINE(R.string.check_in_hours_of_sleep_eight_to_nine),
        NINE_TO_TEN(R.string.check_in_hours_of_sleep_nine_to_ten),
        TEN_PLUS(R.string.check_in_hours_of_sleep_ten_plus);

        /**
         * This is the string resource id returned by getResId for this range's label.
         */
        int resId;

        CheckInHoursOfSleep(int i) {
            resId = i;
        }

        @Override
        public int getResId() {
            return resId;
        }
    }

    @Override
    protected void continueClicked(Integer numberToJump) {
        assessmentPartListener.onContinueClicked(numberToJump);
    }

    @Override
    public void updateCompletionBar() {
        isComplete = true;
        fieldLogging(TAG);
    }

    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

    @Override
    public void populateAssessmentData(Assessment assessment) {
        if (dataBinding.tvNotes.getText() != null) {
            assessment.checkInNotes = dataBinding.tvNotes.getText().toString();
        }
        if (dataBinding.checkInTasksSpinner.completed()) {
            // The stored check-in type is the string form of the spinner's current value. It is
            // written only once the spinner reports completed().
            assessment.checkInType = dataBinding.checkInTasksSpinner.getValue()
                    .toString();
        }
        if (dataBinding.checkInHoursOfSleepSpinner.completed()) {
            // The hours-slept value is stored as the string form of the selected range, not as a
            // number.
            assessment.checkInHoursSleptLastNight =
                    dataBinding.checkInHoursOfSleepSpinner.getValue().toString();
        }

        if (dataBinding.checkInStillUnwell.completed()) {
            // The unwell answer is copied only after the toggle reports completed(), so an
            // untouched toggle leaves the assessment field as it was.
            assessment.checkInCurrentlySickOrUnwell = dataBinding.checkInStillUnwell.toBoolean();
        }

        // The four score fields follow the same rule: null means the row was never tapped and is
        // skipped; otherwise the last tapped score, 0 to 6, is copied.
        if (checkInPhysicallyFeeling != null) {
            assessment.checkInPhysicallyFeeling = checkInPhysicallyFeeling;
        }

        if (checkInMentallyFeeling != null) {
            assessment.checkInMentallyFeeling = checkInMentallyFeeling;
        }

        if (checkInEmotionallyFeeling != null) {
            assessment.checkInEmotionallyFeeling = checkInEmotionallyFeeling;
        }

        if (checkInHowWellSleptLastNight != null) {
            assessment.checkInHowWellSleptLastNight = checkInHowWellSleptLastNight;
        }
    }

    /**
     * This wraps updateCompletionBar so the spinners and unwell toggle can share one change
     * callback.
     */
    private Runnable mUpdateCompletionBar = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };
}
