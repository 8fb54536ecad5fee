package app.presentation;

import ui.ComputedProperty;
import ui.ScreenContext;
import ui.ValueProperty;

import screen.BaseScreenModel;

import app.factories.PropertyFactory;

/**
 * Holds a header value and two computed action properties.
 */
public final class ScreenViewModel extends BaseScreenModel {
  public final ValueProperty headerView;
  public final ComputedProperty primaryAction;
  public final ComputedProperty secondaryAction;

  public ScreenViewModel(ScreenContext context) {
    super(context);

    // The factory codes 21, 22 and 23 choose which property each factory builds.
    PropertyFactory blockFactory = new PropertyFactory(21);
    headerView = new ValueProperty(this, blockFactory);

    PropertyFactory factory = new PropertyFactory(22);
    primaryAction = new ComputedProperty(this, factory);

    PropertyFactory screenMapper = new PropertyFactory(23);
    secondaryAction = new ComputedProperty(this, screenMapper);
  }
}
