/*
 * Feeds touch events that land on a row into a GestureDetector from the intercept hook. A
 * completed single tap becomes onItemClick unless a clickable inner view sits under the finger,
 * and a long press becomes onLongItemClick. A tap is claimed by returning true from
 * onInterceptTouchEvent, so the RecyclerView does no further handling of it.
 */
package listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tap and long press on a RecyclerView row, reported with the row's adapter position. A tap on a
 * clickable view inside the row is left to that view.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent report true on the up event of
                // a tap, which is the signal onInterceptTouchEvent waits for.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Long presses are reported even over clickable inner views, since clickableAt is
                // not consulted here.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerItemClickListener.this.listener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // Events that start over no row never reach the detector, because the null check
        // short-circuits first. The point is moved into the row's own coordinates before the
        // clickable search.
        if (child != null && gestureDetector.onTouchEvent(e)
                && !clickableAt(child, e.getX() - child.getLeft(), e.getY() - child.getTop())) {
            listener.onItemClick(child, view.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    /**
     * Whether a visible clickable descendant of the view lies under x, y (the view's coordinates).
     */
    private static boolean clickableAt(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View c = group.getChildAt(i);
                // Child bounds are in the parent's coordinates, so the recursion subtracts the
                // child's left and top before descending; a non-clickable wrapper still counts if
                // something clickable lies inside it.
                if (c.getVisibility() == View.VISIBLE && x >= c.getLeft() && x < c.getRight() && y >= c.getTop()
                        && y < c.getBottom() && (c.isClickable() || clickableAt(c, x - c.getLeft(), y - c.getTop()))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
