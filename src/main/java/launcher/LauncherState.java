/*
 * Holds the launcher screen's bindable properties, each built on the base screen state with its
 * own numbered callback: texts, mode and hint lists, a busy flag, an exit action and two
 * selectable options.
 */
package launcher;

import binding.PropertyCallback;
import screen.BaseScreenState;
import ui.ComputedProperty;
import ui.EditableProperty;
import ui.ListProperty;
import ui.ScreenContext;
import ui.ValueProperty;

public final class LauncherState extends BaseScreenState {

    public final EditableProperty primaryText, secondaryText, headerText, hintText;
    public final ComputedProperty exitAction, firstOption, secondOption;
    public final ListProperty modeFlag, hintFlag;
    public final ValueProperty busyFlag;

    public LauncherState(ScreenContext context) {
        super(context);
        this.exitAction = new ComputedProperty(this, new PropertyCallback(4));
        this.primaryText = textProperty(new PropertyCallback(5));
        this.secondaryText = textProperty(new PropertyCallback(6));
        this.headerText = textProperty(new PropertyCallback(7));
        this.modeFlag = listProperty(new PropertyCallback(8));
        this.busyFlag = new ValueProperty(this, new PropertyCallback(9));
        this.hintFlag = sharedListProperty(new PropertyCallback(10));
        this.hintText = textProperty(new PropertyCallback(11));

        // These two options are the keys under which the view model records which menu item each
        // one currently shows.
        this.firstOption = new ComputedProperty(this, new PropertyCallback(12));
        this.secondOption = new ComputedProperty(this, new PropertyCallback(13));
    }
}
