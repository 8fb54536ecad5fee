/*
 * Drives a driver's order channel on top of the three-D Secure presenter base, holding the
 * subjects through which connection status, profile, documents, orders and payment events reach
 * the screens. Each new profile goes through notifyChanged, which prunes incomplete tariffs, hands
 * the profile to the app context, distance provider, contact and payment stream, and may send
 * updated driver settings. Document lists arrive through updateItems, which keeps ordersById keyed
 * by document code and reports codes that disappear. requestCards applies order status changes by
 * loading the stored order and passing it to OrderPipelineFunction, and onLoggedOut resets the
 * session state.
 */
package app.handler;

import analytics.AnalyticsProvider;

import app.api.MessageAdapter;
import messages.AccountInfo;
import app.messages2.AccountMode;
import app.messages2.CarInfo;
import app.messages2.ConnectionState;
import app.messages2.CourierProfile;
import app.messages2.DriverProfile;
import app.messages2.DriverProfile2;
import app.messages2.DriverSettings;
import app.messages2.Feature;
import app.messages2.PaymentRecord;
import app.messages2.Tariff;
import app.messages2.TaxiProfile;
import app.messages2.VehicleType;

import cards.CommonCreditCardErrorType;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.update.OrderUpdate;

import data.OrderDao;

import app.data.tasks.DaoQuery;

import events.Signal;

import factories.SettingsFactory;

import hooks.ControllerCallback;

import inject.Provider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.u;
import io.reactivex.rxjava3.internal.operators.maybe.c0_2;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import location.LocationReporter;

import app.log.BaseLogger;

import messages.Address2;
import messages.EntityId;
import messages.Location;
import messages.Money;
import messages.ProfileDocument;

import presenter.ControllerState;

import protocol.Message;

import push.PushState;

import reporting.FirebaseTracker;

import repository.OrderRepository;

import app.analytics.Analytics;

import settings.Settings;
import settings.SettingsLoader;

import store.PaymentStore;

import threedsecure.ThreeDsPresenterBase;

import transfer.TransferHost;
import transfer.TransferTracker;

import app.core.ActionConsumer;

import util.Utils;

