/*
 * A six-second countdown page. Each time the pager makes it current, a CountDownTimer shows the
 * whole seconds left and then moves the shared pager to page 4. At the same time, a chain of
 * short-lived threads runs the circular progress bar down from 100. Leaving the page cancels the
 * timer.
 */
package nz.co.lorrovik.assessment.part.fragments.trailmaking;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import nz.co.lorrovik.app.R;

public class StepFourTrailMakingFragment extends Fragment {
    private MyCountDownTimer myCountDownTimer;
    private CountDownTimer countDownTimer;
    private TextView counter_text;
    private ProgressBar progressBarCircle;
    /**
     * Start value of the bar; at one step every 50 ms, 100 steps take about five seconds.
     */
    private int progress= 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_four_trail_making, container, false);
        counter_text =  view.findViewById(R.id.counter_text);
        progressBarCircle =  view.findViewById(R.id.progressBarCircle);

        // time is in milliseconds 6000 = 6 seconds
        myCountDownTimer = new MyCountDownTimer(6000, 1000);

        return view;
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        if (isVisibleToUser) {
            myCountDownTimer.start();
            setProgressValue(progress);
        } else if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Truncates to whole seconds, so 4999 ms left shows 4.
            int progress = (int) (millisUntilFinished / 1000);
            counter_text.setText(String.valueOf(progress));
        }

        @Override
        public void onFinish() {
            // Page index 4 is the fifth step.
            AssessmentPartTrailMakingTest.viewPager.setCurrentItem(4);
        }
    }

    /**
     * Each call sets the bar, then starts a thread that sleeps 50 ms and calls itself with one
     * less, stopping after 0. Starting from 100, this sets the bar 101 times.
     */
    private void setProgressValue(final int progress) {

        progressBarCircle.setProgress(progress);

        // Counts the progress down by one every 50 milliseconds on a background thread
        new Thread(new Runnable() {
            public void run() {

                try {
                    // Thread will sleep for every 50 millisecond
                    Thread.sleep( 50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


                // Stop the recursion when progress reaches 0.
                if (progress > 0) {
                    setProgressValue(progress-1);
                }
            }
        }).start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        myCountDownTimer.cancel();
        // With 0, the bar is set to zero and the thread it starts ends without another call.
        setProgressValue(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myCountDownTimer.cancel();
        setProgressValue(0);
    }
}
