package app.restrictions;

import java.util.ArrayList;
import java.util.List;

import app.storage.RestrictionsSource;

/**
 * The background restrictions that are in force on this device (battery optimisation and the
 * like), as reported by the restriction checks; an empty list hides the settings entry.
 */
public final class RestrictionsManager implements RestrictionsSource {
    public final List restrictions = new ArrayList();
}
