/*
 * Collects day-of-injury answers on one assessment screen: a post-injury duration spinner, a notes
 * field and nine symptom rows, each row a set of seven image buttons scored 0 to 6. onCreateView
 * inflates the layout, initViews groups each row's image views into a list, and clickListeners
 * wires every button so that a tap clears the borders in its own row, draws a yellow rounded
 * border on the tapped image and stores that button's score in the row's Integer field. Those
 * fields stay null until tapped, and populateAssessmentData copies only the non-null ones, the
 * completed spinner value and the notes into an Assessment. Save and spinner changes both run
 * updateCompletionBar, and Save then hands control to the AssessmentPartListener captured in
 * onAttach.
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

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.impacthub.databinding.AsxPartDayOfInjurySymptomsFragBinding;
import nz.co.lorrovik.interfaces.AssessmentPartListener;
import nz.co.lorrovik.widget.EnumWithResource;

/**
 * A { see AssessmentPartDayOfInjurySymptomsFragment} to store all data we gather about 'Day of Injury'.
 */
public class AssessmentPartDayOfInjurySymptomsFragment extends AssessmentPart {
    /**
     * Simple class name, passed to fieldLogging each time updateCompletionBar runs so the log
     * entry names this part.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * The hosting Context, cast in onAttach; continueClicked calls into it, so Save only works
     * after the fragment has been attached.
     */
    private AssessmentPartListener assessmentPartListener;
    /**
     * Generated binding for the layout, set in onCreateView; initViews, clickListeners and
     * populateAssessmentData all read views through it, so none of them can run before
     * onCreateView.
     */
    private AsxPartDayOfInjurySymptomsFragBinding dataBinding;

    /**
     * One list per symptom row, filled by initViews with that row's seven image views in score
     * order (index 0 holds the 0 button). A click handler passes its row's list to
     * clearSelectedBorder so that only one border shows per row.
     */
    private final List<ImageView> img_sympHeadache = new ArrayList<>();
    private final List<ImageView> img_sympDizziness = new ArrayList<>();
    private final List<ImageView> img_sympPressureInHead = new ArrayList<>();
    private final List<ImageView> img_sympNauseaOrVomiting = new ArrayList<>();
    private final List<ImageView> img_sympBlurredVision = new ArrayList<>();
    private final List<ImageView> img_sympWorryLightOrNoise = new ArrayList<>();
    private final List<ImageView> img_sympFeelingSlowedDown = new ArrayList<>();
    private final List<ImageView> img_sympFeelingLikeInFog = new ArrayList<>();
    private final List<ImageView> img_sympFeelingUnwell = new ArrayList<>();

    /**
     * Score constants stored into the symptom fields; each button's number suffix matches the
     * constant it assigns, so headache3 stores checkInScoresThree, that is 3.
     */
    private final int checkInScoresZero = 0;
    private final int checkInScoresOne = 1;
    private final int checkInScoresTwo = 2;
    private final int checkInScoresThree = 3;
    private final int checkInScoresFour = 4;
    private final int checkInScoresFive = 5;
    private final int checkInScoresSix = 6;

    // Refreshes the completion bar whenever the spinner value changes.
    private final Runnable mUpdateCompletionBar = new Runnable() {
        @Override
        public void run() {
            updateCompletionBar();
        }
    };

    /**
     * Selected score per symptom, 0 to 6. They are boxed Integers so that null can mean "no button
     * tapped yet", which populateAssessmentData uses to leave the matching Assessment field as it
     * was.
     */
    private Integer dayOfInjurySympHeadaches, dayOfInjurySympDizziness, dayOfInjurySympPressureInHead, dayOfInjurySympNauseaOrVomiting, dayOfInjurySympBlurredVision, dayOfInjurySympLightOrNoise, dayOfInjurySympFeelingSlowedDown, dayOfInjurySympFeelingLikeInFog, dayOfInjurySympFeelingUnwell;

