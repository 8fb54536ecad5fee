/*
 * Screen model with one property backed by FunctionDispatcher index 0, which reads timeList from a
 * DriverTimeSelectActivity.
 */
package app.timeselect;

import app.model.FunctionProperty;
import ui.ScreenContext;
import screen.BaseScreenModel;

public final class TimeSelectScreen extends BaseScreenModel {

  public final FunctionProperty presenter;

  public TimeSelectScreen(ScreenContext resources) {
    super(resources);
    FunctionDispatcher dispatcher = new FunctionDispatcher(0);
    this.presenter = new FunctionProperty(this, dispatcher);
  }
}
