/*
 * Builds the app's object graph and the screen host, then gives the host's scope and environment
 * to the graph's settings holder and the profile's deletion feature. Next it starts the trip flow
 * and makes the plugins, which the order channel's ready and logout signals start and stop. Last
 * it reads the stored permit, builds the session with the initialize and optional login requests,
 * gives it to the order channel, starts the channel and only then connects the socket. This order
 * means the session is set up before the socket opens.
 */
package com.lanviren.taxi.newdriver;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.driver.DriverLauncherPlugin;
import app.driver.ActiveOrderController;
import app.driver.NotificationController;
import app.driver.OrderBubbleController;
import app.driver.OnlineStatusController;
import app.driver.OrderTracker;
import app.driver.WifiScanRequester;
import app.handler.OrderChannelController;
import app.deletionfactory.DeletionFeatureFactory;
import app.host.AppScreenHost;
import app.profile.ProfileModule;
import app.session4.RouterPlugin;
import app.websocket.WebSocketClient;

import common.LocationSettingsHolder;

import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import component.AppComponentImpl;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import messages.EntityId;
import messages.InitializeRequest;
import messages.LoginRequest;

import session.ClientListener;
import session.SessionRegistry;

import trips.TripViewModel;

/**
 * The driver app's Application, named in the manifest. At start it builds the app's object graph
 * (component.AppComponentImpl) and opens the app's one connection to the dispatch server (the
 * address is WebSocketClient.serverUri), whose session sends the handshake once it is open:
 * initialize, then login with the permit kept from the last sign-in. The session hands what the
 * server sends to the graph's session controller, the order channel, which sends through it.
 */
public final class DriverApplication extends Application {

    public AppComponentImpl component;
    public WebSocketClient client;
    public ClientListener session;
    /** The screen host that the app's flows and their screens run in. */
    public AppScreenHost screenHost;
    /** The driver's trip flow, which opens the main page once the session is ready. */
    public TripViewModel tripFlow;
    /**
     * The app's plugins: they start with the app's holder (the graph's LocationSettingsHolder) when
     * the session is ready and stop at logout.
     */
    public List<RouterPlugin> plugins;
    /**
     * Set by the first true ready signal and cleared by logout: repeated ready signals don't start
     * the plugins twice, and a logout that comes before any start stops nothing.
     */
    public boolean pluginsStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponentImpl(this);
        // The same channel backs the screen host, gets everything the session receives and sends
        // through the session.
        OrderChannelController channel = component.orderChannel;
        screenHost = new AppScreenHost(this, channel);
        // The graph's module keeps the scope and screen environment that the presenter holder's
        // navigator runs its pages in.
        component.settingsHolder.controllerContext = screenHost.scope;
        component.settingsHolder.environment = screenHost;
        // The profile's deletion feature runs its pages in the screen host too.
        channel.profileModule = new ProfileModule(channel.profileModule.appModule, channel.profileModule.locationSettingsProvider,
                new DeletionFeatureFactory(screenHost.scope, screenHost, screenHost.navigator));
        // The trip flow is built on the screen host and started before any session exists.
        tripFlow = new TripViewModel(screenHost);
        tripFlow.start();
        LocationSettingsHolder holder = component.settingsHolder;
        // The holder gets the notification manager here, before any plugin gets the holder in
        // onStart.
        holder.notificationService = getSystemService(NotificationManager.class);
        // One instance serves twice: as a plugin in the list and as the source handed to the
        // bubble controller, so both work on the same object.
        ActiveOrderController orderNotifications = new ActiveOrderController(this);
        // A fixed-size list: plugins start and stop in this order.
        plugins = Arrays.asList(new DriverLauncherPlugin(this), new OnlineStatusController(),
                new WifiScanRequester(screenHost.navigator.shownActivity), new NotificationController(this),
                new OrderTracker(component), orderNotifications, new OrderBubbleController(this, orderNotifications));
        // Boolean.TRUE.equals treats false and null alike as not ready; only a true signal while
        // the plugins are stopped starts them.
        channel.reconnectSubject.subscribe(ready -> {
            if (Boolean.TRUE.equals(ready) && !pluginsStarted) {
                pluginsStarted = true;
                for (RouterPlugin plugin : plugins) {
                    plugin.onStart(holder);
                }
            }
        });
        // Every logout stops the plugins if they were started, then always relaunches the
        // launcher.
        channel.logoutSubject.subscribe(signal -> {
            if (pluginsStarted) {
                pluginsStarted = false;
                for (RouterPlugin plugin : plugins) {
                    plugin.onStop(holder);
                }
            }
            // The session has ended: a permit the connection no longer keeps is dropped, and the
            // launcher shows again.
            if (session.loginRequest == null) {
                getSharedPreferences("session", MODE_PRIVATE).edit().remove("auth_permit").apply();
            }
            // An Application isn't an activity, so starting one needs NEW_TASK; CLEAR_TASK removes
            // the activities already in that task, so the launcher is the only page left.
            startActivity(new Intent(this, DriverLauncherActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        });
        String version;
        try {
            // The app asks for its own package, so NameNotFoundException can only mean a broken
            // install and becomes an IllegalStateException.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The handshake carries the package name, the version name, a BCP 47 language tag such as
        // "en-US" and a time zone id such as "UTC".
        InitializeRequest initialize = new InitializeRequest(getPackageName(), version,
                Locale.getDefault().toLanguageTag(), TimeZone.getDefault().getID());
        // A missing permit reads as 0L, which here means there is none to log in with.
        long permit = getSharedPreferences("session", MODE_PRIVATE).getLong("auth_permit", 0L);
        LoginRequest login = null;
        // With a stored permit of 42, permitId.id is 42 and login is LoginRequest(permitId, TRUE);
        // with 0 the login request stays null.
        if (permit != 0L) {
            EntityId permitId = new EntityId();
            permitId.id = permit;
            login = new LoginRequest(permitId, Boolean.TRUE);
        }
        // What the server sends goes to channel.receive.
        session = new ClientListener(new SessionRegistry(), initialize, login, channel::receive);
        // The logout callback doesn't run onLoggedOut itself; it schedules it on the channel's
        // scheduler.
        session.loggedOut = () -> channel.scheduler.scheduleDirect(channel::onLoggedOut);
        // The channel sends through this session; it is set before channel.start and before the
        // socket connects.
        channel.connection.client = session;
        channel.start();
        client = new WebSocketClient();
        // Connecting comes last, after the session, its logout callback and the channel are all in
        // place.
        client.connect(WebSocketClient.serverUri(this), session);
    }
}
