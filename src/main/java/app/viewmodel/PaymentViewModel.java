package app.viewmodel;

import app.driver2.ViewFieldGetter;

import ui.ComputedProperty;
import ui.EditableProperty;
import ui.ScreenContext;

import screen.BaseScreenModel;

/**
 * Screen model for the payment screen; each property binds through a ViewFieldGetter whose
 * index picks the view field it reads.
 */
public final class PaymentViewModel extends BaseScreenModel {
    /**
     * Indices 6 to 10 are used here, one per property, so adding a property means choosing an
     * unused index.
     */
    public final EditableProperty statusImage = editable(new ViewFieldGetter(6));
    public final EditableProperty passengerName = editable(new ViewFieldGetter(7));
    public final EditableProperty passengerPhoto = editable(new ViewFieldGetter(8));
    public final ComputedProperty passenger = new ComputedProperty(this, new ViewFieldGetter(9));
    public final ComputedProperty rateButton = new ComputedProperty(this, new ViewFieldGetter(10));

    public PaymentViewModel(ScreenContext context) {
        super(context);
    }
}
