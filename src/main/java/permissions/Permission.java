/*
 * Each constant carries the manifest permission string that PermissionRequester checks and
 * requests. ALLOW_CHANGE_TOTAL_COST carries null, because it is not a system permission.
 */
package permissions;

/**
 * A runtime permission a screen asks for, by its Android name.
 */
public enum Permission {
    CAMERA("android.permission.CAMERA"),
    /** The pictures of the gallery (a profile editor picks an image from them). */
    GALLERY("android.permission.READ_EXTERNAL_STORAGE"),
    /** The driver's right to change an order's total cost on the payment screen (no Android name). */
    ALLOW_CHANGE_TOTAL_COST(null),
    /** Calling a number (the user page asks for it once an emergency phone is entered). */
    CALL_PHONE("android.permission.CALL_PHONE");

    public final String name;

    Permission(String name) {
        this.name = name;
    }
}
