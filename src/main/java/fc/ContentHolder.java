/*
 * A single callback through which content is handed over to be shown.
 */
package fc;

/**
 * What a page control holds as its content: it shows what it is given (a page's HTML, links).
 */
public interface ContentHolder {
    void show(Object content);
}
