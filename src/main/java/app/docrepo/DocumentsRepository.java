/*
 * Source of the Document objects that presenters edit in place.
 */
package app.docrepo;

import java.util.ArrayList;

/**
 * The driver's documents that the documents screens show and edit.
 */
public interface DocumentsRepository {
    ArrayList documents();
}
