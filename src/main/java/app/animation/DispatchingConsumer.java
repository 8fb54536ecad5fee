/*
 * Routes events from one layer's streams by a type code fixed at construction: 0 toggles, 1
 * applies a LocationState, 2 sets visibility, 3 starts the layer, and any other code destroys it.
 */
package app.animation;

import shared.LocationState;

final public class DispatchingConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final int type;
    public final BaseMapLayer layer;

    public DispatchingConsumer(BaseMapLayer layer, int type) {
        this.type = type;
        this.layer = layer;
    }

    @Override
    public final void accept(Object event) {
        switch (this.type) {
            case 0:
                // A click on the layer's button (the my-location button) asks the layer to toggle.
                layer.onToggleRequested();
                break;
            case 1: {
                LocationState state = (LocationState) event;
                boolean visible = state.visible;
                // Location states are dropped while the layer is suppressed, as after a
                // controller's stopAnimation.
                if (!this.layer.suppressed) {
                    boolean ready = state.ready;
                    // Set once a ready and confirmed state arrives; this consumer never clears it.
                    if (ready && state.confirmed) {
                        this.layer.stateConfirmed = true;
                    }
                    // The layer sees the state before a ready, visible state forces DISABLED mode.
                    this.layer.onStateChanged(visible, ready);
                    if (ready && visible) {
                        this.layer.setMode(GestureMode.DISABLED);
                    }
                    if (visible != this.layer.lastVisible) {
                        this.layer.lastVisible = visible;
                    }
                }
                break;
            }
            case 2:
                this.layer.setVisible((Boolean) event);
                break;
            case 3:
                layer.onStart();
                break;
            default:
                layer.onDestroy();
                break;
        }
    }
}
