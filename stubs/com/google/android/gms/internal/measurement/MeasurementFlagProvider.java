// Stand-in for Play services measurement's flag provider (its name as the app's diagnostics call
// it): instance.get() gives the flags' values (no measurement service here).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class MeasurementFlagProvider {
    public static final Supplier<Object> instance = MeasurementFlagValues::new;

    private MeasurementFlagProvider() {
    }
}
