/*
 * Presenter for the time setup screen that keeps the chosen time and reacts to three
 * TimeSetupEvent kinds; it uses no loader and registers no routes.
 */
package app.settings;

import app.dialog.PairMapper;
import app.dispatch.BaseScreen;
import app.di.ServiceLocator;
import app.env.ScreenEnvironment;
import app.screen.ScreenView;
import app.screen.ViewContext;
import app.ui.screens.ScreenController;

import presentation.Message;

import timesetup.TimeSetupEvent;
import timesetup.TimeSetupMessage;

public final class TimeSetupPresenter extends BaseScreen {
    public Integer selectedTime;

    public TimeSetupPresenter(ScreenEnvironment environment) {
        super(environment);
        this.factory = new PairMapper(6);
    }

    @Override
    public final ScreenView createController(ViewContext host) {
        return new ScreenController(host, 14);
    }

    @Override
    public final boolean usesLoader() {
        return false;
    }

    @Override
    public final void initRoutes(ServiceLocator builder) {
    }

    @Override
    public final void mode(Message message) {
        TimeSetupMessage timeMessage = (TimeSetupMessage) message;
        // Dispatches on the enum ordinal, so reordering TimeSetupEvent changes behaviour: 0 clears
        // the time and finishes, 1 stores the time, 2 finishes and keeps the time, and any other
        // ordinal is ignored.
        int ordinal = ((TimeSetupEvent) timeMessage.type).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                finish();
                return;
            }
            this.selectedTime = (Integer) timeMessage.data;
            // The set-time action is enabled only while a time is held, so a null payload disables
            // it.
            setEnabled(SoundSetting.ENABLE_SET_TIME, this.selectedTime != null);
            return;
        }
        this.selectedTime = null;
        finish();
    }
}
