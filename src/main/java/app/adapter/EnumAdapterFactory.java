/*
 * Turns a RecyclerView view type back into an enum kind by indexing the values array, then asks
 * the creator for that kind's holder.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/**
 * How a list makes rows of several kinds: the kinds (an enum's values; a row's view type is its
 * kind's ordinal) and the holder the creator makes for a kind inside the parent.
 */
public final class EnumAdapterFactory<E extends Enum<E>> {
    public final E[] types;
    public final Function2<? super ViewGroup, ? super E, ? extends RecyclerView.ViewHolder> holderCreator;

    public EnumAdapterFactory(E[] types, Function2<? super ViewGroup, ? super E, ? extends RecyclerView.ViewHolder> holderCreator) {
        this.types = types;
        this.holderCreator = holderCreator;
    }

    public RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
        // viewType must be a valid ordinal. With an enum's values as types, viewType 2 gives the
        // third constant, and an out-of-range value throws ArrayIndexOutOfBoundsException.
        return holderCreator.invoke(parent, types[viewType]);
    }
}
