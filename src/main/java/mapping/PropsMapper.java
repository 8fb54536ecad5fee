/*
 * Sets one of two sent flags on a DeviceProperties object from a tracker call's Boolean answer. It
 * then returns that same object, so a reactive chain can map the answer into the properties it
 * passes on.
 */
package mapping;

import device.DeviceProperties;
import io.reactivex.rxjava3.functions.Function;

/**
 * Folds a tracker call's answer into the device's properties (1 the daily active device event, 2
 * its prefixed one) and gives the properties.
 */
public final class PropsMapper implements Function<Object, Object> {
    public final DeviceProperties props;
    public final int kind;

    public PropsMapper(DeviceProperties props, int kind) {
        this.props = props;
        this.kind = kind;
    }

    @Override
    public Object apply(Object sent) {
        // Any kind other than 1 sets the prefixed flag. An answer that is not a Boolean fails the
        // cast with a ClassCastException.
        if (kind == 1) {
            props.dailyActiveDeviceSent = (Boolean) sent;
        } else {
            props.dailyActiveDevicePrefixSent = (Boolean) sent;
        }
        return props;
    }
}
