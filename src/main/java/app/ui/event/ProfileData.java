/*
 * An immutable snapshot of the driver's name, email and avatar for the user page's form; a null
 * avatar means there is none.
 */
package app.ui.event;

import media.Image;

/**
 * What the user page's form shows of the driver (SHOW_USER_INFO): name, email and avatar (null
 * when there is none).
 */
public final class ProfileData {
    public final String name;
    public final String email;
    public final Image avatar;

    public ProfileData(String name, String email, Image avatar) {
        this.name = name;
        this.email = email;
        this.avatar = avatar;
    }
}
