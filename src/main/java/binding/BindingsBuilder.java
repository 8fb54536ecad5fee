/*
 * Collects one observable per widget binding, turning each event into an action through mapper,
 * which gets the action type and a value. Clicks carry no value, changes carry the event itself,
 * and bindObservable adds a stream of ready-made actions unchanged. build combines every collected
 * source into one stream.
 */
package binding;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import io.reactivex.rxjava3.core.Observable;
import ui.ValueProperty;

/**
 * Binds a screen's widget events into its presenter's actions: each event becomes the action that
 * the mapper makes of its type and value; build() merges them into one stream.
 */
public final class BindingsBuilder {
    public final Object presenter;
    public final BiFunction mapper;
    public final List<Observable> sources = new ArrayList<>();

    public BindingsBuilder(Object presenter, BiFunction mapper) {
        this.presenter = presenter;
        this.mapper = mapper;
    }

    /** A click of the property's widget sends the action of type. */
    public void bindClick(ValueProperty property, Object type) {
        // Clicks go through bindSignal, so whatever the click event carries is dropped.
        bindSignal(property.events, type);
    }

    /** A change of the property's widget (a switch turned) sends the action of type with the new value. */
    public void bindChange(ValueProperty property, Object type) {
        // The identity value mapper makes the changed value itself the action's value.
        bindEvent(property.events, type, value -> value);
    }

    /** Each signal sends the action of type, without a value. */
    public void bindSignal(Observable signals, Object type) {
        // mapper gets null as the value, so types bound this way must work without one.
        sources.add(signals.x(signal -> mapper.apply(type, null)));
    }

    /** Each event sends the action of type with the value that valueMapper makes of it. */
    public void bindEvent(Observable events, Object type, Function valueMapper) {
        sources.add(events.x(event -> mapper.apply(type, valueMapper.apply(event))));
    }

    /** A stream that already carries actions. */
    public void bindObservable(Observable actions) {
        sources.add(actions);
    }

    public io.reactivex.rxjava3.core.n_2 build() {
        // Each source is mapped to itself, so the result carries every source's actions unaltered.
        return Observable.v(sources).q(source -> source);
    }
}
