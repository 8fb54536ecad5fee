/*
 * Adds device-level location checks on top of the base provider's checks. A non-null result from
 * the base is returned as it stands. Otherwise the given system state is checked for GPS being off
 * and for a network provider that is present but switched off. Only when neither of those applies
 * does it check whether Wi-Fi and Wi-Fi scanning are both off, and it reports that at most once
 * per instance. When no check fails, the result is null rather than an empty set.
 */
package app.location;

import app.geo.LocationSystemState;

import android.content.Context;
import android.net.wifi.WifiManager;

import io.reactivex.rxjava3.disposables.b_2;

import java.util.HashSet;
import java.util.Set;

import app.system.SystemState;

import locationcheck.LocationBaseProvider;
import locationcheck.LocationEnvironment;
import locationcheck.LocationIssue;

import app.core.AppServices;

import app.config.AppConfig;

import app.results.ResultListener;

public final class LocationAvailabilityProvider extends LocationBaseProvider {

    public final AppConfig config;
    public final b_2 disposables;
    /**
     * Set on the first Wi-Fi-scan report and never cleared here, so later calls on the same
     * instance skip that issue.
     */
    public boolean wifiScanPrompted;

    public ResultListener resultListener;

    public LocationAvailabilityProvider(LocationEnvironment parentDependency, AppServices settingsProvider, boolean admin) {
        super(parentDependency, settingsProvider, admin);

        disposables = new b_2();

        config = settingsProvider.config;
    }

    @Override
    public final Set<LocationIssue> collectAvailabilityIssues(SystemState request) {
        // A non-null base result skips all checks below, so the base takes precedence.
        Set<LocationIssue> issues = super.collectAvailabilityIssues(request);
        if (issues == null) {
            // A null request yields null.
            if (request != null) {
                issues = new HashSet<>();

                // The cast assumes a LocationSystemState; any other SystemState throws
                // ClassCastException.
                LocationSystemState locationRequest = (LocationSystemState) request;


                if (!locationRequest.isGpsEnabled()) {
                    issues.add(LocationIssue.LOCATION_BY_GPS);
                }

                // The network provider exists but is switched off.
                boolean networkProviderPresent = locationRequest.getProviders(false).contains("network");
                // For example, providers gps and network with only gps enabled add
                // LOCATION_BY_NETWORK, while a device with no network provider adds nothing.
                boolean networkProviderEnabled = networkProviderPresent && locationRequest.getProviders(true).contains("network");
                if (networkProviderPresent && !networkProviderEnabled) {
                    issues.add(LocationIssue.LOCATION_BY_NETWORK);
                }

                // Wi-Fi is only checked when GPS and network gave no issue.
                if (issues.isEmpty()) {
                    WifiManager wifiManager = (WifiManager) locationRequest.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                    boolean isWifiEnabled = wifiManager.isWifiEnabled();
                    // Scanning can stay available while Wi-Fi itself is off, so both must be off
                    // to count.
                    boolean isWifiScanningEnabled = wifiManager.isScanAlwaysAvailable();

                    // Asks for Wi-Fi scanning only once.
                    if (!isWifiEnabled && !isWifiScanningEnabled) {
                        if (!wifiScanPrompted) {
                            issues.add(LocationIssue.LOCATION_SCAN_WIFI_NETWORKS);
                            wifiScanPrompted = true;
                        }
                    }
                }

                // An empty set becomes null, so callers get the same result as from the base when
                // nothing is wrong.
                if (issues.isEmpty()) {
                    issues = null;
                }
            }
        }
        return issues;
    }
}
