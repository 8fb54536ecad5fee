/*
 * Holds a marker bubble's text and its content. refresh copies the content's title onto the marker
 * that owns the bubble, so content.title must be set before refresh is called.
 */
package markers;

import app.animation.MarkerOverlay;

/**
 * The text bubble over a map marker: its text, the content it shows (the title) and the marker
 * it is drawn over, whose title refresh shows the content.
 */
public final class InfoBubble {
    public String text;
    public final Content content = new Content();
    public final MarkerOverlay owner;

    public InfoBubble(MarkerOverlay owner) {
        this.owner = owner;
    }

    /** Shows the content's title on the marker. */
    public void refresh() {
        // Only the title is copied here; text is never pushed to the marker.
        owner.title = content.title;
    }

    /** What the bubble shows. */
    public static final class Content {
        public String title;
    }
}
