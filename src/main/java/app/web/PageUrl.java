/*
 * Holds one page URL as a plain string, fixed at construction.
 */
package app.web;

/**
 * A web page to show in the app, by its URL.
 */
public final class PageUrl {
    public final String url;

    public PageUrl(String url) {
        this.url = url;
    }
}
