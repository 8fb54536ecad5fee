package app.viewmodel;

import app.ui.screens.PaymentFieldSelector;

import ui.ComputedProperty;
import ui.EditableProperty;
import ui.ScreenContext;

import screen.BaseScreenModel;

/**
 * Screen model for the payment screen; each property binds through a PaymentFieldSelector whose
 * index picks the view field it reads.
 */
public final class PaymentViewModel extends BaseScreenModel {
    /**
     * Indices 6 to 10 are used here, one per property, so adding a property means choosing an
     * unused index.
     */
    public final EditableProperty firstState = editable(new PaymentFieldSelector(6));
    public final EditableProperty secondState = editable(new PaymentFieldSelector(7));
    public final EditableProperty thirdState = editable(new PaymentFieldSelector(8));
    public final ComputedProperty firstLoader = new ComputedProperty(this, new PaymentFieldSelector(9));
    public final ComputedProperty secondLoader = new ComputedProperty(this, new PaymentFieldSelector(10));

    public PaymentViewModel(ScreenContext context) {
        super(context);
    }
}
