package app.adapters;

/**
 * A list's adapter: how many rows it has and what it lets go of when the list is released. The
 * kind tells adapters of one list apart.
 */
public abstract class ListAdapter {
    public final int kind;

    public ListAdapter(int kind) {
        this.kind = kind;
    }

    public abstract int getRowCount();

    public abstract void onRelease();
}
