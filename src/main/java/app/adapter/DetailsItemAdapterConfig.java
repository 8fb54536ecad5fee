/*
 * Immutable pair of a layout resource id and a function that turns an inflated row view into its
 * holder, typed by the holder class T.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * How a list makes its rows: the row layout, and the holder made for each row's view.
 */
public final class DetailsItemAdapterConfig<T> {
    public final int layoutId;
    public final Function1<View, T> holderCreator;

    public DetailsItemAdapterConfig(int layoutId, Function1<View, T> holderCreator) {
        this.layoutId = layoutId;
        this.holderCreator = holderCreator;
    }
}
