package app.env;

import app.screens.ScreenArgs;

import client.Client;

import ui.ScreenContext;

/**
 * What a screen's presenters and controllers are built in: the screen host, which gives them the
 * session controller and closes the screen.
 */
public interface ScreenEnvironment extends Client, ScreenArgs, ScreenContext {
}
