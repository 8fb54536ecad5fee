/*
 * A Function that casts the attached view to TopUpActivity and returns one of its widgets by id,
 * read through each field's getValue.
 */
package properties;

import java.util.function.Function;

import com.lanviren.taxi.android.presentation.topup.TopUpActivity;

/**
 * Picks the widget of a screen property from the attached view, chosen by id: 6 to 11 the top-up
 * page's (app.home.HomeScreen on TopUpActivity) title, card icon, choose card button, amount,
 * continue button and fee hint.
 */
public final class PropertyInitializer implements Function {
    public final int id;

    public PropertyInitializer(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object view) {
        // Any other type of view throws ClassCastException here.
        TopUpActivity page = (TopUpActivity) view;
        switch (id) {
            case 6:
                return page.titleView.getValue();
            case 7:
                return page.chooseCardIcon.getValue();
            case 8:
                return page.chooseCardButton.getValue();
            case 9:
                return page.customAmount.getValue();
            case 10:
                return page.continueButton.getValue();
            case 11:
                return page.feeHint.getValue();
            default:
                // Ids outside 6 to 11 throw the first time the selector runs, instead of returning
                // null.
                throw new IllegalStateException("id " + id);
        }
    }
}
