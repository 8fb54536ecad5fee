// Stand-in for Firebase's AbtRegistrar: a(container) is its component factory under the shrunk name, which
// makes the A/B testing component (this registrar stands for it; no served artifact has these names).
package com.google.firebase.abt.component;

import androidx.appcompat.widget.j3_2;

public final class AbtRegistrar {
    /**
     * The container is ignored and a new registrar is returned, while Firebase's factory builds
     * the A/B testing component from the container's dependencies.
     */
    public static Object a(j3_2 container) {
        return new AbtRegistrar();
    }
}
