/*
 * Fills RideDetailState for the ride detail page from RideDetailEvent payloads. The constructor
 * sets fixed titles and icons and starts with empty lists. handleEvent then switches on the event
 * kind's ordinal and writes text, styles, visibility and row lists into the state's properties,
 * building the stop list with stopBuilder and the fare breakdown row by row. Two branches also
 * replace the shared field routePoints or items, then hand an UpdateCallback bound to this
 * presenter to the current view when one exists. events() turns back-button clicks and
 * detailsArrow changes into tab actions.
 */
package app.route.detail;

import com.google.firebase.messaging.n_2;

import format.MoneyFormatter;
import app.units.DistanceLocalizator;
import app.format.DistanceFormatter;
import app.format.DurationFormatter;
import app.format.TextFormatter;

import app.properties.LongProperty;
import screen.BaseScreenModel;
import app.properties.SwitchProperty;

import app.driver.icons.IconRegistry;
import app.distance.DistanceFormatProvider;
import app.dispatch3.BiFunctionFactory;
import functions.ConsumerAction;
import app.listener.DemoMode;
import locale.LocalizedStrings;
import app.strings.CommonStrings;
import app.driver2.ViewFieldGetter;
import app.trip.ScheduledTripPresenter;

import app.orders.AddressFormatter;
import app.format.MarkerFormatter;
import app.helpers.RideSummary;

import app.core.PresenterContext;
import app.presenter.PresenterEvent;

import app.stops.StopLabelProvider;

import orders.OrderFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import actions.TabActionType;

import app.model.FeeRate;
import app.api.FeeType;
import messages.Money;
import messages.Payment;
import messages.PaymentStatus;
import messages.Waypoint;

import app.lists.ListUtils;

import app.formatting.ListFormatter;

import app.core.GeoUtils;
import app.core.KeyValueEntry;
import app.core.Marker;
import app.core.Resolver;

import util.StringUtils;

import app.presenter.base.BasePresenter;

import app.events.EventKind;
import app.events.RideDetailEvent;

import app.common.CommonCreditCardErrorType;
import binding.BindingsBuilder;
import app.common.SummaryFactory;

import app.messages2.FareResult;
import app.ride.LineItem;
import app.messages2.Order;
import app.messages2.OrderStatus;
import app.ride.RouteData;

import app.details.RideDetailHelper;

import app.summary.SummaryInput;

import app.phone.PhoneFormatter;

public final class RideDetailPresenter extends BasePresenter {
    /**
     * Set by the kind-4 event to the route waypoint that matches the trip's endpoint. It is null
     * before that event, and findWaypoint's result can be null too, since the same lookup is
     * null-checked later.
     */
    public Waypoint scheduledTime;
    /**
     * Supplies the stop labels, resolver and stopAddress lookups that the kind-4 event uses to
     * build each StopEntry. It requires formatters to be a DistanceFormatProvider, or construction
     * fails on the cast.
     */
    public final CommonCreditCardErrorType stopBuilder;
    /**
     * Starts as an empty immutable list and is replaced by the trip's route converted to points on
     * each kind-4 event.
     */
    public List routePoints;
    /**
     * Starts as an empty immutable list and is replaced by the raw payload of each kind-7 event,
     * with no element type check.
     */
    public List items;
    public final UpdateCallback updateAction;

