/*
 * Runs one trail-making screen: it places 13 round buttons, numbers 1 to 7 alternating with six
 * letter strings, at one of 12 stored layouts that is randomly mirrored and reordered, and scores
 * taps against that alternating order. onCreateView builds the result record, measures the screen,
 * picks the layout and adds the buttons, storing each button's pixel position in xyList. onClick
 * compares the tapped button's id with count, the number of correct taps so far. A correct tap
 * draws a line from the previous button and advances count; a wrong one turns the button red and
 * raises the error total, and both append a tap record stamped with the timer label's value. A
 * background loop refreshes that label once a second while isPlaying is set, and the last correct
 * tap clears it and moves the host pager on.
 */
package nz.co.lorrovik.assessment.part.fragments.trailmaking;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.model.braintasks.TrailMakingResult;
import nz.co.lorrovik.model.braintasks.TrailmakingTap;

/**
 * Acts as its own click listener for all 13 buttons, so the button ids, assigned in creation
 * order, decide which step of the trail a tap is.
 */
public class StepFiveTrailMakingFragment extends Fragment implements View.OnClickListener {

    private View view;
    private TextView textView_errors, textView_timer;
    private RelativeLayout top_compte;
    private DrawView drawView;
    private ArrayList<Button> buttonList;
    /**
     * count is both the number of correct taps so far and the zero-based index of the button
     * expected next. It runs from 0 to 12 and is never set to 13, because the last tap leaves the
     * screen instead.
     */
    private int baseHeightWidth = 50, count = 0;
    private int testHeight, topHeight;
    private Display display;
    private int width, height;
    /**
     * One [x, y] pair of decimal strings per button, in button order, each a fraction of the
     * layout area, filled by fetchRandomTest before any button is placed.
     */
    private ArrayList<ArrayList<String>> testPointsList;
    /**
     * Flat pixel positions, x then y, for each button in creation order, so button n (0-based)
     * sits at entries 2n and 2n+1. drawLine reads it by these indices.
     */
    private ArrayList<Integer> xyList;
    private ArrayList<ArrayList<Double>> randomPositionButtonList;
    private String formattedDate;
    private SimpleDateFormat sdf;
    /**
     * Total of wrong taps, shown in textView_errors and copied into the result on every tap.
     */
    public int mumberOfErrors = 0;
    private TrailMakingResult trailMakingResult;
    private List<TrailmakingTap> trailmakingTapsList;
    /**
     * Static, so it is reachable without this fragment instance. Each onCreateView replaces it
     * with a new list holding only this screen's result.
     */
    public static List<TrailMakingResult> trailMakingResultsList;
    /**
     * Next view id to try for a new button; generateUniqueId advances it past ids already used in
     * the inflated view.
     */
    private int id = 1;
    /**
     * Shared stop flag for every timer thread this fragment starts; each loop checks it once per
     * second.
     */
    private boolean isPlaying = true;

