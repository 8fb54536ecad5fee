/*
 * Acts as one reactive Function whose case is fixed at construction. Depending on the case, it
 * maps a value to a new device info, to an identifier's text, or to an Optional wrapping it.
 */
package ui;

import device.DeviceInfo;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * The app's merged lambdas of this name; the number picks the case.
 */
public final class UiFunctions implements Function {
    public final int kind;

    public UiFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 3:
                // A known installation id starts a device info, which is then read back from the
                // preferences.
                return new DeviceInfo();
            case 14:
                // The installation id the server gave, as the text it is kept as.
                return ((api.Identifier) value).value;
            case 12:
                // The stored device info, when there is one.
                return Optional.of(value);
            default:
                // An unknown kind fails at once, naming the kind, rather than returning null.
                throw new IllegalStateException("no function " + kind);
        }
    }
}
