// Stand-in for Firebase's FirebaseInstallationsRegistrar: a(container) is its component factory under the shrunk name, which
// makes the installations component (this registrar stands for it; no served artifact has these names).
package com.google.firebase.installations;

import androidx.appcompat.widget.j3_2;

public final class FirebaseInstallationsRegistrar {
    /**
     * The container is ignored and a new registrar is returned, while Firebase's factory builds
     * FirebaseInstallations from the container's dependencies.
     */
    public static Object a(j3_2 container) {
        return new FirebaseInstallationsRegistrar();
    }
}
