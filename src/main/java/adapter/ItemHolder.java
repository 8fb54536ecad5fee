/*
 * Wraps a row's view for RecyclerView and has no fields of its own.
 */
package adapter;

import android.view.View;

/**
 * The holder of a list row's view.
 */
public final class ItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
