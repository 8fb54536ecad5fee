package app.search;

import app.wallet.SwitchFunction;

import ui.ComputedProperty;
import ui.EditableProperty;
import fc.PermissionRequest;
import ui.ScreenContext;
import fc.SettingsProperty;
import widgets.SwitchProperty;

import screen.BaseScreenModel;

/**
 * The recipient search page's screen model (ScreenController 4), each property on the page's
 * widget that its SwitchFunction picks: the title (3), back (4), the phone typed (5), the picture
 * (6), the name's place (7, the "not found" notice) and the recipients found (8).
 */
public final class SearchModule extends BaseScreenModel {
    public final EditableProperty title = createEditable(new SwitchFunction(3));
    public final ComputedProperty backButton;
    public final PermissionRequest searchInput;
    public final SettingsProperty avatar;
    public final EditableProperty name;
    public final SwitchProperty results;

    public SearchModule(ScreenContext screenContext) {
        super(screenContext);
        this.backButton = new ComputedProperty(this, new SwitchFunction(4));
        this.searchInput = createPermission(new SwitchFunction(5));
        this.avatar = new SettingsProperty(this, new SwitchFunction(6));
        this.name = createEditable(new SwitchFunction(7));
        this.results = new SwitchProperty(this, new SwitchFunction(8));
    }
}
