/*
 * Runs a spatial span memory game inside a pager page: it lays out a 2x2, 3x3 or 4x4 grid of
 * flower buttons, flashes a random sequence of them, and then scores the user's taps in order
 * while a one-second countdown runs. When the page becomes visible, setMenuVisibility starts a 3x3
 * round with three flashes. setLightUpFlowers plays the sequence and then enables play. Before
 * onClick judges a tap, onTouch must first set isTouch. Static fields (score, state, count_two,
 * total_Count) carry the outcome of one round to the Next button, which records it through
 * setSpatialResult and then picks the next grid and sequence length. After enough rounds, Next
 * moves the pager to page 3.
 */
package nz.co.lorrovik.assessment.part.fragments.spatial;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.model.braintasks.Location;
import nz.co.lorrovik.model.braintasks.SpatialSpanMemoryGameRecord;
import nz.co.lorrovik.model.braintasks.SpatialSpanMemoryGameTouchSample;
import nz.co.lorrovik.model.braintasks.SpatialSpanMemoryResult;
import nz.co.lorrovik.model.braintasks.TargetRect;

/**
 * Acts as the click and touch listener for every grid button, so buttons numbered 1 to 16 by view
 * id are handled here directly.
 */
public class StepThreeSpatialMemoryFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    private View view;
    private Button next_button;
    private RelativeLayout next_activity_relative_layout, touch_relative_layout;
    private LinearLayout.LayoutParams param;
    /**
     * mHandler drives the flash playback and timeHandler drives the countdown ticks; both are
     * created in initViews.
     */
    private Handler mHandler, timeHandler;
    private LinearLayout row_one_layout, row_two_layout, row_three_layout, row_four_layout, main_game4_linear_layout;
    /**
     * width1 is the raw display width in pixels and feeds getButtonSize; width is the same width
     * in dp; excludedHeight is the display height minus the status bar and a further 150 px.
     */
    private int width, height, excludedHeight, width1;
    private Display display;
    /**
     * Cell counts of the three grids; they are also the game-size values written into each result
     * record.
     */
    private final int GAME_SIZE_FOUR = 4, GAME_SIZE_NINE = 9, GAME_SIZE_SIXTEEN = 16;
    /**
     * Current sequence of 1-based button numbers; number n lights buttonList.get(n - 1) and is
     * matched against view id n in onClick.
     */
    private ArrayList<Integer> randomNumberList;
    /**
     * Next candidate view id for generateUniqueId; it is reset to 1 before each grid is built so
     * the buttons get ids 1, 2, 3 and so on in layout order.
     */
    private int id = 1;
    /**
     * Base pixel sizes for the 3x3, 2x2 and 4x4 cells, before getButtonSize adds its
     * width-dependent extra.
     */
    private final int baseHeightWidth = 100;
    private final int baseHeightWidthTwo = 120;
    private int baseHeightWidthFour = 65;
    private Button button;
    private LinearLayout score_Linear_layout;
    private Runnable runnable, timeRunnable;
    private TextView flower_text, score_text, memory_game_gameplay_title_string, memory_game_gameplay_sub_title_string, memory_game_gameplay_subtosub_title_string;
    /**
     * Cumulative score at each recorded round; the gap between the last two entries gives the
     * score for one round.
     */
    private ArrayList<Integer> scoreList;
    private Animation fade_in, bounce;
    private ArrayList<Button> buttonList;
    private Drawable blue_drawable;
    private Dialog dialog;
    private String title_str, memory_game_complete_title, copyright_str, title_timeout, sub_title_timeout, sub_to_sub_title_timeout, spatial_span_memory_target_plural;
    /**
     * Index of the flower currently being flashed, shared by the two runnables in
     * setLightUpFlowers.
     */
    private int count = 1;
    /**
     * Set by onTouch and cleared after each judged tap; onClick ignores a tap unless it is set.
     */
    boolean isTouch = false;
    /**
     * isStart is true only from the end of playback until the round ends by timeout, wrong tap or
     * completion.
     */
    boolean isStart = false, isPause = false;
    /**
     * Countdown budget in milliseconds. Each tick subtracts 1000 before testing, so an untouched
     * round times out on the 21st tick, about 21 seconds after playback ends.
     */
    private long timeRemaining = 21000l;
    /**
     * buttonCount is the index of the next expected tap in randomNumberList; noOfFailure counts
     * failed rounds across the whole session.
     */
    private int buttonCount = 0, noOfFailure = 0;
    /**
     * isSequenceComplete marks a completed round for the result record; isBack is true after a
     * success and false after a failure or timeout, and the Next handler uses it to choose which
     * game size to record.
     */
    private boolean isSequenceComplete = false, isBack = false;

    private String formattedDate;
    private SimpleDateFormat sdf;
    /**
     * These static fields outlive the fragment instance and are reset in onDestroy and
     * onDestroyView. state holds the length of the next sequence, never below 2; count_two counts
     * 2x2 rounds; total_Count counts presses of Next, starting at 1.
     */
    private static int score = 0, count_two = 1, state = 0,total_Count = 1;
    /**
     * Results for the whole session, read from outside this class and recreated empty each time
     * the view is created.
     */
    public static List<SpatialSpanMemoryResult> spatialSpanMemoryResultList;
    private List<SpatialSpanMemoryGameRecord> spatialSpanMemoryGameRecordList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_step_three_spatial_memory, container, false);

        // The pattern uses a literal Z with a UTC zone, giving an ISO-8601 UTC timestamp;
        // formattedDate is captured once and used as both start and end date of every result.
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        formattedDate = sdf.format(new Date());
        spatialSpanMemoryResultList = new ArrayList<>(); // Spatial Span Memory Result updation
        spatialSpanMemoryGameRecordList = new ArrayList<>(); // Spatial Span Memory Record updation
        scoreList = new ArrayList<>();

        bounce = AnimationUtils.loadAnimation(getActivity(), R.anim.braintasks_bounce);
        // Order matters: the strings must exist before watchLightUpView (reached through
        // initViews) formats the playback title, and initLayouts must run before it because it
        // hides the result and score panels.
        getStringValues();
        initTexViews(view);
        initLayouts(view);
        initViews();
        return view;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            timeHandler.removeCallbacks(timeRunnable);
            id = 1;
            buttonCount = 0;
            isStart = false;
            timeRemaining = 21000l;
            memory_game_gameplay_title_string.setVisibility(View.VISIBLE);
            // fade_in is loaded by watchLightUpView during initViews.
            memory_game_gameplay_title_string.startAnimation(fade_in);
            buttonInitiViewThree(3);
        }
    }

    /**
     * Caches the texts used later; title_str formats the in-play title with the plural target
     * word.
     */
    private void getStringValues() {
        title_timeout = getResources().getString(R.string.memory_game_timeout_title);
        sub_title_timeout = getResources().getString(R.string.memory_game_timeout_message1);
        sub_to_sub_title_timeout = getResources().getString(R.string.memory_game_timeout_message2);
        spatial_span_memory_target_plural = getResources().getString(R.string.spatial_span_memory_target_plural);
        title_str = getResources().getString(R.string.memory_game_gameplay_title_string, spatial_span_memory_target_plural);
        memory_game_complete_title = getString(R.string.memory_game_complete_title);
        copyright_str = getString(R.string.button_copyright);

    }

    private void initTexViews(View view) {
        // Loads the drawable used when a flower is lit, then binds the text views and the Next
        // button.
        blue_drawable = getResources().getDrawable(R.drawable.spatial_blue_flower);
        next_button = (Button) view.findViewById(R.id.next_button);
        flower_text = (TextView) view.findViewById(R.id.flower_text);
        score_text = (TextView) view.findViewById(R.id.score_text);

        memory_game_gameplay_title_string = (TextView) view.findViewById(R.id.memory_game_gameplay_title_string);
        memory_game_gameplay_sub_title_string = (TextView) view.findViewById(R.id.memory_game_gameplay_sub_title_string);
        memory_game_gameplay_subtosub_title_string = (TextView) view.findViewById(R.id.memory_game_gameplay_subtosub_title_string);

        // The Next handler first records the round that just ended under a game size, then builds
        // the next round from the static state. state equals the next sequence length: for
        // example, success on length 3 gives state 4, and failure on length 5 also gives state 4.
        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Presses 1 to 4 start another round. From the fifth press on, the round is
                // recorded and the pager moves on.
                if (total_Count > 0 && total_Count < 5){
                    // State 2 follows a failure on length 3 or a 2x2 round. The first 2x2 round
                    // records the 3x3 round it came from (size 9), the second records a 2x2 round,
                    // and a third press leaves for page 3.
                    if (state == 2) {
                        if (count_two > 0 && count_two < 3) {
                            if (count_two == 1) {
                                setSpatialResult(GAME_SIZE_NINE);
                            } else {
                                setSpatialResult(GAME_SIZE_FOUR);
                            }
                            // Must run after setSpatialResult, because it clears randomNumberList,
                            // which the record copies; it also resets id so the new buttons are
                            // numbered from 1.
                            setInitialValueForLayoutView();
                            buttonInitiViewTwo((state));
                        } else {
                            setSpatialResult(GAME_SIZE_FOUR);
                            AssessmentPartBrainTestSpatialSpanMemory.viewPager.setCurrentItem(3);
                        }
                        count_two++;
                    } else if (state == 3) {
                        if (!isBack) {
                            setSpatialResult(GAME_SIZE_NINE);
                        } else {
                            setSpatialResult(GAME_SIZE_FOUR);
                        }
                        setInitialValueForLayoutView();
                        buttonInitiViewThree((state));
                    } else if (state == 4) {
                        if (isBack) {
                            setSpatialResult(GAME_SIZE_NINE);
                        } else {
                            setSpatialResult(GAME_SIZE_SIXTEEN);
                        }
                        setInitialValueForLayoutView();
                        buttonInitiViewThree((state));
                    } else if (state == 5) {
                        if (isBack) {
                            setSpatialResult(GAME_SIZE_NINE);
                        } else {
                            setSpatialResult(GAME_SIZE_SIXTEEN);
                        }
                        setInitialValueForLayoutView();
                        buttonInitiViewFour((state));
                    } else if (state == 6) {
                        setSpatialResult(GAME_SIZE_SIXTEEN);
                        setInitialValueForLayoutView();
                        buttonInitiViewFour((state));
                    } else if (state == 7) {

                        setSpatialResult(GAME_SIZE_SIXTEEN);
                        setInitialValueForLayoutView();
                        buttonInitiViewFour((state));
                    } else if (state == 0) {
                        setSpatialResult(GAME_SIZE_FOUR);
                        setInitialValueForLayoutView();
                        buttonInitiViewThree(3);
                    }
                } else {
                    // With no state to go on, the recorded size is inferred from the sequence
                    // length: 3 or 4 flowers mean 3x3, 5 or more mean 4x4, and anything else means
                    // 2x2.
                    if (randomNumberList.size() == 3 || randomNumberList.size() == 4) {
                        setSpatialResult(GAME_SIZE_NINE);
                    } else if (randomNumberList.size() >= 5) {
                        setSpatialResult(GAME_SIZE_SIXTEEN);
                    } else {
                        setSpatialResult(GAME_SIZE_FOUR);
                    }
                    AssessmentPartBrainTestSpatialSpanMemory.viewPager.setCurrentItem(3);
                }
                        // Counted on every press, including the ones that leave the page.
                        total_Count++;
            }
        });

    }

    private void initViews() {
        // watchLightUpView shows the playback title and hides the panels; getVisibleScreenSize
        // caches width1, which every later button size depends on.
        mHandler = new Handler();
        timeHandler = new Handler();
        watchLightUpView();
        getVisibleScreenSize();
        buttonList = new ArrayList<Button>();
    }

    private void initLayouts(View view) {
        main_game4_linear_layout = (LinearLayout) view.findViewById(R.id.main_game4_linear_layout);
        row_one_layout = (LinearLayout) view.findViewById(R.id.row_one_layout);
        row_two_layout = (LinearLayout) view.findViewById(R.id.row_two_layout);
        row_three_layout = (LinearLayout) view.findViewById(R.id.row_three_layout);
        row_four_layout = (LinearLayout) view.findViewById(R.id.row_four_layout);
        score_Linear_layout = (LinearLayout) view.findViewById(R.id.score_Linear_layout);
        next_activity_relative_layout = (RelativeLayout) view.findViewById(R.id.next_activity_relative_layout);
        touch_relative_layout = (RelativeLayout) view.findViewById(R.id.touch_relative_layout);
    }

    /**
     * Reads the default display: width1 in pixels, width converted to dp, height in pixels, and
     * excludedHeight with the status bar and 150 px taken off.
     */
    private void getVisibleScreenSize() {
        getScreenDimension();
        int statusBarHeight = getStatusBarHeight();
        display = getActivity().getWindowManager().getDefaultDisplay();
        width1 = display.getWidth();
        width = getScreenWidthInDPs(getContext());
        height = display.getHeight();
        excludedHeight = display.getHeight() - statusBarHeight - 150;
    }

    /**
     * Divides pixel width by density and rounds; for example, 1080 px at density 2.625 gives 411
     * dp.
     */
    public static int getScreenWidthInDPs(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        return Math.round((float) displayMetrics.widthPixels / displayMetrics.density);
    }

    /**
     * Same conversion for height; for example, 1920 px at density 3.0 gives 640 dp.
     */
    public static int getScreenHeightInDPs(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        return Math.round((float) displayMetrics.heightPixels / displayMetrics.density);
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns 0 if the resource id
     * is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Resets per-round state before a new grid: it shows the playback title, hides the result and
     * score panels, empties the sequence, restarts ids at 1 and restores the 21-second budget.
     * score is left alone because it is cumulative.
     */
    private void setInitialValueForLayoutView() {
        watchLightUpView();
        randomNumberList.clear();
        id = 1;
        buttonCount = 0;
        isStart = false;
        timeRemaining = 21000l;
    }

    /**
     * Rebuilds the grid as 3x3 and, for passedSize 3 or 4, picks and plays a sequence of that
     * length from buttons 1 to 9. Other values build the grid without starting playback.
     */
    private void buttonInitiViewThree(int passedSize) {
        buttonList.clear();
        // Every row is emptied, including row four, so no button from a larger grid survives; the
        // removal also keeps generateUniqueId from finding old buttons with ids 1 to 16.
        if (row_one_layout.getChildCount() > 0) {
            row_one_layout.removeAllViews();
        }
        if (row_two_layout.getChildCount() > 0) {
            row_two_layout.removeAllViews();
        }

        if (row_three_layout.getChildCount() > 0) {
            row_three_layout.removeAllViews();
        }
        if (row_four_layout.getChildCount() > 0) {
            row_four_layout.removeAllViews();
        }

        for (int size = 0; size < GAME_SIZE_NINE; size++) {
            getButtonPosition(buttonList, 3);
        }
        // Index i goes to row i / 3, so button number n sits in row (n - 1) / 3, column (n - 1) %
        // 3.
        for (int i = 0; i < buttonList.size(); i++) {
            if (i < 3) {
                row_one_layout.addView(buttonList.get(i));
            } else if (i > 2 && i < 6) {
                row_two_layout.addView(buttonList.get(i));
            } else if (i > 5 && i < 9) {
                row_three_layout.addView(buttonList.get(i));
            }
        }
        if (passedSize == 3) {
            randomNumberList = getRandomNumberToLightUp(3, 3, 1, GAME_SIZE_NINE);
            setLightUpFlowers(randomNumberList);
        } else if (passedSize == 4) {
            randomNumberList = getRandomNumberToLightUp(3, 4, 1, GAME_SIZE_NINE);
            setLightUpFlowers(randomNumberList);
        }

    }

    /**
     * Plays the sequence: after 1000 ms the first flower lights, 700 ms later it dims, and if more
     * remain the runnable is reposted 700 ms later with count advanced. For three flowers the
     * lights come on at 1.0, 2.4 and 3.8 s, and play starts at 4.5 s, when the last one dims.
     */
    private void setLightUpFlowers(ArrayList<Integer> randomNumberList) {
        count = 0;
        final ArrayList<Integer> list = randomNumberList;
        runnable = new Runnable() {
            @Override
            public void run() {
                lightUpButton(list.get(count));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // count is still the index of the flower just lit here; the increment
                        // after the repost takes effect before the next run.
                        getLightOffButton(list.get(count));
                        if (count != list.size() - 1) {
                            mHandler.postDelayed(runnable, 700);
                            count++;
                        } else {
                            // After the last flower dims, play opens: taps are accepted, the
                            // countdown starts, the score panel shows the cumulative score with
                            // zero flowers, and the title switches to the in-play text.
                            mHandler.removeCallbacks(runnable);
                            isStart = true;
                            setTimeOutTime();
                            score_Linear_layout.setVisibility(View.VISIBLE);
                            memory_game_gameplay_sub_title_string.setVisibility(View.INVISIBLE);
                            memory_game_gameplay_subtosub_title_string.setVisibility(View.INVISIBLE);
                            setScoreAndFlowers(score, 0);
                            memory_game_gameplay_title_string.setText(title_str);
                        }
                    }
                }, 700);
            }
        };
        mHandler.postDelayed(runnable, 1000);
    }

    /**
     * Builds a 4x4 grid in rows of four (button n at row (n - 1) / 4) and, for passedSize 5, 6 or
     * 7, plays a sequence of that length from buttons 1 to 16.
     */
    private void buttonInitiViewFour(int passedSize) {
        buttonList.clear();
        if (row_one_layout.getChildCount() > 0) {
            row_one_layout.removeAllViews();
        }
        if (row_two_layout.getChildCount() > 0) {
            row_two_layout.removeAllViews();
        }

        if (row_three_layout.getChildCount() > 0) {
            row_three_layout.removeAllViews();
        }
        if (row_four_layout.getChildCount() > 0) {
            row_four_layout.removeAllViews();
        }
        for (int size = 0; size < GAME_SIZE_SIXTEEN; size++) {
            getButtonPosition(buttonList, 4);
        }
        for (int i = 0; i < buttonList.size(); i++) {
            if (i < 4) {
                row_one_layout.addView(buttonList.get(i));
            } else if (i > 3 && i < 8) {
                row_two_layout.addView(buttonList.get(i));
            } else if (i > 7 && i < 12) {
                row_three_layout.addView(buttonList.get(i));
            } else if (i > 11 && i < 16) {
                row_four_layout.addView(buttonList.get(i));
            }
        }
        if (passedSize == 5) {
            randomNumberList = getRandomNumberToLightUp(4, 5, 1, GAME_SIZE_SIXTEEN);
            setLightUpFlowers(randomNumberList);
        } else if (passedSize == 6) {
            randomNumberList = getRandomNumberToLightUp(4, 6, 1, GAME_SIZE_SIXTEEN);
            setLightUpFlowers(randomNumberList);
        } else if (passedSize == 7) {
            randomNumberList = getRandomNumberToLightUp(4, 7, 1, GAME_SIZE_SIXTEEN);
            setLightUpFlowers(randomNumberList);
        }
    }

    /**
     * Builds a 2x2 grid (button n at row (n - 1) / 2) and plays a two-flower sequence from buttons
     * 1 to 4 when passedSize is 2.
     */
    private void buttonInitiViewTwo(int passedSize) {
        buttonList.clear();
        if (row_one_layout.getChildCount() > 0) {
            row_one_layout.removeAllViews();
        }
        if (row_two_layout.getChildCount() > 0) {
            row_two_layout.removeAllViews();
        }

        if (row_three_layout.getChildCount() > 0) {
            row_three_layout.removeAllViews();
        }
        if (row_four_layout.getChildCount() > 0) {
            row_four_layout.removeAllViews();
        }

        for (int size = 0; size < 4; size++) {
            getButtonPosition(buttonList, 2);
        }
        for (int i = 0; i < buttonList.size(); i++) {
            if (i < 2) {
                row_one_layout.addView(buttonList.get(i));
            } else if (i > 1 && i < 4) {
                row_two_layout.addView(buttonList.get(i));
            }
        }
        if (passedSize == 2) {
            randomNumberList = getRandomNumberToLightUp(2, 2, 1, 4);
            setLightUpFlowers(randomNumberList);
        }
    }

    /**
     * Returns the lowest id at or above the field id that no view in the fragment's tree has, then
     * moves id past it. New buttons are added to rows only after all of them are made, so after a
     * reset the calls return 1, 2, 3 and so on in order.
     */
    private int generateUniqueId() {
        View v = view.findViewById(id);
        while (v != null) {
            v = view.findViewById(++id);
        }
        return id++;
    }

    /**
     * Appends one button sized for the given grid; sizes other than 2, 3 and 4 append nothing.
     */
    private void getButtonPosition(ArrayList<Button> pos_list, int size) {
        if (size == 2) {
            pos_list.add(setButtonParameter(2));
        } else if (size == 3) {
            pos_list.add(setButtonParameter(3));
        } else if (size == 4) {
            pos_list.add(setButtonParameter(4));
        }
    }

    /**
     * Treats its int argument as a number of dp and converts it to pixels, truncating; for
     * example, 10 at density 3.0 gives 30.
     */
    public static int getPixelValue(Context context, int dimenId) {
        Resources resources = context.getResources();
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dimenId,
                resources.getDisplayMetrics()

        );
    }

    /**
     * Creates one grid button in the dimmed state (alpha 0.11, the same value getLightOffButton
     * uses) with 20 px margins and the next unique id. For sizes other than 2, 3 and 4, the param
     * field keeps whatever the previous call left.
     */
    private Button setButtonParameter(int size) {

        if (size == 2) {
            param = getButtonSizeParamsTwo();
        } else if (size == 3) {
            param = getButtonSizeParamsThree();
        } else if (size == 4) {
            param = getButtonSizeParamsFour();
        }
        button = new Button(getActivity());
        button.setTextColor(getResources().getColor(R.color.colorSkyBlue));
        button.setBackground(getResources().getDrawable(R.drawable.spatial_blue_flower));
        button.setAlpha(0.11f);
        param.setMargins(20, 20, 20, 20);
        button.setLayoutParams(param);
        button.setId(generateUniqueId());
        button.setOnClickListener(this);
        button.setOnTouchListener(this);
        return button;
    }

    /**
     * Returns pixel width, pixel height and diagonal inches. The inches are formatted with the US
     * locale so the decimal point always parses in Float.parseFloat; for example, 1080x1920 at 480
     * dpi gives 2.25 and 4.0 inches, so the diagonal is 4.59.
     */
    private String[] getScreenDimension() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        double wi = (double) width / (double) displayMetrics.densityDpi;
        double hi = (double) height / (double) displayMetrics.densityDpi;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        double screenInches = Math.sqrt(x + y);
        String[] display = {String.valueOf(width) + " px", String.valueOf(height) + " px",
                String.format(Locale.US, "%.2f", screenInches)};
        return display;
    }

    /**
     * Every inch band builds the same params, so the cell size depends only on width1: width is
     * 100 + extra - 6 and height is 100 + extra + 6. With width1 1080 the extra is 105, giving 199
     * x 211 px.
     */
    private LinearLayout.LayoutParams getButtonSizeParamsThree() {
        String[] display = getScreenDimension();
        float inches = Float.parseFloat(display[2]);
        int buttonSize = getButtonSize();
        int totalSize = baseHeightWidth + buttonSize;

        LinearLayout.LayoutParams param;
        if (inches < 4) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else if (inches < 5) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else if (inches < 6) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else if (inches < 7) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else if (inches < 8) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else if (inches < 9) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        }

    }

    /**
     * Extra pixels added to the base cell size, chosen by raw screen width bands; for example, 720
     * px gives 50, 1080 gives 105, 1440 gives 120, and 2000 or more gives 150.
     */
    private int getButtonSize() {
        int buttonSize;
        if (width1 < 400) {
            buttonSize = 5;

        } else if (width1 < 600) {
            buttonSize = 10;

        } else if (width1 < 800) {
            buttonSize = 50;

        } else if (width1 < 900) {
            buttonSize = 70;

        } else if (width1 < 1000) {
            buttonSize = 80;

        } else if (width1 < 1200) {
            buttonSize = 105;

        } else if (width1 < 1400) {
            buttonSize = 110;
        } else if (width1 < 1600) {
            buttonSize = 120;

        } else if (width1 < 1800) {
            buttonSize = 130;
        } else if (width1 < 2000) {
            buttonSize = 140;

        } else {
            buttonSize = 150;

        }
        return buttonSize;
    }

    /**
     * Same scheme with a base of 120; with width1 1080 the total is 225, giving 219 x 231 px. Only
     * the 8 to 9 inch band logs the size.
     */
    private LinearLayout.LayoutParams getButtonSizeParamsTwo() {
        String[] display = getScreenDimension();
        float inches = Float.parseFloat(display[2]);
        int buttonSize = getButtonSize();
        int totalSize = baseHeightWidthTwo + buttonSize;
        int parame1 = totalSize - 6;

        LinearLayout.LayoutParams param;
        if (inches < 4) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else if (inches < 5) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else if (inches < 6) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else if (inches < 7) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else if (inches < 8) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else if (inches < 9) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            Log.e("param-3:total size", String.valueOf(parame1) + " Button Size:" + buttonSize + " inches" + inches);
            return param;
        } else {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        }

    }


    /**
     * Same scheme with a base of 65; with width1 1080 the total is 170, giving 164 x 176 px.
     */
    private LinearLayout.LayoutParams getButtonSizeParamsFour() {
        String[] display = getScreenDimension();
        float inches = Float.parseFloat(display[2]);
        int buttonSize = getButtonSize();
        int totalSize = baseHeightWidthFour + buttonSize;
        int parame1 = totalSize - 6;

        LinearLayout.LayoutParams param;
        if (inches < 4) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            Log.e("param-4:total size", String.valueOf(parame1) + " Button Size:" + buttonSize + " inches" + inches);
            return param;
        } else if (inches < 5) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else if (inches < 6) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else if (inches < 7) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else if (inches < 8) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else if (inches < 9) {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        } else {
            param = new LinearLayout.LayoutParams(totalSize - 6, totalSize + 6);
            return param;
        }

    }

    /**
     * Inclusive on both ends; for min 1 and max 9, nextInt(9) + 1 yields 1 to 9.
     */
    private int generateRandomNumber(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    /**
     * Only the pairs (2,2), (3,3), (3,4), (4,5), (4,6) and (4,7) produce numbers, each giving
     * length distinct values in [min, max]; any other pair returns an empty list.
     */
    private ArrayList<Integer> getRandomNumberToLightUp(int size, int length, int min, int max) {
        ArrayList<Integer> number_list = new ArrayList<>();
        if (size == 2) {
            if (length == 2) {
                for (int i = 0; i < 2; i++) {
                    getUniqueRandomNumber(number_list, min, max);
                }
            }
        } else if (size == 3) {
            if (length == 3) {
                for (int i = 0; i < 3; i++) {
                    getUniqueRandomNumber(number_list, min, max);
                }
            } else if (length == 4) {
                for (int i = 0; i < 4; i++) {
                    getUniqueRandomNumber(number_list, min, max);
                }
            }
        } else if (size == 4) {
            if (length == 5) {
                for (int i = 0; i < 5; i++) {
                    getUniqueRandomNumber(number_list, min, max);
                }
            } else if (length == 6) {
                for (int i = 0; i < 6; i++) {
                    getUniqueRandomNumber(number_list, min, max);
                }
            } else if (length == 7) {
                for (int i = 0; i < 7; i++) {
                    getUniqueRandomNumber(number_list, min, max);
                }
            }
        }
        return number_list;
    }

    /**
     * Takes a 1-based button number and ignores values outside 1 to 16. It sets the blue drawable
     * and full opacity.
     */
    private void lightUpButton(int number) {
        if (number > 0 && number <= 16) {
            buttonList.get(number - 1).setBackground(blue_drawable);
            buttonList.get(number - 1).setAlpha(1f);
        }
    }

    /**
     * Dims the button back to alpha 0.11 and leaves its background as it is.
     */
    private void getLightOffButton(int number) {
        if (number > 0 && number <= 16) {
            buttonList.get(number - 1).setAlpha(0.11f);
        }
    }

    /**
     * Draws a value and, if the list already holds it, recurses to draw again until it finds an
     * unused one. This needs fewer values in the list than [min, max] holds; the largest use is 7
     * values from 16.
     */
    private void getUniqueRandomNumber(ArrayList<Integer> number_list, int min, int max) {
        int number = generateRandomNumber(min, max);
        if (!number_list.isEmpty()) {
            boolean duplicate = false;
            for (int i = 0; i < number_list.size(); i++) {
                if (number == number_list.get(i)) {
                    duplicate = true;
                    break;
                }
            }
            if (!duplicate) {
                number_list.add(number);
            } else {
                getUniqueRandomNumber(number_list, min, max);
            }
        } else {
            number_list.add(number);
        }
    }

    /**
     * Each tick runs one second after the last. A tick that finds isTouch set stops the countdown
     * for the rest of the round, and a tick that finds isStart false neither reposts nor times
     * out. Otherwise it reposts until timeRemaining reaches 0.
     */
    private void setTimeOutTime() {
        timeRunnable = new Runnable() {
            @Override
            public void run() {
                timeRemaining -= 1000;
                if (isStart) {
                    if (isTouch) {
                        timeHandler.removeCallbacks(timeRunnable);
                    } else {
                        if (timeRemaining > 0) {
                            timeHandler.postDelayed(timeRunnable, 1000);

                        } else {
                            // A timeout is treated like a failure: the timeout texts show, and
                            // state becomes the length minus one, but never below 2. For example,
                            // a timeout on length 4 makes the next round 3x3 with three flowers.
                            next_activity_relative_layout.setVisibility(View.VISIBLE);
                            memory_game_gameplay_sub_title_string.setVisibility(View.VISIBLE);
                            memory_game_gameplay_subtosub_title_string.setVisibility(View.VISIBLE);
                            memory_game_gameplay_title_string.setText(title_timeout);
                            memory_game_gameplay_sub_title_string.setText(sub_title_timeout);
                            memory_game_gameplay_subtosub_title_string.setText(sub_to_sub_title_timeout);
                            state = randomNumberList.size() - 1;
                            if (state == 1)
                                state = randomNumberList.size();
                            isSequenceComplete = false;
                            isBack = false;
                            isStart = false;
                        }
                    }
                }
            }
        };
        timeHandler.postDelayed(timeRunnable, 1000);
    }

    /**
     * Shows both subtitle lines and sets all three title texts in one call.
     */
    private void setTextViewStrings(String title, String subTitle, String subToSubTitle) {
        memory_game_gameplay_sub_title_string.setVisibility(View.VISIBLE);
        memory_game_gameplay_subtosub_title_string.setVisibility(View.VISIBLE);
        memory_game_gameplay_title_string.setText(title);
        memory_game_gameplay_sub_title_string.setText(subTitle);
        memory_game_gameplay_subtosub_title_string.setText(subToSubTitle);
    }

    @Override
    public void onClick(View view) {
        if (isStart) {
            if (isTouch) {
                switch (view.getId()) {
                    case 1:
                        onButtonPressed(1, view);
                        view.setEnabled(false);
                        break;

                    case 2:
                        onButtonPressed(2, view);
                        view.setEnabled(false);
                        break;
                    case 3:
                        onButtonPressed(3, view);
                        view.setEnabled(false);
                        break;
                    case 4:
                        onButtonPressed(4, view);
                        view.setEnabled(false);
                        break;
                    case 5:
                        onButtonPressed(5, view);
                        view.setEnabled(false);
                        break;
                    case 6:
                        onButtonPressed(6, view);
                        view.setEnabled(false);
                        break;
                    case 7:
                        onButtonPressed(7, view);
                        view.setEnabled(false);
                        break;
                    case 8:
                        onButtonPressed(8, view);
                        view.setEnabled(false);
                        break;
                    case 9:
                        onButtonPressed(9, view);
                        view.setEnabled(false);
                        break;
                    case 10:
                        onButtonPressed(10, view);
                        view.setEnabled(false);
                        break;
                    case 11:
                        onButtonPressed(11, view);
                        view.setEnabled(false);
                        break;
                    case 12:
                        onButtonPressed(12, view);
                        view.setEnabled(false);
                        break;
                    case 13:
                        onButtonPressed(13, view);
                        view.setEnabled(false);
                        break;
                    case 14:
                        onButtonPressed(14, view);
                        view.setEnabled(false);
                        break;
                    case 15:
                        onButtonPressed(15, view);
                        view.setEnabled(false);
                        break;
                    case 16:
                        onButtonPressed(16, view);
                        view.setEnabled(false);
                        break;
                }
            }
        }
    }

    /**
     * Compares the tapped number with the expected entry at buttonCount. Correct non-final taps
     * score 5, then 10, then 15 each; a correct final tap scores 20 on a two-flower sequence and
     * 30 otherwise. So three correct taps give 5 + 10 + 30 = 45, and four give 60.
     */
    private void onButtonPressed(int i, View view) {
        int listNum = randomNumberList.get(buttonCount);
        if (buttonCount < randomNumberList.size() - 1) {
            if (i == listNum) {
                setBlueFlowerCorrect(view);
                if (buttonCount == 0) {
                    score = score + 5;

                } else if (buttonCount == 1) {
                    score = score + 10;
                } else if (buttonCount > 1 && buttonCount < randomNumberList.size() - 1) {
                    score = score + 15;
                }
                setScoreAndFlowers(score, buttonCount + 1);
                isTouch = false;
            } else {
                // A wrong tap ends the round: the red flower shows, state is set for a shorter
                // sequence, and isStart turns off so later taps are ignored.
                setRedFlowerError(view);
                setScoreAndFlowers(score, buttonCount);
                sequenceFailedGoNext();
                isStart = false;
                isTouch = false;
            }
        } else if (buttonCount == randomNumberList.size() - 1) {
            if (i == listNum) {
                setBlueFlowerCorrect(view);
                sequenceCompleteGoNext();
                isStart = false;
                isTouch = false;
                // A last index of 1 means a two-flower sequence; completing one sets count_two
                // back to 1.
                if (buttonCount == 1) {
                    score = score + 20;
                    count_two = 1;
                } else if (buttonCount == randomNumberList.size() - 1) {
                    score = score + 30;
                }
                setScoreAndFlowers(score, buttonCount + 1);
                // After a success the next sequence is one longer; for example, completing 3
                // flowers sets state 4.
                state = randomNumberList.size() + 1;
            } else {
                setRedFlowerError(view);
                sequenceFailedGoNext();
                isPause = false;
                isStart = false;
                isTouch = false;
            }
        }
        // Advanced after every judged tap. Because isStart is off once the round ends, it never
        // indexes past the sequence.
        buttonCount = buttonCount + 1;

    }

    /**
     * Shows the cumulative score and the number of flowers matched in this round.
     */
    private void setScoreAndFlowers(int scores, int flower_counter) {
        score_text.setText("" + scores);
        flower_text.setText("" + flower_counter);
    }

    /**
     * Marks the wrong button and sets state to the length minus one, bumped to 2 when that gives
     * 1. So failing length 2 keeps 2x2, and failing length 5 gives 4.
     */
    private void setRedFlowerError(View view) {
        view.setBackground(getResources().getDrawable(R.drawable.spatial_red_flower));
        view.setAlpha(1f);
        view.startAnimation(bounce);
        state = randomNumberList.size() - 1;
        Log.e("State", String.valueOf(state));
        if (state == 1)
            state = randomNumberList.size();
    }

    private void setBlueFlowerCorrect(View view) {
        view.setBackground(getResources().getDrawable(R.drawable.spatial_correct_flower));
        view.setAlpha(1f);
        view.startAnimation(bounce);
    }

    /**
     * Sets the success flags read by the Next handler and setSpatialResult, then shows the result
     * panel after one second. A seven-flower round, count_two of 2 or a total_Count of 5 shows the
     * final completion panel instead.
     */
    private void sequenceCompleteGoNext() {
        isBack = true;
        isSequenceComplete = true;
        setScoreAndFlowers(score, buttonCount + 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                next_activity_relative_layout.setVisibility(View.VISIBLE);
                memory_game_gameplay_sub_title_string.setVisibility(View.VISIBLE);
                memory_game_gameplay_subtosub_title_string.setVisibility(View.INVISIBLE);
                if (randomNumberList.size() == 7 || count_two == 2 ||  total_Count == 5) {
                    openCopyrightDialog();
                } else {
                    memory_game_gameplay_title_string.setText(getString(R.string.memory_game_complete_title));
                    memory_game_gameplay_sub_title_string.setText(getString(R.string.memory_game_complete_message));
                }
            }
        }, 1000);
    }

    /**
     * Sets the failure flags and shows the failure texts at once. A seven-flower round, a third
     * 2x2 press or a fifth Next press then switches to the final completion panel, which
     * overwrites the title and subtitle.
     */
    private void sequenceFailedGoNext() {
        isSequenceComplete = false;
        isBack = false;
        next_activity_relative_layout.setVisibility(View.VISIBLE);
        memory_game_gameplay_sub_title_string.setVisibility(View.VISIBLE);
        memory_game_gameplay_subtosub_title_string.setVisibility(View.VISIBLE);
        memory_game_gameplay_title_string.setText(getString(R.string.memory_game_failed_title));
        memory_game_gameplay_sub_title_string.setText(getString(R.string.memory_game_failed_message1));
        memory_game_gameplay_subtosub_title_string.setText(getString(R.string.memory_game_failed_message2));
        if (randomNumberList.size() == 7) {
            openCopyrightDialog();
        } else if (count_two == 3) {
            openCopyrightDialog();
        } else if ( total_Count == 5) {
            openCopyrightDialog();
        }
    }

    /**
     * Puts the screen into playback mode and reloads fade_in, which setMenuVisibility plays on the
     * title.
     */
    private void watchLightUpView() {
        memory_game_gameplay_title_string.setText(getString(R.string.memory_game_playback_title_string, spatial_span_memory_target_plural));
        fade_in = AnimationUtils.loadAnimation(getActivity(), R.anim.braintasks_fade_in_anim);
        next_activity_relative_layout.setVisibility(View.GONE);
        score_Linear_layout.setVisibility(View.GONE);
        memory_game_gameplay_sub_title_string.setVisibility(View.INVISIBLE);
        memory_game_gameplay_subtosub_title_string.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces any pending countdown tick with one that runs ten seconds later.
     */
    private void restartTimer() {
        timeHandler.removeCallbacks(timeRunnable);
        timeHandler.postDelayed(timeRunnable, 10000);
    }

    private void openCopyrightDialog() {
        next_activity_relative_layout.setVisibility(View.VISIBLE);
        memory_game_gameplay_sub_title_string.setVisibility(View.VISIBLE);
        memory_game_gameplay_subtosub_title_string.setVisibility(View.INVISIBLE);
        memory_game_gameplay_title_string.setText(memory_game_complete_title);
        memory_game_gameplay_sub_title_string.setText(copyright_str);
        memory_game_gameplay_sub_title_string.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.spatial_copyright_dialog);
                TextView ok_button = (TextView) dialog.findViewById(R.id.ok_button);
                ok_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Shows the pause panel texts, with the second subtitle hidden.
     */
    private void gamePauseCondition() {
        next_activity_relative_layout.setVisibility(View.VISIBLE);
        memory_game_gameplay_sub_title_string.setVisibility(View.VISIBLE);
        memory_game_gameplay_subtosub_title_string.setVisibility(View.INVISIBLE);
        memory_game_gameplay_title_string.setText(getString(R.string.memory_game_paused_title));
        memory_game_gameplay_sub_title_string.setText(getString(R.string.memory_game_paused_message));
    }



    @Override
    public void onPause() {
        super.onPause();
        gamePauseCondition();
        isPause = true;

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        score = 0;
        state = 0;
        count_two = 1;
        total_Count = 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        score = 0;
        state = 0;
        count_two = 1;
        buttonCount = 0;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (isStart) {
            switch (view.getId()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    isTouch = true;
                    break;


            }
        }
        return false;
    }


    /*#Spatial result*/
    private void setSpatialResult(int size) {

        SpatialSpanMemoryGameRecord spatialSpanMemoryGameRecord = new SpatialSpanMemoryGameRecord();

        // Added before the check below, so the list always has at least one entry there.
        scoreList.add(score);
        if (isSequenceComplete) {
            spatialSpanMemoryGameRecord.setGameStatus("ORKSpatialSpanMemoryGameStatusSuccess");
        } else {
            spatialSpanMemoryGameRecord.setGameStatus("ORKSpatialSpanMemoryGameStatusFailure");
        }

        if (!scoreList.isEmpty()){
            if(scoreList.size() == 1){
                spatialSpanMemoryGameRecord.setScore(scoreList.get(0));
            }else {
                spatialSpanMemoryGameRecord.setScore(scoreList.get(scoreList.size() - 1) - scoreList.get(scoreList.size() - 2));
            }

        }
        List<Integer> sequence = new ArrayList<>();
        // The sequence is copied here because setInitialValueForLayoutView clears randomNumberList
        // right after this method.
        sequence.addAll(randomNumberList);

        spatialSpanMemoryGameRecord.setSequence(sequence);
        spatialSpanMemoryGameRecord.setGameSize(size);

        // The touch sample and target rect are filled with fixed values rather than the taps
        // actually made.
        List<SpatialSpanMemoryGameTouchSample> spatialSpanMemoryGameTouchSampleList = new ArrayList<>();
        SpatialSpanMemoryGameTouchSample spatialSpanMemoryGameTouchSample = new SpatialSpanMemoryGameTouchSample();

        spatialSpanMemoryGameTouchSample.setCorrect(false);
        spatialSpanMemoryGameTouchSample.setTargetIndex(0);

        spatialSpanMemoryGameTouchSample.setTimestamp("");

        Location location = new Location();
        location.setX(0.0);
        location.setY(0.0);

        spatialSpanMemoryGameTouchSample.setLocation(location);

        spatialSpanMemoryGameTouchSampleList.add(spatialSpanMemoryGameTouchSample);

        spatialSpanMemoryGameRecord.setTouchSamples(spatialSpanMemoryGameTouchSampleList);

        List<TargetRect> targetRect = new ArrayList<>();
        TargetRect targetRect1 = new TargetRect();

        targetRect1.setX(0);
        targetRect1.setY(255);
        targetRect.add(targetRect1);

        spatialSpanMemoryGameRecord.setTargetRects(targetRect);

        spatialSpanMemoryGameRecordList.add(spatialSpanMemoryGameRecord);   // Spatial Span Memory Game Record added list

        SpatialSpanMemoryResult spatialSpanMemoryResult = new SpatialSpanMemoryResult();

        spatialSpanMemoryResult.setStartDate(formattedDate);
        spatialSpanMemoryResult.setEndDate(formattedDate);
        spatialSpanMemoryResult.setIdentifier("cognitive.memory.spatialspan");
        spatialSpanMemoryResult.setScore(score);
        // total_Count is read before the Next handler increments it, so the first press reports 1
        // game.
        spatialSpanMemoryResult.setNumberOfGames(total_Count);
        // The failure count is set only on failed or timed-out rounds, and noOfFailure keeps
        // growing across the session.
        if (!isSequenceComplete) {
            spatialSpanMemoryResult.setNumberOfFailures(++noOfFailure);
        }

        spatialSpanMemoryResult.setGameRecords(spatialSpanMemoryGameRecordList);
        spatialSpanMemoryResultList.add(spatialSpanMemoryResult); // Spatial Span Memory Game Result added list

    }


}
