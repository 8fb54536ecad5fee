/*
 * Sets a page's layout and, when the presenter is a BaseScreen, has it make its screen presenter
 * with this page as the flow context. The screen presenter gets this page as its view, and the
 * BaseScreen gets a view model that only forwards actions to the screen presenter. onDestroy
 * undoes both attaches, but only if they were made. As the flow context, the page supplies the
 * presenter's session, its string and text resources, new formatters and the app's icons, and it
 * closes by finishing.
 */
package com.lanviren.taxi.newdriver.view.account;

import app.dispatch.BaseScreen;
import app.handlers.BasePresenter;
import app.session4.Transition;
import app.wallet.CreditInfoPresenter;

import com.lanviren.taxi.newdriver.DriverApplication;

import flow.FlowContext;

import format.DateFormatter;
import format.MoneyFormatter;

import icons.IconProvider;

import locale.ResourceStrings;

import strings.ScreenStrings;

import text.TextResources;

import xg.BaseToolbarActivity;

/**
 * A wallet page whose presenter (a BaseScreen: the wallet, the transaction history) makes its
 * screen presenter in the page (createPresenter): the page is that presenter's flow context, and
 * the page presenter's properties go to the screen presenter; the screen presenter's events go to
 * the page's presenter as its actions (each page's onAction, typed by its presenter).
 */
public abstract class FlowPageActivity extends BaseToolbarActivity implements FlowContext {
    /** The screen presenter made in this page; null when the page has no presenter. */
    public CreditInfoPresenter screen;

    /** Sets the layout and shows the page presenter's screen presenter in it. */
    protected final void showFlow(int layout) {
        // The layout comes first, so the subclass widgets made after this call can find their
        // views.
        setContentView(layout);
        // Any other presenter, or none, leaves screen null.
        if (presenter instanceof BaseScreen) {
            BaseScreen flow = (BaseScreen) presenter;
            screen = (CreditInfoPresenter) flow.createPresenter(this);
            screen.attachView(this);
            // The model has no jobs or state; it only hands the BaseScreen's actions to the screen
            // presenter.
            flow.attach(new viewmodel.BaseViewModel(null) {
                @Override
                public io.reactivex.rxjava3.core.Observable createJobs() {
                    return null;
                }

                @Override
                public ui.ScreenState createState() {
                    return null;
                }

                @Override
                public void onAction(action.Action action) {
                    screen.handleEvent((action.BaseAction) action);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // screen is non-null only when showFlow made it; the presenter is detached before the
        // screen presenter lets go of this page.
        if (screen != null) {
            ((BaseScreen) presenter).detach();
            screen.detachView();
        }
        super.onDestroy();
    }

    @Override
    public final Object session() {
        return ((BaseScreen) presenter).session();
    }

    @Override
    public final void close(BasePresenter closed, Transition transition) {
        // Every close finishes this page, whichever presenter is closed and whatever the
        // transition.
        finish();
    }

    @Override
    public final ScreenStrings screenStrings() {
        return ResourceStrings.of(this, ScreenStrings.class);
    }

    @Override
    public final TextResources texts() {
        return ResourceStrings.of(this, TextResources.class);
    }

    @Override
    public final MoneyFormatter moneyFormatter() {
        // Each call makes a new formatter; the one below does the same.
        return new MoneyFormatter();
    }

    @Override
    public final DateFormatter dateFormatter() {
        return new DateFormatter();
    }

    @Override
    public final IconProvider icons() {
        // The icons come from the app's screen host, so every page shares them.
        return ((DriverApplication) getApplication()).screenHost.icons;
    }
}
