package adapter;

import android.view.View;

/**
 * The holder of a list row's view.
 */
public final class ItemHolder extends m1.e1_2 {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
