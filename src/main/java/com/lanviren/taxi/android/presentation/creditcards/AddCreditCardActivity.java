package com.lanviren.taxi.android.presentation.creditcards;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.addcard.AddCreditCardController;

import cardactions.CardAction;
import cardactions.CardActionType;

import data.Pair;

import in.LazyValue;

import iq.com.amin.karbala.driver.R;

import payment.ui.AddCreditCardView;

import r5.LazyFactory;

import widgets.ButtonView;
import widgets.TextView2;

import xg.BaseToolbarActivity;

/**
 * The add-card screen: its submit button, the card's details and the loading indicator, and the
 * form's widgets (app.timeselect.FunctionDispatcher 12-28 and its last case read them); each widget
 * is made on first use, after the layout is set. The typed number, expiry (MM/YYYY) and CVV go to
 * the screen's controller as its changes, the add button as its add-card action.
 */
public final class AddCreditCardActivity extends BaseToolbarActivity implements AddCreditCardView {
    public final LazyValue submitView = LazyFactory.lazy(() -> new ButtonView(this, R.id.add_card_add_button));
    public final LazyValue cardDetailsView = LazyFactory.lazy(() -> new TextView2((TextView) findViewById(R.id.add_card_number)));
    public final LazyValue loadingView = LazyFactory.lazy(() -> findViewById(R.id.add_card_loading));
    public final LazyValue saveCardSwitch = LazyFactory.lazy(() -> findViewById(R.id.add_card_save_switch));
    public final LazyValue cardTypeList = LazyFactory.lazy(() -> findViewById(R.id.add_card_type_list));
    public final LazyValue cardNumberLabel = LazyFactory.lazy(() -> findViewById(R.id.add_card_number));
    public final LazyValue cardNumberInput = LazyFactory.lazy(() -> findViewById(R.id.add_card_number_input));
    public final LazyValue expiryInput = LazyFactory.lazy(() -> findViewById(R.id.add_card_expiry));
    public final LazyValue cvvInput = LazyFactory.lazy(() -> findViewById(R.id.add_card_cvv));
    public final LazyValue scanButton = LazyFactory.lazy(() -> findViewById(R.id.add_card_scan));
    public final LazyValue errorLabel = LazyFactory.lazy(() -> findViewById(R.id.add_card_error));
    public final LazyValue holderNameInput = LazyFactory.lazy(() -> findViewById(R.id.add_card_holder_name));
    public final LazyValue cardImage = LazyFactory.lazy(() -> findViewById(R.id.add_card_image));
    public final LazyValue progressView = LazyFactory.lazy(() -> findViewById(R.id.add_card_loading));
    public final LazyValue backButton = LazyFactory.lazy(() -> findViewById(R.id.add_card_back));
    public final LazyValue addButton = LazyFactory.lazy(() -> findViewById(R.id.add_card_add_button));
    public final LazyValue cancelButton = LazyFactory.lazy(() -> findViewById(R.id.add_card_cancel));
    public final LazyValue postalCodeInput = LazyFactory.lazy(() -> findViewById(R.id.add_card_postal_code));
    public final LazyValue termsLink = LazyFactory.lazy(() -> findViewById(R.id.add_card_terms));
    public final LazyValue privacyLink = LazyFactory.lazy(() -> findViewById(R.id.add_card_privacy));
    public final LazyValue emailInput = LazyFactory.lazy(() -> findViewById(R.id.add_card_email));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_credit_card);
        AddCreditCardController controller = (AddCreditCardController) presenter;
        if (controller == null) {
            return;
        }
        onChange((EditText) cardNumberInput.getValue(), text -> controller.handleAction(
                new CardAction(CardActionType.NUMBER_CHANGED, text.replace(" ", ""))));
        onChange((EditText) cvvInput.getValue(), text -> controller.handleAction(
                new CardAction(CardActionType.CVV_CHANGED, text)));
        onChange((EditText) expiryInput.getValue(), text -> {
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

    static void onChange(EditText input, java.util.function.Consumer<String> changed) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changed.accept(s.toString());
            }
        });
    }
}
