package app.processor;

import app.core.PresenterContext;

import events.ScreenHost;

/**
 * What a presenter and its processor are made in (the screen host, app.host.AppScreenHost): the
 * session controller, the closing of the screen, and the screen's texts, icons and component.
 */
public interface ProcessorContext extends PresenterContext, ScreenHost {
}
