package app.handlers;

import java.util.function.Supplier;

import app.api.ApiClient;

/**
 * Makes the child controllers of the navigator's requests, chosen by kind. Kind 22 is the ladder
 * screen's request and kind 26 a wallet payment account's flow (arg: its update), whose child
 * screens are not in this build, so it makes none (the request completes empty).
 */
public final class ApiCallback implements Supplier {
    public final ApiClient client;
    public final int kind;
    public final Object arg;

    public ApiCallback(ApiClient client, int kind, Object arg) {
        this.client = client;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object get() {
        switch (kind) {
            default:
                return null;
        }
    }
}
