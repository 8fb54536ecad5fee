/*
 * Packs many small RxJava callbacks into one class: each instance holds a case number and one
 * captured object. Both apply and accept switch on that number and cast the captured object and
 * the argument to the types that case expects. apply builds values or Rx sources for registration,
 * device-info sync, profile writes, remote config, geocoding, pricing, job acceptance, token
 * refresh and review prompts, while accept pushes values into presenters, views and state holders.
 * Some apply cases chain other cases of this class: case 1 uses case 7, case 7 uses cases 2 and 6,
 * and case 26 uses case 24.
 */
package app.handler;

import app.dispatch.ProfileEditPresenter;
import app.license.LicenseEventType;
import app.ui.event.ProfileEditEvent;

import android.app.Activity;
import android.location.Address;
import android.view.Window;

import androidx.emoji2.text.s_2;

import com.google.android.gms.internal.measurement.l3;
import com.google.firebase.messaging.n_2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.g0_2;

import java.util.Objects;
import java.util.Optional;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import acceptance.JobAcceptor;

import actions.InfoAction;
import actions.OnboardingAction;
import actions.PayoutAction;
import actions.SubscriptionInfo;
import actions.SubscriptionListAction;

import api.ApiCallbacks;
import api.Coordinates;
import app.api.Currency;
import api.Identifier;
import messages.Money;
import api.PostalAddress;
import api.RegistrationResponse;
import api.Stop;
import api.TaskRecord;
import api.TokenResponse;
import api.UpdateResult;
import api.UpdateStatus;
import users.UserProfile;

import build.BuildInfo;

import buttons.ButtonAction;

import catalog.Product;
import catalog.ProductRef;

import cleanup.CacheCleaner;

import clock.ClockPresenter;

import clusters.SelectionMerger;

import collections.CollectionUtils;

import comparisons.QuoteFunctions;

import config.ConfigLoader;
import config.ConfigReader;
import config.ConfigResult;
import config.RemoteConfig;

import connect.ConnectFlow;

import core.ItemListView;
import core.ServiceLink;
import core.TokenRefresher;

import data.Pair;

import app.data.tasks.SyncAction;
import app.data.tasks.SyncController;
import app.data.tasks.SyncTask;

import debug.DebugCallback;
import debug.DebugMenuHandler;
import debug.DebugOption;
import debug.DebugResult;
import debug.UiConfiguration;

import device.DeviceInfo;
import device.DeviceSnapshot;

import dialogs.ChoiceDialogBuilder;
import dialogs.Dialog;
import dialogs.DialogActions;
import dialogs.InputDialogBuilder;
import dialogs.MessageDialog;



import estimates.Quote;

import fares.FareMapper;

import functions.Actions;
import functions.Predicates;

import geocoding.ReverseGeocoder;

import http.PostRequest;

import id.IdMappers;

import identity.DeviceInfoStore;

import info.InfoPresenter;

import inject.LazyProvider;

import install.InstallationRegistrar;

import jobs.JobDetailsLoader;

import json.JsonException;
import json.JsonObject;

import app.log.BaseLogger;

import map.MapController;

import mappers.QuoteMapper;

import mapping.Mappers;

import markers.MarkerSelection;
import markers.SelectionMode;

import menu.MenuEntry;

import app.messages2.ConnectionState;
import model.FeatureFlag;
import model.Job;
import model.PayoutReviewStatus;
import model.PriceOverride;
import messages.Profile;
import app.messages2.Tariff;

import mvp.PresenterActions;
import mvp.PresenterFunctions;


import network.ApiHolder;

import offers.Offer;
import offers.OfferList;

import orders.OfferCard;
import orders.OrdersMapPresenter;

import overlay.SelectionOverlay;

import parsing.ResponseMappers;

import persistence.RecordDao;

import platform.AndroidGeocoder;
import platform.RequestExecutor;

import prefs.PreferenceStore;
import prefs.ProfileCleanup;
import prefs.ProfileStore;
import prefs.ProfileWrite;

import presenter.AvailabilityPresenter;
import presenter.HomePresenter;
import presenter.PayoutPresenter;

import pricing.Price;

import progress.ProgressTracker;

import promo.PromoPresenter;

import queue.EventQueue;

import quoting.PriceCalculator;

import reactive.SingleToMaybe;

import registration.RegistrationStep;

import remote.JobApiClient;

import remoteconfig.ConfigFetcher;

import requests.AcceptRequest;
import requests.JobRequest;

import results.SelectionResult;

import review.ReviewDecision;
import review.ReviewPrompter;

import runtime.Environment;

import rx.RxUtils;


import selection.Selection;

import services.JobService;
import services.ServiceRegistry;

import session.SessionActions;
import session.SessionManager;

import comparators.IndexedComparator;

import locationcheck.LocationBaseProvider;

import storage.DeviceInfoMerge;
import storage.KeyValueStorage;
import storage.ProfileSynchronizer;

import app.dispatch2.DualStreamHub;

import tasks.RecordWriter;
import tasks.Task;
import tasks.TaskRunner;

import text.Strings;

import transitions.DeferredAction;

import trip.TripDetails;
import trip.TripRepository;

import tripui.TripFragment;

import buttons.ButtonSpec;
import app.session4.ButtonStyle;
import ui.SlideDirection;
import ui.UiActions;
import ui.UiFunctions;

import update.UpdateOutcome;
import update.UpdatePriority;
import update.UpdateState;

