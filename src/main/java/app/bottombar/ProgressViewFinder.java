/*
 * Finds one child of a ProgressBottomBarLayout as a no-argument Kotlin function, with the child
 * chosen by index.
 */
package app.bottombar;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.design.customviews.InfinityProgress;
import com.lanviren.taxi.design.customviews.bottombar.layout.ProgressBottomBarLayout;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProgressViewFinder extends Lambda implements Function0 {
    public final ProgressBottomBarLayout layout;
    public final int index;

    public ProgressViewFinder(ProgressBottomBarLayout layout, int index) {
        super(0);
        this.index = index;
        this.layout = layout;
    }

    /**
     * Returns an InfinityProgress for index 0 and a TextView for any other index, both typed as
     * Object, so callers must cast to the type that matches the index they built with.
     */
    @Override
    public Object invoke() {
        View viewToSearch;
        switch (this.index) {
            case 0:
                viewToSearch = this.layout;
                int id = R.id.progress;
                return (InfinityProgress) viewToSearch.findViewById(id);
            default:
                viewToSearch = this.layout;
                int id2 = R.id.progress_text;
                return (TextView) viewToSearch.findViewById(id2);
        }
    }
}
