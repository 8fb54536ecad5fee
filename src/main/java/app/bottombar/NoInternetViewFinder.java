/*
 * Looks up one TextView inside a NoInternetBottomBarLayout as a no-argument Kotlin function. Index
 * 0 selects the no_internet_action view, and any other index selects the no_internet_text view.
 */
package app.bottombar;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.design.customviews.bottombar.layout.NoInternetBottomBarLayout;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoInternetViewFinder extends Lambda implements Function0 {
    public final NoInternetBottomBarLayout layout;
    public final int index;

    public NoInternetViewFinder(NoInternetBottomBarLayout layout, int index) {
        // The 0 passed to Lambda matches Function0 taking no arguments.
        super(0);
        this.index = index;
        this.layout = layout;
    }

    /**
     * Searches the layout again on every call, so the result is null when the layout has no view
     * with that id.
     */
    public final TextView findTextView() {
        View viewToSearch;
        switch (this.index) {
            case 0:
                viewToSearch = this.layout;
                int id = R.id.no_internet_action;
                return (TextView) viewToSearch.findViewById(id);
            default:
                viewToSearch = this.layout;
                int id2 = R.id.no_internet_text;
                return (TextView) viewToSearch.findViewById(id2);
        }
    }

    /**
     * Both branches return the same lookup, because the choice by index is made in findTextView.
     */
    @Override
    public Object invoke() {
        switch (this.index) {
            case 0:
                return this.findTextView();
            default:
                return this.findTextView();
        }
    }
}
