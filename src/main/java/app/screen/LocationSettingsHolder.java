/*
 * Holds a location that callers set and a Holder made at construction; the Holder only keeps the
 * supplier, and nothing here calls it.
 */
package app.screen;

import java.util.function.Supplier;

/**
 * The screen the side menu is shown over, as its presenter reads it: the ladder level known
 * there (location) and the holder of the recommendation service (a RecommendationService).
 */
public final class LocationSettingsHolder {
    public Object location;
    public final Holder holder;

    public LocationSettingsHolder(Supplier supplier) {
        this.holder = new Holder(supplier);
    }

    /** Makes the recommendation service when first asked. */
    public static final class Holder {
        public final Supplier supplier;

        public Holder(Supplier supplier) {
            this.supplier = supplier;
        }
    }
}
