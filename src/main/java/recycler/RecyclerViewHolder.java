/*
 * Keeps the row's view through RecyclerView.ViewHolder's constructor and adds nothing else.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of an app list adapter (RecyclerAdapter).
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
