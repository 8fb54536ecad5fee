/*
 * Drives the fine-location permission through an activity. request either runs the granted task at
 * once or stores the callbacks and asks the system. onResult, which the activity must call with
 * the answer, publishes it on grants and runs the matching stored callback. An answer with nothing
 * stored only reaches grants.
 */
package app.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import app.controls.LocationTask;

import io.reactivex.rxjava3.subjects.h_2;

/**
 * Asks the activity for a runtime permission and runs the waiting task once it is granted; every
 * answer goes out on grants (true when granted).
 */
public final class PermissionHelper {
    /**
     * Passed to requestPermissions so the activity can tell this request's answer from others.
     */
    public static final int REQUEST_CODE = 7001;
    public final Activity activity;
    public final h_2<Boolean> grants = new h_2<>();
    /**
     * Callbacks of the request waiting for an answer; null when none is waiting.
     */
    public LocationTask pending;
    public Runnable pendingDenied;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted() {
        return activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Runs onGranted at once when granted, else asks; onRationale runs first when the system says to explain. */
    public void request(PermissionType type, LocationTask onGranted, Runnable onDenied, Runnable onRationale) {
        // Already granted: onGranted runs on the calling thread, and nothing is stored or
        // published on grants.
        if (isGranted()) {
            onGranted.run();
            return;
        }
        // The rationale runs in addition to the request, not instead of it; the system prompt
        // still follows.
        if (onRationale != null && activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            onRationale.run();
        }
        // A second request before the answer overwrites these, so only the latest callbacks run.
        this.pending = onGranted;
        this.pendingDenied = onDenied;
        activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
    }

    /** The activity's answer to the request. */
    public void onResult(boolean granted) {
        LocationTask task = pending;
        Runnable denied = pendingDenied;
        // Cleared before any callback runs, so a callback that calls request again keeps its new
        // callbacks.
        pending = null;
        pendingDenied = null;
        // Listeners on grants hear the answer before the stored task or denied runnable runs.
        grants.onNext(granted);
        if (granted && task != null) {
            task.run();
        } else if (!granted && denied != null) {
            denied.run();
        }
    }
}
