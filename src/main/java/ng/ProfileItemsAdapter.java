/*
 * Wraps the SectionedAdapter fixed at construction and hands out that same instance from
 * adapter(); the wrapper is passed around as a ReorderHost.
 */
package ng;

import app.adapter.SectionedAdapter;
import app.listener.ReorderHost;

/**
 * The host of the profile's item list: the sectioned adapter that shows the rows, which a move
 * (app.list2.ReorderListener) tells where a row went.
 */
public final class ProfileItemsAdapter implements ReorderHost {
    private final SectionedAdapter adapter;

    public ProfileItemsAdapter(SectionedAdapter adapter) {
        this.adapter = adapter;
    }

    public final SectionedAdapter adapter() {
        return adapter;
    }
}
