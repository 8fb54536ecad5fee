/*
 * An abstract BaseController that passes its Client to the parent constructor and adds nothing.
 */
package screens;

import app.handlers.BaseController;

import client.Client;

/**
 * A controller that hosts others; its children make their requests with its repository.
 */
public abstract class HostController extends BaseController {

    public HostController(Client client) {
        super(client);
    }
}
