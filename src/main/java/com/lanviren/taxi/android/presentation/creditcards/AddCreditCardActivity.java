/*
 * Wires the add-card form to its controller. onCreate sets the layout, asks the controller for
 * this page's state and attaches the state's view model. It then subscribes every input: the
 * number, expiry and CVV widgets through their callbacks and focus listeners, the other fields
 * through the model's text properties, and two buttons through click events. The controller is
 * then attached with a view model whose actions go to the form's onAction, and is told the screen
 * is shown. onDestroy detaches the controller and the model; without a controller nothing is
 * wired.
 */
package com.lanviren.taxi.android.presentation.creditcards;

import android.os.Bundle;

import app.addcard.AddCreditCardController;
import app.cards.AddCardViewFactory;
import app.cards.CardNumberHolder;

import cardactions.CardAction;
import cardactions.CardActionType;

import data.Pair;

import kotlin.Lazy;

import iq.com.amin.karbala.driver.R;

import bindings.ButtonView;

import payment.ui.AddCreditCardView;
import payment.ui.CardInputHolder;
import payment.ui.PaymentViewModel;

import properties.TextProperty;

import screen.StateHost;

import viewmodel.BaseViewModel;

import widgets.ContainerView;

import kotlin.LazyKt;

import widgets.TextView2;

import xg.BaseToolbarActivity;

/**
 * The add-card screen. Its widgets are the form's view model's (payment.ui.PaymentViewModel; the
 * fields are named as app.timeselect.FunctionDispatcher 12-28, its last case and
 * payment.ui.DispatchFunction 0-2 read them), most made by app.cards.AddCardViewFactory on first
 * use, after the layout is set: the number (backButton), expiry (termsLink), CVV (privacyLink),
 * postal code, cardholder name, email, city (cardNumberInput), document (expiryInput), payer name
 * (cvvInput), street (submitView) and phone number (cardDetailsView) inputs; the add, scan, country
 * (cardTypeList) and cancel buttons; the title (cardNumberLabel), the message (errorLabel), the
 * progress (loadingView), the country's flag (cardImage), the make-default switch (saveCardSwitch)
 * and the billing address label (progressView). The controller's state (CardInputHolder, made by
 * its createScreenState in this page) shows its events in them; what is typed goes to the
 * controller as its changes, a number, expiry or CVV field's focus as its focus action (the
 * controller shows the field's error once it is lost), the add button as its add-card action.
 */
