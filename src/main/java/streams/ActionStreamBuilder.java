/*
 * Collects one stream per added source, each already turned into actions by the factory from a
 * type and a value. build starts from an empty Observable and combines it with each collected
 * source, in the order added, through Observable.y. A source added after build is not part of a
 * stream already built. The owner is only stored.
 */
package streams;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.functions.Function;

import ui.ListProperty;

/**
 * Builds a list presenter's actions: each source's values (mapped, where a mapper is given) become
 * actions of its type, made by the factory; build() merges them.
 */
public final class ActionStreamBuilder {
    public final Object owner;
    public final BiFunction factory;
    public final List<ObservableSource> sources = new ArrayList<>();

    public ActionStreamBuilder(Object owner, BiFunction factory) {
        this.owner = owner;
        this.factory = factory;
    }

    public final void addMapped(n_2 source, Object type, Function mapper) {
        // The mapper comes first in the chain and the factory second.
        sources.add(source.x(mapper).x(value -> factory.apply(type, value)));
    }

    /** The control's clicks, as actions of the type with no payload. */
    public final void addClicks(app.presentation.screen.Control control, Object type) {
        // The factory is called with a null value for every click.
        sources.add(control.clicks.x(click -> factory.apply(type, null)));
    }

    /** The source's values, as actions of the type. */
    public final void addValues(n_2 source, Object type) {
        sources.add(source.x(value -> factory.apply(type, value)));
    }

    /** The property's input (it takes its widget's input from now on). */
    public final void add(ListProperty property, Object type) {
        // Set when the source is added, so the property is marked as listened even if build is
        // never called.
        property.listened = true;
        sources.add(property.events.x(value -> factory.apply(type, value)));
    }

    public final n_2 build() {
        // An Observable over an empty list emits no items, so build with no sources gives a stream
        // that only completes.
        n_2 actions = Observable.fromIterable(new ArrayList<>());
        for (ObservableSource source : sources) {
            actions = Observable.y(actions, source);
        }
        return actions;
    }
}
