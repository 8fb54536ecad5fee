package com.lanviren.taxi.android.presentation.creditcards;

import android.os.Bundle;
import android.widget.TextView;

import app.addcard.AddCreditCardController;
import app.cards.AddCardViewFactory;
import app.cards.CardNumberHolder;

import cardactions.CardAction;
import cardactions.CardActionType;

import data.Pair;

import in.LazyValue;

import iq.com.amin.karbala.driver.R;

import payment.ui.AddCreditCardView;

import r5.LazyFactory;

import widgets.TextView2;

import xg.BaseToolbarActivity;

/**
 * The add-card screen: its submit button, the card's details and the loading indicator, and the
 * form's widgets (app.timeselect.FunctionDispatcher 12-28 and its last case read them); each widget
 * is made on first use, after the layout is set, most by app.cards.AddCardViewFactory. The typed
 * number, expiry (MM/YYYY) and CVV go from their inputs (CardNumberHolder) to the screen's
 * controller as its changes, the add button as its add-card action.
 */
public final class AddCreditCardActivity extends BaseToolbarActivity implements AddCreditCardView {
    public final LazyValue submitView = LazyFactory.lazy(new AddCardViewFactory(this, 0));
    public final LazyValue cardDetailsView = LazyFactory.lazy(() -> new TextView2((TextView) findViewById(R.id.add_card_number)));
    public final LazyValue loadingView = LazyFactory.lazy(() -> findViewById(R.id.add_card_loading));
    public final LazyValue saveCardSwitch = LazyFactory.lazy(() -> findViewById(R.id.add_card_save_switch));
    public final LazyValue cardTypeList = LazyFactory.lazy(() -> findViewById(R.id.add_card_type_list));
    public final LazyValue cardNumberLabel = LazyFactory.lazy(() -> findViewById(R.id.add_card_number));
    public final LazyValue cardNumberInput = LazyFactory.lazy(new AddCardViewFactory(this, 3));
    public final LazyValue expiryInput = LazyFactory.lazy(new AddCardViewFactory(this, 12));
    public final LazyValue cvvInput = LazyFactory.lazy(new AddCardViewFactory(this, 8));
    public final LazyValue scanButton = LazyFactory.lazy(new AddCardViewFactory(this, 20));
    public final LazyValue errorLabel = LazyFactory.lazy(() -> findViewById(R.id.add_card_error));
    public final LazyValue holderNameInput = LazyFactory.lazy(new AddCardViewFactory(this, 2));
    public final LazyValue cardImage = LazyFactory.lazy(() -> findViewById(R.id.add_card_image));
    public final LazyValue progressView = LazyFactory.lazy(() -> findViewById(R.id.add_card_loading));
    public final LazyValue backButton = LazyFactory.lazy(() -> findViewById(R.id.add_card_back));
    public final LazyValue addButton = LazyFactory.lazy(() -> findViewById(R.id.add_card_add_button));
    public final LazyValue cancelButton = LazyFactory.lazy(() -> findViewById(R.id.add_card_cancel));
    public final LazyValue postalCodeInput = LazyFactory.lazy(new AddCardViewFactory(this, 18));
    public final LazyValue termsLink = LazyFactory.lazy(() -> findViewById(R.id.add_card_terms));
    public final LazyValue privacyLink = LazyFactory.lazy(() -> findViewById(R.id.add_card_privacy));
    public final LazyValue emailInput = LazyFactory.lazy(new AddCardViewFactory(this, 11));
    /** The phone block's widgets (AddCardViewFactory 7, 16 and 19 read them); this page has no phone block. */
    public final LazyValue phoneLayoutView = LazyFactory.lazy(new AddCardViewFactory(this, 10));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_credit_card);
        AddCreditCardController controller = (AddCreditCardController) presenter;
        if (controller == null) {
            return;
        }
        ((CardNumberHolder) cardNumberInput.getValue()).setCallback(text -> controller.handleAction(
                new CardAction(CardActionType.NUMBER_CHANGED, text.replace(" ", ""))));
        ((CardNumberHolder) cvvInput.getValue()).setCallback(text -> controller.handleAction(
                new CardAction(CardActionType.CVV_CHANGED, text)));
        ((CardNumberHolder) expiryInput.getValue()).setCallback(text -> {
            String[] parts = text.split("/");
            Pair expiry = null;
            if (parts.length == 2 && parts[0].matches("\\d{1,2}") && parts[1].matches("\\d{2,4}")) {
                expiry = new Pair(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
            }
            controller.handleAction(new CardAction(CardActionType.EXPIRE_DATE_CHANGED, expiry));
        });
        ((TextView) addButton.getValue()).setOnClickListener(v -> controller.handleAction(
                new CardAction(CardActionType.ADD_CARD, null)));
        ((TextView) cancelButton.getValue()).setOnClickListener(v -> controller.handleAction(
                new CardAction(CardActionType.CLOSE, null)));
        controller.onScreenShown();
    }
}
