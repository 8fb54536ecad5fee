/*
 * Retry state for code entry. Before delegating to CodeSendState.retry, it records an analytics
 * event and bumps a shared Analytics counter, both chosen by retryType.
 */
package app.phoneverification;

import app.analytics.Analytics;
import presenter.CallCodeEntryPresenter;
import processing.RetryParams;

public final class MissedCallRetryFlow extends CodeSendState {

    public final CodeVerificationBase presenter;
    /**
     * 0 tracks a call retry, 1 an SMS retry, and any other value retries without tracking. The
     * field is public and mutable, so it can change between retries.
     */
    public int retryType;

    public MissedCallRetryFlow(CallCodeEntryPresenter presenter) {
        // Type 2 reaches the default branch: a plain retry with no analytics.
        this(presenter, 2);
    }

    @Override
    public void retry() {
        switch (retryType) {
            case 0:
                Analytics.trackEventWithProperties("MissedCall_CallAgain", new RetryParams(3));
                Analytics.callRetryCount++;
                super.retry();
                break;
            case 1:
                Analytics.trackEventWithProperties("SMSCode_RequestNewBySMS", new RetryParams(2));
                Analytics.smsRetryCount++;
                super.retry();
                break;
            default:
                super.retry();
        }
    }

    public MissedCallRetryFlow(CodeVerificationBase presenter, int retryType) {
        super(presenter);
        this.retryType = retryType;
        this.presenter = presenter;
    }

    /**
     * variant is not read.
     */
    public MissedCallRetryFlow(CodeVerificationBase presenter, int retryType, int variant) {
        // every type other than 1 falls back to 0
        this(presenter, retryType != 1 ? 0 : 1);
    }
}
