/*
 * A horizontal progress bar that fills over a deadline. animateProgress runs a ValueAnimator from
 * 0 up to the deadline, taking the deadline in milliseconds as its duration. Updates go to a
 * TimeLineUpdateListener, which is also given the server time. A running animator is cancelled
 * when a new one starts or when the view leaves the window.
 */
package com.lanviren.taxi.newdriver.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import iq.com.amin.karbala.driver.R;

import wl.TimeLineUpdateListener;

public class TimeLine
extends ProgressBar
{
    public static final int DEFAULT_PROGRESS = 0x000;

    public long startTime;

    public ValueAnimator animator;

    public TimeLine(
        Context context,
        AttributeSet attrs)
    {
        super(
            context,
            attrs,
            android.R.attr.progressBarStyleHorizontal);

        Drawable progressDrawable;
        // Reads progressDrawable from the view's XML attributes. When none is given, the default
        // timeline drawable is used instead.
        TypedArray a = getContext().obtainStyledAttributes(
            attrs,
            new int[]{
                android.R.attr.progressDrawable
            });
        progressDrawable = a.getDrawable(
            0);
        a.recycle();

        if (progressDrawable == null)
        {
            progressDrawable = ResourcesCompat.getDrawable(
                getResources(),
                R.drawable.timeline_progress_default,
                null);
        }

        setProgressDrawable(progressDrawable);
    }

    public final void animateProgress(
        long deadline,
        long serverTime)
    {
        if (animator != null)
        {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }

        // The deadline is both the maximum and the duration, so one progress unit is one
        // millisecond: a 30000 deadline runs from 0 to 30000 over 30 seconds. Values above
        // Integer.MAX_VALUE wrap in the int cast.
        setMax((int) deadline);
        animator = ValueAnimator.ofInt(
            0,
            getMax());

        startTime = System.currentTimeMillis();
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(new TimeLineUpdateListener(this, deadline, serverTime));
        animator.setIntValues(0, getMax());
        animator.setDuration(deadline);
        animator.start();
    }

    @Override
    public final void onDetachedFromWindow()
    {
        if (animator != null)
        {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }

        super.onDetachedFromWindow();
    }
}
