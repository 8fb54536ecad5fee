/*
 * Shows the recipient search of the credit transfer. onCreate sets the layout; then, only when the
 * presenter is a BaseScreen, it has the presenter build its ScreenView over this activity and
 * attaches the presenter to that view. onDestroy detaches the presenter only if that view was
 * made. The widget fields are lazy, so none is built before its first get(). The localized
 * strings, icon provider and component all come from the application's screen host.
 */
package com.lanviren.taxi.newdriver.view.account.transfer;

import android.os.Bundle;

import app.search.SearchContract;

import kotlin.Lazy;

import iq.com.amin.karbala.driver.R;

import lists.ListSection;

import kotlin.LazyKt;

import widgets.AvatarView;
import widgets.ButtonView;
import widgets.EditTextView;
import widgets.TextView2;

import xg.BaseToolbarActivity;

/**
 * The credit transfer's recipient search: the phone number typed, the recipient found (picture and
 * name) and the results; each widget is made on first use, after the layout is set.
 */
public final class DriverRecipientSearchActivity extends BaseToolbarActivity implements SearchContract, app.screen.ViewContext {
    /** The presenter's view of this page (createController). */
    public app.screen.ScreenView screenView;
    /**
     * Each Lazy runs its lambda once, on the first get(), and hands back the same widget after
     * that. The class comment asks for that first use to come after setContentView.
     */
    public final Lazy titleView = LazyKt.lazy(() -> new TextView2(this, R.id.recipient_search_title));
    public final Lazy backButton = LazyKt.lazy(() -> new ButtonView(this, R.id.recipient_search_back));
    public final Lazy searchInput = LazyKt.lazy(() -> new EditTextView(this, R.id.recipient_search_input));
    public final Lazy avatarView = LazyKt.lazy(() -> new AvatarView(this, R.id.recipient_search_avatar));
    public final Lazy nameView = LazyKt.lazy(() -> new TextView2(this, R.id.recipient_search_name));
    public final Lazy resultsSection = LazyKt.lazy(() -> new ListSection(this, R.id.recipient_search_results));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the presenter builds its view in the lines below.
        setContentView(R.layout.driver_recipient_search);
        // The presenter (opened with its id) shows itself in its view, made in this page.
        if (presenter instanceof app.dispatch.BaseScreen) {
            screenView = ((app.dispatch.BaseScreen) presenter).createController(this);
            ((app.handlers.BasePresenter) presenter).attach((viewmodel.BaseViewModel) screenView);
        }
    }

    @Override
    protected void onDestroy() {
        // screenView is only set when the presenter was a BaseScreen and was attached in onCreate,
        // so this check pairs every detach with an earlier attach.
        if (screenView != null) {
            ((app.handlers.BasePresenter) presenter).detach();
        }
        super.onDestroy();
    }

    @Override
    public locale.LocalizedStrings getLocalized() {
        // Each ViewContext getter casts the Application to DriverApplication and reads its
        // screenHost; any other Application class throws ClassCastException here.
        return ((com.lanviren.taxi.newdriver.DriverApplication) getApplication()).screenHost.getLocalized();
    }

    @Override
    public Object getIconProvider() {
        return ((com.lanviren.taxi.newdriver.DriverApplication) getApplication()).screenHost.getIconProvider();
    }

    @Override
    public Object getComponent() {
        return ((com.lanviren.taxi.newdriver.DriverApplication) getApplication()).screenHost.getComponent();
    }
}
