/*
 * Carries out the callbacks of OnTheWayPresenter's reactive subscriptions. One class serves as
 * Consumer, Function and Predicate, and the variant fixed at construction picks the branch in
 * each. The functions turn a trip into a route request or into the trip's repository stream. The
 * predicates gate on trip status, the passenger location or the assigned driver. The consumers
 * write results back into the presenter, its route overlays, map camera, contact list and screen
 * model. All state lives in the presenter, so instances sharing a presenter read and write the
 * same fields, and each branch assumes the argument type its caller sends.
 */
package app.screen;

import app.animation.AnimatedOverlay;
import app.animation.RouteOverlay;
import app.core.KeyValueEntry;
import app.core.GeoUtils;
import app.log.BaseLogger;
import app.route.PassengerRouteController;
import app.mapobjects.PolylineHandle;
import app.trip.ScheduledTripPresenter;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import app.rx.DisposableUtils;

import app.handler.OrderChannelController;
import driver.RouteMapper;

import java.util.Objects;
import java.util.Optional;

import java.util.ArrayList;
import java.util.Arrays;

import app.directions.DirectionsService;

import messages.ProfileProperties;
import messages.Place;
import messages.EntityId;
import messages.Location;

import app.messages2.AssignedDriver;
import app.messages2.OrderDetails;
import app.messages2.OrderStatus;
import app.messages2.DriverProfile2;
import protocol.AccountStatusMessage;
import app.messages2.OrderEventType;

import app.order.OrderState;

import routes.RouteRequest;

import routing.RouteEstimate;

import app.session4.AbstractSessionController;

import util.StringUtils;

