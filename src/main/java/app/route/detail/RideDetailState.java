/*
 * Screen model for the ride detail page, with one property per view element: header, back button,
 * payment status, total cost, details arrow, detail rows, customer title, avatar and name, price,
 * distance and stops. Each property is bound at construction through its own getter. The presenter
 * writes values, styles and visibility into them, and events() binds clicks and changes on two of
 * them.
 */
package app.route.detail;

import app.driver2.ViewFieldGetter;

import ui.ComputedProperty;
import ui.EditableProperty;
import ui.ListProperty;
import app.properties.LongProperty;
import ui.ScreenContext;
import app.properties.StopListProperty;
import app.properties.SwitchProperty;
import properties.TextProperty;

import screen.BaseScreenModel;

import widgets.ToolbarNavigation;

import xg.BaseToolbarActivity;

public final class RideDetailState extends BaseScreenModel {

   /** The page's back button: its toolbar's navigation. */
   public final ComputedProperty backButton;

   public final ListProperty detailsArrow;
   public final LongProperty customerAvatar;
   public final TextProperty totalCost;
   public final StopListProperty stops;
   public final EditableProperty header;
   public final EditableProperty distance;
   public final EditableProperty price;
   public final EditableProperty customerTitle;
   public final EditableProperty name;
   public final EditableProperty paymentStatus;
   public final SwitchProperty detailRows;

   public RideDetailState(final ScreenContext screenContext) {
      super(screenContext);
      // The value is computed by casting the view to BaseToolbarActivity, so this property works
      // only with views of that type.
      this.backButton = new ComputedProperty(this,
            view -> new ToolbarNavigation(((BaseToolbarActivity) view).getToolbarController()));
      this.header = editableProperty(new ViewFieldGetter(17));
      this.paymentStatus = editableProperty(new ViewFieldGetter(19));
      this.totalCost = new TextProperty(this, new ViewFieldGetter(20));
      this.detailsArrow = listProperty(new ViewFieldGetter(21));
      this.detailRows = new SwitchProperty(this, new ViewFieldGetter(22));
      this.customerTitle = editableProperty(new ViewFieldGetter(23));
      this.customerAvatar = new LongProperty(this, new ViewFieldGetter(24));
      this.name = editableProperty(new ViewFieldGetter(25));
      this.price = editableProperty(new ViewFieldGetter(26));
      this.distance = editableProperty(new ViewFieldGetter(27));
      this.stops = new StopListProperty(this, new ViewFieldGetter(18));
   }
}
