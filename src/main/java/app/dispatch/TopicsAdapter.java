/*
 * Holds the feedback topic list and a selections stream of its own; topics stays null until a
 * caller assigns it.
 */
package app.dispatch;

import io.reactivex.rxjava3.subjects.h_2;

/**
 * The feedback topics list's adapter (kind 2): the topics it shows and the ones the driver picks.
 */
public final class TopicsAdapter {
    public final int kind;
    public final Object presenter;
    public final h_2 selections = new h_2();
    public java.util.List topics;

    public TopicsAdapter(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
