/*
 * Base presenter that links a screen model to a page and to the parent's action sink. attach shows
 * the screen in the page, subscribes the chain from createChain with every action forwarded to the
 * sink, then runs the registered handlers. detach disposes the chain, detaches the screen and
 * drops the page, so a later attach starts a fresh chain.
 */
package base;

import java.util.ArrayList;
import java.util.List;

import action.BaseAction;

import events.ScreenHost;

import handlers.ActionSink;

import io.reactivex.rxjava3.disposables.c_2;
import io.reactivex.rxjava3.subjects.h_2;

import locale.LocalizedStrings;

import screen.BaseScreenModel;

import ui.ScreenContext;

/**
 * A page's presenter made in the screen host (root: its texts and icons) for a parent that takes
 * its actions (sink). Its screen model is made with it (createView); while a page is attached the
 * screen is shown in it, its event handlers run (each once per attach) and the chain's actions
 * (createChain) go to the sink. Events from outside come in through handleEvent.
 */
public abstract class BasePresenter implements ScreenContext {
    public final ScreenHost root;
    public final ActionSink sink;
    public final Object icons;
    public final BaseScreenModel screen;
    /** The chain's own events, made anew with each chain. */
    public h_2 subject;
    public final List<Runnable> eventHandlers = new ArrayList<>();
    /** The page the screen is shown in, while attached. */
    public Object page;
    private c_2 chain;

    public BasePresenter(ScreenHost root, ActionSink sink) {
        this.root = root;
        this.sink = sink;
        this.icons = root.getIconProvider();
        // Called from the base constructor, before subclass field initialisers run, so createView
        // cannot rely on subclass fields.
        this.screen = createView();
    }

    public abstract io.reactivex.rxjava3.core.n_2 createChain();

    public abstract BaseScreenModel createView();

    public abstract void handleEvent(BaseAction action);

    public final LocalizedStrings getStrings() {
        return root.getLocalized();
    }

    /** Runs each time a page is attached (after the screen is shown in it). */
    public final void addEventHandler(Runnable handler) {
        eventHandlers.add(handler);
    }

    public final void attach(Object page) {
        this.page = page;
        screen.attach(page);
        // A new chain on every attach; detach disposes it, so old chains stop feeding the sink.
        chain = createChain().subscribe(sink::onAction);
        // Handlers run after the screen is attached and the chain is subscribed, once per attach.
        for (Runnable handler : eventHandlers) {
            handler.run();
        }
    }

    public final void detach() {
        // Null before the first attach or after a detach, so a repeated detach skips disposal.
        if (chain != null) {
            chain.dispose();
            chain = null;
        }
        screen.detach();
        page = null;
    }
}
