/*
 * Reads the current value of one widget from a ViewImageActivity, chosen by kind when the function
 * is applied.
 */
package queryops;

import com.lanviren.taxi.android.presentation.view.ViewImageActivity;

import java.util.function.Function;

/**
 * The widgets of the image viewer page (ViewImageActivity) that query.QueryPair's properties are
 * shown in: 7 the back button, 8 the image.
 */
public final class QueryOp implements Function<Object, Object> {
    public final int kind;

    public QueryOp(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        ViewImageActivity page = (ViewImageActivity) view;
        // Only 7 picks the navigation button; every other kind, not just 8, reads the image. The
        // argument must be a ViewImageActivity or the cast throws.
        if (kind == 7) {
            return page.navigationButton.getValue();
        }
        return page.image.getValue();
    }
}
