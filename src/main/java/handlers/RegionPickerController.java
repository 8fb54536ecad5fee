/*
 * Lets the user choose a region from every ISO country code, sorted by display name, filtered with
 * find and returned with pick. The list is built and sorted once in the constructor, and find
 * walks it in that order. pick sends the choice out and then ends the controller.
 */
package handlers;

import app.handlers.BaseController;

import client.Client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import phone.CountryCodeEntry;

/**
 * The child controller of the region picker: it starts at the selected region's code (or none)
 * for the user's country, and its result is the code picked. The regions are the countries the
 * platform knows, by their codes, in the order of their names.
 */
public final class RegionPickerController extends BaseController {
    public final String selected;
    public final String country;
    public final List<CountryCodeEntry> regions = new ArrayList<>();

    public RegionPickerController(Client client, String selected, String country) {
        super(client);
        this.selected = selected;
        this.country = country;
        // Locale.getISOCountries gives two-letter codes such as "DE".
        for (String code : Locale.getISOCountries()) {
            regions.add(new CountryCodeEntry(code));
        }
        // The case-insensitive sort uses names in the default locale at construction time, so a
        // later change of device language does not reorder this list.
        regions.sort(Comparator.comparing(RegionPickerController::name, String.CASE_INSENSITIVE_ORDER));
    }

    /** The region's name in the language of the device. */
    public static String name(CountryCodeEntry region) {
        // An empty language with the code as country makes a locale whose getDisplayCountry names
        // the region in the default locale.
        return new Locale("", region.code).getDisplayCountry();
    }

    /** The code the picker starts at: the one selected so far or, with none, the user's country. */
    public final String startCode() {
        // With both values null, the start code is null.
        return selected != null ? selected : country;
    }

    /** The regions whose name or code holds the query (all for a blank one), in their order. */
    public final List<CountryCodeEntry> find(String query) {
        // A null query counts as empty, which keeps every region; " DE " becomes "de", which
        // matches "DE" by code and, in English, "Sweden" by name.
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<CountryCodeEntry> found = new ArrayList<>();
        for (CountryCodeEntry region : regions) {
            if (q.isEmpty() || name(region).toLowerCase(Locale.ROOT).contains(q)
                    || region.code.toLowerCase(Locale.ROOT).contains(q)) {
                found.add(region);
            }
        }
        return found;
    }

    /** The region picked is the picker's result, which ends it. */
    public final void pick(CountryCodeEntry region) {
        // The region goes to resultSubject before finish is called.
        resultSubject.onNext(region);
        finish();
    }
}
