/*
 * Runs the card top-up page. onCreate builds the screen model from the presenter's context, seeds
 * the card icon and continue label, attaches the model and disables continue. It then sets up the
 * fee display through the amount presenter's processor. Typing, continue and taps on the card
 * become PaymentMessage actions. The presenter's actions return through the attached view model
 * into show, which updates the model's title, card or progress, or shows a toast. onDestroy
 * detaches the presenter and its processor.
 */
package com.lanviren.taxi.android.presentation.topup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import app.api.ApiCardAccount;
import app.api.ApiPaymentAccount;
import app.home.HomeScreen;
import app.handler.OrderChannelController;
import app.payment.PaymentAction;
import app.payment.PaymentMessage;
import app.presentation.screen.MultiScreenPresenter;
import app.presentation.screen.TopUpView;
import app.topup.TopUpViewFactory;
import app.wallet.TopUpPresenter;

import cards.PaymentCard;

import dialog.DialogAction;

import format.MoneyFormatter;

import kotlin.Lazy;

import iq.com.amin.karbala.driver.R;

import messages.Money;

import kotlin.LazyKt;

import topup.TopUpAction;

import widgets.AvatarView;
import widgets.EditTextView;
import widgets.TextView2;

import xg.BaseToolbarActivity;

/**
 * The wallet's top-up by card (TopUpPresenter, on AmountPresenter): the title with the balance, the
 * card topped up with, the amount, the fee and the continue button, which tops up the amount typed
 * with the card; the amount, continue and a tap on the card (which opens the card picker) go to the
 * presenter as its actions (PaymentMessage).
 * The presenter's properties (TopUpAction) are shown as they come, through the page's screen model
 * (app.home.HomeScreen, on the views PropertyInitializer 6-11 pick); the fee, through the amount
 * presenter's own screen (MultiScreenPresenter 7), which hides the hint without a fee.
 */
