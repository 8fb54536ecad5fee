/*
 * A toolbar that shows either a text title or a logo, chosen by the theme attribute
 * toolbarShowLogo, and keeps the title and logo container clear of the right and cancel buttons.
 * onMeasure caps the buttons and shrinks the container to the width left over, and onLayout shifts
 * the container off any button it still overlaps. onLayout uses the three view fields that
 * onMeasure looks up, so it relies on measuring running before layout.
 */
package com.lanviren.taxi.newdriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import iq.com.amin.karbala.driver.R;

public class TaxiToolbar
extends Toolbar
{
    public boolean showLogo;

    public View titleLogoContainer;
    public View rightButton;
    public View cancelButton;

    public TaxiToolbar(
        Context context,
        AttributeSet attrs)
    {
        super(context, attrs);

        final int[] attrsArray = new int[]{
            R.attr.toolbarShowLogo
        };

        // This overload reads only the current theme, not attributes written on the toolbar's own
        // XML tag. When no value is set, the flag stays false and the title is shown.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
            attrsArray);
        showLogo = a.getBoolean(
            0,
            false);
        a.recycle();
    }

    @Override
    public final void onFinishInflate()
    {
        super.onFinishInflate();

        findViewById(
            R.id.toolbar_title).setVisibility(
            showLogo ? GONE : VISIBLE);

        findViewById(
            R.id.toolbar_logo).setVisibility(
            showLogo ? VISIBLE : GONE);
    }

    @Override
    public final void onMeasure(
        int widthMeasureSpec,
        int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = getMeasuredWidth();
        // Each visible button may take at most a third of the width, for example 360px of a 1080px
        // toolbar. AT_MOST lets a button be narrower than that.
        final int intendedTitleWidth = width / 3;

        rightButton = findViewById(
            R.id.toolbar_button_right);
        if (rightButton.getVisibility() == VISIBLE)
        {
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(
                intendedTitleWidth,
                View.MeasureSpec.AT_MOST);
            rightButton.measure(
                childWidthSpec,
                heightMeasureSpec);
        }

        cancelButton = findViewById(
            R.id.toolbar_cancel);
        if (cancelButton.getVisibility() == VISIBLE)
        {
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(
                intendedTitleWidth,
                View.MeasureSpec.AT_MOST);
            cancelButton.measure(
                childWidthSpec,
                heightMeasureSpec);
        }

        // Starts from the full width and subtracts every other child's measured width. With a
        // 1080px toolbar, a 300px right button and a 200px cancel button leave 580px.
        int availableWidth = width;
        for (int i = 0; i < getChildCount(); i += 1)
        {
            View child = getChildAt(i);
            if (child.getId() != R.id.toolbar_title_logo_container)
            {
                availableWidth -= child.getMeasuredWidth();
            }
        }

        titleLogoContainer = findViewById(
            R.id.toolbar_title_logo_container);
        // The container is only ever narrowed, never widened.
        if (availableWidth < titleLogoContainer.getMeasuredWidth())
        {
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(
                availableWidth,
                View.MeasureSpec.AT_MOST);
            titleLogoContainer.measure(
                childWidthSpec,
                heightMeasureSpec);
        }
    }

    @Override
    public final void onLayout(
        boolean changed,
        int l,
        int t,
        int r,
        int b)
    {
        super.onLayout(changed, l, t, r, b);

        if (titleLogoContainer.getVisibility() == VISIBLE)
        {
            final int top = titleLogoContainer.getTop();
            final int bottom = titleLogoContainer.getBottom();

            if (rightButton.getVisibility() == VISIBLE)
            {
                final int left = titleLogoContainer.getRight();
                final int right = rightButton.getLeft();
                // A positive offset means the container runs past the button's left edge. A
                // container from 400 to 700 and a button starting at 650 give 50, so the container
                // is laid out from 350 to 650 and keeps its width.
                final int offset = left - right;
                if (offset > 0)
                {
                    titleLogoContainer.layout(
                        titleLogoContainer.getLeft() - offset,
                        top,
                        right,
                        bottom);
                }
            }

            if (cancelButton.getVisibility() == VISIBLE)
            {
                final int left = titleLogoContainer.getLeft();
                final int right = cancelButton.getRight();
                // The same check on the left side: a cancel button ending at 380 against a
                // container starting at 350 gives 30, which moves the container to start at 380.
                final int offset = right - left;
                if (offset > 0)
                {
                    titleLogoContainer.layout(
                        right,
                        top,
                        titleLogoContainer.getRight() + offset,
                        bottom);
                }
            }
        }
    }
}
