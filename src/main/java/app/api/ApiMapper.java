package app.api;

import java.util.function.Consumer;

/**
 * Opens the screens of the navigator's requests with the child's id, chosen by kind. Kind 1 is
 * the ladder screen's request and kind 16 a wallet payment account's flow, which make no child in
 * this build, so there is nothing to open.
 */
public final class ApiMapper implements Consumer {
    public final ApiClient client;
    public final int kind;

    public ApiMapper(ApiClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void accept(Object childId) {
        switch (kind) {
            default:
        }
    }
}
