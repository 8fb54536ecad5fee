/*
 * Holds the bindable properties of a payment status screen, each tied to a view field by a
 * FieldSelector or ViewFieldGetter index. On bind, it copies readOnly into the inherited read-only
 * and editable properties, so readOnly must be set before bind to take effect.
 */
package app.driver2;

import ui.ComputedProperty;
import ui.EditableProperty;
import app.properties.LongProperty;
import ui.ListProperty;
import ui.ScreenContext;
import widgets.SwitchProperty;

import screen.BaseScreenModel;

import app.screen.FieldSelector;
import app.viewmodel.PaymentScreen;

public final class PaymentStatusViewModel extends BaseScreenModel {
    public boolean readOnly;
    public final LongProperty infoIcon = new LongProperty(this, new FieldSelector(22));
    public final EditableProperty infoText = editable(new FieldSelector(26));
    public final EditableProperty totalText = editable(new FieldSelector(27));
    public final ComputedProperty paidByTerminalButton = new ComputedProperty(this, new FieldSelector(28));
    public final ComputedProperty paidByCashButton = new ComputedProperty(this, new FieldSelector(29));
    /**
     * ViewFieldGetter indices 0 to 4 cast their source to DriverPaymentActivity, so these five
     * properties need that type as the bound view.
     */
    public final ListProperty detailsList = list(new ViewFieldGetter(0));
    public final SwitchProperty showDetailsButton = new SwitchProperty(this, new ViewFieldGetter(1));
    public final EditableProperty discountText = editable(new ViewFieldGetter(2));
    public final ComputedProperty extraButton = new ComputedProperty(this, new ViewFieldGetter(3));
    public final ComputedProperty tripCostButton = new ComputedProperty(this, new ViewFieldGetter(4));
    public final ComputedProperty confirmButton = new ComputedProperty(this, new FieldSelector(23));
    public final EditableProperty statusError = editable(new FieldSelector(24));
    public final EditableProperty statusWait = editable(new FieldSelector(25));

    public PaymentStatusViewModel(ScreenContext context) {
        super(context);
    }

    @Override
    public final void bind(Object view) {
        PaymentScreen screen = (PaymentScreen) view;
        super.bind(screen);
        // With a null view, only super.bind runs and neither flag is written.
        if (screen != null) {
            readOnlyProperty.setValue(readOnly);
            editableProperty.setValue(!readOnly);
        }
    }
}