public final class OrderChannelController extends ThreeDsPresenterBase
    implements TransferHost, session.SessionStore, jk.PaymentComponent {

  /**
   * ChannelEnableAction with a non-zero mode sets this to null when its operation completes.
   */
  public io.reactivex.rxjava3.disposables.c_2 channelsSubscription;
  public io.reactivex.rxjava3.core.a_2 pendingCompletable;
  public Money channelConfig;
  /** The driver's payment accounts as the server last sent them (1110); the graph sets it. */
  public payments.PaymentAccountsManager paymentAccounts;
  /**
   * How the driver reaches the service's support (the registration-completed page's contact button,
   * the get-in-touch page), from the driver's profile.
   */
  public messages.ContactInfo contact;
  public Settings settings;
  public SettingsLoader settingsLoader;
  public Provider userSourceProvider;
  public Provider orderSourceProvider;
  /** What the screens' location checks and dialogs use; the screen host makes it. */
  public app.core.AppServices appServices;
  /** The top-up's module (AmountPresenter.createProcessor reads it), made by the graph. */
  public app.topup.TopUpModule topUpModule;
  /** The top-up screen's texts (MultiScreenPresenter 7), from the app's texts; the screen host makes them. */
  public ik.PaymentTexts paymentTexts;
  /**
   * Created with TRUE, so a subscriber receives an enabled value before anything else is pushed.
   */
  public final BehaviorSubject enabledSubject = BehaviorSubject.createDefault(Boolean.TRUE);
  public final io.reactivex.rxjava3.subjects.h_2 errorSubject = new io.reactivex.rxjava3.subjects.h_2();
  public final BehaviorSubject readySubject = BehaviorSubject.create();
  public final io.reactivex.rxjava3.subjects.h_2 ordersSubject = new io.reactivex.rxjava3.subjects.h_2();
  public final io.reactivex.rxjava3.subjects.h_2 stateSubject = new io.reactivex.rxjava3.subjects.h_2();
  /**
   * Starts OFFLINE; connectionStates and observeState both expose this subject.
   */
  public final BehaviorSubject statusSubject = BehaviorSubject.createDefault(ConnectionState.OFFLINE);
  /**
   * Receives each document code dropped from ordersById, either by a document with null content or
   * by the code's absence from a new document list.
   */
  public final io.reactivex.rxjava3.subjects.h_2 removedIdsSubject = new io.reactivex.rxjava3.subjects.h_2();
  public final io.reactivex.rxjava3.subjects.h_2 loadingSubject = new io.reactivex.rxjava3.subjects.h_2();
  /** The driver's payment events (its payment settings, whose currency the transfer screen shows). */
  public final BehaviorSubject paymentSubject = BehaviorSubject.create();
  /**
   * Keyed by document code and holding ProfileDocument values; updateProfileDocument and
   * updateItems maintain it, and logout clears it.
   */
  public final HashMap ordersById = new HashMap<>();
  public final CommonCreditCardErrorType rateLimiter = new CommonCreditCardErrorType(20, 0);
  /**
   * Set back to OFFLINE on logout.
   */
  public ConnectionState status = ConnectionState.OFFLINE;
  public final PaymentStore storage = new PaymentStore(this, 0);
  /**
   * OrderPipelineFunction flushes this tracker's outputStream when an order is sent as newly
   * active.
   */
  public final TransferTracker orderObserver = new TransferTracker(this);
  /**
   * Its flag follows the profile's DRIVER_CHANGE_ORDER_STATUS_HANG_TRAP feature, set in
   * notifyChanged; while the flag is set, each status change sent also appends an OrderInfo timing
   * entry to its items.
   */
  public final OrderUpdate orderDispatcher = new OrderUpdate(this, 0);
  /**
   * The channel's events for the screens, the distance format that follows the driver's profile.
   */
  public final io.reactivex.rxjava3.subjects.b_2 events = io.reactivex.rxjava3.subjects.b_2.G();
  /** An event each time the session ends (logout), which takes the driver offline. */
  public final io.reactivex.rxjava3.subjects.h_2 offlineEvents = new io.reactivex.rxjava3.subjects.h_2();
  /** The driver (235) each time the server sends it, as the side menu shows it. */
  public final io.reactivex.rxjava3.subjects.b_2 profileStream = io.reactivex.rxjava3.subjects.b_2.G();
  /** The driver's level on the ladder (an Optional text), as the side menu shows it. */
  public final io.reactivex.rxjava3.subjects.b_2 screenSelection = io.reactivex.rxjava3.subjects.b_2.G();
  /**
   * Given each new profile as its settings in notifyChanged.
   */
  public final app.distance.DistanceFormatProvider distanceProvider = new app.distance.DistanceFormatProvider();

  public OrderChannelController(u scheduler) {
    super(scheduler, new ControllerState());
    connection.listener = new ControllerCallback(1, this);
  }

  /**
   * Reads and parses the message stored under key, returning null when nothing is stored. A class
   * cast, I/O or number format failure removes the value from local storage before the error is
   * logged and rethrown as IOException. A later read of the same key therefore finds nothing and
   * returns null.
   */
  public static Message loadOrderFromStorage(OrderChannelController owner, String key)
      throws IOException {
    BaseLogger logger = owner.logger;
    String data = owner.localStorage.get(key);
    Message job = null;
    if (data != null) {
      try {
        job = Utils.parse(data, new MessageAdapter());
      } catch (ClassCastException e1) {
        owner.localStorage.remove(key);
        logger.reportError("Unable to read from local key='" + key + "'storage due to ClassCastException", e1);
        throw new IOException(e1);
      } catch (IOException | NumberFormatException e2) {
        owner.localStorage.remove(key);
        logger.reportError("Can not read message from local storage. Key = " + key, e2);
        throw new IOException(e2);
      }
    }
    return job;
  }

  /**
   * Applies a status change to a stored order. The order is looked up by id through a DaoQuery on
   * the order DAO, and missingOrder carries an error naming the id and the new status for use when
   * no order is found. The order is passed to ActionConsumer with the change, and
   * OrderPipelineFunction mode 0 then sends the change with the address.
   */
  @Override
  public final Single requestCards(EntityId orderId, OrderUpdate change, Address2 address) {
    OrderDao orderDao = ((OrderRepository) orderSourceProvider.get()).database.orderDao;
    DaoQuery query = new DaoQuery(orderDao, 8, orderId);
    io.reactivex.rxjava3.internal.operators.maybe.f_2 storedOrder =
        new io.reactivex.rxjava3.internal.operators.maybe.f_2(query, 0);
    Single missingOrder = Single.error(
        new Throwable("Updated order is null, orderId = " + orderId + ", status = " + change.status));
    c0_2 orderOrError = new c0_2(storedOrder, 0, missingOrder);
    ActionConsumer update = new ActionConsumer(this, orderId, change, 2);
    io.reactivex.rxjava3.internal.operators.single.f_2 updated =
        new io.reactivex.rxjava3.internal.operators.single.f_2(orderOrError, update, 0);
    OrderPipelineFunction send = new OrderPipelineFunction(this, change, orderId, address, 0);
    return new io.reactivex.rxjava3.internal.operators.single.i_2(updated, send, 0);
  }

  // Returns deep copies of the stored payment records, or null when none are stored
  public final List copyPaymentRecords() {
    PaymentStore store = storage;
    LinkedList list;
    // A null records list, as after logout, gives null rather than an empty list.
    if ((List) store.records == null) {
      list = null;
    } else {
      list = new LinkedList<>();
      for (PaymentRecord record : (List<PaymentRecord>) store.records) {
        // Money and a non-null order id are rebuilt as new objects, so changing a copy's amount or
        // id leaves the stored record untouched; the remaining fields are assigned directly.
        Money money = new Money();
        money.amount = record.amount;
        money.currency = record.currency;
        money.precision = record.precision;
        PaymentRecord copy = new PaymentRecord(money);
        EntityId orderId = record.orderId;
        if (orderId != null) {
          copy.orderId = new EntityId(orderId);
        }
        copy.title = record.title;
        copy.description = record.description;
        copy.createdAt = record.createdAt;
        copy.state = record.state;
        copy.type = record.type;
        copy.comment = record.comment;
        list.add(copy);
      }
    }
    return list;
  }

  public final Observable connectionStates() {
    return statusSubject.l();
  }

  @Override
  public final Observable observeState() {
    return connectionStates();
  }

  public final Settings getSettings() {
    return (Settings) Utils.getOrCreate(settings, new SettingsFactory(25, this));
  }

  /**
   * Every document is published to documentSubject first. A document with content is then stored
   * under its code, replacing any earlier one. A document with null content removes its code and
   * announces it on removedIdsSubject, even if the code was not in the map.
   */
  public final void updateProfileDocument(ProfileDocument document) {
    documentSubject.onNext(document);
    String value = document.content;
    HashMap map = ordersById;
    if (value != null) {
      map.put(document.code, document);
    } else {
      map.remove(document.code);
      removedIdsSubject.onNext(document.code);
    }
  }

  /**
   * Publishes the logged-out state (authorized false, a logout signal, an offline event) before
   * clearing the session. It then clears the profile, location reporting and its pending queue,
   * pending orders, the push registration, the order cache, the status field, the document map and
   * the payment records. Nulling storage.records makes copyPaymentRecords return null from then
   * on.
   */
  @Override
  public final void onLoggedOut() {
    authorizedSubject.onNext(Boolean.FALSE);
    Signal signal = Signal.INSTANCE;
    logoutSubject.onNext(signal);
    offlineEvents.onNext(app.event.Event.INSTANCE);
    activeSession = null;
    profile = null;
    LocationReporter reporter = locationReporter;
    reporter.active = false;
    ArrayList pending = reporter.pending;
    // The reporter's pending list may be null, so it is cleared only when present.
    if (pending != null) {
      pending.clear();
    }
    pendingOrders.clear();
    PushState pushState = this.pushState;
    pushState.registered = false;
    pushState.token = null;
    orderCache.clear();
    status = ConnectionState.OFFLINE;
    ordersById.clear();
    storage.records = null;
  }

  /**
   * Sends the request for an order; the Single gives the order known under its id once the request
   * is out, or the request itself when none is known yet.
   */
  public final Single loadOrder(model.OrderRequest request) {
    Object order = orderCache.get(request.orderId);
    Single sent = sendRequest(request);
    // The request is sent in both cases; a cached order only replaces the Single's value. That
    // order is read before sending, and the lambda keeps that reference.
    return order == null ? sent : new io.reactivex.rxjava3.internal.operators.single.i_2(sent, value -> order, 1);
  }

  /**
   * The driver's documents that need attention, kept in the channel's storage.
   */
  public final device.DocumentsSource documents() {
    return new storage.DocumentsStore(localStorage);
  }

  /**
   * Assumes this.profile holds a DriverProfile2. Tariffs lacking a vehicle type or a tariff type
   * are logged and removed from the profile in place, and an empty list then becomes null. For
   * example, tariffs A(car, economy) and B(null, economy) leave only A.
   */
  @Override
  public final void notifyChanged() {
    DriverProfile2 profile = (DriverProfile2) this.profile;
    Iterator iterator = Utils.nullToEmpty(profile.tariffs).iterator();
    while (iterator.hasNext()) {
      Tariff tariff = (Tariff) iterator.next();
      if (tariff.vehicleType != null && tariff.tariffType != null) {
        continue;
      }
      String message = "Tariff has null vehicleType or tariffType. Remove this tariff from driver profile extra. Tariff: "
          + tariff;
      this.logger.warn(message);
      iterator.remove();
    }
    Collection collection = profile.tariffs;
    int tariffCount = collection != null ? collection.size() : 0;
    VehicleType vehicleType = null;
    if (tariffCount == 0) {
      profile.tariffs = null;
    }
    ((ControllerState) appContext).profile = profile;
    distanceProvider.settings = profile;
    // The support's contact details come with the profile.
    contact = new messages.ContactInfo();
    contact.phone = profile.supportPhone;
    contact.email = profile.supportEmail;
    // Each profile is a payment event: the transfer screen takes its currency from it.
    paymentSubject.onNext(profile);
    CarInfo car = ((DriverProfile) driverInfo).car;
    if (car != null) {
      vehicleType = car.vehicleType;
    }
    // Adds to the driver's chosen tariff ids each tariff whose vehicle type is the car's. With no
    // car, vehicleType stays null and nothing matches, since every remaining tariff has a vehicle
    // type. Example: ids [1] with tariffs 1 and 2 both for the car's type gives [1, 2].
    List tariffIds = ((DriverSettings) driverSettings).tariffIds;
    ArrayList updatedIds = new ArrayList<>(Utils.nullToEmpty(tariffIds));
    for (Tariff tariff : (List<Tariff>) Utils.nullToEmpty(((DriverProfile2) this.profile).tariffs)) {
      if (tariff.vehicleType == vehicleType && !Utils.contains(tariff.id, tariffIds)) {
        updatedIds.add(tariff.id);
      }
    }
    // A copy of the settings is stored and sent only when the list is non-empty and differs from
    // the current ids. Success is logged by ChannelEnableAction mode 0; failures other than
    // connection errors are logged by OrderChannelHandler mode 1.
    if (!updatedIds.isEmpty() && !updatedIds.equals(Utils.nullToEmpty(tariffIds))) {
      DriverSettings updatedSettings = ((DriverSettings) driverSettings).copy();
      updatedSettings.tariffIds = updatedIds;
      driverSettings = updatedSettings;
      sendMessage(updatedSettings).subscribe(new ChannelEnableAction(this, 0), new OrderChannelHandler(this, 1));
    }
    // The location interval and the hang-trap flag are applied after any settings send. Profile
    // listeners run before profileSubject signals.
    long interval = profile.locationInterval;
    locationReporter.interval = interval;
    ArrayList features = profile.features;
    boolean hangTrap = Utils.contains(Feature.DRIVER_CHANGE_ORDER_STATUS_HANG_TRAP, features);
    orderDispatcher.flag = hangTrap;
    for (Runnable runnable : (HashSet<Runnable>) profileListeners) {
      runnable.run();
    }
    Signal signal = Signal.INSTANCE;
    profileSubject.onNext(signal);
    DriverProfile2 current = (DriverProfile2) this.profile;
    boolean isTaxi = (Object) current instanceof TaxiProfile;
    if (isTaxi) {
      int count = ((TaxiProfile) (Object) current).count;
    } else if ((Object) current instanceof CourierProfile) {
      int count = ((CourierProfile) (Object) current).count;
    }
    if (isTaxi) {
      long timestamp = ((TaxiProfile) (Object) current).timestamp;
    } else if ((Object) current instanceof CourierProfile) {
      long timestamp = ((CourierProfile) (Object) current).timestamp;
    }
  }

  /**
   * Stores the message, even when it is null, and publishes only non-null ones. While location is
   * unset it is taken from the profile, which must therefore be set, and published when present.
   */
  @Override
  public final void onMessageReceived(Message message) {
    this.message = message;
    if (message != null) {
      messageSubject.onNext(message);
    }
    if (location == null) {
      Location driverLocation = ((DriverProfile2) profile).location;
      location = driverLocation;
      if (driverLocation != null) {
        locationSubject.onNext(driverLocation);
      }
    }
    // For an AccountInfo in DEMO mode with a known driver id, the id as text is passed through the
    // FirebaseTracker's FirebaseAnalytics to a call on its measurement object. A missing analytics
    // provider or FirebaseAnalytics skips this step.
    if (message instanceof AccountInfo) {
      AccountInfo account = (AccountInfo) message;
      EntityId driverId = this.driverId;
      if (account.mode == AccountMode.DEMO && driverId != null) {
        String id = driverId.toString();
        Analytics analytics = AnalyticsProvider.get();
        if (analytics != null) {
          FirebaseAnalytics firebaseAnalytics = ((FirebaseTracker) analytics).firebaseAnalytics;
          if (firebaseAnalytics != null) {
            f1_2 measurement = firebaseAnalytics.a;
            measurement.b(new t0_2(measurement, id, 0));
          }
        }
      }
    }
  }

  /**
   * Treats the list as the full set of documents, and a null list is published as empty. Each
   * listed document goes through updateProfileDocument. Every code that was in ordersById before
   * the call but is absent from the list is removed and announced; for example, map {A, B} with
   * list [A'] leaves {A'} and reports B.
   */
  @Override
  public final void updateItems(ArrayList list) {
    List documents = list != null ? list : Collections.emptyList();
    documentsSubject.onNext(documents);
    // The codes are copied first because updateProfileDocument changes ordersById during the loop.
    HashSet set = new HashSet<>(ordersById.keySet());
    if (list != null) {
      for (ProfileDocument document : (ArrayList<ProfileDocument>) list) {
        set.remove(document.code);
        updateProfileDocument(document);
      }
    }
    for (String id : (HashSet<String>) set) {
      ordersById.remove(id);
      removedIdsSubject.onNext(id);
    }
  }

  @Override
  public ik.PaymentTexts paymentTexts() {
    return paymentTexts;
  }
}
