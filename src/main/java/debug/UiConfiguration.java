/*
 * Each constant passes its label to the constructor, which stores it in a final field.
 */
package debug;

/**
 * The UI configurations the debug menu offers, each with its label; the code names none of them.
 */
public enum UiConfiguration {
    ;

    public final String label;

    UiConfiguration(String label) {
        this.label = label;
    }
}
