/*
 * Construction arguments for a card screen's controller: beyond the presenter context and client
 * it extends, it gives the host and the children's controller context.
 */
package args;

import app.core.PresenterContext;

import client.Client;

import controllers.ControllerContext;

import handlers.ScreenHost;

/**
 * What a card screen's controller is built with: the screen host (its session controller, closing
 * the screen), which is also the client its child controllers are made with; it gives the
 * controller the host it runs in and the scope its child controllers run in.
 */
public interface ScreenArgs extends PresenterContext, Client {
    ScreenHost host();

    ControllerContext scope();
}
