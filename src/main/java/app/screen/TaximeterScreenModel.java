/*
 * Builds the screen's view properties in its constructor, each reading a view through a
 * FieldSelector or a PropertyFactory given a numeric id. The view a property reads comes from that
 * id, not from the field name; for example, tariffValue uses selector 5, which reads
 * pickupTimeView. Five of the properties are packed into the ControllerBundle bindings. Of these,
 * four exist only inside that bundle and are not kept as fields.
 */
package app.screen;

import app.controller.ControllerBundle;
import ui.ComputedProperty;
import ui.EditableProperty;
import ui.ListProperty;
import binding.LongProperty;
import ui.ScreenContext;
import widgets.SwitchProperty;
import properties.TextProperty;
import ui.ValueProperty;
import app.selectors.PropertyFactory;
import screen.BaseScreenModel;

public final class TaximeterScreenModel extends BaseScreenModel {
    public final ControllerBundle bindings;
    public final EditableProperty cancelLabel;
    public final ComputedProperty cancelVisible;
    public final ComputedProperty cancelEnabled;
    public final ValueProperty cancelText;
    public final EditableProperty distanceLabel;
    public final LongProperty distanceMeters;
    public final EditableProperty durationLabel;
    public final ValueProperty durationText;
    public final EditableProperty extraLabel;
    public final ValueProperty extraText;
    public final ComputedProperty historyVisible;
    public final ListProperty historyList;
    public final EditableProperty orderLabel;
    public final ComputedProperty orderVisible;
    public final ComputedProperty orderEnabled;
    public final ValueProperty phoneNumber;
    public final LongProperty priceCents;
    public final ComputedProperty priceVisible;
    public final ComputedProperty priceEnabled;
    public final EditableProperty progressLabel;
    public final SwitchProperty progressVisible;
    public final ListProperty routeList;
    public final ComputedProperty routeVisible;
    public final EditableProperty startLabel;
    public final ValueProperty startText;
    public final ComputedProperty startVisible;
    public final ValueProperty stopText;
    public final ComputedProperty stopVisible;
    public final ComputedProperty stopEnabled;
    public final ValueProperty tariffLabel;
    public final EditableProperty tariffValue;
    public final ComputedProperty tariffVisible;
    public final EditableProperty waitingLabel;
    public final ValueProperty waitingText;
    public final LongProperty statusCode;

    public TaximeterScreenModel(ScreenContext ctx) {
        super(ctx);

        // PropertyFactory is used for ids 13 to 29, each paired with one property.
        tariffLabel = new ValueProperty(this, new PropertyFactory(13));
        tariffVisible = new ComputedProperty(this, new PropertyFactory(24));
        tariffValue = editableProperty(new FieldSelector(5));
        orderVisible = new ComputedProperty(this, new FieldSelector(15));
        orderEnabled = new ComputedProperty(this, new FieldSelector(16));
        orderLabel = editableProperty(new FieldSelector(17));
        phoneNumber = new ValueProperty(this, new FieldSelector(18));
        distanceMeters = new LongProperty(this, new FieldSelector(19));
        distanceLabel = editableProperty(new FieldSelector(20));
        durationText = new ValueProperty(this, new FieldSelector(21));
        durationLabel = editableProperty(new PropertyFactory(14));
        priceCents = new LongProperty(this, new PropertyFactory(15));
        priceVisible = new ComputedProperty(this, new PropertyFactory(16));
        priceEnabled = new ComputedProperty(this, new PropertyFactory(17));
        waitingText = new ValueProperty(this, new PropertyFactory(18));
        waitingLabel = editableProperty(new PropertyFactory(19));
        extraText = new ValueProperty(this, new PropertyFactory(20));
        extraLabel = editableProperty(new PropertyFactory(21));
        progressVisible = new SwitchProperty(this, new PropertyFactory(22));
        progressLabel = editableProperty(new PropertyFactory(23));
        cancelVisible = new ComputedProperty(this, new PropertyFactory(25));
        cancelEnabled = new ComputedProperty(this, new PropertyFactory(26));
        cancelText = new ValueProperty(this, new PropertyFactory(27));
        cancelLabel = editableProperty(new PropertyFactory(28));
        statusCode = new LongProperty(this, new PropertyFactory(29));
        // FieldSelector ids 0 to 21 read the DriverOnTheWayActivity fields listed in its apply.
        // Each id is used by exactly one property in this constructor.
        startVisible = new ComputedProperty(this, new FieldSelector(0));
        stopVisible = new ComputedProperty(this, new FieldSelector(1));
        startText = new ValueProperty(this, new FieldSelector(2));
        startLabel = editableProperty(new FieldSelector(3));
        stopText = new ValueProperty(this, new FieldSelector(4));
        stopEnabled = new ComputedProperty(this, new FieldSelector(6));
        // Selectors 7 and 9 back list properties, built with listProperty instead of a
        // constructor.
        routeList = listProperty(new FieldSelector(7));
        routeVisible = new ComputedProperty(this, new FieldSelector(8));
        historyList = listProperty(new FieldSelector(9));
        historyVisible = new ComputedProperty(this, new FieldSelector(10));
        // These four locals are reachable only through bindings, so code that needs them must go
        // through the bundle.
        EditableProperty distanceField = editableProperty(new FieldSelector(11));
        TextProperty secondaryField = new TextProperty(this, new FieldSelector(12));
        TextProperty amountField = new TextProperty(this, new FieldSelector(13));
        EditableProperty noticeField = editableProperty(new FieldSelector(14));
        // Argument order is significant: stopText from selector 4, then the views from selectors
        // 11, 12, 13 and 14.
        bindings = new ControllerBundle(stopText, distanceField, secondaryField, amountField, noticeField);

        // The history section starts hidden, whatever its computed value would be.
        historyVisible.setVisible(false);
    }
}
