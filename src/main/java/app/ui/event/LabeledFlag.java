/*
 * Immutable pair of a text label and an on/off state.
 */
package app.ui.event;

public final class LabeledFlag {

    public LabeledFlag(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    public final String label;
    public final boolean enabled;
}
