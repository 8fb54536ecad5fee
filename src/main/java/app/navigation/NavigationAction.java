/*
 * Wraps a single integer code, fixed at construction; the class does not check it against any
 * known codes.
 */
package app.navigation;

/**
 * A navigation that a page's web content asks for: 12 the delivery is completed (the custom
 * integration page), 13 the onboarding request is completed (the web browser page).
 */
public final class NavigationAction {
    public final int code;

    public NavigationAction(int code) {
        this.code = code;
    }
}
