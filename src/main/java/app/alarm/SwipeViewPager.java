/*
 * Filters touches before ViewPager sees them: both onTouchEvent and onInterceptTouchEvent ask
 * isSwipeAllowed, which measures each move from the down position.
 */
package app.alarm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that lets the finger swipe only in the allowed direction: all, left (to the next
 * page), right (to the previous page) or none.
 */
public final class SwipeViewPager extends ViewPager {
    private SwipeDirection direction = SwipeDirection.all;
    private float initialX;

    public SwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (direction == SwipeDirection.all) {
            return true;
        }
        if (direction == SwipeDirection.none) {
            return false;
        }
        // The down event always passes and records the start point for later moves.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A finger moving right goes back to the previous page.
            float diffX = event.getX() - initialX;
            // With direction left, a move from x 200 to 150 gives -50 and is allowed, while 200 to
            // 250 is blocked.
            return direction == SwipeDirection.right ? diffX >= 0 : diffX <= 0;
        }
        // Up, cancel and other actions pass through, so the pager can finish the gesture.
        return true;
    }
}
