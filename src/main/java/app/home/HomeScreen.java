/*
 * Screen model with six properties, each built from a PropertyInitializer that has its own code, 6
 * through 11 in creation order. Header and footer come from the inherited createProperty, and the
 * other four come from constructors given this model.
 */
package app.home;

import ui.ComputedProperty;
import ui.EditableProperty;
import binding.LongProperty;
import ui.ValueProperty;
import ui.ScreenContext;

import properties.PropertyInitializer;

import screen.BaseScreenModel;

public final class HomeScreen extends BaseScreenModel {
    public final LongProperty chooseCardIcon;
    public final EditableProperty footer;
    public final ComputedProperty continueButton;
    public final EditableProperty header;
    public final ComputedProperty chooseCardButton;
    public final ValueProperty customAmount;

    public HomeScreen(ScreenContext context) {
        super(context);
        // Each property is given this model while the constructor is still running, so fields
        // assigned later in it are still null at that moment.
        PropertyInitializer header = new PropertyInitializer(6);
        this.header = createProperty(header);

        PropertyInitializer chooseCardIconFactory = new PropertyInitializer(7);
        this.chooseCardIcon = new LongProperty(this, chooseCardIconFactory);

        PropertyInitializer chooseCardButtonFactory = new PropertyInitializer(8);
        this.chooseCardButton = new ComputedProperty(this, chooseCardButtonFactory);

        PropertyInitializer customAmountFactory = new PropertyInitializer(9);
        this.customAmount = new ValueProperty(this, customAmountFactory);

        PropertyInitializer continueButtonFactory = new PropertyInitializer(10);
        this.continueButton = new ComputedProperty(this, continueButtonFactory);

        PropertyInitializer footer = new PropertyInitializer(11);
        this.footer = createProperty(footer);
    }
}
