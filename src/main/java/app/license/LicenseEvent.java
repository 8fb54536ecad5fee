/*
 * An mvi.Action whose type is a LicenseEventType and whose payload the form reads according to
 * that type.
 */
package app.license;

/**
 * A license event for the user page's form: its type (LicenseEventType) and payload.
 */
public final class LicenseEvent extends mvi.Action {
    public LicenseEvent(LicenseEventType type, Object payload) {
        super(type, payload);
    }
}
