package com.soldatro.application.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An <code>ImageView</code> sub-class that shows its image clipped to the largest circle that fits
 * inside its padding, e.g. for a coach picture.
 */
public class RoundedImageView extends ImageView {

    /**
     * The circle the drawing is clipped to, rebuilt on each draw from the current size
     */
    private final Path clipPath = new Path();

    /**
     * The three constructors mirror ImageView's so the view can be built both in code and from
     * XML.
     */
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ImageView#onDraw(android.graphics.Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Worked example: a 100x60 view with 10px padding on every side gives an 80x40 content
        // area. The circle is centred at (50, 30) with radius min(80, 40) / 2 = 20.
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no content area the radius would be zero or negative and the clip would hide
        // everything, so the image is drawn unclipped instead.
        if (contentWidth <= 0 || contentHeight <= 0) {
            super.onDraw(canvas);
            return;
        }

        // The path is reused across draws to avoid allocating on each frame; reset drops the
        // previous circle, which may be stale after a resize.
        clipPath.reset();
        clipPath.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f,
                Math.min(contentWidth, contentHeight) / 2f, Path.Direction.CW);

        // Saving and restoring keeps the clip from affecting whatever is drawn on this canvas
        // after the image.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
