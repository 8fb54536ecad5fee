/*
 * Adapts the processor contract to a screen model. createEventStream returns actions(), and
 * handleAction casts each posted event to ViewEvent and passes it to onEvent.
 */
package app.processor;

import app.core.PresenterContext;
import app.events.ViewEvent;
import app.model.ScreenModel;

import events.ScreenHost;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.n_2;

import locale.LocalizedStrings;

import ui.ScreenContext;

/**
 * A processor that shows its presenter's events in a screen model: the model is made when the
 * processor is (createScreen, so the subclass's constructor finds it), the events the presenter
 * posts go to onEvent, and the model's input is the presenter's actions (actions). Its texts and
 * icons are its context's.
 */
public abstract class ScreenProcessor implements Processor, ScreenContext {
    public final PresenterContext context;
    public final Object icons;
    public final ScreenModel screen;

    public ScreenProcessor(PresenterContext context) {
        this.context = context;
        // context must also be a ScreenHost, or this cast throws ClassCastException.
        this.icons = ((ScreenHost) context).getIconProvider();
        // createScreen runs within this constructor, before subclass field initializers, so it
        // cannot rely on the subclass's own fields being set.
        this.screen = createScreen();
    }

    public final LocalizedStrings strings() {
        return ((ScreenHost) context).getLocalized();
    }

    public abstract n_2 actions();

    public abstract ScreenModel createScreen();

    public abstract void onEvent(ViewEvent event);

    @Override
    public final Observable<?> createEventStream() {
        return actions();
    }

    @Override
    public final void handleAction(action.Action action) {
        // Anything posted that is not a ViewEvent throws ClassCastException here.
        onEvent((ViewEvent) action);
    }
}