    /**
     * Captures the host as the listener when the fragment is attached. A host that does not
     * implement AssessmentPartListener fails at once with a ClassCastException naming that host,
     * rather than later when Save is tapped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is the only check; if it succeeds the listener is stored and kept for
        // continueClicked.
        try {
            assessmentPartListener = (AssessmentPartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AssessmentPartListener");
        }
    }

    /**
     * Only forwards to the superclass; the override adds no behaviour of its own.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    /**
     * Builds the view tree and wires it. The steps must run in this order: the binding must exist
     * before initViews and clickListeners read its views, and the root returned here is the view
     * the fragment shows.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass result is discarded; the view returned is the one inflated just below.
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with attachToParent false because the fragment framework adds the returned root
        // to the container itself.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.asx_part_day_of_injury_symptoms_frag,
                container, false);

        // initViews fills the row lists that the click handlers from clickListeners clear; the
        // handlers only read the lists when tapped, by which time both calls have finished.
        initViews();
        clickListeners();

        return dataBinding.getRoot();
    }

    /**
     * Sets up the spinner and Save label, then appends each symptom row's seven image views to its
     * list in score order 0 to 6. Because the lists are appended to, every call adds seven more
     * entries per row.
     */
    private void initViews() {
        // The spinner's choices come from the PostDuration enum below, each shown with its string
        // resource; the second argument is passed through to the spinner unchanged.
        dataBinding.dayOfInjurySymptomsPickNumOfHoursPostInjurySpinner.createSpinner(PostDuration.class, 0);

        // The Save label is set in code rather than left to the layout.
        dataBinding.tvSave.setText(R.string.lbl_save);

        // Headache row: index n in the list is the button that stores score n, so headache0 at
        // index 0 scores 0 and headache6 at index 6 scores 6.
        img_sympHeadache.add(dataBinding.headache0);
        img_sympHeadache.add(dataBinding.headache1);
        img_sympHeadache.add(dataBinding.headache2);
        img_sympHeadache.add(dataBinding.headache3);
        img_sympHeadache.add(dataBinding.headache4);
        img_sympHeadache.add(dataBinding.headache5);
        img_sympHeadache.add(dataBinding.headache6);

        // Dizziness row, same order: index n scores n.
        img_sympDizziness.add(dataBinding.dizziness0);
        img_sympDizziness.add(dataBinding.dizziness1);
        img_sympDizziness.add(dataBinding.dizziness2);
        img_sympDizziness.add(dataBinding.dizziness3);
        img_sympDizziness.add(dataBinding.dizziness4);
        img_sympDizziness.add(dataBinding.dizziness5);
        img_sympDizziness.add(dataBinding.dizziness6);

        // Pressure-in-head row, index n scores n.
        img_sympPressureInHead.add(dataBinding.pressureInHead0);
        img_sympPressureInHead.add(dataBinding.pressureInHead1);
        img_sympPressureInHead.add(dataBinding.pressureInHead2);
        img_sympPressureInHead.add(dataBinding.pressureInHead3);
        img_sympPressureInHead.add(dataBinding.pressureInHead4);
        img_sympPressureInHead.add(dataBinding.pressureInHead5);
        img_sympPressureInHead.add(dataBinding.pressureInHead6);

        // Nausea-or-vomiting row, index n scores n.
        img_sympNauseaOrVomiting.add(dataBinding.nauseaOrVomiting0);
        img_sympNauseaOrVomiting.add(dataBinding.nauseaOrVomiting1);
        img_sympNauseaOrVomiting.add(dataBinding.nauseaOrVomiting2);
        img_sympNauseaOrVomiting.add(dataBinding.nauseaOrVomiting3);
        img_sympNauseaOrVomiting.add(dataBinding.nauseaOrVomiting4);
        img_sympNauseaOrVomiting.add(dataBinding.nauseaOrVomiting5);
        img_sympNauseaOrVomiting.add(dataBinding.nauseaOrVomiting6);

        // Blurred-vision row, index n scores n.
        img_sympBlurredVision.add(dataBinding.blurredVision0);
        img_sympBlurredVision.add(dataBinding.blurredVision1);
        img_sympBlurredVision.add(dataBinding.blurredVision2);
        img_sympBlurredVision.add(dataBinding.blurredVision3);
        img_sympBlurredVision.add(dataBinding.blurredVision4);
        img_sympBlurredVision.add(dataBinding.blurredVision5);
        img_sympBlurredVision.add(dataBinding.blurredVision6);

        // Light-or-noise row; the view names use lightOrNoise while the list uses
        // img_sympWorryLightOrNoise, and both refer to the same seven buttons.
        img_sympWorryLightOrNoise.add(dataBinding.lightOrNoise0);
        img_sympWorryLightOrNoise.add(dataBinding.lightOrNoise1);
        img_sympWorryLightOrNoise.add(dataBinding.lightOrNoise2);
        img_sympWorryLightOrNoise.add(dataBinding.lightOrNoise3);
        img_sympWorryLightOrNoise.add(dataBinding.lightOrNoise4);
        img_sympWorryLightOrNoise.add(dataBinding.lightOrNoise5);
        img_sympWorryLightOrNoise.add(dataBinding.lightOrNoise6);

        // Feeling-slowed-down row, index n scores n.
        img_sympFeelingSlowedDown.add(dataBinding.feelingSlowedDown0);
        img_sympFeelingSlowedDown.add(dataBinding.feelingSlowedDown1);
        img_sympFeelingSlowedDown.add(dataBinding.feelingSlowedDown2);
        img_sympFeelingSlowedDown.add(dataBinding.feelingSlowedDown3);
        img_sympFeelingSlowedDown.add(dataBinding.feelingSlowedDown4);
        img_sympFeelingSlowedDown.add(dataBinding.feelingSlowedDown5);
        img_sympFeelingSlowedDown.add(dataBinding.feelingSlowedDown6);

        // Feeling-like-in-fog row, index n scores n.
        img_sympFeelingLikeInFog.add(dataBinding.feelingLikeInFog0);
        img_sympFeelingLikeInFog.add(dataBinding.feelingLikeInFog1);
        img_sympFeelingLikeInFog.add(dataBinding.feelingLikeInFog2);
        img_sympFeelingLikeInFog.add(dataBinding.feelingLikeInFog3);
        img_sympFeelingLikeInFog.add(dataBinding.feelingLikeInFog4);
        img_sympFeelingLikeInFog.add(dataBinding.feelingLikeInFog5);
        img_sympFeelingLikeInFog.add(dataBinding.feelingLikeInFog6);

        // Feeling-unwell row, the last of the nine, index n scores n.
        img_sympFeelingUnwell.add(dataBinding.feelingUnwell0);
        img_sympFeelingUnwell.add(dataBinding.feelingUnwell1);
        img_sympFeelingUnwell.add(dataBinding.feelingUnwell2);
        img_sympFeelingUnwell.add(dataBinding.feelingUnwell3);
        img_sympFeelingUnwell.add(dataBinding.feelingUnwell4);
        img_sympFeelingUnwell.add(dataBinding.feelingUnwell5);
        img_sympFeelingUnwell.add(dataBinding.feelingUnwell6);
    }

