// Stand-in for Firebase's TransportRegistrar: a(container) is its component factory under the shrunk name, which
// makes the transport component (this registrar stands for it; no served artifact has these names).
package com.google.firebase.datatransport;

import androidx.appcompat.widget.j3_2;

public final class TransportRegistrar {
    /**
     * The container is ignored and a new registrar is returned, while Firebase's factory builds
     * the transport factory from the container's Context.
     */
    public static Object a(j3_2 container) {
        return new TransportRegistrar();
    }
}
