package app.components;

/**
 * What a presenter makes to show its screen in its page (app.handlers.BasePresenter.createComponent):
 * it shows the presenter's state in the page's views and sends the page's input to the presenter
 * as ComponentEvents.
 */
public interface ScreenComponent {
}
