/*
 * Holds the name, profile and tag fixed at construction, next to the client passed up to
 * BaseController; none of them changes afterwards.
 */
package app.handlers;

import client.Client;

import users.UserProfile;

/**
 * Shows a user's info under a name, for the screen tagged tag.
 */
public final class UserInfoController extends BaseController {
    public final String name;
    public final UserProfile profile;
    public final String tag;

    public UserInfoController(Client client, String name, UserProfile profile, String tag) {
        super(client);
        this.name = name;
        this.profile = profile;
        this.tag = tag;
    }
}
