/*
 * Shows a web page and routes links. The constructor posts the starting URL, and each later URL
 * action either opens in an external browser or loads in place. The choice rests on the
 * externalBrowser query parameter, and a parse failure falls back to loading in place.
 */
package app.chat2;

import app.lists.ListUtils;
import app.events2.NavigationAction;
import app.events2.NavigationMessage;
import app.processor.PresenterBase;
import app.processor.ProcessorContext;
import app.messages.UrlAction;
import app.presentation.screen.MultiScreenPresenter;
import app.processor.Action;
import app.processor.Processor;
import app.processor.ProcessorContext;
import util.StringUtils;
import app.web.PageUrl;

import query.SwitchBiFunction;

import threedsecure.ThreeDsPresenterBase;

public final class UrlPresenter extends PresenterBase {

    @Override  // app.handlers.PresenterBase
    public final void handleAction(Action action) {
        NavigationMessage navigationMessage = (NavigationMessage) action;
        // Branches follow NavigationAction declaration order.
        int ordinal = ((NavigationAction) navigationMessage.type).ordinal();
        switch (ordinal) {
            case 0: {
                finish();
                break;
            }
            case 1: {
                String url = (String) navigationMessage.getPayload();
                UrlAction postUrl = UrlAction.POST_URL;
                try {
                    String string = (String) ListUtils.parseQuery(url).get("externalBrowser");
                    // Example: externalBrowser=TRUE is lowercased to true and opens externally;
                    // false, empty or absent loads in place.
                    if (StringUtils.isNotEmpty(string) && StringUtils.areEqual(string.toLowerCase(), "true")) {
                        postValue(UrlAction.OPEN_URL_EXTERNAL, url);
                    }
                    else {
                        postValue(postUrl, new PageUrl(url));
                    }
                } catch (Exception e) {
                    // A URL the query parser rejects is logged and still posted for in-place
                    // loading.
                    logger.error("Error on handle url from platform.", e);
                    postValue(postUrl, new PageUrl(url));
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override  // app.handlers.PresenterBase
    public final Processor createProcessor(ProcessorContext context) {
        return new MultiScreenPresenter(context, 6);
    }

    public UrlPresenter(ProcessorContext session, PageUrl url) {
        super(session);
        ((ThreeDsPresenterBase) getComponent()).chatModule.getClass();
        reducer = new SwitchBiFunction(6);
        postValue(UrlAction.POST_URL, url);
    }
}
