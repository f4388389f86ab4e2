/*
 * Shows a six-second countdown before the Stroop trials and moves the parent pager to the trial
 * page when it ends. The timer and a draining progress ring start when this becomes the visible
 * pager page. The timer is cancelled when the page stops being visible or the view goes away.
 */
package nz.co.lorrovik.assessment.part.fragments.stroop;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import nz.co.lorrovik.app.R;

public class StepFour extends Fragment {

    private CountDownTimer countDownTimer;
    private TextView counter_text;
    private ProgressBar progressBarCircle;
    MyCountDownTimer myCountDownTimer;
    int progress = 100;

    public StepFour() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stroop_step_four, container, false);
        counter_text = view.findViewById(R.id.counter_text);
        progressBarCircle = view.findViewById(R.id.progressBarCircle);
        // 6000 ms in 1000 ms ticks; it is started only from setMenuVisibility.
        myCountDownTimer = new MyCountDownTimer(6000, 1000);
        return view;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            myCountDownTimer.start();
            setProgressValue(progress);
        } else if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    private void startCountDownTimer() {
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int secondsRemaining = (int) (millisUntilFinished / 1000);
                counter_text.setText(String.valueOf(secondsRemaining));
            }

            @Override
            public void onFinish() {
                AssessmentPartBrainTestStroop.viewPager.setCurrentItem(4);

            }
        }.start();
        countDownTimer.start();
    }

    /**
     * Counts the ring down one unit per step, each step on a new thread after a 50 ms sleep, so
     * from 100 it reaches 0 after 100 steps, roughly 5 seconds.
     */
    private void setProgressValue(final int progress) {
        // set the progress
        progressBarCircle.setProgress(progress);
        // stop once the progress has run out
        if (progress <= 0) {
            return;
        }
        // thread is used to change the progress value
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                setProgressValue(progress - 1);
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myCountDownTimer.cancel();
        // With 0 the method sets the ring empty and returns without starting a thread.
        setProgressValue(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myCountDownTimer.cancel();
        setProgressValue(0);
    }

    /**
     * Inner class so its ticks can write to counter_text.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so 5999 ms left shows 5.
            int secondsRemaining = (int) (millisUntilFinished / 1000);
            counter_text.setText(String.valueOf(secondsRemaining));
        }

        @Override
        public void onFinish() {
            // Position 4 is StepFive, the trial page.
            AssessmentPartBrainTestStroop.viewPager.setCurrentItem(4);

        }

    }
}
