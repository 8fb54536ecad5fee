/*
 * Runs three unrelated helpers over the same six fields, and the constructor used decides what
 * each field holds. Methods assume their own helper's field types: h, n and s cast c, d and b the
 * way the documents cache sets them, so on an instance built by another constructor they throw
 * ClassCastException. The flag a means started, all documents present, or write done, depending on
 * the helper.
 */
package androidx.emoji2.text;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import data.Pair;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import messages.ProfileDocument;
import orders.OfferCard;

/**
 * The app's own small helpers merged under this shrunk name, told apart by constructor:
 * <ul>
 * <li>s_2(owner): a presenter's helper (c the owner), started by q in onStart and stopped by r in
 * onStop, which disposes what it holds in e; in the offer screens c is the child manager, d the
 * clock and e the shown offer with its card (p shows one, b hides it and runs what follows).</li>
 * <li>s_2(items, supplier): the documents cache: c the required documents, d the documents on
 * hand by code, a whether every required one is on hand, published on b (and e) by h when it
 * changes.</li>
 * <li>s_2(settings, config, location): the logout handler (c the settings, d the config, f the
 * location service); o runs the logout steps.</li>
 * <li>a() ends an unfinished cache write: a marks it done and the sink in c is closed.</li>
 * </ul>
 */
public final class s_2 {
    public boolean a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    public s_2(Object owner) {
        this.c = owner;
    }

    public s_2(Collection items, Object supplier) {
        io.reactivex.rxjava3.subjects.b_2 flag = io.reactivex.rxjava3.subjects.b_2.G();
        this.c = new ArrayList();
        this.d = new HashMap();
        this.b = flag;
        this.e = flag;
        this.f = supplier;
        // Only ProfileDocument items are indexed, by code, and a later item with the same code
        // replaces the earlier one.
        for (Object item : items) {
            if (item instanceof ProfileDocument) {
                ((Map) d).put(((ProfileDocument) item).code, item);
            }
        }
        // c is still empty at this point, so h sets a to true because no document is required yet.
        h();
    }

    public s_2(Object settings, Object config, Object location) {
        this.c = settings;
        this.d = config;
        this.f = location;
    }

    public void a() {
        // The flag makes this idempotent: close runs at most once, and any exception it throws is
        // dropped.
        if (!a) {
            a = true;
            if (c instanceof Closeable) {
                try {
                    ((Closeable) c).close();
                } catch (Exception ignored) {
                    // closed quietly, as the write is given up anyway
                }
            }
        }
    }

    /** Hides the shown offer card, then runs next (a Runnable or an Rx action), if any. */
    public void b(Object next) {
        if (e != null) {
            ((OfferCard) ((Pair) e).second).dismissing = true;
            // Cleared so that a later p starts with no card shown.
            e = null;
        }
        try {
            if (next instanceof Runnable) {
                ((Runnable) next).run();
            } else if (next instanceof io.reactivex.rxjava3.functions.Action) {
                ((io.reactivex.rxjava3.functions.Action) next).run();
            }
        } catch (Throwable t) {
            // RuntimeExceptions pass through unchanged, while checked exceptions and Errors are
            // wrapped in a RuntimeException.
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
    }

    /** Works out whether every required document is on hand and publishes it when it changes. */
    public void h() {
        boolean all = true;
        for (Object item : (List) c) {
            // Items of other types in c never count as missing. For example, with A and B required
            // and only A on hand, the loop stops at B and gives false.
            if (item instanceof ProfileDocument && !((Map) d).containsKey(((ProfileDocument) item).code)) {
                all = false;
                break;
            }
        }
        a = all;
        // Published only when it differs from the value held: the wallet's menu (StateConsumer 1)
        // re-works it out from inside its own subscription to b.
        if (!Boolean.valueOf(all).equals(((io.reactivex.rxjava3.subjects.b_2) b).I())) {
            ((io.reactivex.rxjava3.subjects.p_2) b).onNext(all);
        }
    }

    public void n(List items) {
        ((List) c).clear();
        // A null list simply empties the requirements, so h then gives true.
        if (items != null) {
            ((List) c).addAll(items);
        }
        h();
    }

    /**
     * Replaces any document with the same code, then checks again, so the last missing document
     * arriving turns a to true.
     */
    public void s(ProfileDocument document) {
        ((Map) d).put(document.code, document);
        h();
    }

    /**
     * The logout chain: the availability asked for (false: offline before the session ends),
     * passed through each step in turn (a Predicate lets it on or stops it, a Function maps it).
     */
    public i_2 o(boolean online, Object... steps) {
        ObservableSource source = ObservableSource.just(online);
        for (Object step : steps) {
            // Steps are applied in the order given. Anything that is not a Predicate is cast to
            // Function, so a step of any other type throws ClassCastException here.
            source = step instanceof Predicate ? ObservableSource.filter(source, (Predicate) step)
                    : ObservableSource.map(source, (Function) step);
        }
        return ObservableSource.maybe(source);
    }

    /** Shows the offer on a new card; animated, it slides in. */
    public void p(Object offer, boolean animated) {
        OfferCard card = new OfferCard();
        // Without animation, the card keeps its default direction.
        if (animated) {
            card.direction = ui.SlideDirection.LEFT_TO_RIGHT;
        }
        // Replacing e does not mark the earlier card as dismissing; only b does that.
        e = new Pair(offer, card);
    }

    public void q() {
        a = true;
    }

    public void r() {
        a = false;
        // Only a Disposable in e is disposed; an offer Pair held there is left in place.
        if (e instanceof Disposable) {
            ((Disposable) e).dispose();
            e = null;
        }
    }
}
