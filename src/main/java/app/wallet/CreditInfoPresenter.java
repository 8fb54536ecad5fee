/*
 * Drives three different screens from one presenter, picked by kind: kind 0 is the wallet credit
 * screen, kind 1 is an order selection list, and the transactions list is used in every other
 * case. The constructor builds the model through createModel. createEvents then turns that model's
 * buttons and lists into action values. handleEvent casts each incoming update to the type for its
 * kind and branches on the ordinal of its event type to write into the model. The single
 * pendingValue field is shared by all branches and holds something different for each kind, so the
 * order of updates matters.
 */
package app.wallet;

import actions.DialogAction;

import binding.EventBinder;

import buttons.ButtonSpec;
import app.session4.ButtonStyle;

import app.dispatch.MultiplexCallback;

import clicks.ClickMapper;

import com.google.firebase.messaging.n_2;

import app.core.KeyValueEntry;
import app.core.MoneyUtils;

import converters.TransactionEventConverter;

import dialogs.DialogSpec;

import app.api.Currency;
import messages.Money;

import actions.WalletActionType;
import events.SelectionEvent;
import events.TransactionsEvent;

import flow.FlowContext;
import action.BaseAction;

import format.DateFormatter;
import format.MoneyFormatter;

import functions.ConsumerAction;

import app.dialog2.SwitchConsumer;

import icons.IconProvider;

import io.reactivex.rxjava3.internal.operators.observable.u0_2;
import io.reactivex.rxjava3.subjects.p_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mappers.SwitchAction;
import app.wallet.SwitchFunction;

import app.driver.EventMapper;

import messages.ProgressMessage;

import orders.OrderFormatter;

import presenter.BasePresenter;

import app.messages2.Order;

import properties.DialogProperty;
import properties.ProgressProperty;
import ui.ValueProperty;

import screen.BaseScreenModel;

import screens.ProgressScreen;

import selection.SelectionItem;
import selection.SelectionScreen;

import events.WalletEventData;
import events.WalletEvent;
import state.SelectionState;
import state.SelectionUpdate;
import state.SelectionUpdateType;
import state.TransactionsUpdate;
import state.TransactionsUpdateType;

import strings.ScreenStrings;

import app.presentation.EventSupplier;

import text.TextResources;

import transactions.TransactionGroupHeader;
import transactions.TransactionItemMapper;
import transactions.TransactionsScreen;

import app.listener.DemoMode;

import util.StringUtils;

import widgets.PagedListWidget;
import widgets.SwitchProperty;

public final class CreditInfoPresenter extends BasePresenter {

    // Depending on kind: a balance waiting for the view, the subject of selection changes, or the currency
    public Object pendingValue;
    /**
     * Read by every switch in this class and by createModel; it is final, so one instance never
     * changes screen type.
     */
    public final int kind;

    /**
     * kind must be assigned before createModel runs, because createModel switches on it to choose
     * the model class.
     */
    public CreditInfoPresenter(FlowContext flowContext, int kind) {
        super(flowContext);
        this.kind = kind;
        model = createModel();
        // Kind 1 gets no setup here; its title, list listener and save label are set in onResume
        // instead, and are set again on every resume.
        if (kind != 1) {
            if (kind != 2) {
                ScreenStrings screenStrings = getScreenStrings();
                WalletScreen walletScreen = (WalletScreen) model;
                walletScreen.title.setValue(screenStrings.creditInfoTitle());
                // The wallet screen closes with a cross icon, while the transactions screen below
                // goes back with a left arrow.
                walletScreen.backButton.setValue(((IconProvider) iconProvider).get("CROSS"));
                walletScreen.addCreditButton.setValue(screenStrings.addCreditTitle());
                walletScreen.itemsList.setListener(new MultiplexCallback(17, this));
                register(new ConsumerAction(1, new SwitchConsumer(17, this)));
                // The early return keeps the wallet setup from falling through into the
                // transactions setup.
                return;
            }
            TransactionsScreen transactionsScreen = (TransactionsScreen) model;
            transactionsScreen.backButton.setValue(((IconProvider) iconProvider).get("ARROW_LEFT"));
            // The indicator starts hidden and is shown or hidden only by a transactions update
            // with ordinal 0.
            transactionsScreen.loadingIndicator.setVisible(false);
            PagedListWidget transactionsList = transactionsScreen.transactionsList;
            transactionsList.setItemBinder(new n_2(28));
            transactionsList.setHeaderBinder(new n_2(29));
            return;
        }
    }

