/*
 * A Function switched by kind whose only case, 0, merges newly collected device info into the
 * stored record and decides whether a write is needed. Case 0 takes an Optional of the stored
 * info; when it is empty, the new info is emitted as it is. Otherwise each field is merged, and
 * the merge is compared with the stored values, giving an empty Maybe when nothing differs. Any
 * other kind throws IllegalStateException.
 */
package storage;

import java.util.Objects;

import device.DeviceInfo;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * The app's merged lambdas of this name; the number picks the case.
 */
public final class DeviceInfoMerge implements Function {
    public final Object captured;
    public final int kind;

    public DeviceInfoMerge(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0: {
                // The new device info over the stored one: a field the new info lacks keeps its
                // stored value. Nothing is emitted when that changes nothing that is stored.
                DeviceInfo info = (DeviceInfo) captured;
                Optional stored = (Optional) value;
                if (!stored.isPresent()) {
                    // With nothing stored, the new info is emitted even when all of its fields are
                    // null.
                    return Maybe.just(info);
                }
                DeviceInfo old = (DeviceInfo) stored.get();
                DeviceInfo merged = new DeviceInfo();
                merged.appsflyerDeviceId = info.appsflyerDeviceId != null ? info.appsflyerDeviceId : old.appsflyerDeviceId;
                merged.advertisingId = info.advertisingId != null ? info.advertisingId : old.advertisingId;
                merged.osVersion = info.osVersion != null ? info.osVersion : old.osVersion;
                merged.firebaseAppInstanceId = info.firebaseAppInstanceId != null ? info.firebaseAppInstanceId : old.firebaseAppInstanceId;
                // Example: stored osVersion "13", new osVersion null, other fields equal. The
                // merge keeps "13", same is true, and nothing is emitted.
                boolean same = Objects.equals(merged.appsflyerDeviceId, old.appsflyerDeviceId)
                        && Objects.equals(merged.advertisingId, old.advertisingId)
                        && Objects.equals(merged.osVersion, old.osVersion)
                        && Objects.equals(merged.firebaseAppInstanceId, old.firebaseAppInstanceId);
                return same ? Maybe.empty() : Maybe.just(merged);
            }
            default:
                throw new IllegalStateException("no function " + kind);
        }
    }
}
