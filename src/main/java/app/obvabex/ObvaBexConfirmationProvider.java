/*
 * Builds one view for a confirmation activity, chosen by the type fixed at construction. Each
 * invoke call creates a new object, and nothing is cached between calls.
 */
package app.obvabex;

import com.lanviren.taxi.android.presentation.obvabex.ObvaBexConfirmationActivity;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;

import widgets.ButtonView;
import widgets.TextView2;
import app.views.ScreenWidget;

import kotlin.jvm.internal.Lambda;

public final class ObvaBexConfirmationProvider extends Lambda
implements Function0 
{
  public final int type;
  public final ObvaBexConfirmationActivity activity;
  public ObvaBexConfirmationProvider(ObvaBexConfirmationActivity activity, int type)
  {
    super(0);
    this.type = type;
    this.activity = activity;
  }
  @Override
  public Object invoke()
  {
    ObvaBexConfirmationActivity activity = this.activity;
    // Type 0 gives the confirm button and 1 a screen widget built from the activity alone. Any
    // other value gives the verification code text.
    switch (type)
    {
      case 0:
        return new ButtonView(activity, R.id.profile_deletion_confirm_button);
      case 1:
        return new ScreenWidget(activity);
      default:
        return new TextView2(activity, R.id.profile_deletion_verification_code_text);
    }
  }
}
