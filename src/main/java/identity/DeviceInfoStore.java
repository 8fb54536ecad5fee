/*
 * Passes its API and preferences straight to ServiceLink and adds nothing.
 */
package identity;

import core.ServiceLink;

/**
 * The device info's API and the preferences it is kept in.
 */
public final class DeviceInfoStore extends ServiceLink {
    public DeviceInfoStore(Object api, Object preferences) {
        super(api, preferences);
    }
}