public final class TopUpActivity extends BaseToolbarActivity {
    public final Lazy chooseCardButton = LazyKt.lazy(new TopUpViewFactory(this, 0));
    public final Lazy chooseCardIcon = LazyKt.lazy(new TopUpViewFactory(this, 1));
    public final Lazy continueButton = LazyKt.lazy(new TopUpViewFactory(this, 2));
    public final Lazy customAmount = LazyKt.lazy(new TopUpViewFactory(this, 3));
    public final Lazy feeHint = LazyKt.lazy(new TopUpViewFactory(this, 4));
    public final Lazy titleView = LazyKt.lazy(new TopUpViewFactory(this, 5));
    /** The page's screen model, made with the presenter's context. */
    public HomeScreen screen;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.top_up_by_card);
        // Without a top-up presenter, screen stays null and nothing is wired.
        if (!(presenter instanceof TopUpPresenter)) {
            return;
        }
        TopUpPresenter topUp = (TopUpPresenter) presenter;
        screen = new HomeScreen(topUp.context);
        // Values are set before attach, so the model starts with the layout's icon and the
        // continue label.
        screen.chooseCardIcon.setValue(((AvatarView) chooseCardIcon.getValue()).view.getDrawable());
        screen.continueButton.setValue(getString(R.string.topUpContinue));
        screen.attach(this);
        // Continue starts disabled. Only a positive typed amount, or a progress action with a
        // payload other than TRUE, enables it.
        screen.continueButton.setEnabled(false);
        // The amount presenter's own screen (MultiScreenPresenter 7) shows its fee in the fee hint.
        MultiScreenPresenter processor = (MultiScreenPresenter) topUp.createProcessor(null);
        ((TopUpView) processor.getView()).fee.show((TextView2) feeHint.getValue());
        // The processor is attached only after its fee widget is set, and onDestroy detaches it
        // after the presenter.
        topUp.attachProcessor(processor);
        // The amount typed goes to the presenter as its value (AmountPresenter keeps it in the
        // profile's currency), continue as its continue, which tops up the amount kept.
        ((EditTextView) customAmount.getValue()).view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Double value;
                try {
                    // The amount is trimmed and parsed: "12.5" gives 12.5 and "1e3" gives 1000. An
                    // empty field or "12,5" throws and gives null, and "NaN" parses but fails the
                    // positive check below.
                    value = Double.valueOf(s.toString().trim());
                } catch (NumberFormatException e) {
                    value = null;
                }
                // The value is sent on every edit, null included, before continue's state is
                // updated.
                topUp.handleAction(new PaymentMessage(PaymentAction.CHANGE_VALUE, value));
                // Continue takes only a positive amount (as the amount presenter allows it).
                screen.continueButton.setEnabled(value != null && value > 0);
            }
        });
        disposables.d(screen.continueButton.events.subscribe(click -> topUp.handleAction(new PaymentMessage(PaymentAction.CONTINUE, null))));
        // The card row changes the card: the presenter opens the card picker and shows the card picked.
        disposables.d(screen.chooseCardButton.events.subscribe(click -> topUp.handleAction(new PaymentMessage(PaymentAction.CHANGE_PAYMENT_ACCOUNT, null))));
        // The presenter's actions are handed to show; this view model has no jobs or state of its
        // own.
        topUp.attach(new viewmodel.BaseViewModel(null) {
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
                show((action.BaseAction) action);
            }
        });
    }

    final void show(action.BaseAction action) {
        // The amount presenter's posts (dialog.DialogAction) are for its own screen, not this page.
        if (!(action.eventType instanceof TopUpAction)) {
            return;
        }
        Object value = action.payload;
        switch ((TopUpAction) action.eventType) {
            case SHOW_BALANCE:
                // The payload must be a Money here, and its formatted amount fills the title
                // string's placeholder.
                screen.header.setValue(getString(R.string.topUpTitle, new MoneyFormatter().format((Money) value)));
                break;
            case SHOW_CARD:
                // The payload is a PaymentCard, shown by the name cardName finds for it.
                screen.chooseCardButton.setValue(cardName((PaymentCard) value));
                break;
            case SHOW_FEE:
                ((TopUpPresenter) presenter).postValue(DialogAction.SHOW_FEE, ((TopUpPresenter) presenter).fee);
                break;
            case SHOW_PROGRESS:
                // TRUE disables continue while the request runs; FALSE or a null payload enables
                // it.
                screen.continueButton.setEnabled(!Boolean.TRUE.equals(value));
                break;
            case SHOW_ERROR_REJECTED:
                // A rejected top-up gives only a toast, and the page stays open.
                Toast.makeText(this, R.string.topUpRejected, Toast.LENGTH_LONG).show();
                break;
            // Other TopUpAction values are ignored here.
            default:
                break;
        }
    }

    /** The card's name as the server sent its account (1110); its account id when unknown. */
    final String cardName(PaymentCard card) {
        // The name comes from the session's payment accounts, looked up by the card's account id.
        OrderChannelController channel = (OrderChannelController) ((TopUpPresenter) presenter).session();
        ApiPaymentAccount account = channel.paymentAccounts == null ? null : channel.paymentAccounts.accounts.get(card.accountId);
        // Only a card account with a formatted name is used. A missing list, a missing entry,
        // another account type or a null name all fall back to the id.
        if (account instanceof ApiCardAccount && ((ApiCardAccount) account).formattedName != null) {
            return ((ApiCardAccount) account).formattedName;
        }
        return String.valueOf(card.accountId.id);
    }

    @Override
    protected void onDestroy() {
        // The instanceof check also covers a null presenter, and both detaches pair with the
        // attaches in onCreate.
        if (presenter instanceof TopUpPresenter) {
            ((TopUpPresenter) presenter).detach();
            ((TopUpPresenter) presenter).detachProcessor();
        }
        super.onDestroy();
    }
}
