/*
 * Seeds a launcher view model with its starting state through a fixed series of actions.
 */
package launcher;

import app.ui.event.PhoneCodeEntry;
import app.ui.event.SettingsAction;
import app.ui.event.SettingsEvent;

import java.util.Arrays;

import menu.MenuOption;

/**
 * Sends the launcher the SettingsAction input it starts with: the app's own name and subtitle
 * (an entry of priority 2, ordinal 1), no progress, the sign-in and register operations, no
 * update switch, and the prod image.
 */
public final class LauncherInput {
    /**
     * Stateless, so every call sends the full set again. The actions go in this order: texts,
     * progress, operations, update switch, image.
     */
    public static void start(LauncherViewModel viewModel) {
        viewModel.onAction(new SettingsAction(SettingsEvent.SET_TEXTS, new PhoneCodeEntry(2, null, null)));
        viewModel.onAction(new SettingsAction(SettingsEvent.SHOW_PROGRESS, Boolean.FALSE));
        viewModel.onAction(new SettingsAction(SettingsEvent.SHOW_OPERATIONS, Arrays.asList(MenuOption.SIGN_IN, MenuOption.REGISTER)));
        viewModel.onAction(new SettingsAction(SettingsEvent.SHOW_UPDATE_AVAILABLE_SWITCH, Boolean.FALSE));
        viewModel.onAction(new SettingsAction(SettingsEvent.SHOW_PROD_IMAGE, null));
    }
}
