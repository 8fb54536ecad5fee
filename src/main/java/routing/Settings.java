/*
 * Holds one DocumentGroup made with the settings; ProfileDocumentsProvider fills it and returns
 * the settings.
 */
package routing;

import data.DocumentGroup;

import sources.DocumentSource;

/**
 * The documents settings the screen edits: its group of documents.
 */
public final class Settings implements DocumentSource {
    public final DocumentGroup groups = new DocumentGroup();
}
