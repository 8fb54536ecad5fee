/*
 * Finishes the child controller registered for its host: dismiss looks the host up in the runner's
 * context children and calls finish on what it finds.
 */
package app.phoneverification;

import app.handlers.BaseController;

/**
 * The page a startup step has its host run (the child controller its subscribeWith started):
 * dismiss closes it if it is still open, as the documents and vehicle info steps do on leaving.
 */
public final class ChildPage {
    public final StartupController host;

    public ChildPage(StartupController host) {
        this.host = host;
    }

    public final void dismiss() {
        BaseController child = host.runner.context.children.get(host);
        // With no child registered for the host, dismiss does nothing; the entry is not removed
        // from children here.
        if (child != null) {
            child.finish();
        }
    }
}
