/*
 * With a ProfileSelectionPresenter, it makes a type 1 screen in the app's screen host and sends
 * the screen's actions to the presenter. Then it gives the screen the presenter's profiles and
 * attaches the screen's view to this page. Without a presenter the page only sets its layout.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import action.BaseAction;
import app.presenter.ScreenPresenter;
import app.support.ProfileSelectionPresenter;
import iq.com.amin.karbala.driver.R;
import profiles.ProfilesScreenView;
import xg.BaseActivity;

/**
 * The profiles page: the profile presenter's rows shown in the profiles layout (ScreenPresenter
 * type 1); a tapped row and the log out and back buttons go to the presenter.
 */
public final class ProfilesActivity extends BaseActivity {
    /** The page's screen (its view model is a ProfilesScreenView). */
    public ScreenPresenter screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profiles);
        ProfileSelectionPresenter profiles = (ProfileSelectionPresenter) presenter;
        if (profiles == null) {
            return;
        }
        // The screen is built on the presenter's context, which must be a ScreenHost.
        screen = new ScreenPresenter((events.ScreenHost) profiles.context, 1);
        // The subscription is kept in the page's disposables; each action from the screen goes to
        // the presenter as a BaseAction.
        disposables.d(screen.createBindings().subscribe(action -> profiles.onAction((BaseAction) action)));
        // The rows are given before the view is attached, so the list is made once, with its input.
        screen.handleAction(profiles.showProfiles());
        ((ProfilesScreenView) screen.getView()).attach(this);
    }
}
