/*
 * Builds three properties in order from PropertyFactory kinds 21, 22 and 23, each created with
 * this model: a plain value property for progress, and computed properties for the delete and
 * cancel buttons.
 */
package app.presentation;

import ui.ComputedProperty;
import ui.ScreenContext;
import ui.ValueProperty;

import screen.BaseScreenModel;

import app.factories.PropertyFactory;

/**
 * Holds the profile deletion page's (ObvaBexActivity's) progress and its delete and cancel buttons.
 */
public final class ScreenViewModel extends BaseScreenModel {
  public final ValueProperty progress;
  public final ComputedProperty deleteButton;
  public final ComputedProperty cancelButton;

  public ScreenViewModel(ScreenContext context) {
    super(context);

    PropertyFactory blockFactory = new PropertyFactory(21);
    progress = new ValueProperty(this, blockFactory);

    PropertyFactory factory = new PropertyFactory(22);
    deleteButton = new ComputedProperty(this, factory);

    PropertyFactory screenMapper = new PropertyFactory(23);
    cancelButton = new ComputedProperty(this, screenMapper);
  }
}