    public RideDetailPresenter(final PresenterContext presenterContext) {
        super(presenterContext);
        stopBuilder = new CommonCreditCardErrorType(((DistanceFormatProvider) formatters).stopLabels(), resolver,
                textFormatter(), 25);
        routePoints = Collections.emptyList();
        items = Collections.emptyList();
        updateAction = new UpdateCallback(this, 1);

        ((RideDetailState) state).backButton.setValue(((IconRegistry) icons).getIcon("ARROW_LEFT"));
        final LocalizedStrings localizedStrings = strings();

        ((RideDetailState) state).header.setValue(localizedStrings.rideDetailsTitle());
        ((RideDetailState) state).customerTitle.setValue(localizedStrings.notesLabel());

        // The avatar gets a placeholder icon and starts disabled. Later events change only its
        // value and visibility, never its enabled flag.
        final LongProperty customerAvatar = ((RideDetailState) state).customerAvatar;
        customerAvatar.image.setIcon(((IconRegistry) icons).getIcon("AVATAR_PLACEHOLDER"));
        ((RideDetailState) state).customerAvatar.setEnabled(false);

        ((RideDetailState) state).price.setValue(localizedStrings.priceLabel());

        ((RideDetailState) state).detailRows.setRowCallback(new n_2(23));
        ((RideDetailState) state).stops.setStopCallback(new n_2(24));

        // The consumer action is registered once, during construction, and is bound to this
        // presenter.
        register(new ConsumerAction(1, new UpdateCallback(this, 2)));
    }

    /**
     * Maps back-button clicks to EXIT and detailsArrow changes to SWITCH_DETAILS.
     */
    @Override
    public final io.reactivex.rxjava3.core.n_2 events() {
        final BindingsBuilder commonCreditCardErrorType = new BindingsBuilder(this,
                new BiFunctionFactory(27));
        final RideDetailState rideDetailState = (RideDetailState) state;
        commonCreditCardErrorType.bindClick(rideDetailState.backButton, TabActionType.EXIT);
        commonCreditCardErrorType.bindChange(rideDetailState.detailsArrow, TabActionType.SWITCH_DETAILS);
        return commonCreditCardErrorType.build();
    }

    @Override
    public final BaseScreenModel createState() {
        // The presenter itself is passed as the ScreenContext, so every state property is bound
        // through this presenter.
        return new RideDetailState(this);
    }

