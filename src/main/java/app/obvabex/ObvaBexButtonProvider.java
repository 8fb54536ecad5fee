/*
 * Supplies views for an activity as a Kotlin no-argument function, where the type fixed at
 * construction decides what invoke returns. Type 0 yields the cancel button and type 1 the delete
 * button, each bound to its resource id. Any other type yields the progress view.
 */
package app.obvabex;

import com.lanviren.taxi.android.presentation.obvabex.ObvaBexActivity;

import components.ProgressView;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;

import widgets.ButtonView;

import kotlin.jvm.internal.Lambda;

public final class ObvaBexButtonProvider extends Lambda 
implements Function0
{
  public final int type;
  public final ObvaBexActivity activity;
  public ObvaBexButtonProvider(ObvaBexActivity activity, int type)
  {
    super(0);
    this.type = type;
    this.activity = activity;
  }
  public ButtonView createButton()
  {
    ObvaBexActivity activity = this.activity;
    switch (type)
    {
      case 0:
        return new ButtonView(activity, R.id.profile_deletion_cancel_button);
      default:
        return new ButtonView(activity, R.id.profile_deletion_delete_button);
    }
  }
  @Override
  public Object invoke()
  {
    ObvaBexActivity activity = this.activity;
    switch (type)
    {
      // Both button types go through createButton, which maps 0 to cancel and every other value,
      // here 1, to delete.
      case 0:
        return createButton();
      case 1:
        return createButton();
      default:
        return new ProgressView(activity, R.id.profile_deletion_progress);
    }
  }
}
