/*
 * Rescales every attached child after each layout pass and after each scroll step in either
 * orientation. Items at the centre of the list show at full size and shrink linearly with their
 * distance from it, down to a floor.
 */
package com.quasarix.otoreport.library;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that shrinks each child with its distance from the centre, by up to
 * SHRINK_AMOUNT at SHRINK_DISTANCE of half the width (or height) and beyond.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {
    private static final float SHRINK_AMOUNT = 0.15f;
    private static final float SHRINK_DISTANCE = 0.9f;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling needs the children's final positions, so it runs after the superclass has laid
        // them out. The scroll overrides do the same and pass the scrolled amount through
        // unchanged.
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        // The centre along the scroll axis, in pixels. Decorated bounds are used so item
        // decorations count toward a child's position.
        float middle = (horizontal ? getWidth() : getHeight()) / 2f;
        float shrinkEnd = SHRINK_DISTANCE * middle;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMiddle = horizontal
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // Worked example: width 1000 gives middle 500 and shrinkEnd 450. A child centred at
            // 725 is 225 away, so its scale is 1 − 0.15 × 225 / 450 = 0.925. At 450 away or more,
            // the distance is capped and the scale is 0.85.
            float distance = Math.min(shrinkEnd, Math.abs(middle - childMiddle));
            // A zero size (not yet measured) makes shrinkEnd 0. The scale then stays 1 instead of
            // dividing by zero.
            float scale = shrinkEnd > 0 ? 1f - SHRINK_AMOUNT * distance / shrinkEnd : 1f;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
