/*
 * A Function that casts its input to IndicatorHolder and returns one of its side-menu widgets,
 * picked by a selector fixed at construction.
 */
package profileops;

import java.util.function.Function;

import app.indicator.IndicatorHolder;

/**
 * Picks a side menu widget from its view (the IndicatorHolder), by selector: 3 the header's items,
 * 4 the footer's items, 5 the drawer (open or closed).
 */
public final class ProfileOp implements Function {
    public final int selector;

    public ProfileOp(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object view) {
        // A view of any other type throws ClassCastException before the selector is even checked.
        IndicatorHolder holder = (IndicatorHolder) view;
        switch (selector) {
            case 3:
                return holder.headerItems;
            case 4:
                return holder.footerItems;
            case 5:
                return holder.drawer;
            default:
                // Selectors other than 3, 4 and 5 throw instead of returning null.
                throw new IllegalStateException("selector " + selector);
        }
    }
}
