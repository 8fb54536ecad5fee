/*
 * Wraps one text; toString returns it, so printing the item shows the text.
 */
package restrictions;

/**
 * A step of the background restrictions screen: its text.
 */
public final class RestrictionItem {
    public final String text;

    public RestrictionItem(String text) {
        this.text = text;
    }

    @Override
    public final String toString() {
        return text;
    }
}
