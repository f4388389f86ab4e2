package nz.co.lorrovik.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the brain tasks. With swiping locked the user cannot page by touch; pages then move
 * only through setCurrentItem.
 */
public class BrainTasksLockableViewPager extends ViewPager {

    /**
     * Swiping starts out allowed.
     */
    private boolean mSwipeable = true;

    public BrainTasksLockableViewPager(Context context) {
        super(context);
    }

    public BrainTasksLockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeable(boolean swipeable) {
        mSwipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Declining to intercept leaves touches to the page's own views, so taps inside a task
        // still work while paging is locked.
        return mSwipeable && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here drops the drag, so no page change can start by touch.
        return mSwipeable && super.onTouchEvent(event);
    }
}
