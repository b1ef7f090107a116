/*
 * A ProgressBar that, while animation is enabled, moves each new progress or secondary progress
 * value from the current one through a shared accelerate-decelerate interpolator instead of
 * jumping to it. Each of the two values has one ValueAnimator, created on its first animated call
 * and reused afterwards by resetting its start and end values. Every animation frame passes the
 * interpolated integer to the superclass setter. setAnimate switches between this animated path
 * and the plain superclass setters, and detaching from the window cancels any running animation.
 */
package com.soldatro.application.player.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * A <code>ProgressBar</code> sub-class that animates its progress and secondary progress changes.
 */
public class AnimatingProgressBar extends ProgressBar {
    /**
     * The interpolator for animations
     */
    private static final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * The progress and secondary progress value animators
     */
    private ValueAnimator progressAnimator, secondaryProgressAnimator;

    /**
     * To know if animations must be processed or not
     */
    private boolean animate = true;

    public AnimatingProgressBar(Context context) {
        super(context);
    }

    public AnimatingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatingProgressBar(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ProgressBar#onDetachedFromWindow()
     */
    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops a running tween, so its listener no longer writes progress into a view
        // that has left the window.
        super.onDetachedFromWindow();

        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
        }

        if (this.secondaryProgressAnimator != null) {
            this.secondaryProgressAnimator.cancel();
        }
    }

    /**
     * Sets if the animations must be processed.
     *
     * @param animate true to animate, false otherwise
     */
    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ProgressBar#setProgress(int)
     */
    @Override
    public synchronized void setProgress(int i) {
        // With animation off, the value is applied at once and neither animator is touched, so a
        // tween that is already running is not cancelled here.
        if (!animate) {
            super.setProgress(i);
            return;
        }

        // Cancelling first means the new tween starts from wherever the old one stopped. For
        // example, if a tween from 0 to 80 is cancelled at 30 and the new target is 50,
        // getProgress() returns 30 and the tween runs from 30 to 50.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        if (progressAnimator == null){
            progressAnimator = ValueAnimator.ofInt(getProgress(), i);
            progressAnimator.setInterpolator(interpolator);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // This calls the superclass setter directly because calling this.setProgress
                    // would start a new animation on every frame.
                    AnimatingProgressBar.super.setProgress((Integer) valueAnimator.getAnimatedValue());
                }
            });
        }
        else{
            // The single animator and its listener are reused, and only the start and end values
            // are replaced.
            progressAnimator.setIntValues(getProgress(), i);
        }
        progressAnimator.start();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ProgressBar#setSecondaryProgress(int)
     */
    @Override
    public synchronized void setSecondaryProgress(int i) {
        // This follows the same path as setProgress, but for the secondary progress and with its
        // own separate animator.
        if (!animate) {
            super.setSecondaryProgress(i);
            return;
        }

        if (secondaryProgressAnimator != null) {
            secondaryProgressAnimator.cancel();
        }

        if (secondaryProgressAnimator == null){
            secondaryProgressAnimator = ValueAnimator.ofInt(getSecondaryProgress(), i);
            secondaryProgressAnimator.setInterpolator(interpolator);
            secondaryProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    AnimatingProgressBar.super.setSecondaryProgress((Integer) valueAnimator.getAnimatedValue());
                }
            });
        }
        else{
            secondaryProgressAnimator.setIntValues(getSecondaryProgress(), i);
        }
        secondaryProgressAnimator.start();
    }
}