    /**
     * Marks one image as the selected answer by replacing its background with a rounded,
     * yellow-outlined GradientDrawable sized to the image as it is drawn on screen. Callers clear
     * the row first, so the old selection loses its border before the new one gets it.
     */
    private void createSelectedBorder(ImageView imageView) {
        GradientDrawable gd = new GradientDrawable();

        // The image matrix holds the scaling the ImageView applied to its drawable; its scale
        // entries turn the drawable's own bounds into the size shown on screen.
        Matrix imageMatrix = imageView.getImageMatrix();
        // Matrix.getValues fills the first nine slots; the array only needs to hold at least nine
        // entries.
        float[] values = new float[10];
        imageMatrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float scaleY = values[Matrix.MSCALE_Y];

        // Intrinsic size of the border is the drawable's bounds times the on-screen scale, cast
        // down to whole pixels. For example, bounds of 100 by 80 with scaleX 1.5 and scaleY 1.5
        // give 150 by 120.
        gd.setSize((int) (imageView.getDrawable().getBounds().width() * scaleX), (int) (imageView.getDrawable().getBounds().height() * scaleY));
        // Corner radius and stroke width are raw pixel values, so the border looks thinner on
        // denser screens.
        gd.setCornerRadius(15f);
        gd.setStroke(5, getResources().getColor(R.color.yellow));
        // The GradientDrawable becomes the background, so the outline sits behind the image and
        // shows in its padding and around its edges.
        imageView.setBackground(gd);
    }

