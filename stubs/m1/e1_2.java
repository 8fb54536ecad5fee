// Stand-in for RecyclerView.ViewHolder under the shrunk name m1.e1_2, which the app's list row
// holders extend (no served jar holds the shrunk name; it is the real ViewHolder of
// androidx.recyclerview 1.1.0).
package m1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class e1_2 extends RecyclerView.ViewHolder {
    public e1_2(View itemView) {
        super(itemView);
    }
}
