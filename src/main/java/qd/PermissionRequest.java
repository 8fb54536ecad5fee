/*
 * Pairs a permission type, fixed at construction, with an answers object of its own. That object
 * is created fresh for each request, so two requests never share one.
 */
package qd;

import io.reactivex.rxjava3.subjects.h_2;

/**
 * A screen's request for a permission: what it is for, and the driver's answer (true to go on to
 * the system's request, false for not now).
 */
public final class PermissionRequest {
    public final Type type;
    public final h_2 answers = new h_2();

    public PermissionRequest(Type type) {
        this.type = type;
    }

    /**
     * What a permission is asked for; location, tracking and notifications are explained first.
     */
    public enum Type {
        CAMERA,
        STORAGE,
        LOCATION,
        BACKGROUND_LOCATION,
        TRACKING,
        NOTIFICATIONS
    }
}
