/*
 * Carries a token text with three more values, stored exactly as given; any of them may be null.
 */
package app.fid;

/**
 * The text a screen shows (ScreenConfig.fidInfo, BaseActivity.onFidReceived) while its session
 * plugin (app.session3.SessionLifecycle) keeps it fresh, with the three parts that go with it
 * (SessionTimeoutTask gives none of them).
 */
public final class FidInfo {
    public final String token;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FidInfo(String token, Object second, Object third, Object fourth) {
        this.token = token;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
