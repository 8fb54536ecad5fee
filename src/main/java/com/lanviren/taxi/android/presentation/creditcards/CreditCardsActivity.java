/*
 * Hosts the card list. onCreate sets the layout, has the presenter build its screen for this page
 * and attaches the screen's view. It forwards the screen's binding events to the presenter as
 * actions, then attaches a view model that passes the presenter's actions back to the screen. The
 * page also supplies strings, the icon provider and the component, each taken from the
 * application's screen host.
 */
package com.lanviren.taxi.android.presentation.creditcards;

import android.os.Bundle;

import app.cards.CreditCardsSectionFactory;
import app.dispatch.PresenterBase;
import app.presenter.ScreenPresenter;
import app.screen.ActionEvent;
import app.screen.ViewContext;
import app.screen.ViewState;

import cardmanage.CardsScreenView;

import com.lanviren.taxi.newdriver.DriverApplication;

import creditcards.CreditCardsView;

import kotlin.Lazy;

import iq.com.amin.karbala.driver.R;

import locale.LocalizedStrings;

import kotlin.LazyKt;

import widgets.ButtonView;

import xg.BaseToolbarActivity;

/**
 * The card list screen (layout cards): its title, the cards and the action button, each made on
 * first use, after the layout is set (the title and the cards by app.cards.CreditCardsSectionFactory). Its presenter, the card list (app.dispatch.CardListPresenter),
 * makes its view in this page (the cards screen, ScreenPresenter type 2, whose CardsScreenView
 * shows the cards layout's widgets); the view's actions go to the presenter, and the presenter's
 * state is shown by the view.
 */
public final class CreditCardsActivity extends BaseToolbarActivity implements CreditCardsView, ViewContext, ViewState {
    public final Lazy titleView = LazyKt.lazy(new CreditCardsSectionFactory(this, 2));
    public final Lazy cardsListView = LazyKt.lazy(new CreditCardsSectionFactory(this, 0));
    public final Lazy actionView = LazyKt.lazy(() -> new ButtonView(this, R.id.cards_add));
    /** The presenter's view of this page (createView). */
    public ScreenPresenter screen;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cards);
        // A presenter of another type, or none, leaves the page without wiring, and screen stays
        // null.
        if (!(presenter instanceof PresenterBase)) {
            return;
        }
        PresenterBase cards = (PresenterBase) presenter;
        screen = (ScreenPresenter) cards.createView(this);
        ((CardsScreenView) screen.getView()).attach(this);
        // The screen's bindings carry the driver's actions, and each one is cast to ActionEvent
        // for the presenter.
        disposables.d(screen.createBindings().subscribe(action -> cards.onAction((ActionEvent) action)));
        // Attached after the bindings, so the presenter's actions are handled only once the screen
        // exists and its view is attached.
        cards.attach(new app.screen.ViewModel(this) {
            @Override
            public void onAction(action.Action action) {
                screen.handleAction(action);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // screen is set only when the presenter was a PresenterBase, so the cast holds whenever
        // screen is non-null.
        if (screen != null) {
            ((PresenterBase) presenter).detach();
        }
        super.onDestroy();
    }

    @Override
    public LocalizedStrings strings() {
        return getLocalized();
    }

    /**
     * Results are ignored on this page.
     */
    @Override
    public void onResult(Object result) {
    }

    @Override
    public LocalizedStrings getLocalized() {
        // Both string lookups end at the application's screen host, so the page holds no strings
        // of its own.
        return ((DriverApplication) getApplication()).screenHost.getLocalized();
    }

    @Override
    public Object getIconProvider() {
        return ((DriverApplication) getApplication()).screenHost.getIconProvider();
    }

    @Override
    public Object getComponent() {
        return ((DriverApplication) getApplication()).screenHost.getComponent();
    }
}
