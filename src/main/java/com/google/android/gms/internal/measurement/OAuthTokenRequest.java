/*
 * An immutable value holding the five request fields, each set once by the constructor and exposed
 * as a public final field; it has no behaviour of its own, so users read the fields directly.
 */
package com.google.android.gms.internal.measurement;

/**
 * The app's OAuth token request (the phone screen's REQUEST_OAUTH_TOKEN
 * payload): the provider, the account to use, the token to replace, whether the stored account is
 * offered again and whether the account chooser is forced.
 */
public final class OAuthTokenRequest {
    public final Object provider;
    public final String account;
    public final String previousToken;
    public final boolean reuseAccount;
    public final boolean forceChooser;

    public OAuthTokenRequest(Object provider, String account, String previousToken, boolean reuseAccount, boolean forceChooser) {
        this.provider = provider;
        this.account = account;
        this.previousToken = previousToken;
        this.reuseAccount = reuseAccount;
        this.forceChooser = forceChooser;
    }
}
