/*
 * A Runnable whose kind picks the work done on its card list adapter before it hands control on to
 * next.
 */
package callbacks;

import androidx.recyclerview.widget.RecyclerView;

import cardlistui.CardListAdapter;

/**
 * The app's merged lambdas run on a card list adapter, chosen by kind.
 */
public final class AdapterCallback implements Runnable {
    public final CardListAdapter adapter;
    public final int kind;
    public final Runnable next;

    public AdapterCallback(CardListAdapter adapter, int kind, Runnable next) {
        this.adapter = adapter;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                // The swipe demo is over: swipes reach the list again, then its end is told.
                if (adapter.touchHelper != null) {
                    // Reached only when swipes were enabled; without a touch helper the list gets
                    // no swipe handling, and next still runs.
                    adapter.touchHelper.attach((RecyclerView) adapter.recyclerView);
                }
                next.run();
                return;
            default:
                // Unknown kinds throw only when run.
                throw new IllegalStateException("no callback " + kind);
        }
    }
}
