package com.lanviren.taxi.newdriver;

import android.app.Application;
import android.content.pm.PackageManager;

import app.websocket.WebSocketClient;

import java.util.Locale;
import java.util.TimeZone;

import messages.EntityId;
import messages.InitializeRequest;
import messages.LoginRequest;

import session.ClientListener;
import session.SessionRegistry;

/**
 * The driver app's Application, named in the manifest. At start it opens the app's one connection
 * to the dispatch server (the address is WebSocketClient.serverUri), whose session sends the
 * handshake once it is open: initialize, then login with the permit kept from the last sign-in.
 */
public final class DriverApplication extends Application {

    public WebSocketClient client;
    public ClientListener session;

    @Override
    public void onCreate() {
        super.onCreate();
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        InitializeRequest initialize = new InitializeRequest(getPackageName(), version,
                Locale.getDefault().toLanguageTag(), TimeZone.getDefault().getID());
        long permit = getSharedPreferences("session", MODE_PRIVATE).getLong("auth_permit", 0L);
        LoginRequest login = null;
        if (permit != 0L) {
            EntityId permitId = new EntityId();
            permitId.id = permit;
            login = new LoginRequest(permitId, Boolean.TRUE);
        }
        session = new ClientListener(new SessionRegistry(), initialize, login,
                message -> WebSocketClient.logger.info("Session message {}", message));
        client = new WebSocketClient();
        client.connect(WebSocketClient.serverUri(this), session);
    }
}
