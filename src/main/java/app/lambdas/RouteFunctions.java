/*
 * Builds lazy factories for the settings controllers. Each Supplier picks its controller by kind
 * only when get() is called.
 */
package app.lambdas;

import java.util.function.Supplier;

import app.channels.SelectChannelsController;
import app.quavivia.ObvaBexFeature;
import app.restrictions.RestrictionsController;
import app.select.NavigationAppController;
import app.subscription.SubscriptionDetailsController;

import client.Client;

/**
 * The settings pages' child factories, made on the navigator's host: 12 channels, 13 background
 * restrictions, 14 subscription details, 21 navigation app.
 */
public final class RouteFunctions {
    private RouteFunctions() {
    }

    /**
     * feature.client is read inside the lambda, so each get() uses the client current at that
     * moment and builds a new controller. Any kind other than 12, 13, 14 or 21, for example 15,
     * yields null.
     */
    public static Supplier create(ObvaBexFeature feature, ObvaBexFeature router, int kind) {
        return () -> {
            Object host = feature.client;
            switch (kind) {
                case 12:
                    // The host is cast to Client on each get(), so a value that is not a Client
                    // throws ClassCastException at that point.
                    return new SelectChannelsController((Client) host);
                case 13:
                    return new RestrictionsController((Client) host);
                case 14:
                    return new SubscriptionDetailsController((Client) host);
                case 21:
                    return new NavigationAppController((Client) host);
                default:
                    return null;
            }
        };
    }
}