    /**
     * Removes the background from every view in the given list, which also removes any background
     * the layout gave those views. With an empty list it does nothing.
     */
    private void clearSelectedBorder(List<ImageView> imageViewlist) {
        for (ImageView imageView : imageViewlist) {
            imageView.setBackground(null);
        }
    }

    /**
     * Registers every listener on the screen: the spinner, the Save button and all sixty-three
     * symptom buttons (nine rows of seven). Each symptom handler follows the same three steps, and
     * the step order is what keeps exactly one border per row.
     */
    private void clickListeners() {
        // Any spinner change marks the part complete through the Runnable field above.
        dataBinding.dayOfInjurySymptomsPickNumOfHoursPostInjurySpinner.setChangedListener(mUpdateCompletionBar);

        // Save first refreshes completion and then asks the host to continue with type 1; the host
        // listener decides what that value means.
        dataBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before continueClicked so the completion state and log entry are current
                // when the host takes over.
                updateCompletionBar();
                continueClicked(1);
            }
        });

        // Headache buttons: each tap clears the headache row, borders the tapped image and stores
        // its score. Tapping a second button replaces the first score rather than adding to it.
        dataBinding.headache0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing comes first; drawing the new border first and then clearing the row
                // would wipe the border just drawn.
                clearSelectedBorder(img_sympHeadache);
                // The border is drawn on the bound view itself, which is the same view that was
                // tapped.
                createSelectedBorder(dataBinding.headache0);
                // The score is stored only in this field; nothing reaches the Assessment until
                // populateAssessmentData runs.
                dayOfInjurySympHeadaches = checkInScoresZero;
            }
        });
        dataBinding.headache1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympHeadache);
                createSelectedBorder(dataBinding.headache1);
                dayOfInjurySympHeadaches = checkInScoresOne;
            }
        });
        dataBinding.headache2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympHeadache);
                createSelectedBorder(dataBinding.headache2);
                dayOfInjurySympHeadaches = checkInScoresTwo;
            }
        });
        dataBinding.headache3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympHeadache);
                createSelectedBorder(dataBinding.headache3);
                dayOfInjurySympHeadaches = checkInScoresThree;
            }
        });
        dataBinding.headache4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympHeadache);
                createSelectedBorder(dataBinding.headache4);
                dayOfInjurySympHeadaches = checkInScoresFour;
            }
        });
        dataBinding.headache5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympHeadache);
                createSelectedBorder(dataBinding.headache5);
                dayOfInjurySympHeadaches = checkInScoresFive;
            }
        });
        dataBinding.headache6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympHeadache);
                createSelectedBorder(dataBinding.headache6);
                dayOfInjurySympHeadaches = checkInScoresSix;
            }
        });

        // Dizziness buttons follow the headache pattern; tapping dizziness4 clears only the
        // dizziness row and sets dayOfInjurySympDizziness to 4, leaving other rows' borders and
        // scores alone.
        dataBinding.dizziness0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympDizziness);
                createSelectedBorder(dataBinding.dizziness0);
                dayOfInjurySympDizziness = checkInScoresZero;
            }
        });
        dataBinding.dizziness1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympDizziness);
                createSelectedBorder(dataBinding.dizziness1);
                dayOfInjurySympDizziness = checkInScoresOne;
            }
        });
        dataBinding.dizziness2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympDizziness);
                createSelectedBorder(dataBinding.dizziness2);
                dayOfInjurySympDizziness = checkInScoresTwo;
            }
        });
        dataBinding.dizziness3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympDizziness);
                createSelectedBorder(dataBinding.dizziness3);
                dayOfInjurySympDizziness = checkInScoresThree;
            }
        });
        dataBinding.dizziness4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympDizziness);
                createSelectedBorder(dataBinding.dizziness4);
                dayOfInjurySympDizziness = checkInScoresFour;
            }
        });
        dataBinding.dizziness5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympDizziness);
                createSelectedBorder(dataBinding.dizziness5);
                dayOfInjurySympDizziness = checkInScoresFive;
            }
        });
        dataBinding.dizziness6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympDizziness);
                createSelectedBorder(dataBinding.dizziness6);
                dayOfInjurySympDizziness = checkInScoresSix;
            }
        });

        // Pressure-in-head buttons, same pattern: pressureInHead2 stores 2 in
        // dayOfInjurySympPressureInHead.
        dataBinding.pressureInHead0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympPressureInHead);
                createSelectedBorder(dataBinding.pressureInHead0);
                dayOfInjurySympPressureInHead = checkInScoresZero;
            }
        });
        dataBinding.pressureInHead1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympPressureInHead);
                createSelectedBorder(dataBinding.pressureInHead1);
                dayOfInjurySympPressureInHead = checkInScoresOne;
            }
        });
        dataBinding.pressureInHead2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympPressureInHead);
                createSelectedBorder(dataBinding.pressureInHead2);
                dayOfInjurySympPressureInHead = checkInScoresTwo;
            }
        });
        dataBinding.pressureInHead3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympPressureInHead);
                createSelectedBorder(dataBinding.pressureInHead3);
                dayOfInjurySympPressureInHead = checkInScoresThree;
            }
        });
        dataBinding.pressureInHead4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympPressureInHead);
                createSelectedBorder(dataBinding.pressureInHead4);
                dayOfInjurySympPressureInHead = checkInScoresFour;
            }
        });
        dataBinding.pressureInHead5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympPressureInHead);
                createSelectedBorder(dataBinding.pressureInHead5);
                dayOfInjurySympPressureInHead = checkInScoresFive;
            }
        });
        dataBinding.pressureInHead6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympPressureInHead);
                createSelectedBorder(dataBinding.pressureInHead6);
                dayOfInjurySympPressureInHead = checkInScoresSix;
            }
        });

        // Nausea-or-vomiting buttons, same pattern, writing dayOfInjurySympNauseaOrVomiting.
        dataBinding.nauseaOrVomiting0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympNauseaOrVomiting);
                createSelectedBorder(dataBinding.nauseaOrVomiting0);
                dayOfInjurySympNauseaOrVomiting = checkInScoresZero;
            }
        });
        dataBinding.nauseaOrVomiting1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympNauseaOrVomiting);
                createSelectedBorder(dataBinding.nauseaOrVomiting1);
                dayOfInjurySympNauseaOrVomiting = checkInScoresOne;
            }
        });
        dataBinding.nauseaOrVomiting2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympNauseaOrVomiting);
                createSelectedBorder(dataBinding.nauseaOrVomiting2);
                dayOfInjurySympNauseaOrVomiting = checkInScoresTwo;
            }
        });
        dataBinding.nauseaOrVomiting3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympNauseaOrVomiting);
                createSelectedBorder(dataBinding.nauseaOrVomiting3);
                dayOfInjurySympNauseaOrVomiting = checkInScoresThree;
            }
        });
        dataBinding.nauseaOrVomiting4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympNauseaOrVomiting);
                createSelectedBorder(dataBinding.nauseaOrVomiting4);
                dayOfInjurySympNauseaOrVomiting = checkInScoresFour;
            }
        });
        dataBinding.nauseaOrVomiting5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympNauseaOrVomiting);
                createSelectedBorder(dataBinding.nauseaOrVomiting5);
                dayOfInjurySympNauseaOrVomiting = checkInScoresFive;
            }
        });
        dataBinding.nauseaOrVomiting6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympNauseaOrVomiting);
                createSelectedBorder(dataBinding.nauseaOrVomiting6);
                dayOfInjurySympNauseaOrVomiting = checkInScoresSix;
            }
        });

        // Blurred-vision buttons, same pattern, writing dayOfInjurySympBlurredVision.
        dataBinding.blurredVision0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympBlurredVision);
                createSelectedBorder(dataBinding.blurredVision0);
                dayOfInjurySympBlurredVision = checkInScoresZero;
            }
        });
        dataBinding.blurredVision1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympBlurredVision);
                createSelectedBorder(dataBinding.blurredVision1);
                dayOfInjurySympBlurredVision = checkInScoresOne;
            }
        });
        dataBinding.blurredVision2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympBlurredVision);
                createSelectedBorder(dataBinding.blurredVision2);
                dayOfInjurySympBlurredVision = checkInScoresTwo;
            }
        });
        dataBinding.blurredVision3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympBlurredVision);
                createSelectedBorder(dataBinding.blurredVision3);
                dayOfInjurySympBlurredVision = checkInScoresThree;
            }
        });
        dataBinding.blurredVision4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympBlurredVision);
                createSelectedBorder(dataBinding.blurredVision4);
                dayOfInjurySympBlurredVision = checkInScoresFour;
            }
        });
        dataBinding.blurredVision5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympBlurredVision);
                createSelectedBorder(dataBinding.blurredVision5);
                dayOfInjurySympBlurredVision = checkInScoresFive;
            }
        });
        dataBinding.blurredVision6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympBlurredVision);
                createSelectedBorder(dataBinding.blurredVision6);
                dayOfInjurySympBlurredVision = checkInScoresSix;
            }
        });

        // Light-or-noise buttons clear img_sympWorryLightOrNoise and write
        // dayOfInjurySympLightOrNoise; the three names differ but refer to one row.
        dataBinding.lightOrNoise0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympWorryLightOrNoise);
                createSelectedBorder(dataBinding.lightOrNoise0);
                dayOfInjurySympLightOrNoise = checkInScoresZero;
            }
        });
        dataBinding.lightOrNoise1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympWorryLightOrNoise);
                createSelectedBorder(dataBinding.lightOrNoise1);
                dayOfInjurySympLightOrNoise = checkInScoresOne;
            }
        });
        dataBinding.lightOrNoise2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympWorryLightOrNoise);
                createSelectedBorder(dataBinding.lightOrNoise2);
                dayOfInjurySympLightOrNoise = checkInScoresTwo;
            }
        });
        dataBinding.lightOrNoise3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympWorryLightOrNoise);
                createSelectedBorder(dataBinding.lightOrNoise3);
                dayOfInjurySympLightOrNoise = checkInScoresThree;
            }
        });
        dataBinding.lightOrNoise4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympWorryLightOrNoise);
                createSelectedBorder(dataBinding.lightOrNoise4);
                dayOfInjurySympLightOrNoise = checkInScoresFour;
            }
        });
        dataBinding.lightOrNoise5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympWorryLightOrNoise);
                createSelectedBorder(dataBinding.lightOrNoise5);
                dayOfInjurySympLightOrNoise = checkInScoresFive;
            }
        });
        dataBinding.lightOrNoise6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympWorryLightOrNoise);
                createSelectedBorder(dataBinding.lightOrNoise6);
                dayOfInjurySympLightOrNoise = checkInScoresSix;
            }
        });

        // Feeling-slowed-down buttons, same pattern, writing dayOfInjurySympFeelingSlowedDown.
        dataBinding.feelingSlowedDown0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingSlowedDown);
                createSelectedBorder(dataBinding.feelingSlowedDown0);
                dayOfInjurySympFeelingSlowedDown = checkInScoresZero;
            }
        });
        dataBinding.feelingSlowedDown1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingSlowedDown);
                createSelectedBorder(dataBinding.feelingSlowedDown1);
                dayOfInjurySympFeelingSlowedDown = checkInScoresOne;
            }
        });
        dataBinding.feelingSlowedDown2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingSlowedDown);
                createSelectedBorder(dataBinding.feelingSlowedDown2);
                dayOfInjurySympFeelingSlowedDown = checkInScoresTwo;
            }
        });
        dataBinding.feelingSlowedDown3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingSlowedDown);
                createSelectedBorder(dataBinding.feelingSlowedDown3);
                dayOfInjurySympFeelingSlowedDown = checkInScoresThree;
            }
        });
        dataBinding.feelingSlowedDown4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingSlowedDown);
                createSelectedBorder(dataBinding.feelingSlowedDown4);
                dayOfInjurySympFeelingSlowedDown = checkInScoresFour;
            }
        });
        dataBinding.feelingSlowedDown5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingSlowedDown);
                createSelectedBorder(dataBinding.feelingSlowedDown5);
                dayOfInjurySympFeelingSlowedDown = checkInScoresFive;
            }
        });
        dataBinding.feelingSlowedDown6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingSlowedDown);
                createSelectedBorder(dataBinding.feelingSlowedDown6);
                dayOfInjurySympFeelingSlowedDown = checkInScoresSix;
            }
        });

        // Feeling-like-in-fog buttons, same pattern, writing dayOfInjurySympFeelingLikeInFog.
        dataBinding.feelingLikeInFog0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingLikeInFog);
                createSelectedBorder(dataBinding.feelingLikeInFog0);
                dayOfInjurySympFeelingLikeInFog = checkInScoresZero;
            }
        });
        dataBinding.feelingLikeInFog1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingLikeInFog);
                createSelectedBorder(dataBinding.feelingLikeInFog1);
                dayOfInjurySympFeelingLikeInFog = checkInScoresOne;
            }
        });
        dataBinding.feelingLikeInFog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingLikeInFog);
                createSelectedBorder(dataBinding.feelingLikeInFog2);
                dayOfInjurySympFeelingLikeInFog = checkInScoresTwo;
            }
        });
        dataBinding.feelingLikeInFog3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingLikeInFog);
                createSelectedBorder(dataBinding.feelingLikeInFog3);
                dayOfInjurySympFeelingLikeInFog = checkInScoresThree;
            }
        });
        dataBinding.feelingLikeInFog4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingLikeInFog);
                createSelectedBorder(dataBinding.feelingLikeInFog4);
                dayOfInjurySympFeelingLikeInFog = checkInScoresFour;
            }
        });
        dataBinding.feelingLikeInFog5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingLikeInFog);
                createSelectedBorder(dataBinding.feelingLikeInFog5);
                dayOfInjurySympFeelingLikeInFog = checkInScoresFive;
            }
        });
        dataBinding.feelingLikeInFog6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingLikeInFog);
                createSelectedBorder(dataBinding.feelingLikeInFog6);
                dayOfInjurySympFeelingLikeInFog = checkInScoresSix;
            }
        });

        // Feeling-unwell buttons, the last row: feelingUnwell6 stores 6, the top of the 0 to 6
        // range.
        dataBinding.feelingUnwell0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingUnwell);
                createSelectedBorder(dataBinding.feelingUnwell0);
                dayOfInjurySympFeelingUnwell = checkInScoresZero;
            }
        });
        dataBinding.feelingUnwell1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingUnwell);
                createSelectedBorder(dataBinding.feelingUnwell1);
                dayOfInjurySympFeelingUnwell = checkInScoresOne;
            }
        });
        dataBinding.feelingUnwell2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingUnwell);
                createSelectedBorder(dataBinding.feelingUnwell2);
                dayOfInjurySympFeelingUnwell = checkInScoresTwo;
            }
        });
        dataBinding.feelingUnwell3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingUnwell);
                createSelectedBorder(dataBinding.feelingUnwell3);
                dayOfInjurySympFeelingUnwell = checkInScoresThree;
            }
        });
        dataBinding.feelingUnwell4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingUnwell);
                createSelectedBorder(dataBinding.feelingUnwell4);
                dayOfInjurySympFeelingUnwell = checkInScoresFour;
            }
        });
        dataBinding.feelingUnwell5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingUnwell);
                createSelectedBorder(dataBinding.feelingUnwell5);
                dayOfInjurySympFeelingUnwell = checkInScoresFive;
            }
        });
        dataBinding.feelingUnwell6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedBorder(img_sympFeelingUnwell);
                createSelectedBorder(dataBinding.feelingUnwell6);
                dayOfInjurySympFeelingUnwell = checkInScoresSix;
            }
        });
    }

    /**
     * Copies this screen's answers into the given Assessment. Each field is written only when it
     * has a value, so any answer left blank keeps whatever the Assessment already held instead of
     * being reset to null.
     */
    @Override
    public void populateAssessmentData(Assessment assessment) {
        // Notes are copied whenever the view returns text, so an empty notes field still writes an
        // empty string.
        if (dataBinding.tvNotes.getText() != null) {
            assessment.dayOfInjuryNotes = dataBinding.tvNotes.getText().toString();
        }

        // The duration is copied only once the spinner reports a completed choice; its value is
        // stored as text through toString.
        if (dataBinding.dayOfInjurySymptomsPickNumOfHoursPostInjurySpinner.completed()) {
            assessment.dayOfInjuryPostDuration = dataBinding.dayOfInjurySymptomsPickNumOfHoursPostInjurySpinner.getValue
                    ().toString();
        }

        // Null means no headache button was tapped; a tapped 0 is still copied, because the null
        // check separates "no answer" from a score of zero.
        if (dayOfInjurySympHeadaches != null) {
            assessment.dayOfInjurySympHeadaches = dayOfInjurySympHeadaches;
        }

        if (dayOfInjurySympDizziness != null) {
            assessment.dayOfInjurySympDizziness = dayOfInjurySympDizziness;
        }

        if (dayOfInjurySympPressureInHead != null) {
            assessment.dayOfInjurySympPressureInHead = dayOfInjurySympPressureInHead;
        }

        if (dayOfInjurySympNauseaOrVomiting != null) {
            assessment.dayOfInjurySympNauseaOrVomiting = dayOfInjurySympNauseaOrVomiting;
        }

        if (dayOfInjurySympBlurredVision != null) {
            assessment.dayOfInjurySympBlurredVision = dayOfInjurySympBlurredVision;
        }

        if (dayOfInjurySympLightOrNoise != null) {
            assessment.dayOfInjurySympLightOrNoise = dayOfInjurySympLightOrNoise;
        }

        if (dayOfInjurySympFeelingSlowedDown != null) {
            assessment.dayOfInjurySympFeelingSlowedDown = dayOfInjurySympFeelingSlowedDown;
        }

        if (dayOfInjurySympFeelingLikeInFog != null) {
            assessment.dayOfInjurySympFeelingLikeInFog = dayOfInjurySympFeelingLikeInFog;
        }

        if (dayOfInjurySympFeelingUnwell != null) {
            assessment.dayOfInjurySympFeelingUnwell = dayOfInjurySympFeelingUnwell;
        }
    }

    /**
     * Forwards the continue request to the host captured in onAttach; it relies on onAttach having
     * run first.
     */
    @Override
    protected void continueClicked(Integer typeContinue) {
        assessmentPartListener.onContinueClicked(typeContinue);
    }

    /**
     * Called on every spinner change and before every Save. It sets completion without checking
     * which fields hold answers, so the part counts as complete even with no symptom scored.
     */
    @Override
    public void updateCompletionBar() {
        // isComplete is inherited from AssessmentPart, which reads it for the completion bar.
        isComplete = true;

        // Logs the part under its class name each time completion is refreshed.
        fieldLogging(TAG);
    }

    /**
     * Returns null, so this part supplies no summary value to its callers.
     */
    @Override
    public SummaryValue getSummaryValue() {
        return null;
    }

    /**
     * Choices for the post-injury duration spinner: four constants, each tied to the string
     * resource the spinner shows for it.
     */
    private enum PostDuration implements EnumWithResource {
        ONE_HOUR(R.string.day_of_injury_post_duration_one_hour),
        THREE_HOURS(R.string.day_of_injury_post_duration_three_hours),
        FIVE_HOURS(R.string.day_of_injury_post_duration_five_hour),
        OTHER(R.string.day_of_injury_post_duration_other);

        /**
         * String resource id for this choice, given in the constant's declaration.
         */
        int resId;

        /**
         * Each constant passes its label resource here when the enum is first loaded.
         */
        PostDuration(final int myResId) {
            resId = myResId;
        }

        /**
         * Lets the spinner look up the label for a constant through EnumWithResource without
         * knowing this enum's type.
         */
        @Override
        public int getResId() {
            return resId;
        }
    }
}
