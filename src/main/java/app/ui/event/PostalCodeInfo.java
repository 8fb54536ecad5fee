/*
 * Describes a postal-code field: its current value, its placeholder text and whether it is shown.
 */
package app.ui.event;

public final class PostalCodeInfo {

    public PostalCodeInfo(String value, String placeholder, boolean isVisible) {
        this.value = value;
        this.visible = isVisible;
        this.placeholder = placeholder;
    }

    @Override
    public final String toString() {
        // The field's value is left out of the printed form.
        return "PostalCodeInfo{" +
                "visible=" + visible +
                ", placeholder='" + placeholder + '\'' +
                '}';
    }

    public final String value;
    public final boolean visible;
    public final String placeholder;
}
