/*
 * Builds one view wrapper of the feedback details screen for each invoke call, chosen by the kind
 * given to the constructor: 0 gives the edit field, 1 the page title, and any other value the send
 * button.
 */
package app.screens;

import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import widgets.ButtonView;
import widgets.EditTextView;
import widgets.TextView2;

public final class FeedbackDetailsFactory extends Lambda implements Function0 {
    public final int kind;
    public final FeedbackDetailsActivity activity;

    public FeedbackDetailsFactory(FeedbackDetailsActivity activity, int kind) {
        // super(0) sets the Lambda arity to zero, to match the no-argument invoke of Function0.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    // kind selects which view of the feedback details screen is created
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new EditTextView(this.activity, R.id.feedback_details_edit);
            case 1:
                return new TextView2(this.activity, R.id.feedback_details_page_title);
            default:
                return new ButtonView(this.activity, R.id.feedback_details_send_button);
        }
    }
}
