/*
 * Only LOCATION exists; PermissionHelper.request takes a value of it and asks for fine location.
 */
package app.permissions;

/**
 * The runtime permissions the app asks for.
 */
public enum PermissionType {
    LOCATION
}
