/*
 * Holds a finishing order's fare and drives two pages from it: the payment page through a
 * PaymentStatusViewModel, and the status page through the activity's own views. The fare comes
 * from the scheduled trip's price details or, failing that, from a taximeter estimate, and render
 * pushes it into the model's rows, buttons and totals. confirm sends the total and the drop-off
 * point, and the processing flag keeps it to one send in flight. Order updates from the trip flow
 * are routed to PaymentEventHandler instances. finishProcessing opens the status page once, and
 * later calls only refresh its receipt.
 */
package app.driver2;

import app.api.Currency;
import app.handler.OrderChannelController;
import app.handlers.BasePresenter;
import app.messages2.AutoPricingMode;
import app.messages2.DriverConfirmSummaryMessage;
import app.messages2.DriverProfile2;
import app.messages2.FareResult;
import app.messages2.Order;
import app.messages2.OrderStatus;
import app.session4.Transition;
import app.trip.ScheduledTripPresenter;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity;

import common.ScreenDeps;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

import messages.Money;

import navigation.ActivityNavigator;

import permissions.Permission;

import trips.TripViewModel;


/**
 * The payment stage's presenter: the driver reviews the fare of the order at its end (its total,
 * base, extra charge and discount) and confirms it; the confirmation goes to the server as
 * DriverConfirmSummaryMessage (406: the order, the cost by the driver, the drop-off address). The
 * server's answer is the order's next status: a completed one ends processing and shows the payment
 * status page (DriverPaymentStatusActivity, with this presenter's id), whose close returns the
 * trip flow to the main page. stage: 0 reviewing, 1 sent, 2 payment ready, 3 failed. The payment
 * page is shown through its screen model (PaymentStatusViewModel), read-only when opened from the
 * history.
 */
public final class PaymentPresenter extends BasePresenter {
    /** How a cost the driver enters is taken: as the order's total, or as an extra charge on it. */
    public enum CostMode {
        /**
         * Chosen only when the order exists and its auto pricing is DISABLED; a missing order
         * falls to EXTRA_CHARGE.
         */
        TOTAL_COST,
        EXTRA_CHARGE
    }

    public final TripViewModel flow;
    public final ScheduledTripPresenter scheduledTrip;
    public final boolean fromHistory;
    /**
     * May stay null when there are neither price details nor an estimate; the fare rows and
     * payment views then draw nothing, and amounts format as empty text.
     */
    public FareResult fareResult;
    public Currency currency;
    public CostMode costMode;
    /**
     * Set by confirm and cleared by finishProcessing. While it is true, a second confirm returns
     * at once and refreshJob disables the action buttons.
     */
    public boolean processing;
    /**
     * renderStage reads it: 1 shows the wait, and 3 shows the failure text.
     */
    public int stage;
    public final EnumMap<Permission, Boolean> permissions = new EnumMap<>(Permission.class);
    /**
     * Set only by attachToPayment, together with model, so code that has checked that model is
     * non-null can also use view.
     */
    public DriverPaymentActivity view;
    /** The payment page's screen model: the page's widgets as its properties, while it is attached. */
    public PaymentStatusViewModel model;
    public DriverPaymentStatusActivity statusView;
    /** The status page's id once it is opened (it shows this presenter too). */
    public Integer statusId;

    public PaymentPresenter(ScreenDeps context, TripViewModel flow, ScheduledTripPresenter scheduledTrip, boolean fromHistory) {
        super(context);
        this.flow = flow;
        this.scheduledTrip = scheduledTrip;
        this.fromHistory = fromHistory;
        // Assumes the session is an OrderChannelController whose profile is a DriverProfile2; a
        // null profile throws here when currency is read.
        this.currency = ((DriverProfile2) ((OrderChannelController) session()).profile).currency;
        this.fareResult = scheduledTrip.getPriceDetails();
        Order order = scheduledTrip.getRideSettings();
        // Without the server's fare, the fare is the estimate from the order's taximeter.
        if (fareResult == null && order != null && scheduledTrip.fareInfo != null) {
            // The estimate needs both the order and the trip's fareInfo; with either one missing,
            // fareResult stays null.
            fareResult = scheduledTrip.buildPriceEstimate(order, scheduledTrip.fareInfo, currency);
        }
        // With auto pricing off the driver enters the total; otherwise only an extra charge on it.
        this.costMode = order != null && order.autoPricing == AutoPricingMode.DISABLED ? CostMode.TOTAL_COST : CostMode.EXTRA_CHARGE;
        // Taken once from the status at construction; setPermission can change it later.
        permissions.put(Permission.ALLOW_CHANGE_TOTAL_COST, scheduledTrip.getStatus() == OrderStatus.REVIEW_SUMMARY);
    }

