/*
 * Fills the background restrictions page. It takes the RestrictionsManager from the core component
 * and checks the device again, then turns each restriction text into a list item. From that list
 * it sets the summary, buttons, toolbar and list. The settings button shows only when at least one
 * restriction is in force; close finishes the page.
 */
package app.restrictions;

import android.content.Intent;
import android.provider.Settings;

import app.core.PresenterContext;
import app.di.ServiceLocator;
import app.core.CoreComponent;
import app.driver.ui.RestrictionNameHolder;
import app.driver.ui.ToolbarVisibilityController;
import app.handler.OrderChannelController;
import app.handlers.BaseController;
import app.wallet.SwitchFunction;

import client.Client;

import com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.List;

import lists.ListSection;

import widgets.ButtonView;
import widgets.ContainerView;
import widgets.TextView2;

/**
 * The child controller of the settings' background restrictions (RouteFunctions 13, shown in
 * DriverBackgroundRestrictionsActivity, RouteBuilder 26): the page lists the device's restrictions
 * (RestrictionsManager, checked again), each a step (SwitchFunction 28); OK opens the system's
 * battery optimisation settings, the other button closes the page.
 */
public final class RestrictionsController extends BaseController {
    public RestrictionsController(Client client) {
        super(client);
    }

    public final RestrictionsManager restrictions() {
        // The session must be an OrderChannelController and the locator's component a
        // CoreComponent, since both are cast.
        ServiceLocator locator = ((OrderChannelController) ((PresenterContext) client).session()).settingsAux;
        return (RestrictionsManager) ((CoreComponent) locator.component).restrictionsProvider.get();
    }

    public final void show(DriverBackgroundRestrictionsActivity page) {
        RestrictionsManager manager = restrictions();
        // Checked again on each show, so the page reflects restrictions lifted or added since the
        // manager last checked.
        manager.check();
        List steps = new ArrayList();
        for (Object text : manager.restrictions) {
            // Each restriction text is mapped by SwitchFunction 28, and the steps keep the
            // manager's order.
            steps.add(new SwitchFunction(28).apply(text));
        }
        ((ContainerView) new SwitchFunction(22).apply(page)).setVisible(true);
        ((TextView2) new SwitchFunction(23).apply(page)).setValue(page.getString(steps.isEmpty()
                ? R.string.BackgroundRestrictions_None : R.string.BackgroundRestrictions_Summary));
        // Close only finishes the page and saves nothing.
        ButtonView close = (ButtonView) new SwitchFunction(24).apply(page);
        close.setValue(page.getString(R.string.close));
        close.view.setOnClickListener(v -> page.finish());
        ButtonView open = (ButtonView) new SwitchFunction(25).apply(page);
        open.setValue(page.getString(R.string.openSettings));
        // Hidden when nothing is restricted, matching the no-restrictions summary chosen above.
        open.setVisible(!steps.isEmpty());
        // Opens the system's battery optimisation settings screen; the setting itself is left for
        // the driver to change there.
        open.view.setOnClickListener(v -> page.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)));
        ((ToolbarVisibilityController) new SwitchFunction(26).apply(page)).setVisible(true);
        ListSection list = (ListSection) new SwitchFunction(27).apply(page);
        // The binder shows each item's toString, so every step must give its text through
        // toString.
        list.setBinder((holder, item) -> ((RestrictionNameHolder) holder).getRestrictionName().setValue(item.toString()));
        // Set after the binder, so the rows render through it.
        list.setValue(steps);
    }
}
