/*
 * Bundles unrelated callbacks behind one class: the kind given at construction picks the case in
 * each interface method, so an n_2 value only makes sense for the interface its kind has a case
 * in. Each method switches on kind and throws IllegalStateException for a kind it has no case for.
 * The three-argument apply has no case at all.
 */
package com.google.firebase.messaging;

import java.util.Optional;
import java.util.concurrent.TimeoutException;

import app.api.ApiPayGateAddPaymentAccountInfo;
import app.function.TriFunction;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * The app's merged lambdas under this short name: the case is chosen by kind.
 */
public final class n_2 implements Predicate, TriFunction, java.util.function.Function,
        io.reactivex.rxjava3.functions.Function, java.util.function.BiConsumer {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        // The kind is fixed, so a filter made with an unlisted kind fails on its first item, not
        // when it is made.
        switch (kind) {
            case 8:
                // A phone sign-in the user cancelled ends quietly in the processor's own chain.
                return value instanceof java.util.concurrent.CancellationException;
            case 5:
                // The installation's registration steps may fail; the stream goes on to emit the
                // response's result whatever they produced.
                return true;
            // A value that is not a java.util.Optional throws ClassCastException here instead of
            // being filtered out.
            case 13:
                // Only the verification types that map to an option go on.
                return ((Optional<?>) value).isPresent();
            case 26:
                // A card request that timed out ends empty; other errors go on.
                return value instanceof TimeoutException;
            // Boolean.TRUE.equals treats null and FALSE alike, so neither passes in case 25 or
            // case 27.
            case 25:
                // A session's user properties follow only once it reports it is ready (TRUE).
                return Boolean.TRUE.equals(value);
            case 27:
                // Only a granted location permission lets a map layer's waiting mode apply.
                return Boolean.TRUE.equals(value);
            case 28:
                // Only pay-gate add-card info can be submitted; the rest was warned about before.
                return value instanceof ApiPayGateAddPaymentAccountInfo;
            case 29:
                // The card list's selection: only an active payment method of the card is chosen.
                return ((payments.PaymentMethodItem) value).paymentMethod.active;
            // Four kinds share one test; they differ only in the field each filter is attached to.
            case 20:
            case 21:
            case 22:
            case 23:
                // The user page's text inputs (20 the emergency phone, 21 the name, 22 the phone,
                // 23 the email): only a text that leaves the field empty goes on.
                return util.StringUtils.isBlank((CharSequence) value);
            default:
                throw new IllegalStateException("no predicate " + kind);
        }
    }

    @Override
    public final Object apply(Object first, Object second, Object third) {
        // No kind has a three-argument case, so this always throws.
        throw new IllegalStateException("no function " + kind);
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 21:
                // The offer screen's driver-location and pickup pairs are told apart by their
                // coordinates, so the same pair is not routed twice.
                location.LocationUpdate update = (location.LocationUpdate) value;
                // Lists made by Arrays.asList compare element by element, so two updates with
                // equal coordinates give equal keys: (1.0, 2.0, 3.0, 4.0) twice counts as a
                // repeat, while a change in any of the four values does not.
                return java.util.Arrays.asList(update.location.latitude, update.location.longitude,
                        update.place.point.latitude, update.place.point.longitude);
            case 2:
                // The phone screen's chosen countries are told apart by their code.
                return ((of.CountryInfo) value).code;
            // The error given to the retry handler is not used; each failure maps to the same
            // 5-second timer.
            case 12:
                // The user page's profile update (its emergency phone) is tried again 5 seconds
                // after each failure.
                return ((io.reactivex.rxjava3.core.n_2) value).q(error -> io.reactivex.rxjava3.core.ObservableSource.timer(5L,
                        java.util.concurrent.TimeUnit.SECONDS, io.reactivex.rxjava3.schedulers.Schedulers.a));
            case 3:
                // The remote config's answer: its JSON body as an object.
                try {
                    return new org.json.JSONObject((String) value);
                } catch (org.json.JSONException e) {
                    // The checked JSONException is rethrown unchecked, because the apply of
                    // java.util.function.Function, which this method also implements, cannot throw
                    // it.
                    throw new IllegalStateException(e);
                }
            default:
                throw new IllegalStateException("no function " + kind);
        }
    }

    /**
     * Shows a row of a recent job's detail page in its holder: 23 a detail row (its title and
     * value), 24 a stop (its label and address); of the wallet's transactions list in its text
     * view: 28 a transaction's row (what it was, its amount and when), 29 a day's header (the day
     * and the currency its amounts are in).
     */
    @Override
    public final void accept(Object holder, Object item) {
        switch (kind) {
            case 23: {
                // The casts must match the kind: a binder of kind 23 given a stop entry throws
                // ClassCastException.
                app.route.detail.InfoRow row = (app.route.detail.InfoRow) item;
                app.driver.ui.DataFieldItemHolder rowHolder = (app.driver.ui.DataFieldItemHolder) holder;
                rowHolder.getName().setValue(row.title);
                rowHolder.getValue().setValue(row.value);
                return;
            }
            case 24: {
                app.route.detail.StopEntry stop = (app.route.detail.StopEntry) item;
                app.driver.ui.DriverRecentJobWaypointHolder stopHolder = (app.driver.ui.DriverRecentJobWaypointHolder) holder;
                stopHolder.getName().setValue(stop.label);
                stopHolder.getAddress().setValue(stop.address);
                return;
            }
            // The holder here is a plain TextView, and the row's prepared text is set unchanged.
            case 28:
                ((android.widget.TextView) holder).setText(((transactions.TransactionRow) item).text);
                return;
            case 29: {
                transactions.TransactionGroupHeader header = (transactions.TransactionGroupHeader) item;
                // A null key gives an empty day without calling formatDate, and a null currency
                // drops the suffix. Example: if formatDate gives D and the currency constant is C,
                // the text is "D (C)"; with no currency it is just "D".
                String day = header.key == null ? "" : header.dateFormatter.formatDate(header.key);
                ((android.widget.TextView) holder).setText(header.currency == null ? day : day + " (" + header.currency.name() + ")");
                return;
            }
            default:
                throw new IllegalStateException("no binder " + kind);
        }
    }
}