public final class AddCreditCardActivity extends BaseToolbarActivity implements AddCreditCardView, StateHost {
    public final Lazy submitView = LazyKt.lazy(new AddCardViewFactory(this, 21));
    public final Lazy cardDetailsView = LazyKt.lazy(new AddCardViewFactory(this, 16));
    /**
     * loadingView, errorLabel and cancelButton are built straight from their layout ids rather
     * than by the factory.
     */
    public final Lazy loadingView = LazyKt.lazy(() -> new ContainerView(this, R.id.add_card_loading));
    public final Lazy saveCardSwitch = LazyKt.lazy(new AddCardViewFactory(this, 13));
    public final Lazy cardTypeList = LazyKt.lazy(new AddCardViewFactory(this, 5));
    public final Lazy cardNumberLabel = LazyKt.lazy(new AddCardViewFactory(this, 14));
    public final Lazy cardNumberInput = LazyKt.lazy(new AddCardViewFactory(this, 4));
    public final Lazy expiryInput = LazyKt.lazy(new AddCardViewFactory(this, 9));
    public final Lazy cvvInput = LazyKt.lazy(new AddCardViewFactory(this, 15));
    public final Lazy scanButton = LazyKt.lazy(new AddCardViewFactory(this, 20));
    public final Lazy errorLabel = LazyKt.lazy(() -> new TextView2(this, R.id.add_card_error));
    public final Lazy holderNameInput = LazyKt.lazy(new AddCardViewFactory(this, 2));
    public final Lazy cardImage = LazyKt.lazy(new AddCardViewFactory(this, 6));
    public final Lazy progressView = LazyKt.lazy(new AddCardViewFactory(this, 1));
    public final Lazy backButton = LazyKt.lazy(new AddCardViewFactory(this, 3));
    public final Lazy addButton = LazyKt.lazy(new AddCardViewFactory(this, 0));
    public final Lazy cancelButton = LazyKt.lazy(() -> new ButtonView(this, R.id.add_card_cancel));
    public final Lazy postalCodeInput = LazyKt.lazy(new AddCardViewFactory(this, 18));
    public final Lazy termsLink = LazyKt.lazy(new AddCardViewFactory(this, 12));
    public final Lazy privacyLink = LazyKt.lazy(new AddCardViewFactory(this, 8));
    public final Lazy emailInput = LazyKt.lazy(new AddCardViewFactory(this, 11));
    /** The phone block's widgets (AddCardViewFactory 7, 16 and 19 read them). */
    public final Lazy phoneLayoutView = LazyKt.lazy(new AddCardViewFactory(this, 10));
    /** The controller's state of this page, with the form's view model. */
    public CardInputHolder form;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_credit_card);
        AddCreditCardController controller = (AddCreditCardController) presenter;
        if (controller == null) {
            return;
        }
        // The state must exist before any subscription below, because its model supplies the text
        // properties and the attached view model forwards to it.
        form = (CardInputHolder) controller.createScreenState(this);
        PaymentViewModel model = (PaymentViewModel) form.model;
        // The model is attached before its text properties are subscribed to, and it is detached
        // again in onDestroy.
        model.attach(this);
        ((CardNumberHolder) backButton.getValue()).setCallback(text -> controller.handleAction(
                new CardAction(CardActionType.NUMBER_CHANGED, text.replace(" ", ""))));
        ((CardNumberHolder) privacyLink.getValue()).setCallback(text -> controller.handleAction(
                new CardAction(CardActionType.CVV_CHANGED, text)));
        ((CardNumberHolder) termsLink.getValue()).setCallback(text -> {
            // The expiry text is split at the slash: "7/25" gives the parts "7" and "25", both
            // pass the digit checks, and the pair becomes (7, 25).
            String[] parts = text.split("/");
            // Anything else, such as "7", "07/2" or "ab/cd", leaves the pair null, and the
            // controller still gets the change with that null value.
            Pair expiry = null;
            // Only the digit counts are checked here, not the ranges, so "13/99" passes as (13,
            // 99).
            if (parts.length == 2 && parts[0].matches("\\d{1,2}") && parts[1].matches("\\d{2,4}")) {
                // Integer.valueOf cannot throw here, because both parts matched patterns of at
                // most four digits.
                expiry = new Pair(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
            }
            controller.handleAction(new CardAction(CardActionType.EXPIRE_DATE_CHANGED, expiry));
        });
        // Only these three fields report focus; every other field reports only its text.
        focus(controller, backButton, CardActionType.NUMBER_FOCUS);
        focus(controller, termsLink, CardActionType.EXPIRE_DATE_FOCUS);
        focus(controller, privacyLink, CardActionType.CVV_FOCUS);
        // The model's text properties do not follow the names of the fields they carry, so this
        // pairing of property and action type is what routes each field, and it must be kept as
        // written.
        send(controller, model.cvv, CardActionType.POSTAL_CODE_CHANGED);
        send(controller, model.clear, CardActionType.NAME_CHANGED);
        send(controller, model.currency, CardActionType.EMAIL_CHANGED);
        send(controller, model.refresh, CardActionType.DNI_CHANGED);
        send(controller, model.retry, CardActionType.CITY_CHANGED);
        send(controller, model.submit, CardActionType.STREET_ADDRESS_CHANGED);
        send(controller, model.dismiss, CardActionType.PAYER_NAME_CHANGED);
        send(controller, model.cardDetails, CardActionType.PHONE_NUMBER_CHANGED);
        // A click on details sends ADD_CARD and a click on cardNumberTitle sends CLOSE, both with
        // no value.
        model.details.events.subscribe(click -> controller.handleAction(new CardAction(CardActionType.ADD_CARD, null)));
        model.cardNumberTitle.events.subscribe(click -> controller.handleAction(new CardAction(CardActionType.CLOSE, null)));
        // This view model returns no jobs or state of its own; it only passes each action on to
        // form, which shows it in the widgets.
        controller.attach(new BaseViewModel(null) {
            @Override
            public io.reactivex.rxjava3.core.Observable createJobs() {
                return null;
            }

            @Override
            public ui.ScreenState createState() {
                return null;
            }

            @Override
            public void onAction(action.Action action) {
                form.onAction((action.BaseAction) action);
            }
        });
        // Called last, once every listener and the view model are in place, so any action the
        // controller sends on showing reaches the form.
        controller.onScreenShown();
    }

    /** The card number widget, the form's card input. */
    @Override
    public final Object getCardInput() {
        // Reading the value builds the number widget if it has not been built yet.
        return backButton.getValue();
    }

    /** What is typed in the field goes to the controller as the action of the type. */
    final void send(AddCreditCardController controller, TextProperty field, CardActionType type) {
        // Every emission is sent, including empty text, and the text passes unchanged, unlike the
        // number field, whose spaces are stripped.
        field.events.subscribe(text -> controller.handleAction(new CardAction(type, text)));
    }

    /** The field's focus, gained or lost, goes to the controller as the action of the type. */
    final void focus(AddCreditCardController controller, Lazy field, CardActionType type) {
        ((CardNumberHolder) field.getValue()).view.setOnFocusChangeListener(
                (view, focused) -> controller.handleAction(new CardAction(type, focused)));
    }

    @Override
    protected void onDestroy() {
        // The instanceof check also covers a null presenter.
        if (presenter instanceof AddCreditCardController) {
            ((AddCreditCardController) presenter).detach();
        }
        // form stays null when onCreate returned early, so the model is detached only after it was
        // attached.
        if (form != null) {
            form.model.detach();
        }
        super.onDestroy();
    }
}
