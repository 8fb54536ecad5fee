/*
 * Supplies a new screen on each get call, picked by kind and built from the feature's
 * deliveryFactory together with the editable flag.
 */
package app.navigation;

import java.util.function.Supplier;

import app.dispatch.CardSettingsScreen;
import app.dispatch.ProfileEditor;
import app.dispatch.VehicleEditor;
import app.quavivia.ObvaBexFeature;

import args.ScreenArgs;

import common.ScreenDeps;

/**
 * Makes the child of a profile page that may be editable, in the feature's screen environment
 * (the app's screen host): kind 0 the documents screen (editable as the profile allows, back
 * simply closing it, saving shown), 1 the work profile's editor, 2 the vehicle's editor.
 */
public final class FlagRouteFactory implements Supplier {
    public final ObvaBexFeature feature;
    public final boolean editable;
    public final int kind;

    public FlagRouteFactory(ObvaBexFeature feature, boolean editable, int kind) {
        this.feature = feature;
        this.editable = editable;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // editable fills both the first and the last flags, with false between them, so a
                // read-only page gets false for all three.
                return new CardSettingsScreen((ScreenDeps) feature.deliveryFactory, editable, false, editable);
            case 1:
                return new ProfileEditor((ScreenArgs) feature.deliveryFactory, editable);
            // Every kind other than 0 and 1 falls through to here, so an unknown kind still gives
            // a VehicleEditor.
            default:
                return new VehicleEditor((ScreenArgs) feature.deliveryFactory, editable);
        }
    }
}
