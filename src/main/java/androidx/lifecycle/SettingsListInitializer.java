/*
 * Lazily builds the settings page's entry list. It is a list section bound to the owning
 * DriverSettingsActivity's items_list view, with rows inflated from driver_profile_item and
 * holders made by ItemHolderCreatorY.
 */
package androidx.lifecycle;

import app.adapter.DetailsItemAdapterConfig;
import app.driver.ui.DriverProfileItemViewHolder;
import app.driver.ui.ItemHolderCreatorY;

import com.lanviren.taxi.newdriver.view.DriverSettingsActivity;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;

import lists.ListSection;

/**
 * The app's merged lazy initializers; the kind picks what is built. 18 is the
 * settings page's entry list (items_list), one named row per entry.
 */
public final class SettingsListInitializer implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public SettingsListInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The kind is not checked, so every call casts the owner to DriverSettingsActivity, and
        // any other owner throws ClassCastException.
        DriverSettingsActivity page = (DriverSettingsActivity) owner;
        return new ListSection<DriverProfileItemViewHolder>(page, R.id.items_list,
                new DetailsItemAdapterConfig<>(R.layout.driver_profile_item, ItemHolderCreatorY.INSTANCE), null, false, null, 0);
    }
}
