/*
 * Copies each multi-choice tick straight into the spinner's selection flags at the clicked index,
 * so the flags array must be at least as long as the dialog's item list.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.lanviren.taxi.driver.widget.MultiSpinner;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final MultiSpinner spinner;

    public MultiChoiceListener(MultiSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void onClick(DialogInterface ignored, int index, boolean selected) {
        MultiSpinner control = this.spinner;
        control.selection.flags[index] = selected;
    }
}
