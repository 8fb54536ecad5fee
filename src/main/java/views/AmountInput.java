/*
 * Wraps an EditText together with the NumberFormat meant for it; setText and setError pass
 * straight through to the field.
 */
package views;

import android.widget.EditText;

import java.text.NumberFormat;

/**
 * A money amount field: the text is shown in the number format.
 */
public final class AmountInput {
    public final EditText field;
    public final NumberFormat numberFormat;

    public AmountInput(EditText field, NumberFormat numberFormat) {
        this.field = field;
        this.numberFormat = numberFormat;
    }

    public void setText(String text) {
        field.setText(text);
    }

    public void setError(String error) {
        field.setError(error);
    }
}
