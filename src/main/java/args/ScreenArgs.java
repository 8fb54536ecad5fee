package args;

import app.core.PresenterContext;

import client.Client;

/**
 * What a card screen's controller is built with: the screen host (its session controller, closing
 * the screen), which is also the client its child controllers are made with.
 */
public interface ScreenArgs extends PresenterContext, Client {
}
