/*
 * An AvatarView built on a UserAvatarView; it adds nothing of its own to its parent.
 */
package wl;

import com.lanviren.taxi.driver.widget.UserAvatarView;

import widgets.AvatarView;

/**
 * A passenger's photo on a user avatar view.
 */
public final class AvatarPresenter extends AvatarView {
    public AvatarPresenter(UserAvatarView view) {
        super(view);
    }
}
