/*
 * Builds the device-info upload when get is called. It pairs four field names with the values in
 * DeviceInfo, sends one DeviceInfo message for each non-null value through the message channel,
 * and hands the resulting completables together to a_2.f.
 */
package app.data.tasks;

import java.util.ArrayList;

import channel.MessageChannel;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.a_2;
import io.reactivex.rxjava3.functions.Supplier;

import network.ApiHolder;

/**
 * Sync work made when it is subscribed, chosen by kind: 3 uploads the device's info, one
 * messages.DeviceInfo (name and value) for each id that is known, through the API's message
 * channel (the registry of its services).
 */
public final class SyncTask implements Supplier {
    public final ApiHolder api;
    public final int kind;
    public final device.DeviceInfo info;

    public SyncTask(ApiHolder api, int kind, device.DeviceInfo info) {
        this.api = api;
        this.kind = kind;
        this.info = info;
    }

    @Override
    public final Object get() {
        // The API's registry must be a MessageChannel, or the cast throws.
        MessageChannel channel = (MessageChannel) api.registry;
        ArrayList<CompletableSource> sends = new ArrayList<>();
        // This table fixes both the names sent and their order; a new device field needs a new row
        // here to be sent.
        String[][] values = {{"appsflyer_device_id", info.appsflyerDeviceId}, {"advertising_id", info.advertisingId},
                {"os_version", info.osVersion}, {"firebase_app_instance_id", info.firebaseAppInstanceId}};
        for (String[] value : values) {
            // Null values are skipped: with only osVersion known, one message is sent, and with
            // none known the array passed on is empty.
            if (value[1] != null) {
                messages.DeviceInfo message = new messages.DeviceInfo();
                message.name = value[0];
                message.value = value[1];
                sends.add(channel.sendMessage(message));
            }
        }
        return a_2.f(sends.toArray(new CompletableSource[0]));
    }
}
