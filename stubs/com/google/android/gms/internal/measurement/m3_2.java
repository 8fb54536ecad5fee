// Stand-in for Play services measurement's exception analyzer under its shrunk name m3_2: c hands
// it a throwable the crash shield caught; it keeps the throwables it was given (no service here).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class m3_2 {
    public static final List<Throwable> analysed = new ArrayList<>();

    private m3_2() {
    }

    public static void c(Throwable throwable) {
        synchronized (analysed) {
            analysed.add(throwable);
        }
    }
}
