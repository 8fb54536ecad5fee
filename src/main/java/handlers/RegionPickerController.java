package handlers;

import app.handlers.BaseController;

import client.Client;

/**
 * The child controller of the region picker: it starts at the selected region's code (or none)
 * for the user's country, and its result is the code picked.
 */
public final class RegionPickerController extends BaseController {
    public final String selected;
    public final String country;

    public RegionPickerController(Client client, String selected, String country) {
        super(client);
        this.selected = selected;
        this.country = country;
    }
}
