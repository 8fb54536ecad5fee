/*
 * Decides what the driver's location setup lacks and drives the screen's location prompt from
 * that. update gathers the issues only while the driver works or for an admin check. With no
 * issues it dismisses the dialog; otherwise it asks the host and remembers in active whether the
 * request went out. Subclasses can widen collectAvailabilityIssues; the base version reports only
 * a missing permission.
 */
package locationcheck;

import android.Manifest;

import app.core.AppServices;
import app.messages2.ConnectionState;
import app.system.SystemState;

import java.util.HashSet;
import java.util.Set;

/**
 * Checks what the driver's location lacks while the driver works (the driver's status, from the
 * screen's AppConfig, is online or busy; an admin check runs whatever the status), and has its
 * screen ask for it. The base check is the location permission; a null result means nothing is
 * missing.
 */
public class LocationBaseProvider {
    public final LocationEnvironment host;
    public final AppServices services;
    public final boolean admin;
    /** The driver's last status (MultiActionHandler 5 keeps it). */
    public ConnectionState status;
    /** Whether the screen has asked for the missing issues and not yet been answered. */
    public boolean active;
    /** Whether the driver works: online, busy, or busy and available for a job. */
    public boolean working;

    public LocationBaseProvider(LocationEnvironment host, AppServices services, boolean admin) {
        this.host = host;
        this.services = services;
        this.admin = admin;
    }

    /**
     * Checks again: with nothing missing (or the driver not working) the location dialog goes;
     * otherwise the screen asks once, or again when forced.
     */
    public final void update(boolean force) {
        // When the driver is not working and the check is not admin, the result counts as nothing
        // missing, so the dialog is dismissed even without the permission.
        Set issues = working || admin ? collectAvailabilityIssues(services.systemState()) : null;
        if (issues == null) {
            active = false;
            host.dismissDialog();
        } else if (force || !active) {
            // Without force, a pending request is not repeated. A false answer from the host,
            // meaning it cannot ask now, leaves active false so the next update tries again.
            active = host.requestLocation(issues, force);
        }
    }

    public Set<LocationIssue> collectAvailabilityIssues(SystemState request) {
        // A null SystemState is treated as granted and gives null.
        if (request != null && !request.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // A new set on each call, so callers may change it.
            Set<LocationIssue> issues = new HashSet<>();
            issues.add(LocationIssue.LOCATION_PERMISSION);
            return issues;
        }
        return null;
    }
}
