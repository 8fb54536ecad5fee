package permissions;

/**
 * A runtime permission a screen asks for, by its Android name.
 */
public enum Permission {
    CAMERA("android.permission.CAMERA"),
    /** The pictures of the gallery (a profile editor picks an image from them). */
    GALLERY("android.permission.READ_EXTERNAL_STORAGE");

    public final String name;

    Permission(String name) {
        this.name = name;
    }
}
