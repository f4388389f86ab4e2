/*
 * Runs the Stroop trials. Each round shows one of four colour words in a randomly picked ink
 * colour, and the user taps a button naming a colour. Every tap records a StroopResult with the
 * shown word, the ink colour name, the chosen colour and the start and end times. It then either
 * draws a new round or, after the tenth, moves the static pager to the final page. Results gather
 * in the static stroopResultList, which the parent part reads when populating the assessment, and
 * the static round counter is reset to 1 when the view or fragment is destroyed.
 */
package nz.co.lorrovik.assessment.part.fragments.stroop;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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
import nz.co.lorrovik.model.braintasks.StroopResult;

public class StepFive extends Fragment implements View.OnClickListener {

    private TextView text_color;
    private String getColorName;
    private int[] androidColors;
    private Button red_button, green_button, blue_button, yellow_button;
    private Animation fade_in;
    private Handler mHandler;
    private Runnable runnable;
    /**
     * Number of rounds recorded before the test ends.
     */
    private final int maximumTries = 10;
    private boolean colorChange = true;
    private String[] textList;
    private StroopResult stroopResult;
    //List of Results
    static List<StroopResult> stroopResultList;
    private int randomColorIndex;
    private int randomAndroidColor;
    private SimpleDateFormat sdf;
    private String formattedDate;
    private long timeSet;
    private String startTime;
    private int rando;
    /**
     * Static round counter starting at 1. Taps 1 to 9 raise it to 10 and draw a new round, and the
     * tenth tap, with count equal to maximumTries, ends the test, giving ten results. Being
     * static, it carries across instances until onDestroy or onDestroyView resets it.
     */
    private static int count = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.stroop_step_five, container, false);
        // Times the first round from view creation; the parent keeps all pages alive offscreen, so
        // this can run before the page is shown.
        startTime = setStartTime();
        text_color = root.findViewById(R.id.text_color);
        red_button = root.findViewById(R.id.red_button);
        green_button = root.findViewById(R.id.green_button);
        blue_button = root.findViewById(R.id.blue_button);
        yellow_button = root.findViewById(R.id.yellow_button);
        stroopResultList = new ArrayList<>();
        // The pattern puts a literal 'Z' after UTC time formatted in the default locale.
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'" ,Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date resultDate = new Date();
        // Captured once, so every result in this run carries the same date.
        formattedDate = sdf.format(resultDate);
        //Colors
        androidColors = getResources().getIntArray(R.array.brainTasksColors);
        //Text Color
        textList = new String[]{getResources().getString(R.string.stroop_color_yellow),
                getResources().getString(R.string.stroop_color_red),getResources().getString(R.string.stroop_color_blue),
                getResources().getString(R.string.stroop_color_green)};
        //Set random color on TextView
        initViews();
        return root;
    }

    private void initViews() {
        // Ink and word are drawn separately, so they match in some rounds and clash in others.
        setRandomColorToTextView();
        setRandomTextNameofColorToTextView();
        fade_in = AnimationUtils.loadAnimation(getActivity(), R.anim.braintasks_fade_in_anim);
        red_button.setOnClickListener(this);
        green_button.setOnClickListener(this);
        yellow_button.setOnClickListener(this);
        blue_button.setOnClickListener(this);
    }

    //Setting Random Color from array colors to TextView
    private void setRandomColorToTextView() {
        final Random randomColor = new Random();
        //get random color from colorArray
        randomColorIndex = randomColor.nextInt(androidColors.length);
        //use randomNumber to set our String
        getColorName = getColorName(randomColorIndex);
        randomAndroidColor = androidColors[randomColorIndex];
        text_color.setTextColor(randomAndroidColor);
    }

    //Setting Random Text Color Name to TextView
    private void setRandomTextNameofColorToTextView() {
        final Random randomColor = new Random();
        //get random Text from randomTextList
        rando = randomColor.nextInt(4);
        text_color.setText(textList[rando]);
    }

    private String setStartTime() {
        // Whole epoch seconds; the milliseconds are dropped before setTime splits the value.
        timeSet = System.currentTimeMillis() / 1000;
        return setTime(timeSet);
    }

    //Generating Test
    @Override
    public void onClick(View v) {
        String endTime;
        // The four cases differ only in the colour name recorded as selected.
        switch (v.getId()) {
            case R.id.red_button:
                // The end time is taken before the result is stored and before the next round's
                // start time is reset, so each result spans from its round being drawn to the tap.
                endTime = setTime(System.currentTimeMillis() / 1000);
                getResultStroop("RED", startTime, endTime);
                // Once count reaches maximumTries no new round is drawn, so the last word stays on
                // screen while the pager moves on.
                if (count < maximumTries) {
                    count++;
                    startTime = setStartTime();
                    setRandomColorToTextView();
                    setRandomTextNameofColorToTextView();
                } else {
                    resultList();
                }

                break;

            case R.id.green_button:
                endTime = setTime(System.currentTimeMillis() / 1000);
                getResultStroop("GREEN", startTime, endTime);
                if (count < maximumTries) {
                    count++;
                    startTime = setStartTime();
                    setRandomColorToTextView();
                    setRandomTextNameofColorToTextView();
                } else {
                    resultList();
                }
                break;

            case R.id.blue_button:
                endTime = setTime(System.currentTimeMillis() / 1000);
                getResultStroop("BLUE", startTime, endTime);
                if (count < maximumTries) {
                    count++;
                    startTime = setStartTime();
                    setRandomColorToTextView();
                    setRandomTextNameofColorToTextView();
                } else {
                    resultList();
                }
                break;

            case R.id.yellow_button:
                endTime = setTime(System.currentTimeMillis() / 1000);
                getResultStroop("YELLOW", startTime, endTime);
                if (count < maximumTries) {
                    count++;
                    startTime = setStartTime();
                    setRandomColorToTextView();
                    setRandomTextNameofColorToTextView();
                } else {
                    resultList();
                }
                break;
        }

    }

    private String setTime(long timeSet) {
        // Splits epoch seconds at 100000: 1700000123 becomes "17000.00123". The remainder is
        // zero-padded to five digits, so 1700000005 gives "17000.00005".
        return new StringBuilder().append((int) (timeSet / 100000)).append(".").append(String.format(Locale.US, "%05d", (int) (timeSet % 100000))).toString();
    }

    //End Test and redirect user to Summary Screen
    private void resultList() {
        // Position 5 of the parent's pager is StepSix, reached through the static pager field.
        AssessmentPartBrainTestStroop.viewPager.setCurrentItem(5);
    }

    //Setting Blue Text Color to Button Text
    private void setButtonBackGroundAndTextBlue() {
        red_button.setBackground(getResources().getDrawable(R.drawable.braintasks_btn_border));
        green_button.setBackground(getResources().getDrawable(R.drawable.braintasks_btn_border));
        yellow_button.setBackground(getResources().getDrawable(R.drawable.braintasks_btn_border));
        blue_button.setBackground(getResources().getDrawable(R.drawable.braintasks_btn_border));
        red_button.setTextColor(getResources().getColor(R.color.colorSkyBlue));
        green_button.setTextColor(getResources().getColor(R.color.colorSkyBlue));
        blue_button.setTextColor(getResources().getColor(R.color.colorSkyBlue));
        yellow_button.setTextColor(getResources().getColor(R.color.colorSkyBlue));
    }

    //Setting Gray Text Color to Button Text
    private void setButtonBackGraoundAndTextGray() {
        // The gray look applies only while colorChange is true; it starts true and is not changed
        // in this class.
        if (colorChange) {
            red_button.setBackground(getResources().getDrawable(R.drawable.braintasks_btn_border_gray));
            green_button.setBackground(getResources().getDrawable(R.drawable.braintasks_btn_border_gray));
            yellow_button.setBackground(getResources().getDrawable(R.drawable.braintasks_btn_border_gray));
            blue_button.setBackground(getResources().getDrawable(R.drawable.braintasks_btn_border_gray));
            red_button.setTextColor(getResources().getColor(R.color.colorGray));
            green_button.setTextColor(getResources().getColor(R.color.colorGray));
            blue_button.setTextColor(getResources().getColor(R.color.colorGray));
            yellow_button.setTextColor(getResources().getColor(R.color.colorGray));
        }
    }

    //Changing Button Background and Text Color
    private void changeButtonBackgroundAndText() {
        // Posts a runnable that turns the buttons gray, then after 500 ms back to the blue border
        // look.
        mHandler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                setButtonBackGraoundAndTextGray();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setButtonBackGroundAndTextBlue();
                    }
                }, 500);
            }
        };
        mHandler.post(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static counter so the next instance starts at round 1.
        count = 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        count = 1;
    }

    //Setting result into List
    private void getResultStroop(String color, String startTime, String endTime) {
        stroopResult = new StroopResult();
        stroopResult.setIdentifier("stroop");
        // rando and getColorName still hold the current round's word and ink here, because a new
        // round is drawn only after this call.
        stroopResult.setText(textList[rando]);
        stroopResult.setColorSelected(color);
        stroopResult.setColor(getColorName);
        // Start and end date are both the date captured at view creation; per-round timing lives
        // in startTime and endTime.
        stroopResult.setStartDate(formattedDate);
        stroopResult.setEndDate(formattedDate);
        stroopResult.setStartTime(startTime);
        stroopResult.setEndTime(endTime);
        stroopResultList.add(stroopResult);
    }

    //Getting Name of Color
    private String getColorName(int index){
        // Index 0 gives GREEN, 1 RED, 2 BLUE, and any other index YELLOW.
        if(index == 0){
            return "GREEN";
        }else if(index == 1){
            return "RED";
        }else if(index == 2){
            return "BLUE";
        }else {
            return "YELLOW";
        }
    }
}
