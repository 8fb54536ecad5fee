/*
 * Two keys: one for showing progress and one for enabling preorders while offline.
 */
package app.settings;

/**
 * What the dialog controller's settings screen shows.
 */
public enum CouponStatus {
    SHOW_PROGRESS,
    ENABLE_PREORDERS_WHEN_OFFLINE
}
