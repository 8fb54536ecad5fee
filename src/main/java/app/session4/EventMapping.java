/*
 * Maps any click to a new ViewEvent that asks to select a country. Neither the click nor kind
 * changes the result, and each call makes a fresh event.
 */
package app.session4;

import app.events.ViewEvent;

import bc.TermsAction;

import io.reactivex.rxjava3.functions.Function;

/**
 * Makes a screen's action of a click, chosen by kind: 22 the phone screen's country button opens
 * the country picker.
 */
public final class EventMapping implements Function {
    public final int kind;

    public EventMapping(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object click) {
        return new ViewEvent(TermsAction.SELECT_COUNTRY, null);
    }
}
