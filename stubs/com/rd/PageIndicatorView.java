// Stand-in for the PageIndicatorView library (not served by any reachable registry): a page
// indicator that draws one dot at the selected page's position.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.type.AnimationType;

/**
 * Shows which page is selected by a dot at that page's slot, left to right. The animation type
 * is kept but not played: a selection change redraws at once.
 */
public class PageIndicatorView extends View {
    private static final float RADIUS_DP = 4f;
    private static final float SPACING_DP = 16f;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int selection;
    private AnimationType animationType = AnimationType.NONE;

    /** Creates the view from an XML layout. */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = RADIUS_DP * density;
        spacing = SPACING_DP * density;
        dotPaint.setColor(0xff33b5e5);
    }

    /** Selects page position and redraws. */
    public void setSelection(int position) {
        selection = position;
        requestLayout();
        invalidate();
    }

    /** The animation type of selection changes. */
    public AnimationType getAnimationType() {
        return animationType;
    }

    /** Sets the animation type of selection changes. */
    public void setAnimationType(AnimationType type) {
        animationType = type;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the selected dot is laid out, so the width grows with the selection and a single
        // dot is drawn. The library's indicator takes a page count, sizes itself from that count
        // and draws a dot for every page.
        int width = (int) Math.ceil(selection * spacing + 2 * radius)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPaddingLeft() + radius + selection * spacing;
        float y = getPaddingTop() + radius;
        canvas.drawCircle(x, y, radius, dotPaint);
    }
}