import util.Markers;
import util.Tuple;
import util.ValueProvider;

import views.AmountInput;
import views.DialogHost;

/**
 * Each instance is one callback. caseIndex picks the branch and capturedArg is the object that
 * branch casts and uses. The same number selects unrelated code in apply and in accept, so what an
 * instance does depends on which interface it is called through.
 */
public final class MultiActionHandler implements Consumer, Function {
    /**
     * The single object every branch reads. Its type depends on caseIndex, e.g. a SyncController
     * for apply case 1 or an AvailabilityPresenter for the accept default. It is final, so one
     * instance reused across many emissions always works on the same object.
     */
    public final Object capturedArg;
    /**
     * Numbers with no case fall to each switch's default branch, which casts capturedArg to a
     * String in apply and to an AvailabilityPresenter in accept.
     */
    public final int caseIndex;

    /**
     * Nothing is checked here; a wrong pairing of number and object only shows up as a
     * ClassCastException when the callback runs.
     */
    public MultiActionHandler(int i, Object obj) {
        this.caseIndex = i;
        this.capturedArg = obj;
    }

    /**
     * Returns either a plain value or an Rx source for the caller to subscribe to. Most branches
     * only assemble that source, but some act during apply itself: the storage reads in cases 2, 7
     * and 28, the insert in case 17 and the view updates in cases 11 and 19.
     */
    @Override
    public Object apply(Object arg) throws Throwable {
        // Fallback that cases 21 and 22 return when there is nothing to choose.
        Selection emptySelection = Selection.EMPTY;
        // Returned by cases 17 and 26 when there is no further work to chain.
        Completable emptyCompletable = io.reactivex.rxjava3.internal.operators.completable.i_2.t;
        final Object obj = this.capturedArg;
        switch (this.caseIndex) {
            case 0: {
                // A null items list becomes an immutable empty list, so callers can iterate
                // without a null check but must not add to the result.
                List list = ((Profile) ((ProfileState) obj).profile).items;
                return list == null ? Collections.emptyList() : list;
            }
            case 1: {
                SyncController syncController = (SyncController) obj;
                RegistrationResponse response = (RegistrationResponse) arg;
                InstallationRegistrar registrar = syncController.registrar;
                Identifier identifier = response.identifier;
                // The installation id sent in the response wins; the id saved under
                // INSTALLATION_ID_TAG is read only when the response carries none.
                if (identifier == null) {
                    identifier = Identifier.of(((KeyValueStorage) ((PreferenceStore) ((ServiceLink) registrar.deviceInfoStore).second).storage).getString("INSTALLATION_ID_TAG"));
                }
                Maybe source = RxUtils.maybeOf(identifier);
                // Each stage takes the previous one as its source, in the order UiFunctions(14),
                // then RegistrationStep kinds 0, 1, 2 and 3 on the same registrar; the first three
                // stages get a trailing 1, the last two a 0.
                io.reactivex.rxjava3.internal.operators.maybe.o step1 = new io.reactivex.rxjava3.internal.operators.maybe.o(source,
                        new UiFunctions(14), 1);
                io.reactivex.rxjava3.internal.operators.maybe.o step2 = new io.reactivex.rxjava3.internal.operators.maybe.o(step1,
                        new RegistrationStep(registrar, 0), 1);
                io.reactivex.rxjava3.internal.operators.maybe.o step3 = new io.reactivex.rxjava3.internal.operators.maybe.o(step2,
                        new RegistrationStep(registrar, 1), 1);
                io.reactivex.rxjava3.internal.operators.maybe.o step4 = new io.reactivex.rxjava3.internal.operators.maybe.o(step3,
                        new RegistrationStep(registrar, 2), 0);
                io.reactivex.rxjava3.internal.operators.maybe.o step5 = new io.reactivex.rxjava3.internal.operators.maybe.o(step4,
                        new RegistrationStep(registrar, 3), 0);
                DeviceInfoStore deviceInfoStore = (DeviceInfoStore) registrar.deviceInfoStore;
                // The chain is wrapped with case 7 of this class, bound to the registrar's
                // DeviceInfoStore, so the stored device ids are re-read and sent as part of
                // registration. SyncAction kind 3 on the controller is attached, and the last call
                // receives Maybe.just(response.result) built from the response.
                return new io.reactivex.rxjava3.internal.operators.completable.a_2(step5, 5, new MultiActionHandler(7, deviceInfoStore))
                        .q(new n_2(5)).j(new SyncAction(syncController, 3)).p().d(Maybe.just(response.result));
            }
            case 2: {
                // Copies four stored ids into the given DeviceInfo and returns that same instance,
                // so anything else holding it sees the stored values as well. Case 7 uses this
                // step.
                PreferenceStore store = (PreferenceStore) obj;
                DeviceInfo info = (DeviceInfo) arg;
                KeyValueStorage storage = (KeyValueStorage) store.storage;
                info.appsflyerDeviceId = storage.getString("APPSFLYER_DEVICE_ID_TAG");
                info.advertisingId = storage.getString("ADVERTISING_ID_TAG");
                info.osVersion = storage.getString("OS_VERSION_TAG");
                info.firebaseAppInstanceId = storage.getString("FIREBASE_APP_INSTANCE_ID_TAG");
                return info;
            }
            case 3: {
                Maybe maybe = (Maybe) obj;
                // Only an UPDATED result lets a value through: the captured Maybe if one was
                // supplied, otherwise Maybe.just(UpdateStatus.UPDATED). Any other result gives an
                // empty Maybe and the captured Maybe is ignored.
                if (arg.equals(UpdateResult.UPDATED)) {
                    if (maybe == null) {
                        maybe = Maybe.just(UpdateStatus.UPDATED);
                    }
                } else {
                    maybe = Maybe.empty();
                }
                return maybe;
            }
            case 4: {
                // Turns a picked debug-menu entry into an Observable of DebugResult. Branches that
                // open an input or choice dialog return the x_2.t constant instead; the later
                // choice goes through the dialog's callback, which holds the entry.
                DebugMenuHandler menuHandler = (DebugMenuHandler) obj;
                MenuEntry entry = (MenuEntry) arg;
                int ordinal = ((DebugOption) entry.type).ordinal();
                ButtonStyle primary = ButtonStyle.PRIMARY;
                DialogHost dialogHost = menuHandler.dialogHost;
                Object value = entry.value;
                Enum type = entry.type;
                DebugResult result;
                Dialog dialog;
                // The branch depends on the DebugOption ordinal, so reordering that enum changes
                // which branch each option takes. Ordinals 0, 4 and 6 pass the entry's value
                // through unchanged.
                switch (ordinal) {
                    case 0:
                    case 4:
                    case 6:
                        result = new DebugResult((DebugOption) type, value);
                        break;
                    case 1: {
                        // A value that is already set passes straight through; only a null value
                        // opens the custom-server input dialog.
                        if (value != null) {
                            result = new DebugResult((DebugOption) type, value);
                            break;
                        }
                        // The entered url goes to DebugCallback kind 0 bound to this entry, and
                        // the Cancel button uses DialogActions kind 5.
                        InputDialogBuilder inputBuilder = new InputDialogBuilder(new DebugCallback(0, entry), "Add custom server");
                        inputBuilder.hint = "Enter custom server url";
                        inputBuilder.addButton(new DialogActions(5), "Cancel");
                        dialog = inputBuilder.build();
                        dialogHost.showDialog(dialog);
                        return io.reactivex.rxjava3.internal.operators.observable.x_2.t;
                    }
                    case 2: {
                        ButtonAction okAction = new ButtonAction(new DialogActions(6), new ButtonSpec("OK", primary));
                        dialogHost.showDialog(new MessageDialog(null, "Log report will be send!", okAction));
                        // After the OK message is shown, the result carries a null value whatever
                        // the entry held.
                        result = new DebugResult((DebugOption) type, null);
                        break;
                    }
                    case 3: {
                        // A chosen configuration is accepted and the user is told to restart
                        // manually. With no value yet, a choice dialog lists every UiConfiguration
                        // by its label.
                        if (value != null) {
                            ButtonAction okAction = new ButtonAction(new DialogActions(7), new ButtonSpec("OK", primary));
                            dialogHost.showDialog(new MessageDialog(null,
                                    "The application must be restarted to apply the changes! Please restart the app manually",
                                    okAction));
                            result = new DebugResult((DebugOption) type, value);
                            break;
                        }
                        ChoiceDialogBuilder choiceBuilder = new ChoiceDialogBuilder();
                        choiceBuilder.title = "Choose UI configuration";
                        for (UiConfiguration configuration : UiConfiguration.values()) {
                            // Each option carries the entry and its configuration into
                            // PresenterActions kind 9.
                            choiceBuilder.addOption(new PresenterActions(entry, 9, configuration), configuration.label);
                        }
                        dialog = choiceBuilder.build();
                        dialogHost.showDialog(dialog);
                        return io.reactivex.rxjava3.internal.operators.observable.x_2.t;
                    }
                    case 5:
                        // This option throws from apply, so the exception travels into the stream
                        // that invoked the handler instead of being caught here.
                        throw new RuntimeException("App crashed via debug-menu");
                    // Ordinals with no branch produce no result.
                    default:
                        return io.reactivex.rxjava3.internal.operators.observable.x_2.t;
                }
                return Observable.just(result);
            }
            case 5: {
                ProfileSynchronizer synchronizer = (ProfileSynchronizer) obj;
                UserProfile profile = (UserProfile) arg;
                String reference = profile.reference;
                ProfileStore profileStore = (ProfileStore) synchronizer.profileStore;
                Completable result;
                // A profile with a reference is written with ProfileWrite kind 0, with
                // ProfileCleanup attached through i. A profile without a reference gets
                // ProfileWrite kind 1 alone and no cleanup.
                if (reference != null) {
                    result = new io.reactivex.rxjava3.internal.operators.completable.g_2(2, new ProfileWrite(profileStore, profile, 0))
                            .i(new ProfileCleanup(profileStore, 0));
                } else {
                    result = new io.reactivex.rxjava3.internal.operators.completable.g_2(2, new ProfileWrite(profileStore, profile, 1));
                }
                return result;
            }
            case 6: {
                ServiceLink link = (ServiceLink) obj;
                DeviceInfo info = (DeviceInfo) arg;
                ApiHolder apiHolder = (ApiHolder) link.first;
                // Builds a Completable that uploads the info through the ApiHolder with SyncTask
                // kind 3 and joins it to one that stores the same DeviceInfo instance through
                // UiActions kind 3.
                SyncTask uploadTask = new SyncTask(apiHolder, 3, info);
                Completable upload = new io.reactivex.rxjava3.internal.operators.completable.h_2(uploadTask, 0);
                PreferenceStore store = (PreferenceStore) link.second;
                UiActions saveAction = new UiActions(store, 3, info);
                return upload.c(new io.reactivex.rxjava3.internal.operators.completable.g_2(2, saveAction));
            }
            case 7: {
                ServiceLink link = (ServiceLink) obj;
                DeviceInfo info = (DeviceInfo) arg;
                PreferenceStore store = (PreferenceStore) link.second;
                // Starts from the stored installation id and runs it through UiFunctions(3), case
                // 2 of this class (which fills a DeviceInfo from storage) and UiFunctions(12). c
                // is given an empty Optional. DeviceInfoMerge then combines the outcome with the
                // incoming info.
                Maybe source = RxUtils.maybeOf(Identifier.of(((KeyValueStorage) store.storage).getString("INSTALLATION_ID_TAG")));
                io.reactivex.rxjava3.internal.operators.maybe.o step1 = new io.reactivex.rxjava3.internal.operators.maybe.o(source,
                        new UiFunctions(3), 1);
                io.reactivex.rxjava3.internal.operators.maybe.o step2 = new io.reactivex.rxjava3.internal.operators.maybe.o(step1,
                        new MultiActionHandler(2, store), 1);
                Single single = new io.reactivex.rxjava3.internal.operators.maybe.o(step2, new UiFunctions(12), 1).c(Optional.empty());
                SingleToMaybe merged = new SingleToMaybe(single, 4, new DeviceInfoMerge(info, 0));
                // The merged info goes to case 6 of this class, bound to the same link, which
                // sends it and saves it.
                return new io.reactivex.rxjava3.internal.operators.completable.a_2(merged, 5, new MultiActionHandler(6, link));
            }
            case 8:
                return ((ProfileSynchronizer) obj).sync((DeviceSnapshot) arg);
            // Logs the error and turns it into an empty Optional, so whatever uses this handler
            // gets an empty value in place of the Throwable.
            case 9:
                ((ReverseGeocoder) obj).logger.warn("Error occurred on reverse geocoding", (Throwable) arg);
                return Optional.empty();
            case 10: {
                ConfigFetcher fetcher = (ConfigFetcher) obj;
                String path = (String) arg;
                // The suffix is appended by plain concatenation with no separator added, so the
                // given path must already end the way the suffix expects.
                String url = path + fetcher.pathSuffix;
                JsonObject body = new JsonObject();
                try {
                    // put is called with the value first and the field name second, the same order
                    // case 14 uses. Three fields go in: bundle id, build number and version.
                    body.put(fetcher.bundleId, "BUNDLE");
                    BuildInfo buildInfo = Environment.buildInfo;
                    body.put(buildInfo.buildNumber, "APP_BUILD_NUMBER");
                    body.put(buildInfo.version, "APP_VERSION");
                } catch (JsonException ignored) {
                    // the request is sent with whatever fields could be written
                }
                // The body is serialized once, when apply runs, so later changes to
                // Environment.buildInfo do not reach this request.
                String json = body.toString();
                n_2 parser = new n_2(3);
                RequestExecutor executor = (RequestExecutor) fetcher.executor;
                PostRequest request = new PostRequest(executor, json, parser, url);
                Single single = new io.reactivex.rxjava3.internal.operators.single.d_2(0, request).r(executor.workScheduler);
                Scheduler scheduler = executor.resultScheduler;
                // A missing resultScheduler fails here with a NullPointerException whose message
                // is "scheduler is null".
                Objects.requireNonNull(scheduler, "scheduler is null");
                return new io.reactivex.rxjava3.internal.operators.single.m_2(single, scheduler, 0).m();
            }
            case 11: {
                AmountInput input = (AmountInput) obj;
                Optional optional = (Optional) arg;
                // Removes every non-digit, so separators and currency signs vanish, and an empty
                // Optional counts as "0". At most the first 18 digits are kept, which always fits
                // in a long.
                String digits = ((String) optional.orElse("0")).replaceAll("\\D+", "");
                String trimmed = digits.substring(0, Math.min(18, digits.length()));
                // the typed digits are read as cents
                long cents = Strings.toLongOrNull(trimmed) == null ? 0L : Long.parseLong(trimmed);
                NumberFormat format = input.numberFormat;
                // Example: typed "$12.34" gives digits "1234", 1234 cents and an amount of 12.34.
                // When toLongOrNull yields null, the amount is 0.
                double amount = (double) cents / 100.0;
                // The field is rewritten with the formatted amount and its error cleared during
                // apply; the double is returned so the stream carries the parsed value.
                input.setText(format.format(amount));
                input.setError(null);
                return amount;
            }
            case 12: {
                FareMapper mapper = (FareMapper) obj;
                Tuple tuple = (Tuple) arg;
                // The product is looked up by the ref's key in the mapper's definitions, the price
                // is taken from the incoming tuple, and both go into a new tuple.
                Product product = (Product) mapper.definitions.get(((ProductRef) tuple.first).key);
                Price price = (Price) tuple.second;
                return new Tuple(product, price);
            }
            case 13: {
                ConfigLoader loader = (ConfigLoader) obj;
                ConfigResult result = (ConfigResult) arg;
                String value = result.value;
                // A value short-circuits. Otherwise the loader keeps the result's fallback as a
                // side effect and the Maybe is empty, so the fallback is found on the loader, not
                // in the stream.
                if (value != null) {
                    return Maybe.just(value);
                }
                loader.fallback = result.fallback;
                return Maybe.empty();
            }
            case 14: {
                JsonObject json = (JsonObject) obj;
                // Writes every map entry into the captured JsonObject and returns that same
                // object, so repeated calls on one handler all write into one shared object.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) arg).entrySet()) {
                    String key = (String) entry.getKey();
                    json.put(entry.getValue(), key);
                }
                return json;
            }
            case 15: {
                UpdatePriority priority = (UpdatePriority) obj;
                // Ordinal 0 of UpdateOutcome maps to USER_CANCELLED. Any other outcome is UPDATED
                // for a REQUIRED priority and UPDATING for every other priority.
                return ((UpdateOutcome) arg).ordinal() != 0
                        ? priority == UpdatePriority.REQUIRED ? UpdateState.UPDATED : UpdateState.UPDATING
                        : UpdateState.USER_CANCELLED;
            }
            case 16:
                return ((TaskRunner) obj).run((Task) arg);
            // The insert runs immediately during apply, not when the returned Completable is
            // subscribed, and any exception from the DAO leaves apply directly.
            case 17:
                ((RecordDao) ((RecordWriter) obj).dao).insert((TaskRecord) arg);
                return emptyCompletable;
            case 18: {
                // The LazyProvider is resolved when apply runs; the cleaner's work goes into
                // Actions kind 20 inside the returned Completable.
                CacheCleaner cleaner = (CacheCleaner) ((LazyProvider) obj).get();
                return new io.reactivex.rxjava3.internal.operators.completable.g_2(2, new Actions(20, cleaner));
            }
            case 19: {
                PromoPresenter presenter = (PromoPresenter) obj;
                Optional optional = (Optional) arg;
                // IdMappers(29) turns the Optional's value into a Boolean, and a missing value
                // counts as false. Only when that is true is the value passed to ApiCallbacks(24)
                // for the presenter.
                boolean present = (Boolean) optional.map(new IdMappers(29)).orElse(Boolean.FALSE);
                if (present) {
                    optional.ifPresent(new ApiCallbacks(24, presenter));
                }
                // The label shows the model's display text when the flag is true and is set to
                // null otherwise; the same flag is returned to the stream.
                presenter.view.label.setText(present ? presenter.getModel().getDisplayText() : null);
                return present;
            }
            case 20: {
                AndroidGeocoder geocoder = (AndroidGeocoder) obj;
                List list = (List) arg;
                // Only the first Address is used. A null or empty list is logged and turned into a
                // checked Exception thrown from apply, so the stream fails instead of emitting an
                // empty address.
                if (list != null && list.size() != 0) {
                    Address address = (Address) list.get(0);
                    PostalAddress postalAddress = new PostalAddress(new Coordinates(Double.valueOf(address.getLatitude()),
                            Double.valueOf(address.getLongitude())));
                    postalAddress.subThoroughfare = address.getSubThoroughfare();
                    postalAddress.thoroughfare = address.getThoroughfare();
                    postalAddress.subLocality = address.getSubLocality();
                    postalAddress.locality = address.getLocality();
                    postalAddress.subAdminArea = address.getSubAdminArea();
                    postalAddress.adminArea = address.getAdminArea();
                    postalAddress.countryName = address.getCountryName();
                    postalAddress.postalCode = address.getPostalCode();
                    postalAddress.countryCode = address.getCountryCode();
                    postalAddress.featureName = address.getFeatureName();
                    postalAddress.premises = address.getPremises();
                    postalAddress.addressLine = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                    return postalAddress;
                }
                geocoder.logger.error("Error on geocoding on android platform.");
                throw new Exception("Error on geocoding on android platform.");
            }
            case 21: {
                SelectionMerger merger = (SelectionMerger) obj;
                List list = (List) arg;
                // An empty list gives Selection.EMPTY without calling the combiner, so the
                // combiner only sees lists with at least one element.
                return list.size() > 0 ? (Selection) merger.combiner.apply(list) : emptySelection;
            }
            case 22: {
                TripRepository repository = (TripRepository) obj;
                Pair pair = (Pair) arg;
                Optional tariff = (Optional) pair.first;
                List selections = (List) pair.second;
                SelectionResult selectionResult;
                // Nothing is priced unless there is at least one selection and a tariff. With both
                // present but no active job, the result keeps the selections with a null job and a
                // null best choice.
                if (!selections.isEmpty() && tariff.isPresent()) {
                    Job job = repository.getActiveJob();
                    if (job != null) {
                        ArrayList stops = new ArrayList<>(selections.size());
                        // Each selection becomes a Stop with the same four fields, in list order,
                        // so index i of stops matches index i of selections.
                        for (Selection selection : (List<Selection>) selections) {
                            Stop stop = new Stop();
                            stop.second = selection.second;
                            stop.first = selection.first;
                            stop.third = selection.third;
                            stop.fourth = selection.fourth;
                            stops.add(stop);
                        }
                        ArrayList options = ((Tariff) tariff.get()).options;
                        // Every quote built here is in USD.
                        Currency currency = Currency.USD;
                        double distance = repository.getDistance();
                        PriceOverride priceOverride = job.priceOverride;
                        Optional quote;
                        // An enabled price override replaces the estimate. One quote is built from
                        // the override amount and tied to the first stop, with an empty list and a
                        // factor of 1.0, and PriceCalculator.hasDiscount sets its discount flag.
                        if (priceOverride != null && !priceOverride.disabled) {
                            Money money = new Money(job.priceOverride.amount, currency);
                            Stop firstStop = (Stop) (stops.size() > 0 ? stops.get(0) : null);
                            List emptyList = Collections.emptyList();
                            boolean discounted = PriceCalculator.hasDiscount(job, emptyList);
                            quote = Optional.of(new Quote(money, firstStop, discounted, emptyList, 1.0));
                        } else {
                            // Otherwise each stop is priced with QuoteMapper from the job and the
                            // repository's distance, filtered by Predicates(13) and mapped by
                            // QuoteFunctions(21). The minimum under IndexedComparator(16) is kept,
                            // which is empty if every stop is filtered out.
                            quote = CollectionUtils.isNullOrEmpty(stops) ? PriceCalculator.estimate(distance, currency, null, job, null)
                                    : stops.stream().map(new QuoteMapper(job, distance))
                                    .filter(new Predicates(13)).map(new QuoteFunctions(21)).min(new IndexedComparator(16));
                        }
                        // The chosen quote is mapped through TariffFunctions with the tariff
                        // options and then Mappers(16) back to a Stop. If any step yields nothing,
                        // the best choice falls back to Selection.EMPTY.
                        Stop bestStop = (Stop) quote.map(new tariffs.TariffFunctions(job, 3, options)).map(new Mappers(16))
                                .orElse(null);
                        Selection best = bestStop != null ? new Selection(bestStop) : emptySelection;
                        selectionResult = new SelectionResult(selections, job, best);
                    } else {
                        selectionResult = new SelectionResult(selections, null, null);
                    }
                } else {
                    selectionResult = SelectionResult.EMPTY;
                }
                return selectionResult;
            }
            case 23: {
                JobDetailsLoader loader = (JobDetailsLoader) obj;
                TripDetails details = (TripDetails) arg;
                // Fetches the job by the trip summary's id, maps the reply with
                // ResponseMappers(10), then passes it, with the original details, to
                // PresenterFunctions kind 9 on the loader.
                Identifier jobId = details.summary.id;
                JobApiClient client = (JobApiClient) loader.acceptor;
                JobRequest request = new JobRequest(jobId);
                Single response = ((JobService) client.service).fetch(request);
                io.reactivex.rxjava3.internal.operators.single.i_2 mapped = new io.reactivex.rxjava3.internal.operators.single.i_2(response,
                        new ResponseMappers(10), 1);
                return new io.reactivex.rxjava3.internal.operators.single.f_2(mapped, new PresenterFunctions(loader, 9, details), 2);
            }
            case 24: {
                JobApiClient client = (JobApiClient) obj;
                // Sends one accept request for the given identifier; case 26 builds one handler of
                // this kind per id in a set.
                return ((JobService) client.service).api.execute(new AcceptRequest((Identifier) arg));
            }
            case 25: {
                // Passes the queue's own pending list, not a copy, to Actions kind 27 inside the
                // returned Completable.
                LinkedList pending = ((EventQueue) obj).pending;
                return new io.reactivex.rxjava3.internal.operators.completable.g_2(2, new Actions(27, pending));
            }
            case 26: {
                l3 holder = (l3) obj;
                Collection collection = (HashSet) arg;
                Completable result = emptyCompletable;
                // An empty set returns emptyCompletable right away. Otherwise the ids are emitted
                // in HashSet iteration order, which is unspecified, and each is mapped with case
                // 24 of this class using the loader's acceptor.
                if (!collection.isEmpty()) {
                    JobDetailsLoader loader = (JobDetailsLoader) holder.y;
                    Observable source = Observable.fromIterable(collection);
                    JobAcceptor acceptor = loader.acceptor;
                    result = new g0_2(source, new MultiActionHandler(24, acceptor));
                }
                return result;
            }
            case 27: {
                // The profile deletion's answer (DriverPresenter): nothing on success, else the
                // reason it was refused.
                if (obj instanceof app.fid.InteractorHolder) {
                    messages.DeleteProfileResponse answer = (messages.DeleteProfileResponse) arg;
                    return Boolean.TRUE.equals(answer.success) ? Maybe.empty() : Maybe.just(answer.reason);
                }
                TokenRefresher refresher = (TokenRefresher) obj;
                TokenResponse response = (TokenResponse) arg;
                Maybe maybe;
                // An expired token starts a logout through the session manager, with
                // SessionActions kinds 0 and 1 on its SyncController, and the returned Maybe is
                // built from that logout Completable instead of a token. A live token is emitted
                // as it is.
                if (response.expired) {
                    SessionManager sessionManager = ((ServiceRegistry) ((ApiHolder) refresher.api).registry).sessionManager;
                    SyncController syncController = sessionManager.syncController;
                    Completable logout = sessionManager.logout(new SessionActions(syncController, 0), new SessionActions(syncController, 1));
                    // A logout of type maybe.u is unwrapped to its field t and wrapped again with
                    // t_2; any other Completable is wrapped with e_2.
                    if (logout instanceof io.reactivex.rxjava3.internal.operators.maybe.u) {
                        io.reactivex.rxjava3.internal.operators.maybe.u completed = (io.reactivex.rxjava3.internal.operators.maybe.u) logout;
                        maybe = new io.reactivex.rxjava3.internal.operators.maybe.t_2(completed.t, 0);
                    } else {
                        maybe = new io.reactivex.rxjava3.internal.operators.maybe.e_2(2, logout);
                    }
                } else {
                    maybe = Maybe.just(response.token);
                }
                return maybe;
            }
            case 28: {
                ReviewPrompter prompter = (ReviewPrompter) obj;
                String answer = (String) arg;
                // The stored order count is read once, when apply runs, and stays fixed in the
                // ReviewDecision built for this answer.
                int ordersCount = ((KeyValueStorage) prompter.storage).getInt("store_review_orders_count_tag");
                Maybe maybe;
                // "rate" goes straight through. Any other answer waits for the remote config
                // fetch, reads review_orders_threshold through ConfigReader, and hands that
                // threshold with ordersCount and the answer to ReviewDecision.
                if (answer.equals("rate")) {
                    maybe = Maybe.just(answer);
                } else {
                    RemoteConfig remoteConfig = prompter.remoteConfig;
                    ConfigReader reader = new ConfigReader(remoteConfig, 0);
                    Maybe config = remoteConfig.fetch();
                    Single threshold = new io.reactivex.rxjava3.internal.operators.maybe.o(config,
                            new PresenterFunctions(reader, 5, "review_orders_threshold"), 0).c(1);
                    maybe = new SingleToMaybe(threshold, 4, new ReviewDecision(ordersCount, 1, answer));
                }
                return maybe;
            }
            default: {
                String expected = (String) obj;
                String value = (String) arg;
                // Acts as an equality filter: captured "ok" lets "ok" through and turns "no" into
                // an empty Maybe. A null argument throws a NullPointerException.
                return value.equals(expected) ? Maybe.just(value) : Maybe.empty();
            }
        }
    }

    /**
     * Each case pushes the argument into the captured presenter, view or state holder and returns
     * nothing; the case numbers here are unrelated to those in apply.
     */
    @Override
    public void accept(Object arg) throws Throwable {
        // Cases 5 and 11 count these three states as working.
        ConnectionState busyAvailableForJob = ConnectionState.BUSY_AVAILABLE_FOR_JOB;
        ConnectionState busy = ConnectionState.BUSY;
        ConnectionState online = ConnectionState.ONLINE;
        final Object obj = this.capturedArg;
        switch (this.caseIndex) {
            case 0: {
                List list = (List) arg;
                // Sorts the caller's list in place, in the reverse of IndexedComparator(13) order.
                // A null list skips the sort but is still passed to showItems.
                if (list != null) {
                    Collections.sort(list, Collections.reverseOrder(new IndexedComparator(13)));
                }
                ((ItemListView) obj).showItems(list);
                return;
            }
            case 1:
                // The documents screen, while it saves: save is off.
                ((settings.SettingsScreenBase) obj).sendCommand(app.ui.event.DocumentEditEvent.ENABLE_SAVE, Boolean.FALSE);
                return;
            case 2: {
                // The status from the current profile state is stored in the presenter field
                // before it is sent, so the field and the sent action hold the same value.
                PayoutReviewStatus reviewStatus = ((Profile) ((ProfileState) ((PayoutPresenter) obj).getState()).profile).payoutReviewStatus;
                ((PayoutPresenter) obj).payoutReviewStatus = reviewStatus;
                ((PayoutPresenter) obj).sendAction(PayoutAction.SET_PAYOUT_REVIEW_STATUS, reviewStatus);
                return;
            }
            // Onboarding mode is the negation of onboardingCompleted: a profile that finished
            // onboarding switches the mode off.
            case 3:
                ((HomePresenter) obj).emit(OnboardingAction.SET_ONBOARDING_MODE, !((Profile) arg).onboardingCompleted);
                return;
            case 4: {
                final Boolean bool = (Boolean) arg;
                ProfileEditPresenter presenter = (ProfileEditPresenter) obj;
                // whatsappIncoming turns on editing even when the flag is false, but email and phone
                // also need their own flags.
                boolean editable = bool.booleanValue() || presenter.whatsappIncoming;
                presenter.setFlag(LicenseEventType.ALLOW_CONTACTS_EDIT, editable);
                // Example: flag false, whatsappIncoming true and emailEnabled false give contacts
                // editing on, email off, and phone following phoneEnabled.
                presenter.setProperty(ProfileEditEvent.SET_EMAIL_ENABLED, editable && presenter.emailEnabled);
                presenter.setProperty(ProfileEditEvent.SET_PHONE_ENABLED, editable && presenter.phoneEnabled);
                return;
            }
            case 5: {
                // A screen's location check follows the driver's status (LocationAwareScreen).
                LocationBaseProvider tracker = (LocationBaseProvider) obj;
                ConnectionState state = (ConnectionState) arg;
                // A state equal to the stored one is ignored, so update runs only on a change.
                if (state != tracker.status) {
                    tracker.status = state;
                    // active can be kept or cleared here but never set: an OFFLINE state turns it
                    // off, and later states do not turn it back on.
                    tracker.active &= state != ConnectionState.OFFLINE;
                    // working is recomputed from each new state and is true only for the three
                    // working states.
                    tracker.working = state == online || state == busy || state == busyAvailableForJob;
                    tracker.update(false);
                }
                return;
            }
            case 6: {
                DualStreamHub streams = (DualStreamHub) obj;
                // Both subjects receive an empty Optional, the first one before the second.
                streams.firstSubject.onNext(Optional.empty());
                streams.secondSubject.onNext(Optional.empty());
                return;
            }
            case 7:
                // The radius update's start (ActionRunnable 13): the holder is busy until kind 10
                // of ActionRunnable clears it.
                ((app.dispatch2.StateHolder) obj).enabledSubject.onNext(Boolean.TRUE);
                return;
            case 8: {
                s_2 s = (s_2) obj;
                Observer observer = (io.reactivex.rxjava3.subjects.p_2) s.e;
                s.a = false;
                observer.onNext(Boolean.FALSE);
                return;
            }
            case 9:
                ((BaseLogger) ((ServiceLink) obj).first).error("Error on request stripe connect url.", (Throwable) arg);
                return;
            case 10: {
                // DriverLauncherPlugin's new offer: its launcher intent brings the app to the front.
                app.driver.DriverLauncherPlugin plugin = (app.driver.DriverLauncherPlugin) obj;
                plugin.context.startActivity(plugin.launchIntent);
                return;
            }
            case 11: {
                app.session3.ScreenSession controller = (app.session3.ScreenSession) obj;
                ConnectionState state = (ConnectionState) arg;
                // The flag is stored on the screen config even when no activity is attached; the
                // window is changed only when an activity is present.
                boolean working = state == online || state == busy || state == busyAvailableForJob;
                wi.ScreenConfig keepScreenOn = (wi.ScreenConfig) controller.target;
                keepScreenOn.keepScreenOn = working;
                Activity activity = keepScreenOn.activity;
                if (activity != null) {
                    Window window = activity.getWindow();
                    // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    if (working) {
                        window.addFlags(128);
                    } else {
                        window.clearFlags(128);
                    }
                }
                return;
            }
            case 12: {
                s_2 s = (s_2) obj;
                Optional optional = (Optional) arg;
                DeferredAction action = null;
                Offer offer = (Offer) optional.orElse(null);
                // With no offer, nothing happens unless a pair is held and its card is not already
                // dismissing; in that case b is called with a null action.
                if (offer == null) {
                    Pair current = (Pair) s.e;
                    if (current == null || ((OfferCard) current.second).isDismissing()) {
                        return;
                    }
                } else {
                    Pair current = (Pair) s.e;
                    // With an offer and no current pair, p is called with the offer and false
                    // directly, without a deferred step.
                    if (current == null) {
                        s.p(offer, false);
                        return;
                    }
                    Offer shown = (Offer) current.first;
                    // An offer with the shown one's id, or a shown offer that isStale reports as
                    // stale for the value from d's provider, is ignored.
                    if (Objects.equals(shown.getId(), offer.getId()) || shown.isStale(((ValueProvider) s.d).get())) {
                        return;
                    }
                    ((OfferCard) ((Pair) s.e).second).direction = SlideDirection.LEFT_TO_RIGHT;
                    action = new DeferredAction(s, 25, offer);
                }
                s.b(action);
                return;
            }
            // Reports the error through the flow's logger first, then finishes the flow.
            case 13:
                ((BaseLogger) ((ConnectFlow) obj).logger).report((Throwable) arg);
                ((ConnectFlow) obj).finish();
                return;
            case 14: {
                OrdersMapPresenter presenter = (OrdersMapPresenter) obj;
                ArrayList items = ((Selection) arg).items();
                MapController mapController = presenter.mapController;
                MarkerSelection markerSelection = mapController.markerSelection;
                // When anything is selected, the map switches to multi-select: the overlay is
                // shown once, guarded by its visible flag, then the markers for the items are
                // shown and the mode is set to MULTI.
                markerSelection.select(items);
                if (!markerSelection.selected.isEmpty()) {
                    if (!markerSelection.multiSelect) {
                        markerSelection.multiSelect = true;
                        SelectionOverlay overlay = markerSelection.overlay;
                        if (overlay != null && !overlay.visible) {
                            overlay.visible = true;
                            overlay.show();
                        }
                    }
                    mapController.showMarkers(Markers.positionsOf(items), true, true);
                    mapController.setMode(SelectionMode.MULTI);
                } else if (markerSelection.multiSelect) {
                    // An empty selection leaves multi-select only when it was on, hiding the
                    // overlay if it is visible; the map mode is not changed in this branch.
                    markerSelection.multiSelect = false;
                    SelectionOverlay overlay = markerSelection.overlay;
                    if (overlay != null && overlay.visible) {
                        overlay.visible = false;
                        overlay.hide();
                    }
                }
                return;
            }
            case 15:
                ((HomePresenter) obj).emit(SubscriptionListAction.SET_SUBSCRIPTIONS, (OfferList) arg);
                return;
            case 16:
                ((ProgressTracker) obj).running = false;
                return;
            case 17:
                ((InfoPresenter) obj).emit(InfoAction.SHOW_SUBSCRIPTION_INFO, (SubscriptionInfo) arg);
                return;
            // The timestamp is stored before refresh is called, so refresh works from the new
            // value.
            case 18:
                ((ClockPresenter) obj).timestamp = ((Long) arg).longValue();
                ((ClockPresenter) obj).refresh();
                return;
            case 19:
                ((TripFragment) obj).bindTrip((TripDetails) arg);
                return;
            default: {
                AvailabilityPresenter presenter = (AvailabilityPresenter) obj;
                FeatureFlag flag = (FeatureFlag) arg;
                // A null flag counts as disabled. render runs only when the value changes, e.g.
                // from false to true, and a repeated value does nothing.
                boolean enabled = flag != null && flag.enabled;
                if (presenter.enabled != enabled) {
                    presenter.enabled = enabled;
                    presenter.render();
                    return;
                }
                return;
            }
        }
    }
}
