/*
 * Installs each OverlayCallback it receives as the layer's location provider and swaps it into the
 * overlay host; once ready is true, every event is ignored.
 */
package app.animation;

import java.util.function.Consumer;

import app.overlays.OverlayHost;

public final class EventConsumer implements Consumer {

    public boolean ready;
    public final BaseMapLayer owner;

    public EventConsumer(BaseMapLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        OverlayCallback callback = (OverlayCallback) o;
        if (!this.ready) {
            BaseMapLayer owner = this.owner;
            OverlayCallback existing = owner.locationProvider;
            OverlayHost overlayStore = owner.overlayHost;
            // The old provider is removed only when a different one arrives; a null callback
            // removes the old one and leaves no provider.
            if (callback != existing && existing != null) {
                overlayStore.removeOverlay(existing);
            }
            owner.locationProvider = callback;
            if (callback != null) {
                overlayStore.add(callback);
                // onPause runs only after a non-null callback has been added to the host.
                owner.onPause();
            }
        }
    }
}
