// Stand-in for Firebase's FirebaseMessagingRegistrar: a(container) is its component factory under the shrunk name, which
// makes the messaging component (this registrar stands for it; no served artifact has these names).
package com.google.firebase.messaging;

import androidx.appcompat.widget.j3_2;

public final class FirebaseMessagingRegistrar {
    /**
     * The container is ignored and a new registrar is returned, while Firebase's factory builds
     * FirebaseMessaging from the container's dependencies.
     */
    public static Object a(j3_2 container) {
        return new FirebaseMessagingRegistrar();
    }
}
