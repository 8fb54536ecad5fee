/*
 * A Supplier whose id picks what get builds; only id 3 is handled, which builds a ContactUsHelper
 * from the module that moduleSupplier returns. Each call fetches the module again and makes a new
 * helper.
 */
package app.deps;

import app.di2.ExecutorProvider;
import app.env.ScreenEnvironment;
import app.envimpl.AppEnvironment;
import app.inject.Supplier;
import app.presenter2.Presenter;
import app.support.ContactUsHelper;

import common.LocationSettingsHolder;

import controllers.ControllerContext;

/**
 * Supplies what the presenter holder hands out, made from the component and the module that
 * moduleSupplier holds; id picks which: 3 the screens' navigator (ContactUsHelper), in the scope
 * and screen environment that the module keeps, opening pages through the session's navigation.
 */
public final class IndexedFactory implements Supplier {
    public final ExecutorProvider component;
    public final Supplier moduleSupplier;
    public final int id;

    public IndexedFactory(ExecutorProvider component, Supplier moduleSupplier, int id) {
        this.component = component;
        this.moduleSupplier = moduleSupplier;
        this.id = id;
    }

    @Override
    public final Object get() {
        // Any id but 3 throws IllegalArgumentException naming the id, so a wrongly numbered
        // factory fails on its first get rather than when it is built.
        switch (id) {
            case 3: {
                LocationSettingsHolder module = (LocationSettingsHolder) moduleSupplier.get();
                // The presenter handed to the helper is the environment's viewListener, reached
                // through the module's order channel; the casts throw ClassCastException if the
                // module holds other types.
                AppEnvironment environment = (AppEnvironment) module.orderChannel.appContext;
                return new ContactUsHelper((ControllerContext) module.controllerContext,
                        (ScreenEnvironment) module.environment, (Presenter) environment.viewListener);
            }
            default:
                throw new IllegalArgumentException("No binding " + id);
        }
    }
}
