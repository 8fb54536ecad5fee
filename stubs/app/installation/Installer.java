// Stand-in for Firebase Installations' FirebaseInstallations, with the members
// app.installation.InstallationTask calls: the entry kept in the app's files (store, read and
// written under lock and the cross-process lock, app.fid.ProcessLock), registration and token
// refresh with the installations service (its base URL is a setting given to the constructor),
// and the listeners that getId / getToken leave until the entry they wait for is reached.
package app.installation;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import app.fid.ProcessLock;
import app.persistence.InstallationEntry;
import app.persistence.InstallationStatus;
import app.tasks.PendingResult;
import app.tasks.ResultSource;
import e8.h_2;

public final class Installer {
    public static final Object lock = new Object();

    public final h_2 app;
    public final Store store;
    public final Utils utils = new Utils();
    private final String serviceUrl;
    private final String appId;
    private final String apiKey;
    private final Executor networkExecutor;
    private final List<Waiter> waiters = new ArrayList<>();
    private final List<Consumer<String>> idListeners = new ArrayList<>();
    private String cachedId;

    public Installer(h_2 app, String serviceUrl, String appId, String apiKey, Executor networkExecutor) {
        this.app = app;
        this.serviceUrl = serviceUrl;
        this.appId = appId;
        this.apiKey = apiKey;
        this.networkExecutor = networkExecutor;
        // Uses one fixed file name, unlike FirebaseInstallations, which adds the app's persistence
        // key to the name, so two apps built on this class would share one stored entry.
        this.store = new Store(new File(app.getApplicationContext().getFilesDir(), "PersistedInstallation.json"));
    }

    /** The installation id: the one kept, or the one the entry gets once generated. */
    public PendingResult getId() {
        ResultSource source = new ResultSource();
        synchronized (this) {
            if (cachedId != null) {
                source.setResult(cachedId);
                return source.task;
            }
            waiters.add(new Waiter(source, false));
        }
        networkExecutor.execute(new InstallationTask(this, false, 1));
        return source.task;
    }

    /** A valid auth token of the registered installation. */
    public PendingResult getToken(boolean forceRefresh) {
        ResultSource source = new ResultSource();
        synchronized (this) {
            waiters.add(new Waiter(source, true));
        }
        networkExecutor.execute(() -> registerOrRefresh(forceRefresh));
        return source.task;
    }

    public synchronized void addIdListener(Consumer<String> listener) {
        idListeners.add(listener);
    }

    /** Gives the entry an id if it has none, tells the waiters, then registers or refreshes on the network executor. */
    public void registerOrRefresh(boolean forceRefresh) {
        InstallationEntry entry;
        synchronized (lock) {
            app.checkNotDeleted();
            ProcessLock processLock = ProcessLock.createProcessLock(app.getApplicationContext());
            try {
                entry = store.read();
                if (entry.status == InstallationStatus.NOT_GENERATED || entry.status == InstallationStatus.ATTEMPT_MIGRATION) {
                    entry = entry.withUnregisteredId(newId());
                    store.write(entry);
                }
            } finally {
                if (processLock != null) {
                    processLock.releaseLock();
                }
            }
        }
        if (forceRefresh) {
            entry = entry.withClearedAuthToken();
        }
        onStateReached(entry);
        networkExecutor.execute(new InstallationTask(this, forceRefresh, 0));
    }

