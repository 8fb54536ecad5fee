package app.home;

import ui.ComputedProperty;
import ui.EditableProperty;
import binding.LongProperty;
import ui.ValueProperty;
import ui.ScreenContext;

import properties.PropertyInitializer;

import screen.BaseScreenModel;

/**
 * Screen model holding six properties; each initializer gets a distinct id from 6 to 11, in the
 * order the properties are built.
 */
public final class HomeScreen extends BaseScreenModel {
    public final LongProperty listState;
    public final EditableProperty footer;
    public final ComputedProperty filterState;
    public final EditableProperty header;
    public final ComputedProperty searchState;
    public final ValueProperty pagerState;

    public HomeScreen(ScreenContext context) {
        super(context);
        // Header and footer go through createProperty, while the others are constructed directly
        // with this screen as owner.
        PropertyInitializer header = new PropertyInitializer(6);
        this.header = createProperty(header);

        PropertyInitializer listFactory = new PropertyInitializer(7);
        this.listState = new LongProperty(this, listFactory);

        PropertyInitializer searchFactory = new PropertyInitializer(8);
        this.searchState = new ComputedProperty(this, searchFactory);

        PropertyInitializer pagerFactory = new PropertyInitializer(9);
        this.pagerState = new ValueProperty(this, pagerFactory);

        PropertyInitializer filterFactory = new PropertyInitializer(10);
        this.filterState = new ComputedProperty(this, filterFactory);

        PropertyInitializer footer = new PropertyInitializer(11);
        this.footer = createProperty(footer);
    }
}