    @Override
    public final void handleEvent(final PresenterEvent events) {
        // Dispatch uses the ordinal of the event kind, so reordering EventKind's constants changes
        // which branch runs. The payload type depends on the branch: a trip or null for 0, Money
        // for 1 to 3, a trip for 4 to 6, and a List for 7.
        final RideDetailEvent rideDetailEvent = (RideDetailEvent) events;
        final Object payload = rideDetailEvent.payload;
        switch (rideDetailEvent.kind.ordinal()) {
            case 0:
                final ScheduledTripPresenter summaryTrip = (ScheduledTripPresenter) payload;
                boolean hasAmount;
                // With no trip the summary is hidden and hasAmount stays false, which also hides
                // and disables the amount and details arrow below.
                if (summaryTrip == null) {
                    ((RideDetailState) state).paymentStatus.setVisible(false);
                    hasAmount = false;
                } else {
                    // The payment-status text is built from the ride summary, the payment items,
                    // the order status and the fare amount. The line stays hidden when that text
                    // comes out empty.
                    final RideSummary rideSummary = SummaryFactory.create(summaryTrip);
                    final ArrayList payments = summaryTrip.getPaymentItems();
                    final OrderStatus orderStatus = summaryTrip.getStatus();
                    final Money fareAmount = summaryTrip.getFareAmount();
                    final String summaryText = ListFormatter.format(
                            new SummaryInput(rideSummary, payments, orderStatus, fareAmount),
                            new ViewFieldGetter(28), commonStrings(), amountFormatter());
                    ((RideDetailState) state).paymentStatus.setValue(summaryText);
                    ((RideDetailState) state).paymentStatus.setVisible(StringUtils.isNotEmpty(summaryText));
                    // The total-cost field shows the formatted tip amount, styled as success,
                    // rather than the fare.
                    final String amountText = amountFormatter().format(summaryTrip.getTipAmount());
                    // An empty formatted tip hides the total cost and disables detailsArrow, even
                    // when the summary is shown.
                    hasAmount = StringUtils.isNotEmpty(amountText);
                    ((RideDetailState) state).totalCost.setValue(amountText);
                    ((RideDetailState) state).totalCost.setStyle(DemoMode.SUCCESS);
                }
                ((RideDetailState) state).totalCost.setVisible(hasAmount);
                ((RideDetailState) state).detailsArrow.setVisible(hasAmount);
                ((RideDetailState) state).detailsArrow.setEnabled(hasAmount);
                return;
            // Branches 1, 2 and 3 differ only in their status text and style: pending is NORMAL,
            // failed is ERROR and completed is SUCCESS. None of them touches visibility, so a
            // total cost hidden by branch 0 stays hidden.
            case 1:
                ((RideDetailState) state).paymentStatus.setValue(strings().paymentPendingText());
                ((RideDetailState) state).totalCost.setValue(amountFormatter().format((Money) payload));
                ((RideDetailState) state).totalCost.setStyle(DemoMode.NORMAL);
                return;
            case 2:
                ((RideDetailState) state).paymentStatus.setValue(strings().paymentFailedText());
                ((RideDetailState) state).totalCost.setValue(amountFormatter().format((Money) payload));
                ((RideDetailState) state).totalCost.setStyle(DemoMode.ERROR);
                return;
            case 3:
                ((RideDetailState) state).paymentStatus.setValue(strings().paymentCompletedText());
                ((RideDetailState) state).totalCost.setValue(amountFormatter().format((Money) payload));
                ((RideDetailState) state).totalCost.setStyle(DemoMode.SUCCESS);
                return;
            case 4:
                ScheduledTripPresenter scheduledTripPresenter = (ScheduledTripPresenter) payload;
                final String name = scheduledTripPresenter.stateMachine.getName();
                final String phone = scheduledTripPresenter.stateMachine.getPhone();
                // The customer title and avatar are shown when either the name or the phone is
                // non-empty, but the name row needs a name. For example, an empty name with a
                // phone present shows the title and avatar and hides the name. The avatar value is
                // set to the formatted phone even when the phone is empty.
                final boolean hasContact = StringUtils.isNotEmpty(name) || StringUtils.isNotEmpty(phone);
                ((RideDetailState) state).customerTitle.setVisible(hasContact);
                final LongProperty customerAvatar = ((RideDetailState) state).customerAvatar;
                customerAvatar.setVisible(hasContact);
                ((RideDetailState) state).name.setVisible(StringUtils.isNotEmpty(name));
                ((RideDetailState) state).customerAvatar.setValue(PhoneFormatter.format(phone));
                ((RideDetailState) state).name.setValue(name);
                scheduledTime = RideDetailHelper.findWaypoint(scheduledTripPresenter.getRouteData(),
                        scheduledTripPresenter.getTripData().endpoint);
                final List points = GeoUtils.toPoints(scheduledTripPresenter.getRoute());
                routePoints = points;
                final CommonCreditCardErrorType commonCreditCardErrorType = stopBuilder;
                final ArrayList list = new ArrayList<>();
                final int n = scheduledTripPresenter.getStopCount();
                final StopType dropOffType = StopType.DROP_OFF;
                // The label, stop type and marker are all chosen by position: index 0 is the
                // pickup, index n-1 the drop-off, and anything between is a stop. For a single
                // stop (n=1), index 0 is both the first and the last, and the i == 0 tests win, so
                // it becomes a pickup.
                for (int i = 0; i < n; ++i) {
                    String label;
                    if (i == 0) {
                        label = ((StopLabelProvider) commonCreditCardErrorType.labels).pickUpLabel();
                    } else if (i == n - 1) {
                        label = ((StopLabelProvider) commonCreditCardErrorType.labels).dropOffLabel();
                    } else {
                        label = ((StopLabelProvider) commonCreditCardErrorType.labels).stopLabel();
                    }
                    final String stopAddress = commonCreditCardErrorType.stopAddress(scheduledTripPresenter, i);
                    KeyValueEntry keyValueEntry;
                    if (i == 0) {
                        keyValueEntry = new KeyValueEntry(StopType.PICK_UP, null);
                    } else if (i == n - 1) {
                        keyValueEntry = new KeyValueEntry(dropOffType, null);
                    } else {
                        final StopType stopType = StopType.STOP;
                        String stopNumber;
                        // Intermediate stops are numbered only when there are at least two of
                        // them. With n=4, indices 1 and 2 get "1" and "2". With n=3, the single
                        // middle stop gets a null number.
                        if (n > 3) {
                            stopNumber = String.valueOf(i);
                        } else {
                            stopNumber = null;
                        }
                        keyValueEntry = new KeyValueEntry(stopType, stopNumber);
                    }
                    Marker marker;
                    if (i == 0) {
                        marker = MarkerFormatter.format((Resolver) commonCreditCardErrorType.resolver,
                                scheduledTripPresenter.getPickup());
                    } else if (i == n - 1) {
                        marker = scheduledTripPresenter.getFinalDropoffMarker((Resolver) commonCreditCardErrorType.resolver);
                    } else {
                        marker = MarkerFormatter.format((Resolver) commonCreditCardErrorType.resolver,
                                scheduledTripPresenter.getStop(i));
                    }
                    String join;
                    // The note is the marker's joined text, or null when no marker was produced
                    // for that stop.
                    if (marker != null) {
                        join = marker.join();
                    } else {
                        join = null;
                    }
                    final StopEntry stopEntry = new StopEntry(label, stopAddress, keyValueEntry, join);
                    list.add(stopEntry);
                }
                // A trip with fewer than two stops still lists its destination as the drop-off
                final Waypoint destination = RideDetailHelper.findWaypoint(scheduledTripPresenter.getRouteData(),
                        scheduledTripPresenter.getTripData().endpoint);
                // This repeats the scheduledTime lookup. When there are zero or one stops, a
                // drop-off entry is appended using the address at index n. So n=1 yields a pickup
                // followed by a drop-off, and n=0 yields only the drop-off.
                if (destination != null && scheduledTripPresenter.getStopCount() < 2) {
                    final String dropOffLabel = ((StopLabelProvider) commonCreditCardErrorType.labels).dropOffLabel();
                    final String dropOffAddress = commonCreditCardErrorType.stopAddress(scheduledTripPresenter, n);
                    final KeyValueEntry dropOffEntry = new KeyValueEntry(dropOffType, null);
                    final String dropOffNote = MarkerFormatter.format((Resolver) commonCreditCardErrorType.resolver,
                            destination).join();
                    list.add(new StopEntry(dropOffLabel, dropOffAddress, dropOffEntry, dropOffNote));
                }
                ((RideDetailState) state).stops.setValue(list);
                // This runs only when a view is present, and only after the stop list and
                // routePoints have been updated for this trip.
                currentView().ifPresent(new UpdateCallback(this, 0));
                // The value returned by getSurge is shown in the distance field only when it is
                // above 1.0: 1.0 hides the field, 1.5 shows it. It is formatted with
                // formatDistance.
                final double distanceValue = scheduledTripPresenter.getSurge();
                ((RideDetailState) state).distance.setVisible(distanceValue > 1.0);
                ((RideDetailState) state).distance.setValue(distanceFormatter().formatDistance(distanceValue));
            // Case 4 has no return, so it falls through into default, which only breaks.
            default:
                break;
            // The detail rows are replaced by the extra rows alone, without the fare breakdown
            // that kind 6 builds.
            case 5:
                ((RideDetailState) state).detailRows
                        .setItems(
                                RideDetailHelper.buildExtraRows((ScheduledTripPresenter) payload, commonStrings(),
                                        strings(), textFormatter()));
                return;
            // Rows are added in a fixed order: tip, duration, travel distance, order, base fare,
            // surcharge, note, discount, total, surge, paid payments, fees and then extra rows.
            // Each row is skipped when its source is missing.
            case 6:
                final ScheduledTripPresenter detailTrip = (ScheduledTripPresenter) payload;
                final SwitchProperty detailRows = ((RideDetailState) state).detailRows;
                final CommonStrings commonText = commonStrings();
                final LocalizedStrings localized = strings();
                final MoneyFormatter amountFormat = amountFormatter();
                final DurationFormatter durationFormat = durationFormatter();
                final FareResult priceDetails = detailTrip.getPriceDetails();
                final Order order = detailTrip.getRideSettings();
                // Travel distance is formatted in the trip's own unit system, not a global one.
                final DistanceLocalizator distanceLocalizator = formatters
                        .getDistanceLocalizator(detailTrip.getTripData().unitSystem);
                final DistanceFormatter distanceFormat = distanceFormatter();
                final TextFormatter text = textFormatter();
                final ArrayList rows = new ArrayList();

                final Money tipAmount = detailTrip.getTipAmount();

                // The tip row needs both the tip amount and the order. Its amount comes from
                // order.tip, while its currency is taken from the tip amount.
                final Money money;
                if (tipAmount != null && order != null) {
                    money = new Money(order.tip, tipAmount.currency);
                } else {
                    money = null;
                }

                if (money != null) {
                    rows.add(new InfoRow(commonText.tipLabel(), amountFormat.format(money), false));
                }

                Long duration;
                if (priceDetails != null) {
                    duration = priceDetails.time;
                } else {
                    duration = null;
                }

                if (duration != null) {
                    rows.add(new InfoRow(commonText.durationLabel(), durationFormat.format(duration), false));
                }

                Long travelDistance;
                if (priceDetails != null) {
                    travelDistance = priceDetails.distance;
                } else {
                    travelDistance = null;
                }
                if (travelDistance != null) {
                    // The second argument to format is false for this row.
                    rows.add(new InfoRow(commonText.travelDistanceLabel(),
                            distanceLocalizator.format(travelDistance.longValue(), false), false));
                }

                if (order != null) {
                    rows.add(
                            new InfoRow(localized.orderLabel(),
                                    OrderFormatter.format(order.serviceType, order.vehicleClass, order.options,
                                            commonText),
                                    false));
                }

                if (priceDetails != null && priceDetails.baseCost != null) {
                    rows.add(new InfoRow(commonText.baseFareLabel(), amountFormat.format(priceDetails.baseCost),
                            false));
                }

                Money surcharge = null;
                Money extraCharge;

                // A surcharge row appears only when the extra charge is strictly positive. A zero
                // or negative extra charge adds nothing.
                if (priceDetails != null && (extraCharge = priceDetails.extraCharge) != null && extraCharge.amount > 0L) {
                    surcharge = priceDetails.extraCharge;
                }

                if (surcharge != null) {
                    RouteData data = detailTrip.getRouteData();
                    double surchargeRate;
                    // Without route data, the rate falls back to 0.0, but the row is still added.
                    if (data != null) {
                        surchargeRate = data.surchargeRate;
                    } else {
                        surchargeRate = 0.0;
                    }
                    final String surchargeText = amountFormat.format(surcharge);
                    // The builder starts with the formatted rate and " (", and the surcharge
                    // amount and ")" are passed alongside it.
                    rows.add(new InfoRow(commonText.surchargeLabel(),
                            androidx.activity.f_2.m(
                                    new StringBuilder().append(distanceFormat.formatDecimal(surchargeRate)).append(" ("),
                                    surchargeText, ")"),
                            false));
                }

                boolean hasNote = false;
                if (order != null) {
                    hasNote = AddressFormatter.hasNote(order);
                }

                if (hasNote) {
                    // The note row has an empty value. Its presence alone shows that the order
                    // carries a note.
                    rows.add(new InfoRow(localized.orderNoteLabel(), "", false));
                }

                Money discount;
                if (priceDetails != null) {
                    discount = priceDetails.discount;
                } else {
                    discount = null;
                }

                if (discount != null) {
                    rows.add(new InfoRow(localized.discountLabel(), amountFormat.format(discount), false));
                }

                Money total;
                if (priceDetails != null) {
                    total = priceDetails.total;
                } else {
                    total = null;
                }

                if (total != null) {
                    rows.add(new InfoRow(commonText.totalLabel(), amountFormat.format(total), false));
                }

                // The same rule as in kind 4 applies: the surge row appears only above 1.0, under
                // the distance label.
                final double multiplier = detailTrip.getSurge();
                if (multiplier > 1.0) {
                    rows.add(new InfoRow(localized.distanceLabel(), distanceFormat.formatDistance(multiplier), false));
                }

                // Only payments whose status is PAID add rows, one per payment, labelled by
                // payment method.
                for (final Payment payment : detailTrip.getPaymentItems()) {
                    if (payment.paymentStatus == PaymentStatus.PAID) {
                        final String methodLabel = ListUtils.paymentMethodLabel(payment.method, commonText);
                        rows.add(new InfoRow(methodLabel, amountFormat.format(payment.money), false));
                    }
                }

                final FareResult fareResult = detailTrip.getPriceDetails();
                List feeList;
                // Missing price details or a null fee list become an empty list, so the fee loop
                // adds nothing.
                if (fareResult == null || (feeList = fareResult.fees) == null) {
                    feeList = new ArrayList<>();
                }

                for (final LineItem lineItem : (List<LineItem>) feeList) {
                    final FeeType feeType = lineItem.type;
                    // TRANSACTIONAL fees are never listed, and cancellation fees appear only when
                    // the trip settings enable showCancellationFees.
                    if (feeType == FeeType.TRANSACTIONAL) {
                        continue;
                    }
                    if (feeType == FeeType.CANCELLATION
                            && !detailTrip.getTripData().settings.showCancellationFees) {
                        continue;
                    }
                    final FeeType labelType = lineItem.type;
                    String key = null;
                    // Labels are picked by FeeType ordinal: 0 is booking fee, 2 is service fee, 3
                    // is fee, and 4 is the extra form of the fee label. Any other ordinal falls
                    // back to the constant's name, so reordering FeeType changes the labels.
                    switch (labelType.ordinal()) {
                        default:
                            key = labelType.name();
                            break;
                        case 3:
                            key = commonText.feeLabel();
                            break;
                        case 4:
                            key = commonText.extraLabel(commonText.feeLabel());
                            break;
                        case 2:
                            key = commonText.serviceFeeLabel();
                            break;
                        case 0:
                            key = commonText.bookingFeeLabel();
                    }
                    String amountText = amountFormat.format(lineItem.amount);
                    final FeeRate feeRate = lineItem.rate;
                    final String rateName = lineItem.rateName;
                    // The rate suffix is added only when both the rate and its name exist. The
                    // rate is divided by 100 first, so a value of 1250 reaches formatDecimal as
                    // 12.5.
                    if (feeRate != null && rateName != null) {
                        amountText = amountText + " (" + rateName + " "
                                + distanceFormat.formatDecimal(feeRate.value / 100.0) + ")";
                    }
                    rows.add(new InfoRow(key, amountText, false));
                }
                // The extra rows shown alone by kind 5 are appended last here.
                rows.addAll(RideDetailHelper.buildExtraRows(detailTrip, commonText, localized, text));
                // The whole row list is replaced, so rows from an earlier kind-5 or kind-6 event
                // do not linger.
                detailRows.setItems(rows);
                return;
            // items is replaced before the callback runs, and the callback runs only when a view
            // is present.
            case 7:
                items = (List) payload;
                currentView().ifPresent(new UpdateCallback(this, 3));
        }
    }
}
