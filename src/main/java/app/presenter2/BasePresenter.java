/*
 * Base for presenters that wraps the given scope factory in a ScopeHolder and keeps a screen host,
 * a screen config and an interceptor list built from the caller's list.
 */
package app.presenter2;

import java.util.ArrayList;
import java.util.List;

import screens.ScopeHolder;
import events.ScreenHost;

import scope.ScopeFactory;

import app.session3.ScreenSession;
import app.session3.SessionLifecycle;
import app.session4.ViewListener;

import wi.ScreenConfig;

public abstract class BasePresenter
{
    public final ScopeHolder controller;
    public final ScreenHost listener;
    public final ViewListener callback;
    public final ArrayList interceptors;

    public BasePresenter(ScopeFactory o, ScreenConfig mapper, List list, ScreenHost callback)
    {
        this.controller = new ScopeHolder(o);
        this.listener = callback;
        this.callback = mapper;
        // The caller's list is copied, so the two appended entries do not change it, and a
        // SessionLifecycle followed by a ScreenSession always come after the caller's
        // interceptors.
        this.interceptors = new ArrayList(list);
        this.interceptors.add(new SessionLifecycle());
        this.interceptors.add(new ScreenSession());
    }

    public final ScopeHolder getController()
    {
        return this.controller;
    }
}
