/*
 * Builds the profile image screen's three properties from PropertyFactory kinds 18, 19 and 20: an
 * editable image picker, a plain photo permission value and a computed photo dialog, and the last
 * two are created with this model passed in.
 */
package app.presentation;

import ui.ComputedProperty;
import ui.EditableProperty;
import ui.ValueProperty;
import ui.ScreenContext;

import app.factories.PropertyFactory;

import screen.BaseScreenModel;

public final class ProfileImagePresenter extends BaseScreenModel {
  public final EditableProperty imagePicker;
  public final ValueProperty photoPermission;
  public final ComputedProperty photoDialog;

  public ProfileImagePresenter(ScreenContext context) {
    super(context);

    PropertyFactory factory = new PropertyFactory(18);

    imagePicker = createEditableProperty(factory);

    PropertyFactory photoPermission = new PropertyFactory(19);
    this.photoPermission = new ValueProperty(this, photoPermission);

    PropertyFactory splitFactory = new PropertyFactory(20);
    photoDialog = new ComputedProperty(this, splitFactory);
  }
}
