/*
 * Immutable title and text pair for one notification, cached per driver state.
 */
package app.driver;

public final class NotificationContent {
     public final String title;
     public final String text;

    public NotificationContent(final String title, final String text) {
        this.title = title;
        this.text = text;
    }
}
