// Stand-in for the progressMobileStepper library's base activity (only its StepperFragment was
// vendored), written from the app's use: a pager over the step fragments that init() lists, a
// progress bar, and Back / Next buttons; Next asks the current step before moving on.
package nz.co.lorrovik.materialstepper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public abstract class ProgressMobileStepper extends AppCompatActivity {

    private List<Class> mSteps;
    private ViewPager mPager;
    private FragmentPagerAdapter mAdapter;
    private ProgressBar mProgressBar;
    private Button mBackButton;
    private Button mNextButton;

    /** The step fragments (StepperFragment classes), in order. */
    public abstract List<Class> init();

    /** Called when Next is accepted on the last step. */
    public abstract void onStepperCompleted();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSteps = init();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(mSteps.size());
        root.addView(mProgressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mPager = new ViewPager(this);
        mPager.setId(View.generateViewId());
        root.addView(mPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mBackButton = new Button(this);
        mBackButton.setText("Back");
        mNextButton = new Button(this);
        buttons.addView(mBackButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(mNextButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return getSupportFragmentManager().getFragmentFactory()
                        .instantiate(getClassLoader(), mSteps.get(position).getName());
            }

            @Override
            public int getCount() {
                return mSteps.size();
            }
        };
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        mBackButton.setOnClickListener(v -> onPreviousStep());
        mNextButton.setOnClickListener(v -> onNextStep());
        showPosition(0);
    }

    /** Moves on when the current step accepts Next; on the last step the stepper completes. */
    public void onNextStep() {
        int position = mPager.getCurrentItem();
        StepperFragment step = (StepperFragment) mAdapter.instantiateItem(mPager, position);
        mAdapter.finishUpdate(mPager);
        if (!step.onNextButtonHandler()) {
            return;
        }
        if (position == mSteps.size() - 1) {
            onStepperCompleted();
        } else {
            mPager.setCurrentItem(position + 1, true);
        }
    }

    public void onPreviousStep() {
        if (mPager.getCurrentItem() > 0) {
            mPager.setCurrentItem(mPager.getCurrentItem() - 1, true);
        }
    }

    /** The index of the step shown now. */
    public int getCurrentStep() {
        return mPager.getCurrentItem();
    }

    private void showPosition(int position) {
        mProgressBar.setProgress(position + 1);
        mBackButton.setEnabled(position > 0);
        mNextButton.setText(position == mSteps.size() - 1 ? "Complete" : "Next");
    }
}
