package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters; their rows are RecyclerViewHolders.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
}
