/*
 * Lets a list section be built over any row type by passing the list, the config and the layout
 * manager straight to ListSection.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DetailsItemAdapterConfig;
import lists.ListSection;

/**
 * A list section over a RecyclerView the screen already found, with any row holder.
 */
public final class RecyclerListControl extends ListSection<Object> {
    /**
     * The unchecked cast changes only the compile-time type; a config for another row type is not
     * checked at runtime.
     */
    @SuppressWarnings("unchecked")
    public RecyclerListControl(RecyclerView list, DetailsItemAdapterConfig<?> config, RecyclerView.LayoutManager layoutManager) {
        super(list, (DetailsItemAdapterConfig<Object>) config, layoutManager);
    }
}
