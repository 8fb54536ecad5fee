/*
 * Groups small RxJava callbacks for OrderChannelController, chosen by mode. As a Consumer, mode 0
 * switches location reporting on or off, and mode 1 logs channel-enabling errors other than
 * connection errors. Mode 2 sends an order's location as an OrderEnabledEvent, and any other mode
 * turns location statistics into a StatisticsEvent of named text parameters. As a Function, mode 0
 * maps a signal to the current driver settings in an Optional, and any other mode turns a server
 * order list into trip cards.
 */
package app.handler;

import app.messages2.DriverSettings;
import app.messages2.OrderDetails;
import app.messages2.OrderEnabledEvent;
import app.messages2.OrderListResponse;
import app.messages2.OrderLocation;
import app.messages2.StatisticsEvent;

import channel.ChannelErrors;

import time.TimeSyncer;

import events.Signal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import messages.DeviceInfo;
import messages.EntityId;

import store.MessageEntry;

import stats.LocationStats;
import stats.LocationStatsReport;
import stats.OrderLocationReport;

import app.trip.ScheduledTripPresenter;

public final class OrderChannelHandler implements Consumer, Function {
  public final int mode;
  public final OrderChannelController owner;

  public OrderChannelHandler(OrderChannelController owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public void accept(Object t) {
    int m = mode;
    OrderChannelController owner = this.owner;
    switch (m) {
      case 0:
        {
          boolean active = (Boolean) t;
          // Sets only the reporter's enabled flag; its separate active flag is set by
          // OrderPipelineFunction and cleared on logout.
          owner.locationReporter.enabled = active;
          break;
        }
      case 1:
        {
          Throwable error = (Throwable) t;
          owner.getClass();
          // Connection errors are dropped silently, so going offline while channels are being
          // enabled leaves no error log.
          if (!ChannelErrors.isConnectionError(error)) {
            owner.logger.error("Error on enabling channels.", error);
          }
          break;
        }
      case 2:
        {
          OrderLocationReport request = (OrderLocationReport) t;
          owner.getClass();
          EntityId orderId = request.orderId;
          Long timestamp = request.timestamp;
          OrderLocation location = request.location;
          owner.sendEvent(new OrderEnabledEvent(orderId, location, timestamp));
          break;
        }
      default:
        {
          LocationStatsReport card = (LocationStatsReport) t;
          owner.getClass();
          EntityId orderId = card.orderId;
          StatisticsEvent statEvent = new StatisticsEvent(orderId);
          // Each figure is sent as a text parameter under its field name, in this fixed order; for
          // example a noLocationsTime of 120 becomes the pair (noLocationsTime, "120").
          // appStandbyBucket is appended last, and only when known.
          LinkedList deviceInfo = new LinkedList<>();
          LocationStats encoder = card.stats;
          String noLocationsTime = String.valueOf(encoder.noLocationsTime);
          deviceInfo.add(new DeviceInfo("noLocationsTime", noLocationsTime));
          String noLocationTimePercent = String.valueOf(encoder.noLocationTimePercent);
          deviceInfo.add(new DeviceInfo("noLocationTimePercent", noLocationTimePercent));
          String locationFrom0MetersCount = String.valueOf(encoder.locationFrom0MetersCount);
          deviceInfo.add(new DeviceInfo("locationFrom0MetersCount", locationFrom0MetersCount));
          String locationsFrom100MetersCount = String.valueOf(encoder.locationsFrom100MetersCount);
          deviceInfo.add(new DeviceInfo("locationsFrom100MetersCount", locationsFrom100MetersCount));
          String locationsFrom500MetersCount = String.valueOf(encoder.locationsFrom500MetersCount);
          deviceInfo.add(new DeviceInfo("locationsFrom500MetersCount", locationsFrom500MetersCount));
          String locationsFrom1000MetersCount = String.valueOf(encoder.locationsFrom1000MetersCount);
          deviceInfo.add(new DeviceInfo("locationsFrom1000MetersCount", locationsFrom1000MetersCount));
          String appStandbyBucket = card.appStandbyBucket;
          if (appStandbyBucket != null) {
            deviceInfo.add(new DeviceInfo("appStandbyBucket", appStandbyBucket));
          }
          statEvent.parameters = deviceInfo;
          owner.sendEvent(statEvent);
          break;
        }
    }
  }

  @Override
  public Object apply(Object t) {
    int m = mode;
    OrderChannelController owner = this.owner;
    switch (m) {
      case 0:
        {
          Signal event = (Signal) t;
          // The signal itself is ignored; the Optional is empty while no driver settings are set.
          return Optional.ofNullable((DriverSettings)
              owner.driverSettings);
        }
      default:
        {
          OrderListResponse response = (OrderListResponse) t;
          owner.getClass();
          ArrayList serverItems = response.orders;
          // A response without an orders list yields an empty list rather than an error.
          if (serverItems == null) {
            return Single.just(Collections.emptyList());
          } else {
            TimeSyncer converter = owner.converter;
            // Each OrderDetails becomes a ScheduledTripPresenter built with the controller's time
            // syncer, with a new MessageEntry for its state. The cards keep the server's order.
            ArrayList result = new ArrayList<>(serverItems.size());
            Iterator<OrderDetails> traversal = serverItems.iterator();
            while (traversal.hasNext()) {
              OrderDetails current = traversal.next();
              ScheduledTripPresenter card = new ScheduledTripPresenter(converter, current);
              card.stateMachine = new MessageEntry(current.state);
              result.add(card);
            }
            return Single.just(result);
          }
        }
    }
  }
}
