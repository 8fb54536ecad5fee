/*
 * Shows a trip's addresses by forwarding each RecyclerView call to the list adapter of the current
 * presenter. Every call gets the presenter afresh from the supplier, so a replaced presenter takes
 * effect on the next count or bind.
 */
package addresses;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Supplier;

import app.adapters.ListAdapter;
import app.dropoff.LocationAdapterProvider;
import app.list.ListItem;
import app.rows.LocationRowHolder;
import iq.com.amin.karbala.driver.R;

/**
 * The list of a trip's addresses on a driver screen: its rows are those of the list adapter that
 * the screen's presenter (got from the supplier when the list asks) provides, each a location row.
 */
public final class AddressesAdapter extends RecyclerView.Adapter<LocationRowHolder> {
    public final Supplier provider;

    public AddressesAdapter(Supplier provider) {
        this.provider = provider;
    }

    /**
     * The supplier must return a LocationAdapterProvider, or this cast throws ClassCastException.
     */
    private ListAdapter rows() {
        return ((LocationAdapterProvider) provider.get()).getAdapter();
    }

    @Override
    public LocationRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot set to false, because RecyclerView adds the row
        // view itself.
        return new LocationRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LocationRowHolder holder, int position) {
        // The holder is passed on as a ListItem, so the list adapter fills the row at that
        // position.
        rows().bindRow(position, (ListItem) holder);
    }

    @Override
    public int getItemCount() {
        return rows().getRowCount();
    }
}
