package permissions;

/**
 * A runtime permission a screen asks for, by its Android name.
 */
public enum Permission {
    CAMERA("android.permission.CAMERA");

    public final String name;

    Permission(String name) {
        this.name = name;
    }
}
