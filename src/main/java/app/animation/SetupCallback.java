/*
 * Receives the EventConsumer made by BaseMapLayer.setLocationListener.
 */
package app.animation;

public interface SetupCallback {

    void setup(EventConsumer callback);
}
