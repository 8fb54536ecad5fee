/*
 * Immutable display data for one topic: its title, its subtitle and its icon image.
 */
package app.ui.event;

public final class TopicItem {

    public TopicItem(String title, String subtitle, media.Image icon) {

        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    public final String title;
    public final String subtitle;
    public final media.Image icon;
}