    /** The payment page attaches: it is shown the fare and its confirm button confirms it. */
    public void attachToPayment(DriverPaymentActivity activity) {
        this.view = activity;
        // A fresh model is made on each attach, so a reattached page starts from the defaults set
        // below.
        model = new PaymentStatusViewModel(context);
        model.readOnly = fromHistory;
        // The details toggle starts closed and the failure text hidden.
        model.showDetailsButton.setValue(Boolean.FALSE);
        model.statusError.setVisible(false);
        // The buttons' words: each button's property has its label as its value.
        model.confirmButton.setValue(activity.getString(iq.com.amin.karbala.driver.R.string.Payment_Confirm));
        model.paidByCashButton.setValue(activity.getString(iq.com.amin.karbala.driver.R.string.Payment_PaidByCash));
        model.paidByTerminalButton.setValue(activity.getString(iq.com.amin.karbala.driver.R.string.Payment_PaidByTerminal));
        model.bind(activity);
        // The subscription goes into disposables; confirm's own guard stops repeated clicks from
        // sending twice.
        disposables.add(model.confirmButton.events.subscribe(click -> confirm()));
        render();
    }

    /** The status page attaches: it is shown the result, and its button closes the payment. */
    public void attachToStatus(DriverPaymentStatusActivity activity) {
        this.statusView = activity;
        // The status page's button ends the order through close.
        activity.rateButton.targetView.setOnClickListener(v -> close());
        // Filled at once, so the page shows the current status and total.
        refreshReceipt();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The order's updates: each update of this order (id 2); other updates while not
        // processing redraw the page (id 0).
        PaymentEventHandler orderUpdate = new PaymentEventHandler(this, 2);
        PaymentEventHandler redraw = new PaymentEventHandler(this, 0);
        // The order-update handler is tested first, so an update that both handlers accept goes
        // only to it.
        subscriptions.add(flow.orderUpdates.subscribe(order -> {
            if (orderUpdate.test(order)) {
                orderUpdate.accept(order);
            } else if (redraw.test(order)) {
                redraw.accept(order);
            }
        }));
        // Redraws whatever page is attached; with no model, the payment parts are skipped.
        render();
    }

    /** Sends the fare the driver confirms; the server answers with the order's next status. */
    public void confirm() {
        // Ignores taps while a send is in flight.
        if (processing) {
            return;
        }
        processing = true;
        // Hides a failure text left over from a previous attempt.
        clearErrors();
        // Stage 1 (sent) with its wait shown.
        new PaymentRunnable(this, 0).run();
        DriverConfirmSummaryMessage message = new DriverConfirmSummaryMessage(scheduledTrip.getOrderId());
        // The total is sent as the driver's cost; without a fare, null is sent.
        message.costByDriver = fareResult != null ? fareResult.total : null;
        message.address = dropoff();
        OrderChannelController channel = (OrderChannelController) session();
        // Sent: the page waits for the order's status (PaymentRunnable 1 hides the progress); a
        // failure ends processing and shows the failed stage (PaymentEventHandler 3 and 5).
        disposables.add(channel.sendMessage(message).subscribe(new PaymentRunnable(this, 1), error -> {
            new PaymentEventHandler(this, 5).accept(error);
            new PaymentEventHandler(this, 3).accept(error);
        }));
    }

