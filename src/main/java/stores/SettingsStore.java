/*
 * Reads the document entries from the source, which must be a Settings at run time. It hands those
 * entries to the group provider to be saved, and checks that every required document has a value.
 */
package stores;

import java.util.Collection;

import entries.DocumentEntry;

import io.reactivex.rxjava3.core.Completable;

import routing.GroupProvider;
import routing.Settings;

import sources.DocumentSource;

/**
 * The documents settings screen's store: the documents from source, saved through the group
 * provider.
 */
public final class SettingsStore {
    public final DocumentSource source;
    public final GroupProvider groupProvider;

    public SettingsStore(DocumentSource source, GroupProvider groupProvider) {
        this.source = source;
        this.groupProvider = groupProvider;
    }

    public final Collection entries() {
        // Throws ClassCastException unless source is a Settings.
        return ((Settings) source).groups.entries.values();
    }

    /**
     * Saves the documents; nothing happens until the Completable is subscribed.
     */
    public final Completable documents() {
        return groupProvider.save(entries());
    }

    /**
     * The form is valid, and save enabled, once every required document has a value; the screen
     * asks while editing (true) and after saving (false), when a valid form closes it.
     */
    public final boolean saveEnabled(boolean editing) {
        // An empty collection passes. A value that is blank but not null still counts as filled,
        // since only null is checked.
        for (Object entry : entries()) {
            if (((DocumentEntry) entry).document.required && ((DocumentEntry) entry).value == null) {
                return false;
            }
        }
        return true;
    }
}
