/*
 * Holds three pipelines in one Function, chosen by mode, each casting the untyped constructor
 * arguments to its own types. Mode 0 sends an order's status change for
 * OrderChannelController.requestCards; when the order turns active it flushes the tracker's
 * encrypted stream and starts location reporting, and it can record timing. Mode 1 passes a
 * payment order's errors and a result callback to the card matcher's PaymentFlow. The remaining
 * mode builds a location-statistics report for a trip from repository updates filtered by the
 * tracker and the order's id. It tags the report with the app standby bucket and finishes with a
 * CallbackDispatcher.
 */
package app.handler;

import actions.LocationAction;

import app.api.PaymentDecoder;
import app.api.PaymentOrder;
import app.handlers.CallbackDispatcher;
import app.driver.OrderStatusFilter;
import app.driver.OrderTracker;
import app.messages2.OrderKind;
import app.messages2.OrderSendRequest;

import cards.CommonCreditCardErrorType;

import app.dispatch.MultiplexCallback;

import app.update.OrderUpdate;

import data.OrderMapper;

import filters.OrderIdFilter;

import flow.PaymentFlow;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.t0_2;
import io.reactivex.rxjava3.internal.operators.observable.w_2;
import io.reactivex.rxjava3.internal.operators.observable.y_2;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import location.LocationReporter;

import messages.Address2;
import messages.EntityId;

import orderflow.FlowRequest;

import ordertracking.OrderInfoAction;

import payments.PaymentResultCallback;

import platform.AndroidPowerInfo;
import platform.StandbyBuckets;

import reactive.SingleWithCallback;

import repository.OrderRepository;

import services.PowerInfo;

import stats.LocationStatsReport;

import helpers.OrderStatuses;

import streams.EncryptedOutputStream;

import app.trip.ScheduledTripPresenter;

public final class OrderPipelineFunction implements Function {
  // selects the pipeline: 0 sends a status change, 1 handles a payment order, otherwise builds location stats
  public final int mode;
  /**
   * These four fields hold different types per mode; the casts in apply must match the mode given
   * to the constructor, or a ClassCastException is thrown there.
   */
  public final Object owner;
  public final Object helper;
  public final Object provider;
  public final Object argument;

  public OrderPipelineFunction(Object owner, Object helper, Object provider, Object argument, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.helper = helper;
    this.provider = provider;
    this.argument = argument;
  }

