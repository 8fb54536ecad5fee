/*
 * Drives the launcher screen by creating a LauncherState, turning incoming settings actions into
 * property values and visibility, and wiring the state's events into jobs. A menu action fills
 * itemsByOption, which ChoiceMapper reads when an option is selected, so the menu must arrive
 * before a selection can yield a non-null item. Options, header, mode and busy indicators start
 * hidden and appear only when matching actions arrive.
 */
package launcher;

import action.Action;
import action.ViewModelHost;

import app.core.KeyValueEntry;
import app.session4.ResultMapper;
import app.ui.event.PhoneCodeEntry;
import app.ui.event.SettingsAction;
import app.ui.event.SettingsEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.u0_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import jobs.JobsList;

import locale.LocalizedStrings;

import mapping.ValueMapper;

import menu.MenuOption;

import navigation.NavigationAction;

import ui.ComputedProperty;
import ui.ScreenState;

import util.EnumValues;

import viewmodel.BaseViewModel;
import viewmodel.ViewModelCallback;

public final class LauncherViewModel extends BaseViewModel {

    /**
     * Maps each option property to the menu item it displays. It is null until the first non-null
     * menu list arrives, then replaced whole on each one.
     */
    public HashMap itemsByOption;

    /**
     * Starts with the mode, header, both options and busy flag hidden, and the hint shown with its
     * localized label.
     */
    public LauncherViewModel(ViewModelHost screenContext) {
        super(screenContext);
        ((LauncherState) state).modeFlag.setVisible(false);
        ((LauncherState) state).headerText.setVisible(false);
        ((LauncherState) state).hintText.setValue(strings().hintLabel());
        ((LauncherState) state).hintFlag.setValue(Boolean.TRUE);
        ((LauncherState) state).firstOption.setVisible(false);
        ((LauncherState) state).secondOption.setVisible(false);
        ((LauncherState) state).busyFlag.setVisible(false);
    }

    @Override
    public final Observable createJobs() {
        // Exit goes straight to navigation. The hint flag's events are mapped and combined with a
        // result mapper, and each option's events become navigation requests through a
        // ChoiceMapper of kind 0 or 1.
        JobsList taskList = new JobsList(this, new ViewModelCallback(27));

        LauncherState state = (LauncherState) this.state;
        taskList.addAction(state.exitAction, NavigationAction.EXIT);

        Observable hintChanges = state.hintFlag.events.o(new ValueMapper(23, this));
        taskList.add(new u0_2(hintChanges, new ResultMapper(29), 0));
        taskList.add(new u0_2(state.firstOption.events, new ChoiceMapper(this, 0), 0));
        taskList.add(new u0_2(state.secondOption.events, new ChoiceMapper(this, 1), 0));

        return taskList.build();
    }

    @Override
    public final ScreenState createState() {
        return new LauncherState(this);
    }

    @Override
    public final void onAction(Action launchAction) {
        SettingsAction msg = (SettingsAction) launchAction;

        // Dispatches on the event's ordinal; ordinals without a case leave the state unchanged.
        switch (((SettingsEvent) msg.eventType).ordinal()) {
            case 0:
                PhoneCodeEntry phoneCode = (PhoneCodeEntry) msg.payload;
                KeyValueEntry keyValue;
                LocalizedStrings strings = this.strings();

                // When this ordinal is 1, the localized display name and subtitle replace the
                // entry's code and name. Each text line is shown only if its value is non-null.
                int pos = EnumValues.ordinal(phoneCode.priority);
                if (pos != 1) {
                    keyValue = new KeyValueEntry(phoneCode.code, phoneCode.name);
                } else {
                    keyValue = new KeyValueEntry(strings.getDisplayName(), strings.getDisplaySubtitle());
                }
                LauncherState state = (LauncherState) this.state;
                state.primaryText.setValue((String) keyValue.key);
                state.primaryText.setVisible(keyValue.key != null);
                state.secondaryText.setValue((String) keyValue.value);
                state.secondaryText.setVisible(keyValue.value != null);
                break;
            case 6:
                // The local declared in case 0 is in scope here but must be assigned again, since
                // control jumps straight to this case.
                state = (LauncherState) this.state;
                // Cases 6 and 5 differ only in which mode constant is shown.
                state.modeFlag.setValue(SignInState.PROD_MODE_ENABLED);
                state.modeFlag.setVisible(true);
                break;
            case 5:
                state = (LauncherState) this.state;
                state.modeFlag.setValue(SignInState.DEMO_MODE_ENABLED);
                state.modeFlag.setVisible(true);
                break;
            case 3:
                String text = (String) msg.payload;
                state = (LauncherState) this.state;
                state.headerText.setValue(text);
                state.headerText.setVisible(text != null);
                break;
            case 2:
                List<MenuOption> menuChoices = (List<MenuOption>) msg.payload;
                if (menuChoices != null) {
                    // A null list leaves the previous options and map untouched; a non-null one
                    // rebuilds the map from scratch.
                    this.itemsByOption = new HashMap();

                    // Slots are ordered so that, walking the menu from the end, a single item
                    // lands in firstOption, while two items put item 1 in firstOption and item 0
                    // in secondOption.
                    final List<ComputedProperty> choiceOptions = menuChoices.size() == 1 ?
                            Collections.singletonList(((LauncherState) this.state).firstOption) :
                            Arrays.asList(((LauncherState) this.state).secondOption, ((LauncherState) this.state).firstOption);
                    ((LauncherState) this.state).firstOption.setVisible(false);
                    ((LauncherState) this.state).secondOption.setVisible(false);

                    // Only indexes below the slot count are used, so with three items index 2 is
                    // skipped. An empty list runs no iteration and leaves both options hidden.
                    for (int i = menuChoices.size() - 1; i >= 0; i--) {
                        if (choiceOptions.size() > i) {
                            MenuOption item = menuChoices.get(i);
                            String propName = null;
                            // Ordinals 1 and 2 share a label. Ordinals outside 0 to 9 leave the
                            // label null, which hides the slot, though its item is still recorded.
                            switch (item.ordinal()) {
                            case 0:
                                propName = this.strings().firstItemLabel();
                                break;
                            case 1:
                            case 2:
                                propName = this.strings().secondItemLabel();
                                break;
                            case 3:
                                propName = this.strings().thirdItemLabel();
                                break;
                            case 4:
                                propName = this.strings().fourthItemLabel();
                                break;
                            case 5:
                                propName = this.strings().fifthItemLabel();
                                break;
                            case 6:
                                propName = this.strings().sixthItemLabel();
                                break;
                            case 7:
                                propName = this.strings().seventhItemLabel();
                                break;
                            case 8:
                                propName = this.strings().eighthItemLabel();
                                break;
                            case 9:
                                propName = this.strings().ninthItemLabel();
                                break;
                            }

                            final ComputedProperty prop = choiceOptions.get(i);
                            prop.setVisible(propName != null);
                            prop.setValue(propName);
                            itemsByOption.put(prop, item);
                        }
                    }
                }
                break;
            case 4:
                state = (LauncherState) this.state;
                // The same payload controls visibility of both the hint flag and its text.
                state.hintFlag.setVisible((Boolean) msg.payload);
                state.hintText.setVisible((Boolean) msg.payload);
                break;
            // The payload toggles only the busy flag's visibility.
            case 1:
                ((LauncherState) this.state).busyFlag.setVisible((Boolean) msg.payload);
                break;


        }
    }
}
