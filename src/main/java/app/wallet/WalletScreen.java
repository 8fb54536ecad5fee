/*
 * Binds each property of the credit info screen model to a selector that pulls the matching view
 * from a DriverCreditInfoActivity. The title uses a ViewMapper, the action button and item list
 * use SwitchFunction kinds 0 and 1, and the other four use lambdas.
 */
package app.wallet;

import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;

import mappers.ViewMapper;

import screen.BaseScreenModel;

import ui.ComputedProperty;
import ui.ListProperty;
import ui.ScreenContext;
import properties.DialogProperty;
import properties.SnackbarProperty;
import properties.TextProperty;

/**
 * View model for the credit info screen, binding a header text, an action button and an item list,
 * and the back button, the credit amount, a notice and a dialog.
 */
public final class WalletScreen extends BaseScreenModel {
    public final TextProperty title;
    public final ComputedProperty addCreditButton;
    public final ListProperty itemsList;
    public final ComputedProperty backButton;
    public final TextProperty creditAmount;
    public final SnackbarProperty snackbar;
    public final DialogProperty dialog;

    public WalletScreen(ScreenContext context){
        super(context);
        
        ViewMapper headerFunction = new ViewMapper(29);
        this.title = new TextProperty(this, headerFunction);

        // SwitchFunction kind 0 returns the activity's actionButton and kind 1 its itemsList, so
        // these properties stay correct only while those kinds keep those branches.
        SwitchFunction itemFunction = new SwitchFunction(0);
        this.addCreditButton = new ComputedProperty(this, itemFunction);

        SwitchFunction footerFunction = new SwitchFunction(1);
        this.itemsList = new ListProperty(this, footerFunction);

        // Each lambda casts its argument to DriverCreditInfoActivity, so any other view type
        // throws ClassCastException when the property reads it.
        this.backButton = new ComputedProperty(this, view -> ((DriverCreditInfoActivity) view).backButton.getValue());
        this.creditAmount = new TextProperty(this, view -> ((DriverCreditInfoActivity) view).creditAmount.getValue());
        this.snackbar = new SnackbarProperty(this, view -> ((DriverCreditInfoActivity) view).snackbar.getValue());
        this.dialog = new DialogProperty(this, view -> ((DriverCreditInfoActivity) view).dialog.getValue());
    }
}
