/*
 * Supplies a new region picker each time get is called, built from the provider's client, the code
 * selected so far and the user's country.
 */
package handlers;

import app.session4.Transition;

import controllers.ControllerProvider;

import java.util.function.Supplier;

/**
 * Makes the region picker a card screen runs as its child (case 1), for the code selected so far
 * and the user's country.
 */
public final class CountryLookup implements Supplier {
    public final ControllerProvider provider;
    public final String selected;
    public final String country;
    public final int kind;

    public CountryLookup(ControllerProvider provider, String selected, String country, int kind) {
        this.provider = provider;
        this.selected = selected;
        this.country = country;
        this.kind = kind;
    }

    @Override
    public Object get() {
        RegionPickerController picker = new RegionPickerController(provider.client, selected, country);
        // The transition is set before the picker is returned, so the caller receives it already
        // set to slide in from the bottom.
        picker.transition = Transition.FROM_BOTTOM;
        return picker;
    }
}
