package app.wallet;

import mappers.ViewMapper;

import screen.BaseScreenModel;

import ui.ComputedProperty;
import ui.ListProperty;
import ui.ScreenContext;
import properties.TextProperty;

/**
 * View model for the credit info screen, binding a header text, an action button and an item list.
 */
public final class WalletScreen extends BaseScreenModel {
    public final TextProperty headerAdapter;
    public final ComputedProperty itemAdapter;
    public final ListProperty footerAdapter;

    public WalletScreen(ScreenContext context){
        super(context);
        
        ViewMapper headerFunction = new ViewMapper(29);
        this.headerAdapter = new TextProperty(this, headerFunction);

        // Kind 0 pulls the action button from the credit info activity.
        SwitchFunction itemFunction = new SwitchFunction(0);
        this.itemAdapter = new ComputedProperty(this, itemFunction);

        // Kind 1 pulls the profile items list from the same activity.
        SwitchFunction footerFunction = new SwitchFunction(1);
        this.footerAdapter = new ListProperty(this, footerFunction);
    }
}
