/*
 * Turns a base address plus an id and a token into a full address by appending two query
 * parameters.
 */
package app.links;

import android.net.Uri;

/**
 * Builds the payment gateway's page address for an account id and token.
 */
public final class UrlFactory {

    public final String baseUrl;

    public UrlFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final String create(String id, String token) {
        // Uri.Builder encodes both values and keeps any query the base already has, appending id
        // and then token after it.
        return Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter("id", id)
                .appendQueryParameter("token", token)
                .build()
                .toString();
    }
}
