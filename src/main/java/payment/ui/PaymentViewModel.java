/*
 * Declares the state of a payment and card screen as observable properties on top of
 * BaseScreenModel, building every one of them in the constructor. Each property is given the
 * function that backs it. Most get numbered FunctionDispatcher instances, while submit,
 * cardDetails and loading use DispatchFunction kinds 0, 1 and 2. Other classes in this package
 * write to these fields; for example, CardInputConsumer formats into cardNumber and holderName and
 * trims amount.
 */
package payment.ui;

import ui.ComputedProperty;
import ui.EditableProperty;
import properties.FlagProperty;
import ui.ListProperty;
import binding.LongProperty;
import ui.ScreenContext;
import properties.TextProperty;
import ui.ValueProperty;

import widgets.DetailsToggleButton;

import app.timeselect.FunctionDispatcher;

import screen.BaseScreenModel;

public final class PaymentViewModel extends BaseScreenModel {
    public final EditableProperty cards;
    public final TextProperty cardNumber;
    public final ComputedProperty cardNumberTitle;
    public final TextProperty cvv;
    public final TextProperty holderName;
    public final TextProperty amount;
    public final TextProperty currency;
    public final TextProperty submit;
    public final TextProperty cardDetails;
    public final EditableProperty loading;
    public final ComputedProperty error;
    public final LongProperty visible;
    public final TextProperty retry;
    public final TextProperty refresh;
    public final TextProperty dismiss;
    public final ComputedProperty selection;
    public final LongProperty filter;
    public final TextProperty clear;
    public final ValueProperty validity;
    public final ListProperty transactions;
    public final ComputedProperty details;
    public final FlagProperty status;

    public PaymentViewModel(ScreenContext ctx) {
        // The superclass is initialised first, before any of the inherited editable, text and list
        // helpers below are called.
        super(ctx);
        this.cards = editable(new FunctionDispatcher(12));
        this.cardNumber = text(new FunctionDispatcher(23));
        this.cardNumberTitle = new ComputedProperty(this, new FunctionDispatcher(25));
        this.cvv = text(new FunctionDispatcher(26));
        this.holderName = text(new FunctionDispatcher(27));
        this.amount = text(new FunctionDispatcher(28));
        this.currency = text(new FunctionDispatcher(29));
        // These three use the DispatchFunction kinds whose apply reads submitView, cardDetailsView
        // and loadingView from an AddCreditCardActivity.
        this.submit = text(new DispatchFunction(0));
        this.cardDetails = text(new DispatchFunction(1));
        this.loading = editable(new DispatchFunction(2));
        this.error = new ComputedProperty(this, new FunctionDispatcher(13));
        this.visible = new LongProperty(this, new FunctionDispatcher(14));
        this.retry = text(new FunctionDispatcher(15));
        this.refresh = text(new FunctionDispatcher(16));
        this.dismiss = text(new FunctionDispatcher(17));
        this.selection = new ComputedProperty(this, new FunctionDispatcher(18));
        this.filter = new LongProperty(this, new FunctionDispatcher(19));
        this.clear = text(new FunctionDispatcher(20));
        this.validity = new ValueProperty(this, new FunctionDispatcher(21));
        this.transactions = list(new FunctionDispatcher(22));
        this.details = new ComputedProperty(this, new FunctionDispatcher(24));
        // status starts as Boolean.FALSE, and unlike the others it is paired with a
        // DetailsToggleButton that is built with this model.
        this.status = new FlagProperty(this, Boolean.FALSE, new DetailsToggleButton(11, this));
    }
}
