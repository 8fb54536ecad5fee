/*
 * Rebuilds the sign-in screen's image container from the SignInState passed to setValue. A null
 * state hides the container. Any other state clears the container, shows it and adds a newly
 * inflated demo/prod image view. The other ReadyListener callbacks do nothing.
 */
package app.screens;

import android.view.View;
import android.view.ViewGroup;

import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;

import iq.com.amin.karbala.driver.R;

import app.api.State;
import app.listener.ReadyListener;
import launcher.SignInState;

public final class DemoImageHolder implements ReadyListener {
    public final SignInStatusActivity activity;

    public DemoImageHolder(SignInStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady(State state) {
    }

    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setValue(Object value) {
        // The value has to be a SignInState or null; any other type fails the cast.
        SignInState state = (SignInState) value;
        if (state == null) {
            ((ViewGroup) activity.imageContainer.getValue()).setVisibility(View.GONE);
        } else {
            ((ViewGroup) activity.imageContainer.getValue()).removeAllViews();
            ((ViewGroup) activity.imageContainer.getValue()).setVisibility(View.VISIBLE);
            // With attachToRoot false, the container only supplies layout params; addView below
            // attaches the view.
            View view = activity.getLayoutInflater().inflate(R.layout.demo_prod_image, (ViewGroup) activity.imageContainer.getValue(), false);

            // The image of the current state is shown disabled
            switch (state.ordinal()) {
                // Ordinal 0 disables the prod image and ordinal 1 the demo image; any later
                // ordinal leaves both images enabled.
                case 0:
                    view.findViewById(R.id.sign_in_image_demo_prod_image_prod).setEnabled(false);
                    break;
                case 1:
                    view.findViewById(R.id.sign_in_image_demo_prod_image_demo).setEnabled(false);
                    break;
            }

            ((ViewGroup) activity.imageContainer.getValue()).addView(view);
        }
    }

    @Override
    public final void setEnabled(boolean value) {
    }

    @Override
    public final void setVisible(boolean value) {
    }
}
