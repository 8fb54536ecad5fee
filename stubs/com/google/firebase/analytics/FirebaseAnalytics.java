// Stand-in for Firebase Analytics' FirebaseAnalytics as the app reaches into it (its measurement
// client under the shrunk field a); no served artifact has these names.
package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.f1_2;

public final class FirebaseAnalytics {
    public final f1_2 a = new f1_2();
}