    @Override
    public final io.reactivex.rxjava3.core.n_2 createEvents() {
        int i = kind;
        BaseScreenModel currentModel = model;
        switch (i) {
            case 0:
                {
                    EventBinder binder = new EventBinder(this, new EventMapper(8));
                    WalletScreen walletScreen = (WalletScreen) currentModel;
                    binder.bind(walletScreen.backButton, WalletActionType.EXIT);
                    binder.bind(walletScreen.addCreditButton, WalletActionType.ADD_CREDIT);
                    // List events are turned into SELECT_ITEM actions by CreditInfoMapper, not
                    // bound directly like the buttons.
                    binder.bindMapped(walletScreen.itemsList.events, WalletActionType.SELECT_ITEM, new CreditInfoMapper(2));
                    return binder.build();
                }
            case 1:
                {
                    // Only for kind 1, pendingValue is filled here instead of in the constructor.
                    // The cast on the merge line depends on this assignment, so createEvents must
                    // run before anything reads pendingValue for this kind.
                    pendingValue = new io.reactivex.rxjava3.subjects.h_2();

                    EventBinder binder = new EventBinder(this, new EventMapper(15));
                    SelectionScreen selectionScreen = (SelectionScreen) currentModel;
                    binder.bind(selectionScreen.backButton, SelectionEvent.EXIT);
                    binder.bind(selectionScreen.saveButton, SelectionEvent.SAVE);
                    // Besides the two buttons, the value stored in pendingValue becomes an extra
                    // event source, mapped through StreamFunction 9.
                    binder.merge(new u0_2((p_2) pendingValue, new StreamFunction(9), 0));
                    return binder.build();
                }
            default:
                {
                    EventBinder binder = new EventBinder(this, new TransactionEventConverter(11));
                    TransactionsScreen transactionsScreen = (TransactionsScreen) currentModel;
                    binder.bind(transactionsScreen.backButton, TransactionsEvent.EXIT);
                    PagedListWidget transactionsList = transactionsScreen.transactionsList;
                    // Item clicks open transaction details and "more" clicks request the next
                    // page; each goes through its own ClickMapper.
                    binder.bindMapped(transactionsList.itemClicks, TransactionsEvent.SHOW_TRANSACTION_DETAILS, new ClickMapper(5));
                    binder.bindMapped(transactionsList.moreClicks, TransactionsEvent.SHOW_MORE, new ClickMapper(6));
                    return binder.build();
                }
        }
    }

    @Override
    public final BaseScreenModel createModel() {
        switch (kind) {
            case 0:
                return new WalletScreen(this);
            case 1:
                return new SelectionScreen(this);
            default:
                return new TransactionsScreen(this);
        }
    }