  @Override
  public final Object apply(Object t) {
    int m = mode;
    Object arg = argument;
    Object prov = provider;
    Object help = helper;
    Object own = owner;
    switch (m) {
      case 0:
        {
          OrderChannelController owner = (OrderChannelController) own;
          OrderUpdate status = (OrderUpdate) help;
          EntityId orderId = (EntityId) prov;
          Address2 geo = (Address2) arg;
          ScheduledTripPresenter card = (ScheduledTripPresenter) t;
          owner.getClass();
          // isNewActiveOrder holds only when the card's status is active and the change's status
          // is not.
          boolean newActiveStatus = OrderStatuses.isActive(card.getStatus());
          boolean oldActiveStatus = OrderStatuses.isActive(status.status);
          boolean isNewActiveOrder = newActiveStatus && !oldActiveStatus;
          if (isNewActiveOrder) {
            // The stream is flushed only when present, and before the request is sent.
            EncryptedOutputStream encOutputStream = owner.orderObserver.outputStream;
            if (encOutputStream != null) {
              encOutputStream.flush();
            }
          }
          // The change's items, context and flag become the request's kind, note and flag, so that
          // OrderUpdate must carry an OrderKind and a String there.
          OrderSendRequest initParams = new OrderSendRequest(orderId, status.status);
          initParams.address = geo;
          initParams.kind = (OrderKind) status.items;
          initParams.note = (String) status.context;
          initParams.flag = status.flag;
          Single sendOrder = owner.sendRequest(initParams);
          Single tripEvents = sendOrder;
          OrderUpdate tracker = owner.orderDispatcher;
          // While the hang-trap flag is on, an OrderInfo stamped with the controller clock's time
          // is appended to the dispatcher's items list before any reply. An OrderInfoAction is
          // attached to the Single.
          if (tracker.flag) {
            OrderInfo info = new OrderInfo(tracker, orderId, status.status,
                ((OrderChannelController) tracker.context).clock.now());
            ((List) tracker.items).add(info);
            OrderInfoAction error = new OrderInfoAction(2, info);
            tripEvents = new SingleWithCallback(tripEvents, error, 2);
          }
          // Location reporting becomes active at once, and a LocationAction is attached after any
          // timing callback.
          if (isNewActiveOrder) {
            LocationReporter location = owner.locationReporter;
            location.active = true;
            LocationAction range = new LocationAction(location, 1);
            tripEvents = new SingleWithCallback(tripEvents, range, 2);
          }
          return tripEvents;
        }
      case 1:
        {
          // The owner is the card matcher, whose flow field must be a PaymentFlow. A null error
          // list is replaced by an empty one, so the flow always receives a list.
          CommonCreditCardErrorType cardMatcher = (CommonCreditCardErrorType) own;
          FlowRequest request = (FlowRequest) help;
          PaymentDecoder decoder = (PaymentDecoder) prov;
          String returnTo = (String) arg;
          PaymentOrder response = (PaymentOrder) t;
          PaymentFlow paymentFlow = (PaymentFlow) cardMatcher.flow;
          ArrayList error = response.errors;
          return paymentFlow.handle(error == null ? new ArrayList<>() : error,
              new PaymentResultCallback(cardMatcher, request, decoder, returnTo), response);
        }
      default:
        {
          // In this mode the owner is the OrderTracker and the helper the repository whose updates
          // are watched. The provider supplies power info for the standby bucket, and the argument
          // is the observable of trip ids.
          OrderTracker tripOptions = (OrderTracker) own;
          OrderRepository ordersSource = (OrderRepository) help;
          PowerInfo filterLimit = (PowerInfo) prov;
          Observable serviceIds = (Observable) arg;
          ScheduledTripPresenter order = (ScheduledTripPresenter) t;
          tripOptions.getClass();
          EntityId serviceId = order.getOrderId();
          // Repository updates pass the tracker's status filter and this order's id filter, then
          // are mapped with OrderMapper before one more tracker filter.
          io.reactivex.rxjava3.subjects.h_2 subject = ordersSource.updates();
          OrderStatusFilter filter = new OrderStatusFilter(tripOptions, 1);
          y_2 activeTripsStream = new y_2(subject, filter, 0);
          OrderIdFilter map = new OrderIdFilter(serviceId, 3);
          y_2 serviceFilterStream = new y_2(activeTripsStream, map, 0);
          OrderMapper map1 = new OrderMapper(10);
          Observable serviceOnTripStream = new y_2(serviceFilterStream, map1, 0);
          Observable orderServiceIdStream = serviceOnTripStream
              .o(new OrderStatusFilter(tripOptions, 4));
          w_2 lastServiceOnTripStream = new w_2(orderServiceIdStream);
          Single lastServiceIdOnTripSingle = new io.reactivex.rxjava3.internal.operators.single.b_2(
              lastServiceOnTripStream);
          OrderMapper map2 = new OrderMapper(9);
          y_2 currentTripIdsStream = new y_2(serviceIds, map2, 0);
          Observable updatedTripIdStream = lastServiceIdOnTripSingle.toObservable();
          Objects.requireNonNull(updatedTripIdStream, "other is null");
          t0_2 tripStream = new t0_2(currentTripIdsStream, updatedTripIdStream,
              2);
          LocationStatsReport bookMultipleRequest = new LocationStatsReport(serviceId);
          // The bucket is added only when the platform reports one, kept as its integer's text;
          // for example 10 becomes "10".
          Integer bucket = StandbyBuckets.getBucket(((AndroidPowerInfo) filterLimit).usageStats);
          String serviceIdStr;
          if (bucket != null) {
            serviceIdStr = bucket.toString();
          } else {
            serviceIdStr = null;
          }
          if (serviceIdStr != null) {
            bookMultipleRequest.appStandbyBucket = serviceIdStr;
          }
          OrderMapper groupTrips = new OrderMapper(6);
          io.reactivex.rxjava3.internal.operators.completable.w_2 sendMultipleBooking =
              new io.reactivex.rxjava3.internal.operators.completable.w_2(tripStream, bookMultipleRequest,
                  groupTrips);
          // Single.zip emits only after both the last matching update and the statistics send
          // succeed, and it fails if either fails. CallbackDispatcher then runs with the order.
          Single tripStatusAndEventsSingle = Single.zip(lastServiceIdOnTripSingle, sendMultipleBooking,
              new MultiplexCallback(4, tripOptions));
          CallbackDispatcher onFinish = new CallbackDispatcher(tripOptions,
              11, order);
          return new io.reactivex.rxjava3.internal.operators.single.f_2(tripStatusAndEventsSingle, onFinish, 0);
        }
    }
  }
}
