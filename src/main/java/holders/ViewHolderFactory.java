/*
 * A single-method factory that an adapter calls to create each row holder for a view type.
 */
package holders;

import android.view.ViewGroup;

import recycler.RecyclerViewHolder;

/**
 * Makes the row of a list adapter for its view type inside its parent.
 */
public interface ViewHolderFactory {
    RecyclerViewHolder create(ViewGroup parent, int viewType);
}
