/*
 * Collects observable streams of screen events and hands all of them to build. Each add method
 * appends to streams. The control-based methods attach a lambda that turns a click or a change
 * into factory.apply(type, value), and addMapped first passes the value through a mapper.
 */
package x8;

import app.presentation.screen.Control;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import java.util.ArrayList;
import java.util.function.BiFunction;

/**
 * Builds a screen's one stream of events: each control's clicks or changes become the event that
 * factory makes of its type and value (a click has none), mapped first where a mapper is given;
 * streams added as they are join unchanged.
 */
public final class EventStreamBuilder {
    public final Object owner;
    public final BiFunction factory;
    public final ArrayList<Observable> streams = new ArrayList<>();

    public EventStreamBuilder(Object owner, BiFunction factory) {
        this.owner = owner;
        this.factory = factory;
    }

    public void add(Observable stream) {
        streams.add(stream);
    }

    public void addClicks(Control control, Object type) {
        // A click carries no value, so the factory always gets null as its second argument.
        streams.add(control.clicks.x(click -> factory.apply(type, null)));
    }

    /** addClicks, as a form's presenter calls it (app.auth.presenter.AuthPresenter). */
    public void addClick(Control control, Object type) {
        addClicks(control, type);
    }

    public void addChanges(Control control, Object type) {
        // The changed value reaches the factory as it is: a change v gives factory.apply(type, v).
        streams.add(control.changes.x(value -> factory.apply(type, value)));
    }

    public void addTextChanges(Control control, Object type) {
        addChanges(control, type);
    }

    /** A form's input: its changes as the events of type (app.auth.presenter.AuthPresenter). */
    public void addInput(Control control, Object type) {
        addChanges(control, type);
    }

    /** A form's text input: what is typed, through the mapper, as the events of type. */
    public void addTextInput(Control control, Object type, Function mapper) {
        addMappedChanges(control, type, mapper);
    }

    /** A stream of ready events, joined unchanged. */
    public void addSource(Observable stream) {
        add(stream);
    }

    public void addMapped(Observable stream, Object type, Function mapper) {
        // The mapper runs before the factory, so the event holds the mapped value. With
        // String::length as the mapper, "abc" gives factory.apply(type, 3).
        streams.add(stream.x(value -> factory.apply(type, mapper.apply(value))));
    }

    public void addMappedChanges(Control control, Object type, Function mapper) {
        addMapped(control.changes, type, mapper);
    }

    public io.reactivex.rxjava3.core.n_2 build() {
        // Every stream collected so far is passed along with an identity function, which returns
        // each stream unchanged.
        return Observable.v(streams).q(stream -> stream);
    }
}
