/*
 * An ImageView that clips its picture to the view's outline, so the shape comes from the outline.
 */
package com.lanviren.taxi.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The round picture of a passenger or driver.
 */
public class UserAvatarView extends ImageView {
    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
    }
}