    /**
     * Posts plain JSON with only the API key and content type, unlike Firebase's installations
     * service client, which gzips the body and adds the Android package and certificate headers;
     * here a 5xx reply is not retried and a 429 reply gets no too-many-requests message.
     */
    public InstallationEntry register(InstallationEntry entry) throws InstallationException {
        try {
            JSONObject body = new JSONObject()
                    .put("fid", entry.id)
                    .put("appId", appId)
                    .put("authVersion", "FIS_v2");
            HttpURLConnection connection = post(serviceUrl + "/installations", body, null);
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                JSONObject reply = new JSONObject(readBody(connection));
                JSONObject token = reply.getJSONObject("authToken");
                return entry.withRegisteredId(reply.optString("fid", entry.id), reply.getString("refreshToken"),
                        token.getString("token"), seconds(token.getString("expiresIn")), now());
            }
            if (code == 400) {
                return entry.withError("BAD CONFIG");
            }
            throw new InstallationException("Firebase servers have received an error: " + code);
        } catch (IOException | JSONException e) {
            throw new InstallationException();
        }
    }

    /**
     * Like register, a 5xx reply is not retried here and a 429 reply gets only the generic
     * server-error message, unlike Firebase's service client.
     */
    public InstallationEntry refreshToken(InstallationEntry entry) throws InstallationException {
        try {
            JSONObject body = new JSONObject().put("installation", new JSONObject().put("sdkVersion", "a:18.0.0"));
            HttpURLConnection connection = post(serviceUrl + "/installations/" + entry.id + "/authTokens:generate",
                    body, "FIS_v2 " + entry.refreshToken);
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                JSONObject reply = new JSONObject(readBody(connection));
                return entry.withAuthToken(reply.getString("token"), seconds(reply.getString("expiresIn")), now());
            }
            if (code == 401 || code == 404) {
                synchronized (this) {
                    cachedId = null;
                }
                return InstallationEntry.notGenerated();
            }
            if (code == 400) {
                return entry.withError("BAD CONFIG");
            }
            throw new InstallationException("Firebase servers have received an error: " + code);
        } catch (IOException | JSONException e) {
            throw new InstallationException();
        }
    }

    public void save(InstallationEntry entry) {
        synchronized (lock) {
            ProcessLock processLock = ProcessLock.createProcessLock(app.getApplicationContext());
            try {
                store.write(entry);
            } finally {
                if (processLock != null) {
                    processLock.releaseLock();
                }
            }
        }
    }

    public void notifyIdChange(InstallationEntry previous, InstallationEntry current) {
        List<Consumer<String>> listeners;
        synchronized (this) {
            if (idListeners.isEmpty() || current.id == null || current.id.equals(previous.id)) {
                return;
            }
            listeners = new ArrayList<>(idListeners);
        }
        for (Consumer<String> listener : listeners) {
            listener.accept(current.id);
        }
    }

    public synchronized void cacheId(String id) {
        cachedId = id;
    }

    public synchronized void onStateReached(InstallationEntry entry) {
        Iterator<Waiter> it = waiters.iterator();
        while (it.hasNext()) {
            if (it.next().onStateReached(entry)) {
                it.remove();
            }
        }
    }

    public synchronized void onException(Exception e) {
        Iterator<Waiter> it = waiters.iterator();
        while (it.hasNext()) {
            if (it.next().onException(e)) {
                it.remove();
            }
        }
    }

    private HttpURLConnection post(String address, JSONObject body, String authorization) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("x-goog-api-key", apiKey);
        if (authorization != null) {
            connection.setRequestProperty("Authorization", authorization);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }

    private static String readBody(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) != -1; ) {
                out.write(chunk, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /** "604800s" is 604800 seconds. */
    private static long seconds(String duration) {
        return Long.parseLong(duration.endsWith("s") ? duration.substring(0, duration.length() - 1) : duration);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A new id: 16 random bytes, the first with the 0111 prefix, in URL-safe base64 of 22 chars. */
    private static String newId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer bytes = ByteBuffer.wrap(new byte[17]);
        bytes.putLong(uuid.getMostSignificantBits());
        bytes.putLong(uuid.getLeastSignificantBits());
        byte[] raw = bytes.array();
        raw[16] = raw[0];
        raw[0] = (byte) ((raw[0] & 0x0f) | 0x70);
        return new String(Base64.encode(raw, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                StandardCharsets.US_ASCII).substring(0, 22);
    }

    /** The entry kept in the app's files, as JSON; none kept reads as not generated. */
    public static final class Store {
        private final File file;

        Store(File file) {
            this.file = file;
        }

        public InstallationEntry read() {
            if (!file.exists()) {
                return InstallationEntry.notGenerated();
            }
            try {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                return new InstallationEntry(json.optString("Fid", null),
                        InstallationStatus.values()[json.optInt("Status", InstallationStatus.ATTEMPT_MIGRATION.ordinal())],
                        json.optString("AuthToken", null), json.optString("RefreshToken", null),
                        json.optLong("ExpiresInSecs", 0), json.optLong("TokenCreationEpochInSecs", 0),
                        json.optString("FisError", null));
            } catch (IOException | JSONException e) {
                return InstallationEntry.notGenerated();
            }
        }

        void write(InstallationEntry entry) {
            try {
                JSONObject json = new JSONObject()
                        .put("Fid", entry.id)
                        .put("Status", entry.status.ordinal())
                        .put("AuthToken", entry.authToken)
                        .put("RefreshToken", entry.refreshToken)
                        .put("ExpiresInSecs", entry.expiresInSecs)
                        .put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
                        .put("FisError", entry.error);
                File temp = File.createTempFile("PersistedInstallation", "tmp", file.getParentFile());
                try (FileOutputStream out = new FileOutputStream(temp)) {
                    out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                }
                if (!temp.renameTo(file)) {
                    throw new IOException("unable to rename the tmpfile to PersistedInstallation");
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Failed to write the installation entry", e);
            }
        }
    }

    /** Utils: an auth token expires an hour before its end. */
    public static final class Utils {
        public boolean isExpired(InstallationEntry entry) {
            return entry.authToken == null || entry.authToken.isEmpty()
                    || entry.tokenCreationEpochInSecs + entry.expiresInSecs < now() + 3600;
        }
    }

    /** What getId (token false) or getToken (token true) waits for. */
    private static final class Waiter {
        final ResultSource source;
        final boolean token;

        Waiter(ResultSource source, boolean token) {
            this.source = source;
            this.token = token;
        }

        boolean onStateReached(InstallationEntry entry) {
            if (entry.status == InstallationStatus.REGISTER_ERROR) {
                if (token) {
                    source.setException(new InstallationException(String.valueOf(entry.error)));
                } else {
                    source.setResult(entry.id);
                }
                return true;
            }
            if (!token && (entry.status == InstallationStatus.UNREGISTERED || entry.status == InstallationStatus.REGISTERED)) {
                source.setResult(entry.id);
                return true;
            }
            if (token && entry.status == InstallationStatus.REGISTERED && entry.authToken != null
                    && entry.tokenCreationEpochInSecs + entry.expiresInSecs >= now() + 3600) {
                source.setResult(entry.authToken);
                return true;
            }
            return false;
        }

        boolean onException(Exception e) {
            if (!token) {
                return false;
            }
            source.setException(e);
            return true;
        }
    }
}
