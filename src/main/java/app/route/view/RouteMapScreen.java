/*
 * Screen model with five properties bound to the screen context in the constructor: a loader, a
 * pager, a list view, a header and a footer. Each is created with its own ScreenFactory getter.
 * The model declares no behaviour beyond this wiring.
 */
package app.route.view;

import ui.ComputedProperty;
import ui.EditableProperty;
import app.properties.PagerProperty;
import ui.ScreenContext;
import app.properties.ViewProperty;

import screen.BaseScreenModel;

import app.presentation.screen.ScreenFactory;

public final class RouteMapScreen extends BaseScreenModel {

   public final PagerProperty pager;
   public final ComputedProperty listView;
   public final ViewProperty header;
   public final ViewProperty footer;
   public final EditableProperty loader;

   public RouteMapScreen(final ScreenContext screenContext) {
      super(screenContext);
      this.loader = editableProperty(new ScreenFactory(21));
      this.pager = new PagerProperty(this, new ScreenFactory(22));
      this.listView = new ComputedProperty(this, new ScreenFactory(23));
      this.header = viewProperty(new ScreenFactory(24));
      this.footer = viewProperty(new ScreenFactory(25));
   }
}