    /**
     * The order of steps matters: getVisibleScreenSize must set width, height and topHeight, and
     * fetchRandomTest must fill testPointsList, before getSubViewLayout places the buttons from
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_step_five_trail_making, container, false);
        // Formats UTC time in the default locale, so the literal 'Z' is true.
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Start and end dates are both this same creation time; nothing in this class updates the
        // end date later.
        formattedDate = sdf.format(new Date());

        trailMakingResult = new TrailMakingResult();
        // Every tap is appended to this list, the one handed to the result, so the result collects
        // the taps in the order they happen.
        trailmakingTapsList = new ArrayList<>();
        trailMakingResult.setTrailMakingTapsList(trailmakingTapsList);

        trailMakingResultsList = new ArrayList<>();
        trailMakingResult.setStartDate((formattedDate));
        trailMakingResult.setEndDate((formattedDate));
        trailMakingResult.setIdentifier("trailmaking");
        trailMakingResultsList.add(trailMakingResult);

        long currentTime = System.currentTimeMillis();
        long nanoTime = System.nanoTime();
        /** Create Timestamp Object */
        Timestamp timestamp = new Timestamp(currentTime);
        timestamp.setNanos((int) (nanoTime % 1000000000L));
        top_compte = view.findViewById(R.id.top_complete);
        textView_errors = view.findViewById(R.id.textView_errors);
        textView_timer = view.findViewById(R.id.textView_timer);
        // Starts blank; setErrors fills it on the first wrong tap.
        textView_errors.setText("");
        getVisibleScreenSize();
        testPointsList = fetchRandomTest();
        getSubViewLayout(); //Get SubView Layout on Parent Layout
        return view;
    }

    /**
     * Builds 12 fixed layouts, each a list of 26 numbers that fetchRandomTest reads as 13 (x, y)
     * pairs, one pair per button in button order. Each value is used as a fraction of the layout
     * area's width or height. A new copy of all 12 lists is built on every call.
     */
    private ArrayList<ArrayList<Double>> getRandomButtonPosition() {
        randomPositionButtonList = new ArrayList<>();
        randomPositionButtonList.add(0,
                new ArrayList<>(Arrays.asList(
                        0.819257,
                        0.121951,
                        0.603041,
                        0.214286,
                        0.182432,
                        0.121951,
                        0.231419,
                        0.490418,
                        0.177365,
                        0.836237,
                        0.478041,
                        0.812718,
                        0.398649,
                        0.442509,
                        0.565878,
                        0.670732,
                        0.652027,
                        0.804878,
                        0.827703,
                        0.343206,
                        0.60473,
                        0.30662,
                        0.633446,
                        0.533101,
                        0.283784,
                        0.267422)));
        randomPositionButtonList.add(1, new ArrayList<>(Arrays.asList(
                0.779661,
                0.907746,
                0.722034,
                0.190601,
                0.90678,
                0.395997,
                0.869492,
                0.063534,
                0.161017,
                0.060923,
                0.223729,
                0.328111,
                0.105085,
                0.879896,
                0.286441,
                0.799826,
                0.461017,
                0.830287,
                0.505085,
                0.580505,
                0.654237,
                0.800696,
                0.640678,
                0.461271,
                0.337288,
                0.533507)));
        randomPositionButtonList.add(2, new ArrayList<>(Arrays.asList(
                0.824027,
                0.881533,
                0.604061,
                0.790941,
                0.186125,
                0.876307,
                0.23181,
                0.509582,
                0.177665,
                0.163763,
                0.485618,
                0.183798,
                0.401015,
                0.554007,
                0.571912,
                0.332753,
                0.659898,
                0.195993,
                0.830795,
                0.657665,
                0.604061,
                0.695993,
                0.634518,
                0.466899,
                0.291032,
                0.735192)));
        randomPositionButtonList.add(3, new ArrayList<>(Arrays.asList(
                0.777403,
                0.092334,
                0.728499,
                0.808362,
                0.905565,
                0.602787,
                0.854975,
                0.93554,
                0.166948,
                0.934669,
                0.22597,
                0.670732,
                0.109612,
                0.123693,
                0.288364,
                0.203833,
                0.463744,
                0.169861,
                0.505902,
                0.420732,
                0.6543,
                0.202962,
                0.644182,
                0.540941,
                0.338954,
                0.469512)));
        randomPositionButtonList.add(4, new ArrayList<>(Arrays.asList(
                0.48731,
                0.47561,
                0.318105,
                0.262195,
                0.763113,
                0.186411,
                0.560068,
                0.758711,
                0.521151,
                0.614111,
                0.270728,
                0.450348,
                0.390863,
                0.865854,
                0.089679,
                0.93554,
                0.142132,
                0.686411,
                0.138748,
                0.141986,
                0.514382,
                0.164634,
                0.906937,
                0.082753,
                0.896785,
                0.710801)));
        randomPositionButtonList.add(5, new ArrayList<>(Arrays.asList(
                0.634518,
                0.369338,
                0.678511,
                0.827526,
                0.448393,
                0.370209,
                0.509306,
                0.751742,
                0.257191,
                0.797909,
                0.087986,
                0.912021,
                0.145516,
                0.223868,
                0.076142,
                0.055749,
                0.873096,
                0.100174,
                0.912014,
                0.514808,
                0.737733,
                0.230836,
                0.839256,
                0.93554,
                0.411168,
                0.941638)));
        randomPositionButtonList.add(6, new ArrayList<>(Arrays.asList(
                0.483871,
                0.530078,
                0.315789,
                0.744551,
                0.758913,
                0.816042,
                0.555178,
                0.242371,
                0.516129,
                0.391456,
                0.263158,
                0.552746,
                0.385399,
                0.136879,
                0.083192,
                0.071491,
                0.135823,
                0.315606,
                0.139219,
                0.861377,
                0.514431,
                0.83871,
                0.903226,
                0.919791,
                0.893039,
                0.29381)));
        randomPositionButtonList.add(7, new ArrayList<>(Arrays.asList(
                0.633446,
                0.633827,
                0.673986,
                0.176112,
                0.445946,
                0.632084,
                0.503378,
                0.251962,
                0.260135,
                0.205754,
                0.087838,
                0.088056,
                0.146959,
                0.780296,
                0.081081,
                0.949433,
                0.869932,
                0.903226,
                0.908784,
                0.485615,
                0.736486,
                0.770706,
                0.837838,
                0.06626,
                0.410473,
                0.061029)));
        randomPositionButtonList.add(8, new ArrayList<>(Arrays.asList(
                0.505068,
                0.481707,
                0.263514,
                0.751742,
                0.728041,
                0.816202,
                0.618243,
                0.162892,
                0.538851,
                0.323171,
                0.255068,
                0.577526,
                0.361486,
                0.13676,
                0.116554,
                0.087108,
                0.136824,
                0.418118,
                0.119932,
                0.890244,
                0.47973,
                0.837108,
                0.869932,
                0.922474,
                0.859797,
                0.438153)));
        randomPositionButtonList.add(9, new ArrayList<>(Arrays.asList(
                0.587838,
                0.630662,
                0.699324,
                0.148955,
                0.47973,
                0.519164,
                0.481419,
                0.155052,
                0.263514,
                0.183798,
                0.076014,
                0.123693,
                0.231419,
                0.722997,
                0.131757,
                0.913763,
                0.878378,
                0.898955,
                0.912162,
                0.533972,
                0.711149,
                0.798781,
                0.85473,
                0.05662,
                0.334459,
                0.05662)));
        randomPositionButtonList.add(10, new ArrayList<>(Arrays.asList(
                0.501689,
                0.52356,
                0.256757,
                0.253054,
                0.724662,
                0.185864,
                0.616554,
                0.841187,
                0.535473,
                0.678883,
                0.256757,
                0.424084,
                0.358108,
                0.866492,
                0.111486,
                0.915358,
                0.133446,
                0.58377,
                0.118243,
                0.109948,
                0.478041,
                0.164049,
                0.868243,
                0.079407,
                0.85473,
                0.564572)));
        randomPositionButtonList.add(11, new ArrayList<>(Arrays.asList(
                0.58714,
                0.370435,
                0.695431,
                0.851304,
                0.478849,
                0.481739,
                0.483926,
                0.845217,
                0.265651,
                0.817391,
                0.07445,
                0.873043,
                0.233503,
                0.274783,
                0.133672,
                0.087826,
                0.878173,
                0.103478,
                0.920474,
                0.467826,
                0.717428,
                0.202609,
                0.852792,
                0.942609,
                0.314721,
                0.946087)));
        return randomPositionButtonList;
    }

    private ArrayList<ArrayList<String>> fetchRandomTest() {
        ArrayList<ArrayList<Double>> randomButtonPosition = getRandomButtonPosition();
        ArrayList<ArrayList<String>> testPositionFinalList;

        Random random = new Random();

        // Draws one of the 12 layouts uniformly, then three independent coin flips choose
        // horizontal mirroring, vertical mirroring and reversed order, giving 12 × 8 = 96 possible
        // arrangements.
        int number = random.nextInt(randomButtonPosition.size());
        boolean xFlip = random.nextInt(2) == 1 ? true : false;
        boolean yFlip = random.nextInt(2) == 1 ? true : false;
        boolean reflectionFlip = random.nextInt(2) == 1 ? true : false;


        ArrayList<ArrayList<String>> testPoints = new ArrayList<>();

        List<Double> posArray = randomButtonPosition.get(number);
        // Steps two values at a time, so a layout list must have an even length; its 26 values
        // give the 13 points the 13 buttons need.
        for (int index = 0; index < posArray.size(); index += 2) {
            float x = posArray.get(index).floatValue();
            float y = posArray.get(index + 1).floatValue();
            // Mirrors around the centre of the area: with xFlip, a stored x of 0.25 becomes 0.75.
            // The same applies to y with yFlip.
            if (xFlip) {
                x = 1 - x;
            }
            if (yFlip) {
                y = 1 - y;
            }
            // Points are kept as strings made by Float.toString and read back with
            // Float.parseFloat in getSubViewLayout.
            ArrayList<String> test = new ArrayList<>(Arrays.asList(Float.toString(x), Float.toString(y)));
            testPoints.add(test);
        }
        // With reflectionFlip, the first button takes the layout's last point and the last button
        // its first point, so the trail runs the stored path backwards.
        ArrayList<ArrayList<String>> revereseArrayList = new ArrayList<>(testPoints);
        Collections.reverse(revereseArrayList);
       testPositionFinalList = reflectionFlip ? revereseArrayList : testPoints;
        return testPositionFinalList;
    }

    /**
     * Reads the whole display size in pixels into width and height; these decide the button size
     * and the layout area used by getSubViewLayout.
     */
    private void getVisibleScreenSize() {
        int statusBarHeight = getStatusBarHeight();
        display = getActivity().getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        // topHeight becomes the top edge of the rectangle that getSubViewLayout uses to size the
        // layout area.
        topHeight = (statusBarHeight - 150);
        testHeight = (display.getHeight()) - testHeight;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when the lookup
     * finds no resource id.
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
     * Makes the 13 buttons, converts each layout point into a clamped pixel position inside
     * top_compte, and records that position in xyList. Button i takes point i, so layout order
     * becomes trail order.
     */
    private void getSubViewLayout() {
        xyList = new ArrayList<>();
        buttonList = setButtonParameter();

        Rect visibilityRect = new Rect(0, 0, width, height);
       int totalTestPoint = Math.max(visibilityRect.width(), visibilityRect.height());

        int textSize = setButtonTextSize();
        int buttonSize = getButtonSize();

        // The area's height is height minus topHeight. Positions are applied with setX and setY
        // relative to top_compte, so this rectangle only scales them; it does not offset them.
        Rect rect = new Rect(0, topHeight, width, height);
        int xJ = 0;
        for (int i = 0; i < buttonList.size(); i++) {
            Button button = buttonList.get(i);
            Float getButtonXPos = Float.parseFloat(testPointsList.get(xJ).get(0));
            Float getButtonYPos = Float.parseFloat(testPointsList.get(xJ).get(1));
            // In landscape the stored x and y fractions swap, so the layout is transposed to suit
            // the wider axis instead of being stretched.
            if (rect.width() > rect.height()) { //check landscape or potrait mode
                Float tempX = getButtonXPos;
               getButtonXPos = getButtonYPos;
               getButtonYPos = tempX;
            }

            // Scales each fraction by the area, then clamps it so the whole button stays 5 px
            // inside the edges. Example: width 1080 and button size 110 give an x range of 5 to
            // 965, so a fraction of 0.9 (972 px) is pulled back to 965.
            int xPos = getBound(5, (rect.width()-buttonSize-5), Math.round(getButtonXPos * rect.width()));
            int yPos = getBound(5, (rect.height()-buttonSize-5), Math.round( getButtonYPos * rect.height()));

            button.setX(xPos);
            button.setY(yPos);
            button.setTextSize(textSize);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            button.setLayoutParams(params);
            // Stores the clamped top-left corner; the line-drawing methods add half the button
            // size to reach its centre.
            xyList.add(xPos);
            xyList.add(yPos);
            xJ = xJ + 1;
            top_compte.addView(button);
        }
    }

    /**
     * Adds one line view from the first button's centre to the second's, using the first four
     * xyList entries.
     */
    private void getButtonList(ArrayList<Integer> xyList) {
        drawView = new DrawView(getActivity(), xyList.get(0)+(getButtonSize()/2),xyList.get(1)+(getButtonSize()/2),xyList.get(2)+(getButtonSize()/2),(xyList.get(3))+(getButtonSize()/2));
        top_compte.addView(drawView);
    }

    /**
     * The four arguments are xyList indices for start x, start y, end x and end y. Each point is
     * shifted by half the button size to the button's centre, and each call adds one more DrawView
     * on top of the layout.
     */
    private void drawLine(int j, int k, int i, int get) {
        drawView = new DrawView(getActivity(), xyList.get(j)+(getButtonSize()/2), xyList.get(k)+(getButtonSize()/2),xyList.get(i)+(getButtonSize()/2),xyList.get(get)+(getButtonSize()/2));
        top_compte.addView(drawView);
    }

    /**
     * Clamps value to the range from minBound to maxBound. Example: getBound(5, 965, 972) returns
     * 965 and getBound(5, 965, -3) returns 5.
     */
    private int getBound(int minBound , int maxBound, int value){
        return value >= minBound ? value > maxBound ? maxBound : value : minBound;
    }

    /**
     * Skips any id already held by a view in the inflated layout, returns the first free one and
     * moves past it. If the layout uses none of 1 to 13, the 13 buttons get exactly those ids,
     * which is the mapping the switch in onClick depends on.
     */
    private int generateUniqueId() {
        View v = view.findViewById(id);
        while (v != null) v = view.findViewById(++id);
        return id++;
    }

    /**
     * Creates the 13 buttons in trail order, each with the default colours and this fragment as
     * its click listener.
     */
    private ArrayList<Button> setButtonParameter() {
        ArrayList<Button> buttonList = new ArrayList<>();
        final String[] letterList = {getResources().getString(R.string.trail_making_letter_a),
        getResources().getString(R.string.trail_making_letter_b),
        getResources().getString(R.string.trail_making_letter_c),
        getResources().getString(R.string.trail_making_letter_d),
        getResources().getString(R.string.trail_making_letter_e),
        getResources().getString(R.string.trail_making_letter_f)}
        ;
        for (int i = 0; i < 13; i++) {
            Button button = new Button(getActivity());
            // Even positions get numbers and odd positions get letters: i = 0 gives "1", i = 1 the
            // first letter, i = 11 the sixth letter and i = 12 "7". The letter array therefore
            // needs exactly 6 entries.
            if (i % 2 == 0) {
                button.setText(String.valueOf((i / 2) + 1));
            } else {
                button.setText(letterList[i / 2]);
            }
            button.setTextColor(getResources().getColor(R.color.colorSkyBlue));
            button.setBackground(getResources().getDrawable(R.drawable.braintasks_circular_button));
            button.setId(generateUniqueId());
            button.setOnClickListener(this);
            buttonList.add(button);
        }
        return buttonList;
    }

    /**
     * Turns the wrongly tapped button red and updates the error text. The red stays until the next
     * correct tap, when setCorrectAll resets every button.
     */
    private void setErrors(Button button) {
        button.setBackground(getResources().getDrawable(R.drawable.braintasks_circular_red));
        button.setTextColor(getResources().getColor(R.color.colorRed));
        // The first error uses the singular text with the number 1, and each later one uses the
        // plural text with the new total.
        if (mumberOfErrors == 0) {
            String errorMsg = String.format(getResources().getString(R.string.trail_making_error_my), 1);
            textView_errors.setText(errorMsg);
            mumberOfErrors = 1;
        } else {
            ++mumberOfErrors;
            String errorMsg = String.format(getResources().getString(R.string.trail_making_error_plural_my),mumberOfErrors);
            textView_errors.setText(errorMsg);
        }
    }

    /**
     * Restores one button's normal background and text colour.
     */
    private void setCorrect(Button button) {
        button.setBackground(getResources().getDrawable(R.drawable.braintasks_circular_button));
        button.setTextColor(getResources().getColor(R.color.colorSkyBlue));
    }
    /**
     * Resets every button, including any turned red, to the normal background and text colour.
     */
    private void setCorrectAll(){
        for (int i = 0; i < buttonList.size(); i++) {
            Button getButton = buttonList.get(i);
            getButton.setBackground(getResources().getDrawable(R.drawable.braintasks_circular_button));
            getButton.setTextColor(getResources().getColor(R.color.colorSkyBlue));
        }
    }

    /**
     * Returns the width and height in pixels as labelled strings, plus the diagonal in inches as a
     * bare number with two decimals.
     */
    private String[] getScreenDimension() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthInPx = metrics.widthPixels;
        int heightInPx = metrics.heightPixels;
        int densityDpi = metrics.densityDpi;
        // Pixels divided by densityDpi give inches, and the diagonal then follows from Pythagoras.
        double widthInches = widthInPx / (double) densityDpi;
        double heightInches = heightInPx / (double) densityDpi;
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
        // Fixed locale so the diagonal can be parsed back with Float.parseFloat
        String[] dimensionArray = {widthInPx + " px", heightInPx + " px", String.format(Locale.US, "%.2f", diagonalInches)};
        return dimensionArray;
    }

    /**
     * Picks the text size from the diagonal in inches: below 4 gives 9, below 6 gives 11, below 8
     * gives 15, otherwise 16. Example: 1080 × 1920 px at 420 dpi is 2.57 × 4.57 inches, a diagonal
     * of about 5.2, so 11.
     */
    private int setButtonTextSize() {
        Float screenSize = Float.parseFloat(getScreenDimension()[2]);
        return screenSize < 4 ? 9 : screenSize < 6 ? 11 : screenSize < 8 ? 15 : 16; //9 11 15 16
    }

    /**
     * The button's side length in pixels comes from the display width alone, in steps above
     * baseHeightWidth: below 400 gives 50, below 600 gives 55, below 800 gives 70, below 1000
     * gives 80, below 1200 gives 110, below 1600 gives 120, otherwise 130. Example: width 1080
     * gives 110.
     */
    private int getButtonSize() {
        Float screenSize = Float.parseFloat(getScreenDimension()[2]);
        if(width < 400){
            return baseHeightWidth;
        }else if(width < 600){
            return baseHeightWidth + 5;
        }else if(width < 800){
            return baseHeightWidth + 20;
        }else if(width < 1000){
            return baseHeightWidth + 30;
        }else if(width < 1200){
            return baseHeightWidth + 60;
        }else if(width < 1600){
            return baseHeightWidth + 70;
        }
        return 130;
    }

    /**
     * Button with id k is the k-th in trail order, so it is correct only when count is k - 1. Each
     * case logs the tap through getResult before changing count, so getResult can compare the tap
     * with the expected index.
     */
    @Override
    public void onClick(View v) {

        Button getButton = (Button) v;
        switch (v.getId()) {
            case 1:
                // The first button has no line to draw. A later tap on it, once count has moved
                // on, counts as an error like any other out-of-order tap.
                if (count == 0) {
                    getResult(0);
                    setCorrectAll();
                    count = 1;
                } else {
                    getResult(0);
                    setErrors(getButton);
                }
                break;
            case 2:
                if (count == 1) {
                    getResult(1);
                    // Draws from the previous button's centre to this one's: for id k, the line
                    // runs from xyList entries 2(k-2), 2(k-2)+1 to 2(k-1), 2(k-1)+1.
                    drawLine(0, 1, 2, 3);
                    setCorrectAll();
                    count = 2;
                } else {
                    getResult(1);
                    setErrors(getButton);
                }
                break;
            case 3:
                if (count == 2) {
                    getResult(2);
                    drawLine(2, 3, 4, 5);
                    setCorrectAll();
                    count = 3;
                } else {
                    getResult(2);
                    setErrors(getButton);
                }
                break;

            case 4:
                if (count == 3) {
                    getResult(3);
                    drawLine(4, 5, 6, 7);
                    setCorrectAll();
                    count = 4;
                } else {
                    getResult(3);
                    setErrors(getButton);
                }
                break;
            case 5:
                if (count == 4) {
                    getResult(4);
                    drawLine(6, 7, 8, 9);
                    setCorrectAll();
                    count = 5;
                } else {
                    getResult(4);
                    setErrors(getButton);
                }
                break;
            case 6:
                if (count == 5) {
                    getResult(5);
                    drawLine(8, 9, 10, 11);
                    setCorrectAll();
                    count = 6;
                } else {
                    getResult(5);
                    setErrors(getButton);
                }
                break;
            case 7:
                if (count == 6) {
                    getResult(6);
                    drawLine(10, 11, 12, 13);
                    setCorrectAll();
                    count = 7;
                } else {
                    getResult(6);
                    setErrors(getButton);
                }
                break;
            case 8:
                if (count == 7) {
                    getResult(7);
                    drawLine(12, 13, 14, 15);
                    setCorrectAll();
                    count = 8;
                } else {
                    getResult(7);
                    setErrors(getButton);
                }
                break;
            case 9:
                if (count == 8) {
                    getResult(8);
                    drawLine(14, 15, 16, 17);
                    setCorrectAll();
                    count = 9;
                } else {
                    getResult(8);
                    setErrors(getButton);
                }
                break;

            case 10:
                if (count == 9) {
                    getResult(9);
                    drawLine(16, 17, 18, 19);
                    setCorrectAll();
                    count = 10;
                } else {
                    getResult(9);
                    setErrors(getButton);
                }
                break;
            case 11:
                if (count == 10) {
                    getResult(10);
                    drawLine(18, 19, 20, 21);
                    setCorrectAll();
                    count = 11;
                } else {
                    getResult(10);
                    setErrors(getButton);
                }
                break;
            case 12:
                if (count == 11) {
                    getResult(11);
                    drawLine(20, 21, 22, 23);
                    setCorrectAll();
                    count = 12;
                } else {
                    getResult(11);
                    setErrors(getButton);
                }
                break;

            case 13:
                if (count == 12) {
                    getResult(12);
                    drawLine(22, 23, 24, 25);
                    setCorrectAll();
                    // The last correct tap stops the timer loop and jumps the host pager to item
                    // 5; count is left at 12.
                    isPlaying = false;
                    AssessmentPartTrailMakingTest.viewPager.setCurrentItem(5);
                } else {
                    getResult(12);
                    setErrors(getButton);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Starts a new background thread on every call and ends it once isPlaying is false. The label
     * shows the current time in whole seconds since the Unix epoch, not the time since the test
     * began.
     */
    private void startTimerThread() {
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The loop wakes once a second and posts a label update through the handler. The
                // handler was created on the thread that called startTimerThread, which is the UI
                // thread when called from setMenuVisibility. The loop ends only after isPlaying
                // turns false, which happens on the last tap, on hiding and in onDestroy and
                // onDestroyView.
                while (isPlaying) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            textView_timer.setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())));
                        }
                    });
                }
            }
        };
        // The thread is not kept, so it can only be stopped through isPlaying.
        new Thread(runnable).start();
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        // A new timer thread starts every time the fragment becomes visible, and all of them share
        // the same isPlaying flag, which hiding the fragment clears so that its thread ends.
        isPlaying = isVisibleToUser;
        if (isVisibleToUser) {
            startTimerThread();
        }
    }

    /**
     * Clears the progress and error totals so a new run starts from the first button with no
     * errors.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.count = 0;
        this.mumberOfErrors = 0;
        isPlaying = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view makes its buttons again, with ids from 1.
        this.id = 1;
        this.count = 0;
        this.mumberOfErrors = 0;
        isPlaying= false;
    }

    /**
     * Logs one tap whose index is the expected position of the tapped button. It is marked correct
     * only when that index equals the current count, which onClick has not yet advanced. The error
     * total is copied into the result on every tap, so the result always holds the latest total.
     */
    private void getResult(final int count){
        TrailmakingTap trailmakingTap = new TrailmakingTap();
        if (count == this.count) {
            trailmakingTap.setIncorrect(false);
        }else {
            trailmakingTap.setIncorrect(true);
        }
        trailmakingTap.setIndex(count);
        // The timestamp is the number the timer label showed at its last one-second update, so
        // taps within the same second share a value.
        trailmakingTap.setTimestamp(Double.parseDouble(textView_timer.getText().toString()));
        trailmakingTapsList.add(trailmakingTap);
        trailMakingResult.setNumberOfErrors(mumberOfErrors);
    }
}
