/*
 * Single-method contract: given the parent view group, return a new holder for one row.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the view holder of a list row inside its parent.
 */
public interface ViewHolderFactory {
    RecyclerView.ViewHolder create(ViewGroup parent);
}