    /** Where the trip ended: the last point of the order's route (null without one). */
    public messages.Address2 dropoff() {
        orders.OrderRequest request = scheduledTrip.getTrip().request;
        // A missing request or route, or an empty route, sends no address.
        if (request == null || request.route == null || request.route.isEmpty()) {
            return null;
        }
        // Example: a route of three points uses the one at index 2; only its latitude and
        // longitude are copied.
        messages.Location last = request.route.get(request.route.size() - 1);
        messages.Address2 address = new messages.Address2();
        address.point = new messages.PointMessage(last.latitude, last.longitude);
        return address;
    }

    /** Closes the payment: the trip flow leaves the order and goes back to the main page. */
    public void close() {
        flow.closeOrder(scheduledTrip);
    }

    /**
     * Draws every part of the payment page. Each part returns early without a model, so render may
     * be called before any page is attached.
     */
    public void render() {
        refreshHeader();
        refreshRoute();
        refreshPaymentViews();
        refreshTotals();
        refreshFare();
        refreshJob();
        renderStage();
    }

    public void clearErrors() {
        if (model != null) {
            model.statusError.setVisible(false);
        }
    }

    /** The page's title line: what the order waits for. */
    public void refreshHeader() {
        if (model != null) {
            OrderStatus status = scheduledTrip.getStatus();
            // Shows the review text while the status is REVIEW_SUMMARY, and the waiting text for
            // any other status.
            model.infoText.setValue(
                    view.getString(status == OrderStatus.REVIEW_SUMMARY ? iq.com.amin.karbala.driver.R.string.Payment_Review : iq.com.amin.karbala.driver.R.string.Payment_Waiting));
        }
    }

    /** The fare's rows (each its name and its amount): base price, extra charge, discount and tip that are set. */
    @SuppressWarnings("unchecked")
    public void refreshRoute() {
        if (model == null || fareResult == null) {
            return;
        }
        List<String[]> rows = new ArrayList<>();
        addRow(rows, iq.com.amin.karbala.driver.R.string.Payment_Base, fareResult.basePrice);
        addRow(rows, iq.com.amin.karbala.driver.R.string.Payment_Extra, fareResult.extra);
        addRow(rows, iq.com.amin.karbala.driver.R.string.Payment_Discount, fareResult.discount);
        addRow(rows, iq.com.amin.karbala.driver.R.string.Payment_Tip, fareResult.tip);
        // The list section comes from the activity's detailsList, while the rows go to the
        // model's. Each item is a two-string array: the name, then the formatted amount.
        lists.ListSection<app.driver.ui.PaymentItemHolder> list = (lists.ListSection<app.driver.ui.PaymentItemHolder>) view.detailsList.getValue();
        list.setBinder((holder, item) -> {
            holder.getNameView().setValue(((String[]) item)[0]);
            holder.getValueView().setValue(((String[]) item)[1]);
        });
        model.detailsList.setItems(rows);
    }

    /**
     * A null amount adds no row, so a fare with only a base price shows a single row.
     */
    private void addRow(List<String[]> rows, int name, Money money) {
        if (money != null) {
            rows.add(new String[] {view.getString(name), format(money)});
        }
    }

    /** The extra charge's button and the discount. */
    public void refreshPaymentViews() {
        if (model == null || fareResult == null) {
            return;
        }
        model.extraButton.setVisible(costMode == CostMode.EXTRA_CHARGE);
        model.extraButton.setValue(view.getString(iq.com.amin.karbala.driver.R.string.Payment_Extra) + " " + format(fareResult.extra));
        // The discount text is hidden when there is no discount; its value then formats as empty
        // text.
        model.discountText.setVisible(fareResult.discount != null);
        model.discountText.setValue(format(fareResult.discount));
    }

    /** The total. */
    public void refreshTotals() {
        if (model != null) {
            model.totalText.setValue(format(fareResult != null ? fareResult.total : null));
        }
    }

