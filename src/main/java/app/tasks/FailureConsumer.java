/*
 * Turns a child controller's id, arriving as the consumed value, into a page opened from the
 * owning AccountStep. For kind 10 or 17 it reads the host's transition, logs the page name with
 * the id and transition, and opens the page through the step's output, which must be an
 * ActivityNavigator.
 */
package app.tasks;

import app.phoneverification.AccountStep;
import app.session4.Transition;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;

import java.util.function.Consumer;

import navigation.ActivityNavigator;

/**
 * The app's merged consumers under this name, chosen by kind: each takes the id of the child
 * controller a sign-in step started and opens its page with the flow's transition: 10 the phone
 * page (AuthActivity), 17 the user info page (UserInfoActivity).
 */
public final class FailureConsumer implements Consumer {
    public final int kind;
    public final Object owner;

    public FailureConsumer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 10: {
                AccountStep step = (AccountStep) owner;
                // The value must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int requestCode = (Integer) value;
                // The transition is read from the host on each call, so the page opens with
                // whatever transition the host holds at that moment.
                Transition transition = step.host.transition;
                step.logChild("showAuthPage", requestCode, transition);
                ((ActivityNavigator) step.output()).open(AuthActivity.class, requestCode, transition);
                return;
            }
            case 17: {
                AccountStep step = (AccountStep) owner;
                int requestCode = (Integer) value;
                Transition transition = step.host.transition;
                step.logChild("showUserInfoPage", requestCode, transition);
                ((ActivityNavigator) step.output()).open(UserInfoActivity.class, requestCode, transition);
                return;
            }
            default:
                // An unknown kind fails at once with an IllegalStateException naming it.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
