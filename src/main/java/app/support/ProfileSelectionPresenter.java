/*
 * Turns the given profiles into rows once, at construction, and reports the driver's choice
 * through the result subject before finishing.
 */
package app.support;

import action.BaseAction;
import app.handlers.BasePresenter;
import app.session4.Transition;
import app.ui.event.ProfilesAction;
import app.ui.event.ProfilesEvent;
import java.util.ArrayList;
import java.util.List;
import messages.ProfileAndCompany;
import ui.ScreenContext;
import viewactions.ProfilesViewAction;

/**
 * The profiles page's presenter: the rows of the profiles the driver may work under (SHOW_PROFILES);
 * a chosen row gives its profile's id as the page's result, logging out closes the page with none.
 */
public final class ProfileSelectionPresenter extends BasePresenter {
    /**
     * Built once in the constructor, in the order of the given list; later changes to that list
     * are not reflected here.
     */
    public final List<ProfileRow> rows = new ArrayList<>();

    public ProfileSelectionPresenter(ScreenContext context, List<ProfileAndCompany> profiles, Transition transition) {
        super(context);
        // Replaces the inherited transition with the one the caller chose.
        this.transition = transition;
        for (ProfileAndCompany profile : profiles) {
            rows.add(new ProfileRow(profile));
        }
    }

    /** What the page shows: its rows. */
    public final ProfilesAction showProfiles() {
        return new ProfilesAction(ProfilesEvent.SHOW_PROFILES, rows);
    }

    /** The page's actions: a chosen row, or log out. */
    public final void onAction(BaseAction action) {
        switch ((ProfilesViewAction) action.eventType) {
            case SELECT_PROFILE:
                // The chosen profile's id is emitted before finish() is called.
                resultSubject.onNext(((ProfileAndCompany) action.payload).profileId);
                finish();
                return;
            default:
                // Any other action, not only log out, completes the result with no value and
                // finishes.
                resultSubject.onComplete();
                finish();
        }
    }
}