    @Override
    public final void handleEvent(BaseAction event) {
        int i = kind;
        BaseScreenModel currentModel = model;
        switch (i) {
            case 0:
                {
                    BaseAction update = (WalletEventData) event;
                    int ordinal = ((WalletEvent) update.eventType).ordinal();
                    Object payload = update.payload;
                    // Wallet ordinals: 0 is the balance, 1 is the list items, 2 is the add-credit
                    // dialog and 3 is the snackbar.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    ((WalletScreen) currentModel).snackbar.show(new SwitchAction(3, this), true, 3000L);
                                }
                            } else {
                                DialogProperty dialog = ((WalletScreen) currentModel).dialog;
                                EventSupplier supplier = new EventSupplier(29);
                                String okLabel = getTexts().okLabel();
                                DialogAction action = new DialogAction(supplier, new ButtonSpec(okLabel, ButtonStyle.PRIMARY));
                                String title = getScreenStrings().addCreditTitle();
                                String message = getScreenStrings().addCreditMessage();
                                // The dialog has a title, a message and a single primary OK
                                // button.
                                dialog.show(new DialogSpec(title, message, action));
                            }
                        } else {
                            ((WalletScreen) currentModel).itemsList.setItems((List) payload);
                        }
                    } else {
                        Money balance = (Money) payload;
                        // A balance with no numeric value hides the amount and clears any stored
                        // balance.
                        if (MoneyUtils.toDouble(balance) != null) {
                            if (getView() != null) {
                                showCreditAmount((CreditInfoScreen) getView(), balance);
                            } else {
                                // With no view attached, the balance is stored rather than drawn;
                                // showCreditAmount clears it again when it runs.
                                pendingValue = balance;
                            }
                        } else {
                            WalletScreen walletScreen = (WalletScreen) currentModel;
                            walletScreen.creditAmount.setVisible(false);
                            walletScreen.creditAmount.setValue(null);
                            // Clearing here stops an older stored balance from outliving an update
                            // that hid the amount.
                            pendingValue = null;
                        }
                    }
                    return;
                }
            case 1:
                {
                    BaseAction update = (SelectionUpdate) event;
                    int ordinal = ((SelectionUpdateType) update.eventType).ordinal();
                    Object payload = update.payload;
                    // Selection ordinals: 0 sets the back icon, 1 rebuilds the list and 2 toggles
                    // progress.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                boolean booleanValue = (Boolean) payload;
                                ProgressScreen progressScreen = (SelectionScreen) currentModel;
                                if (booleanValue) {
                                    ProgressProperty progress = progressScreen.progress;
                                    TextResources texts = getTexts();
                                    // The progress message is built from the text resources with
                                    // the fixed value 6.
                                    progress.show(new ProgressMessage(texts, 6));
                                } else {
                                    progressScreen.progress.hide();
                                }
                            }
                        } else {
                            SwitchProperty itemsList = ((SelectionScreen) currentModel).itemsList;
                            SelectionState selectionState = (SelectionState) payload;
                            ArrayList list = new ArrayList<>();
                            // Each order becomes one row, marked as selected when its id is in
                            // selectedIds and flagged when its category differs from the state's
                            // category. For example, with state category A, an order of category B
                            // whose id is selected gives a row with both flags true.
                            for (Order order : (List<Order>) selectionState.orders) {
                                String title = OrderFormatter.format(order, getTexts());
                                boolean contains = selectionState.selectedIds.contains(order.id);
                                boolean otherCategory = order.category != selectionState.category;
                                list.add(new SelectionItem(order.id, title, contains, otherCategory));
                            }
                            itemsList.setItems(list);
                        }
                    } else {
                        boolean booleanValue = (Boolean) payload;
                        ValueProperty backButton = ((SelectionScreen) currentModel).backButton;
                        // true shows a cross and false a left arrow, the same two icons used by
                        // the other screens.
                        String iconName = booleanValue ? "CROSS" : "ARROW_LEFT";
                        backButton.setValue(((IconProvider) this.iconProvider).get(iconName));
                    }
                    return;
                }
            default:
                {
                    BaseAction update = (TransactionsUpdate) event;
                    int ordinal = ((TransactionsUpdateType) update.eventType).ordinal();
                    Object payload = update.payload;
                    // Transactions ordinals: 0 toggles loading, 1 stores the currency and 2
                    // delivers the grouped transactions.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                Map map = (Map) payload;
                                ArrayList list = new ArrayList<>();
                                TextResources texts = getTexts();
                                DateFormatter dateFormatter = getDateFormatter();
                                MoneyFormatter moneyFormatter = getMoneyFormatter();
                                // Groups are added in the map's own iteration order, one header
                                // plus its items per entry.
                                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                    TransactionGroupHeader header =
                                            new TransactionGroupHeader((Long) entry.getKey(), (Currency) pendingValue, dateFormatter);
                                    // StringUtils.map converts each transaction in the group into
                                    // a list item, all with the same text and formatters.
                                    ArrayList items = StringUtils.map(
                                            (Collection) entry.getValue(),
                                            new TransactionItemMapper(texts, dateFormatter, moneyFormatter));
                                    list.add(new KeyValueEntry(header, items));
                                }
                                ((TransactionsScreen) currentModel).transactionsList.setItems(list);
                            }
                        } else {
                            // Stores the currency only, and redraws nothing until the next grouped
                            // map arrives.
                            pendingValue = (Currency) payload;
                        }
                    } else {
                        ((TransactionsScreen) currentModel).loadingIndicator.setVisible((Boolean) payload);
                    }
                    return;
                }
        }
    }

    /**
     * Formats a wallet balance into the credit amount widget, or hides the widget when the balance
     * has no numeric value.
     */
    public final void showCreditAmount(CreditInfoScreen driver_credit_info, Money balance) {
        Double value = MoneyUtils.toDouble(balance);
        BaseScreenModel currentModel = model;
        if (value != null) {
            String money = getMoneyFormatter().format(balance);
            Currency currency = (balance == null) ? null : balance.currency;
            if (currency != null) {
                currency.toString();
            }
            WalletScreen walletScreen = (WalletScreen) currentModel;
            walletScreen.creditAmount.setValue(money);
            // Zero and negative amounts get the ERROR style, and positive ones NORMAL; for
            // example, 0.0 gives ERROR and 12.5 gives NORMAL.
            DemoMode demo_mode = (value <= 0.0) ? DemoMode.ERROR : DemoMode.NORMAL;
            walletScreen.creditAmount.setStyle(demo_mode);
            walletScreen.creditAmount.setVisible(true);
        } else {
            WalletScreen walletScreen = (WalletScreen) currentModel;
            walletScreen.creditAmount.setVisible(false);
            walletScreen.creditAmount.setValue(null);
        }
        // Runs on both paths, so no stored balance survives a call.
        pendingValue = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        switch (kind) {
            case 0:
                // DO NOTHING
                break;
            case 1:
                SelectionScreen selectionScreen = (SelectionScreen) model;
                selectionScreen.title.setValue(getScreenStrings().selectionTitle());
                selectionScreen.itemsList.setListener(new MultiplexCallback(18, this));
                selectionScreen.saveButton.setValue(getScreenStrings().saveTitle());
                break;
            case 2:
                // DO NOTHING
                break;
        }
    }
}