    /** The trip cost's button: the total, which the driver may change only while allowed. */
    public void refreshFare() {
        if (model != null) {
            model.tripCostButton.setValue(format(fareResult != null ? fareResult.total : null));
            // A missing permission entry counts as not allowed, because Boolean.TRUE.equals(null)
            // is false.
            model.tripCostButton.setEnabled(Boolean.TRUE.equals(permissions.get(Permission.ALLOW_CHANGE_TOTAL_COST)));
        }
    }

    /**
     * Redraws only the trip cost button.
     */
    public void refreshCostViews() {
        refreshFare();
    }

    /** The buttons that act on the order take input only while nothing is being sent. */
    public void refreshJob() {
        if (model != null) {
            // All three buttons follow processing together, so none of them can act on the order
            // during a send.
            model.confirmButton.setEnabled(!processing);
            model.paidByCashButton.setEnabled(!processing);
            model.paidByTerminalButton.setEnabled(!processing);
        }
    }

    /** The result on the status page: paid or not, and the order's total. */
    public void refreshReceipt() {
        // There is nothing to draw until the status page has attached.
        if (statusView == null) {
            return;
        }
        OrderStatus status = scheduledTrip.getStatus();
        // Only FINISHED_PAID counts as paid; every other status shows the not-paid title.
        statusView.titleView.setValue(statusView.getString(status == OrderStatus.FINISHED_PAID
                ? iq.com.amin.karbala.driver.R.string.Payment_Paid : iq.com.amin.karbala.driver.R.string.Payment_NotPaid));
        statusView.nameView.setValue(format(fareResult != null ? fareResult.total : null));
    }

    public void setPermission(Permission permission, Boolean allowed) {
        permissions.put(permission, allowed);
    }

    public void onPaymentReady() {
        if (stage != 1) {
            // Moves to stage 2 unless the stage is 1, which stays as it is; the stage is redrawn
            // either way.
            stage = 2;
        }
        renderStage();
    }

    /** The stage on the page: the wait while sent, the failure's text when it failed. */
    public void renderStage() {
        refreshJob();
        // The wait shows for stage 1 and is hidden for every other stage.
        showProgress(stage == 1);
        // clearErrors on the next confirm is what hides this text again.
        if (model != null && stage == 3) {
            model.statusError.setValue(view.getString(iq.com.amin.karbala.driver.R.string.Payment_Failed));
            model.statusError.setVisible(true);
        }
    }

    /**
     * Logs the rejected value and shows the wrong-cost text in the same error line that the failed
     * stage uses.
     */
    public void showCostError(double value) {
        logger.warn("Wrong trip cost " + value);
        if (model != null) {
            model.statusError.setValue(view.getString(iq.com.amin.karbala.driver.R.string.Payment_WrongCost));
            model.statusError.setVisible(true);
        }
    }

    public void showProgress(boolean visible) {
        if (model != null) {
            model.statusWait.setVisible(visible);
        }
    }

    /** The order is done: the status page opens with this presenter's id to show the result. */
    public void finishProcessing() {
        // Clears processing first, so that refreshJob, run through renderStage, enables the
        // buttons again.
        processing = false;
        stage = 2;
        renderStage();
        if (statusId == null) {
            // The id from start() is kept, so only the first call opens the status page; later
            // calls just refresh its receipt.
            statusId = start();
            ((ActivityNavigator) flow.host.navigation).open(DriverPaymentStatusActivity.class, statusId, Transition.RIGHT_TO_LEFT);
        } else {
            refreshReceipt();
        }
    }

    /** A money amount as the page shows it: units with two decimals and the currency. */
    public static String format(Money money) {
        // A missing amount, like a missing money object, formats as an empty string.
        if (money == null || money.amount == null) {
            return "";
        }
        // Amounts are held in hundredths, so 1250 becomes 12.50. Locale.US keeps the dot as the
        // decimal separator whatever the device locale is.
        String amount = String.format(Locale.US, "%.2f", money.amount / 100.0);
        // With no currency, only the number is returned, for example 12.50.
        return money.currency != null ? amount + " " + money.currency : amount;
    }
}