public final class EventHandler implements io.reactivex.rxjava3.functions.Consumer, io.reactivex.rxjava3.functions.Function,
    io.reactivex.rxjava3.functions.Predicate {

  // Selects which presenter callback this instance performs.
  public final int variant;
  public final OnTheWayPresenter presenter;

  public EventHandler(OnTheWayPresenter presenter, int variant) {
    this.variant = variant;
    this.presenter = presenter;
  }

  @Override
  public Object apply(Object obj) {
    switch (this.variant) {
      case 0:
        // Builds a route request from the passenger's location to the trip's pickup, plus the
        // current trip's stops. Either end stays null when its location is unknown, and the Place
        // array keeps that null slot.
        OrderState orderState = (ScheduledTripPresenter) obj;
        OnTheWayPresenter routePresenter = this.presenter;
        Location passengerLocation = routePresenter.passengerLocation;
        Place destination = null;
        Place origin;
        if (passengerLocation == null) {
          BaseLogger coordinateFormat = GeoUtils.logger;
          origin = null;
        } else {
          origin = new Place(GeoUtils.toPoint(passengerLocation));
          origin.placeId = null;
        }
        Location pickupLocation = orderState.getPickup();
        if (pickupLocation != null) {
          destination = new Place(GeoUtils.toPoint(pickupLocation));
          destination.placeId = null;
        }
        DirectionsService directionsClient = routePresenter.services.api;
        RouteRequest routeRequest = new RouteRequest(directionsClient,
            io.reactivex.rxjava3.core.n_2.w(Arrays.asList(new Place[]{origin, destination})),
            io.reactivex.rxjava3.core.n_2.w(routePresenter.currentTrip.getStops()));
        RouteMapper routeMapper = new RouteMapper(21, routeRequest);
        return routeRequest.waypoints.x(routeMapper);
      // Variant 1 and the default are the same: both return the repository's stream for the given
      // trip.
      case 1:
        ScheduledTripPresenter scheduledTripPresenter = (ScheduledTripPresenter) obj;
        OnTheWayPresenter screenPresenter = this.presenter;
        return screenPresenter.tripRepository.observeTrip(scheduledTripPresenter);
      default:
        ScheduledTripPresenter trip = (ScheduledTripPresenter) obj;
        return this.presenter.tripRepository.observeTrip(trip);
    }
  }

  @Override
  public void accept(Object obj) {
    switch (this.variant) {
      case 0:
        // Variants 0 and 9 each store one of two flags and then call updateFlags, so the new value
        // must be stored before the call.
        this.presenter.secondaryFlag = (Boolean) obj;
        this.presenter.updateFlags();
        break;
      case 1:
        OnTheWayPresenter screenPresenter = this.presenter;
        ArrayList points = ((RouteEstimate) obj).getPoints();
        RouteOverlay routeOverlay = screenPresenter.passengerRouteController.orderRoute;
        routeOverlay.setPoints(points);
        // The overlay is shown only while it has points. Its line is drawn or hidden only
        // when visibility changes and its drawn state differs, which avoids repeated draw or
        // hide calls.
        boolean z = !routeOverlay.points.isEmpty();
        if (routeOverlay.visible != z) {
          routeOverlay.visible = z;
          PolylineHandle polylineHandle = routeOverlay.overlay;
          if (polylineHandle != null && polylineHandle.visible != z) {
            polylineHandle.visible = z;
            if (z) {
              polylineHandle.draw();
            } else {
              polylineHandle.hide();
            }
          }
        }
        break;
      case 2:
        // This is the same overlay update as variant 1: setPoints, then visibility follows whether
        // the point list is non-empty.
        OnTheWayPresenter screenPresenter2 = this.presenter;
        ArrayList routePoints = ((RouteEstimate) obj).getPoints();
        RouteOverlay orderRoute = screenPresenter2.passengerRouteController.orderRoute;
        orderRoute.setPoints(routePoints);
        boolean hasPoints = !orderRoute.points.isEmpty();
        if (orderRoute.visible != hasPoints) {
          orderRoute.visible = hasPoints;
          PolylineHandle overlay = orderRoute.overlay;
          if (overlay != null && overlay.visible != hasPoints) {
            overlay.visible = hasPoints;
            if (hasPoints) {
              overlay.draw();
            } else {
              overlay.hide();
            }
          }
        }
        break;
      case 3:
        OnTheWayPresenter screenPresenter3 = this.presenter;
        RouteEstimate routeEstimate = (RouteEstimate) obj;
        // arrivalTime is the route ETA plus the trip's ETA for TRANSFERRING, for example 300 plus
        // 1200 gives 1500; a null route ETA leaves everything unchanged.
        Long l = routeEstimate.eta;
        if (l != null) {
          Long ETA = l;
          Long transferEta = screenPresenter3.currentTrip.getEtaForStatus(OrderStatus.TRANSFERRING);
          // A trip with no TRANSFERRING step yet has no transfer time, and nothing is updated.
          if (transferEta == null) {
            break;
          }
          screenPresenter3.arrivalTime = ETA.longValue() + transferEta;
          ScreenContract screenContractAsView = (ScreenContract) screenPresenter3.getView();
          int currentStepIndex = screenPresenter3.currentTrip.currentStepIndex;
          // A row is refreshed only with an attached view and a step index above 0. With three
          // stops the last row is 2. If not all stops are shown, row 2 is refreshed. If they are,
          // row 0 is refreshed when the step index is 2, and nothing is refreshed when it is 1.
          if (screenContractAsView != null && currentStepIndex > 0) {
            int addressPosition = screenPresenter3.currentTrip.getStopCount() - 1;
            int position = 0;
            if (!screenPresenter3.addressSettings.showAllStops) {
              position = addressPosition;
            } else if (currentStepIndex != addressPosition) {
              break;
            }
            ((DriverOnTheWayActivity) screenContractAsView).addressesAdapter.notifyItemRangeChanged(position, 1, null);
            break;
          }
        }
        break;
      case 4:
        // Every address row is rebuilt, but only when a view is attached.
        ScreenContract view = (ScreenContract) this.presenter.getView();
        if (view != null) {
          ((DriverOnTheWayActivity) view).addressesAdapter.notifyDataSetChanged();
        }
        break;
      case 5:
        // The entry's value is the passenger's location; its key is not used here.
        this.presenter.passengerRouteController.updatePassengerLocation((Location) ((KeyValueEntry) obj).value);
        break;
      case 6:
        OnTheWayPresenter screenPresenter5 = this.presenter;
        Location location = (Location) obj;
        // The location is stored in both the presenter and its route controller, and the passenger
        // overlay is hidden when it is null. The map is refitted and the camera refreshed, and
        // only then is the current trip re-emitted, so tripUpdates subscribers read the new
        // location.
        screenPresenter5.passengerLocation = location;
        PassengerRouteController passengerRouteController = screenPresenter5.passengerRouteController;
        passengerRouteController.location = location;
        AnimatedOverlay animatedOverlay = passengerRouteController.passengerLocationRoute;
        animatedOverlay.setData(location);
        animatedOverlay.setVisible(location != null);
        passengerRouteController.fitToContent(true, true);
        screenPresenter5.mapCamera.update();
        screenPresenter5.mapCamera.invalidate();
        screenPresenter5.tripUpdates.onNext(screenPresenter5.currentTrip);
        break;
      case 7:
        // Clearing first makes repeated calls rebuild the list rather than append. The driver
        // phone and the emergency phone are each added only when hasText accepts them, and
        // historyVisible is shown only if at least one was added.
        this.presenter.contactPhones.clear();
        AbstractSessionController sessionState = (OrderChannelController) this.presenter.session();
        DriverProfile2 driverProfile2 = (DriverProfile2) sessionState.profile;
        if (StringUtils.hasText(driverProfile2.phone)) {
          this.presenter.contactPhones.add(driverProfile2.phone);
        }
        ProfileProperties profileProperties = sessionState.sessionStatus;
        if (StringUtils.hasText(profileProperties.emergencyPhone)) {
          this.presenter.contactPhones.add(profileProperties.emergencyPhone);
        }
        this.presenter.screenModel.historyVisible.setVisible(!this.presenter.contactPhones.isEmpty());
        break;
      case 8:
        // The camera is reset before update, so the update starts from the reset state.
        this.presenter.mapCamera.reset();
        this.presenter.mapCamera.update();
        break;
      case 9:
        this.presenter.primaryFlag = (Boolean) obj;
        this.presenter.updateFlags();
        break;
      case 10:
        OnTheWayPresenter.onTripUpdated(this.presenter, (ScheduledTripPresenter) obj);
        break;
      case 11:
        OnTheWayPresenter.onTripUpdated(this.presenter, (ScheduledTripPresenter) obj);
        break;
      case 12:
        ScheduledTripPresenter scheduledTripPresenter = (ScheduledTripPresenter) obj;
        // Any trip other than the linked one is ignored. A non-null activeTrip means the linked
        // order was disposed: open dialogs close and a new one explains why, with ordinal 0
        // meaning cancelled, 1 reassigned, and any other the enum's toString text. A null one
        // clears the link and the next pickup. Both paths dispose the linked trip's subscription
        // and timer.
        if (scheduledTripPresenter == this.presenter.linkedTrip) {
          OrderEventType orderEventType = scheduledTripPresenter.activeTrip;
          if (orderEventType != null) {
            this.presenter.closeDialogs();
            int iOrdinal = orderEventType.ordinal();
            String message = iOrdinal != 0 ? iOrdinal != 1 ? orderEventType.toString() : this.presenter.strings().linkedOrderReassignedMessage() : this.presenter.strings().linkedOrderCancelledMessage();
            OnTheWayPresenter screenPresenter6 = this.presenter;
            screenPresenter6.showDialog("linkedOrderDisposedDialog", screenPresenter6.strings().linkedOrderDisposedTitle(), message);
          } else {
            this.presenter.linkedTrip = null;
            this.presenter.passengerRouteController.updateNextPickup(null);
            this.presenter.resetLinkedTrip();
          }
          DisposableUtils.dispose(this.presenter.linkedTripDisposable);
          DisposableUtils.dispose(this.presenter.linkedTripTimerDisposable);
        }
        break;
      case 13:
        // Variants 13 and 14 do the same: they only mark the presenter busy.
        this.presenter.setBusy(true);
        break;
      case 14:
        this.presenter.setBusy(true);
        break;
      default:
        // An empty Optional sets the tariff text to null and hides it; a present one shows its
        // string.
        Optional optional = (Optional) obj;
        TaximeterScreenModel taximeterScreenModel = this.presenter.screenModel;
        taximeterScreenModel.tariffValue.setValue((String) optional.orElse(null));
        taximeterScreenModel.tariffValue.setVisible(optional.isPresent());
        break;
    }
  }

  @Override
  public boolean test(Object obj) {
    switch (this.variant) {
      case 0:
        // Passes only a STARTED trip, and only once a passenger location is known.
        ScheduledTripPresenter scheduledTripPresenter = (ScheduledTripPresenter) obj;
        OnTheWayPresenter screenPresenter = this.presenter;
        OrderStatus currentStatus = scheduledTripPresenter.getStatus();
        OrderStatus orderStatus = OrderStatus.STARTED;
        return currentStatus == orderStatus && screenPresenter.passengerLocation != null;
      case 1:
        // Reads the presenter's current trip; the argument is ignored.
        return this.presenter.currentTrip.getStatus() != OrderStatus.TRANSFERRING;
      default:
        // Matches an entry whose key equals the current trip's assigned driver id. With no trip
        // data or no driver the id is null, and Objects.equals then matches only a null key.
        Object current = this.presenter.currentTrip.data;
        AssignedDriver assignedDriver;
        if (current == null) {
          assignedDriver = null;
        } else {
          assignedDriver = ((OrderDetails) current).assignedDriver;
        }
        return Objects.equals(assignedDriver != null ? assignedDriver.id : null, (EntityId) ((KeyValueEntry) obj).key);
    }
  }
}
