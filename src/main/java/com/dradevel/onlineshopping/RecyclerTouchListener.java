/*
 * A GestureDetector built in the constructor receives each touch through onInterceptTouchEvent,
 * and its callbacks find the row under the gesture and call the listener. Because
 * onInterceptTouchEvent returns false, RecyclerView never routes touches to onTouchEvent, which
 * stays empty.
 */
package com.dradevel.onlineshopping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a tap on a row into onClick and a horizontal fling on a row into onRightSwipe or
 * onLeftSwipe, each with the row's view and adapter position. It only watches the touches, so the
 * list still scrolls as usual.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnTouchActionListener {
        void onClick(View view, int position);

        void onRightSwipe(View view, int position);

        void onLeftSwipe(View view, int position);
    }

    private GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView,
                                 final OnTouchActionListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on empty space below the last row finds no child and is not reported.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child == null) {
                    return false;
                }
                listener.onClick(child, recyclerView.getChildAdapterPosition(child));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The row comes from the fling's start point, and e1 can be null. A fling with no
                // start event or one that began off every row is dropped.
                View child = e1 == null ? null : recyclerView.findChildViewUnder(e1.getX(), e1.getY());
                // Only mostly horizontal flings count. With velocityX 900 and velocityY 300 the
                // fling is reported, but 300 against 900, or equal speeds, returns false and is
                // left to scrolling.
                if (child == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int position = recyclerView.getChildAdapterPosition(child);
                // A positive x velocity means the finger moved right.
                if (velocityX > 0) {
                    listener.onRightSwipe(child, position);
                } else {
                    listener.onLeftSwipe(child, position);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
