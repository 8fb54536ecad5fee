// Stand-in for Play services measurement's flag values (its name as the app's diagnostics call it):
// longFlag, a flag that holds a long, read with value().
package com.google.android.gms.internal.measurement;

public final class MeasurementFlagValues {
    public static final LongFlag longFlag = new LongFlag(0L);

    public static final class LongFlag {
        public volatile Long value;

        public LongFlag(Long value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
