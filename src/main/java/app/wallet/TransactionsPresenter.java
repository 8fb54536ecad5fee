/*
 * Keeps the transaction history screen's state up to date from the session. At construction it
 * publishes the profile's currency and the current transactions grouped by day. It then regroups
 * the session's full list each time the transactions subject emits. Updates go out as
 * TransactionsUpdate values built by the factory set in the constructor. Screen events either
 * finish the screen or build a ProfilePresenter for the tapped transaction and open its page under
 * the id this presenter has in BaseController.started.
 */
package app.wallet;

import action.BaseAction;

import app.core.PresenterContext;
import app.handlers.BaseController;
import app.host.ActivityScreenNavigator;
import app.profile.presenter.ProfilePresenter;
import app.session4.Transition;

import args.ScreenArgs;

import com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity;
import app.di.ServiceLocator;
import app.dispatch.BaseScreen;
import app.messages2.DriverProfile2;
import app.messages2.WalletTransactionInfo;
import app.session4.AbstractSessionController;

import events.TransactionsEvent;

import flow.FlowContext;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import presenter.BasePresenter;

import state.TransactionsUpdate;
import state.TransactionsUpdateType;

import transactions.TransactionRow;

/**
 * The wallet's transaction history (the wallet's TRANSACTION_HISTORY, RequestFactory 17): its
 * screen is the transactions list (CreditInfoPresenter kind 2), told the profile's currency and
 * the session's current transactions grouped by day, newest first, again as new ones come; a
 * tapped transaction opens its details (ProfilePresenter on TransactionDetailsActivity); its back
 * closes it.
 */
public final class TransactionsPresenter extends BaseScreen {
    /** The details of the transaction tapped last, which its page shows. */
    public ProfilePresenter details;

    public TransactionsPresenter(PresenterContext context) {
        super(context);
        // Set first, ahead of the setProperty calls below; it turns each update type and value
        // into a TransactionsUpdate.
        this.factory = (type, value) -> new TransactionsUpdate((TransactionsUpdateType) type, value);
        AbstractSessionController session = (AbstractSessionController) session();
        setProperty(TransactionsUpdateType.SET_CURRENCY, ((DriverProfile2) session.profile).currency);
        setTransactions(session.getTransactions());
        // The emitted value is ignored and the list is read again from the session, so each update
        // regroups the whole current list. The subscription is kept in disposables.
        disposables.addAll(session.transactionsSubject.subscribe(
                transactions -> setTransactions(((AbstractSessionController) session()).getTransactions())));
    }

    @Override
    public final BasePresenter createPresenter(FlowContext context) {
        return new CreditInfoPresenter(context, 2);
    }

    @Override
    public final void initRoutes(ServiceLocator locator) {
    }

    /** The transactions by the day they were made (its first moment), in the order given. */
    public final void setTransactions(List transactions) {
        // A LinkedHashMap keeps the days in the order they are first seen, so they follow the
        // given list rather than being sorted.
        LinkedHashMap<Long, List> days = new LinkedHashMap<>();
        // A null list publishes an empty map, which clears the history shown.
        if (transactions != null) {
            // One Calendar in the default time zone is reused for every transaction, so the days
            // are local days, not UTC days.
            Calendar calendar = Calendar.getInstance();
            for (Object item : transactions) {
                WalletTransactionInfo transaction = (WalletTransactionInfo) item;
                calendar.setTimeInMillis(transaction.timestamp);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Truncating to local midnight makes the key the day's first moment. Transactions
                // at 14:30 and 09:05 on the same day share one key and keep their order in its
                // list.
                days.computeIfAbsent(calendar.getTimeInMillis(), day -> new ArrayList()).add(transaction);
            }
        }
        setProperty(TransactionsUpdateType.SET_TRANSACTIONS, days);
    }

    /** The transactions screen's events (TransactionEventConverter 11 hands them on as they are). */
    public final void onScreenEvent(BaseAction event) {
        // Events of any other type are ignored.
        if (event.eventType == TransactionsEvent.EXIT) {
            finish();
        } else if (event.eventType == TransactionsEvent.SHOW_TRANSACTION_DETAILS) {
            // The payload must be a TransactionRow. The new presenter is kept in details for the
            // details page to read.
            details = new ProfilePresenter((app.screens.ScreenArgs) context, ((TransactionRow) event.payload).transaction);
            // The details page is opened with this history's id and shows its details.
            for (java.util.Map.Entry<Integer, BaseController> started : BaseController.started.entrySet()) {
                if (started.getValue() == this) {
                    ((ActivityScreenNavigator) ((ScreenArgs) context).host().navigation)
                            .open(TransactionDetailsActivity.class, started.getKey(), Transition.RIGHT_TO_LEFT);
                    return;
                }
            }
        }
    }
}
