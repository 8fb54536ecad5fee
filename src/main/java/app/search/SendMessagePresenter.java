/*
 * Runs the screen that sends an amount with a message to one recipient found by the search. Amount
 * and message text arrive as actions and are stored. The send action builds Money from amount and
 * currency, composes the text, and passes both to sendService, whose outcome a
 * PaymentResultConsumer of kind 0 shows. The currency is set by a kind 1 consumer that the
 * constructor subscribes to the session's payment stream. updateSendEnabled recomputes whether
 * sending is allowed after each change to amount, sending or sent.
 */
package app.search;

import app.core.MoneyUtils;

import app.dispatch.BaseScreen;

import app.dispatch3.BiFunctionFactory;

import app.di.ServiceLocator;

import app.di2.LazyPresenterHolder;

import app.flow.SessionHolder;

import app.handler.OrderChannelController;

import app.listeners.ContentListener;

import app.locale.LocalizedStrings;

import app.messages2.DriverProfile;

import app.presentation.ActionRunnable;

import app.trip.RecipientInfo;
import app.trip.SearchType;

import app.ui.screens.ScreenController;

import checks.Preconditions;

import io.reactivex.rxjava3.disposables.Disposable;

import mvi.Action;
import app.screen.ScreenView;
import app.screen.ViewContext;

import md.MessageWriter;

import app.api.Currency;
import messages.Money;

import mj.SendMessageAction;
import mj.SendMessageActionType;

import om.MapOperator;

import util.StringUtils;

import app.core.PresenterContext;

import vi.SendViewEvent;

public final class SendMessagePresenter extends BaseScreen {
    public Double amount;
    public boolean failed;
    public String messageText;
    public final RecipientInfo recipientInfo;
    public MessageWriter sendService;
    public boolean sending;
    public final SearchType searchType;
    public boolean sent = false;
    public Currency currency;

    public SendMessagePresenter(PresenterContext presenterContext, RecipientInfo recipientInfo, SearchType searchType) {
        super(presenterContext);
        this.recipientInfo = recipientInfo;
        this.searchType = searchType;
        this.factory = new BiFunctionFactory(11);
        // Subscribing in the constructor lets payment events set the currency even before onStart.
        // Until the first event arrives, currency stays null.
        Disposable[] disposableArr = {((OrderChannelController) session()).paymentSubject.subscribe(new PaymentResultConsumer(this, 1))};
        this.disposables.e(disposableArr);
    }

    @Override
    public final ScreenView createController(ViewContext controllerFactory) {
        return new ScreenController(controllerFactory, 5);
    }

    @Override
    public final void handleAction(Action action) {
        SendMessageAction sendMessageAction = (SendMessageAction) action;
        int ordinal = ((SendMessageActionType) sendMessageAction.type).ordinal();
        // Branches follow the ordinal of SendMessageActionType: 0 closes, 1 stores the amount, 2
        // stores the text, 3 sends, and 4 marks the presenter failed and closes. Other ordinals do
        // nothing.
        if (ordinal == 0) {
            finish();
        } else if (ordinal == 4) {
            this.failed = true;
            finish();
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                this.messageText = (String) sendMessageAction.payload;
            } else if (ordinal == 3) {
                Money money = MoneyUtils.toMoney(this.amount, this.currency);
                String normalize = StringUtils.normalize(this.messageText);
                StringBuilder sb = new StringBuilder();
                // When normalize gives null, the body starts directly with textH1's text.
                // Otherwise the message and a newline come first.
                if (normalize != null) {
                    sb.append(normalize);
                    sb.append('\n');
                }
                DriverProfile driverProfile = (DriverProfile) ((OrderChannelController) session()).driverInfo;
                int searchTypeOrdinal = this.searchType.ordinal();
                String str = "";
                // The driver identifier in the text follows the search type: ordinal 0 uses the
                // driver id, ordinal 1 the car number, and any other ordinal an empty string.
                if (searchTypeOrdinal != 0) {
                    if (searchTypeOrdinal == 1) {
                        str = driverProfile.car.number;
                    }
                } else {
                    str = driverProfile.id;
                }
                LocalizedStrings localizedStrings = getStateManager();
                String fullName = driverProfile.fullName;
                RecipientInfo recipient = this.recipientInfo;
                String textH1 = localizedStrings.textH1(fullName, str, recipient.displayName, recipient.phoneNumber);
                sb.append(textH1);
                // sending is raised before the request, so updateSendEnabled turns the control off
                // while the request runs; onStart clears it again.
                this.sending = true;
                updateSendEnabled();
                setProperty(SendViewEvent.SHOW_PROGRESS, Boolean.TRUE);
                this.disposables.e(new Disposable[]{new MapOperator(this.sendService.send(recipient.entityId, money, sb.toString()), new ActionRunnable(18, this), 2).subscribe(new PaymentResultConsumer(this, 0))});
            }
        } else {
            this.amount = (Double) sendMessageAction.payload;
            updateSendEnabled();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.sending = false;
        updateSendEnabled();
        setProperty(SendViewEvent.SHOW_PROGRESS, Boolean.FALSE);
        setProperty(SendViewEvent.SET_RECIPIENT_INFO, this.recipientInfo);
    }

    @Override
    public final void initRoutes(ServiceLocator serviceLocator) {
        this.sendService = new MessageWriter(13, new MessageWriter(11, new SessionHolder((ContentListener) serviceLocator.apiProvider.get())));
        Preconditions.checkNotNull(((LazyPresenterHolder) serviceLocator.preferences).getPresenter());
    }

    public final void updateSendEnabled() {
        // For example, an amount of 250.0 with nothing sending or sent enables sending. A null,
        // 0.0 or negative amount disables it, and so does an earlier success.
        setProperty(SendViewEvent.ENABLE_SEND, !this.sending && !this.sent && this.amount != null && this.amount.doubleValue() > 0.0d);
    }
}
