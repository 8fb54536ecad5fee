/*
 * Applies SearchPresenter's stream results to its view, by kind. Kind 0 closes the screen when the
 * value is true, kind 1 shows the recipient list, and any other kind shows progress.
 */
package app.search;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

import util.StringUtils;

import vi.SearchViewEvent;

public final class SearchResultConsumer implements Consumer {
    public final int kind;
    public final SearchPresenter owner;

    public SearchResultConsumer(SearchPresenter searchPresenter, int i) {
        this.kind = i;
        this.owner = searchPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    this.owner.finish();
                    return;
                }
                return;
            case 1:
                List list = (List) obj;
                SearchPresenter searchPresenter = this.owner;
                searchPresenter.setProperty(SearchViewEvent.SHOW_RECIPIENTS, list);
                // The placeholder appears only for an empty list with a typed query. For example,
                // an empty list while lastQuery has no text shows no placeholder.
                searchPresenter.setProperty(SearchViewEvent.SHOW_EMPTY_LIST_PLACEHOLDER, list.isEmpty() && StringUtils.hasText(searchPresenter.lastQuery));
                return;
            default:
                this.owner.setProperty(SearchViewEvent.SHOW_PROGRESS, Boolean.TRUE);
                return;
        }
    }
}
