/*
 * Base of the page forms; it keeps only the presenter context it is made for.
 */
package app.form;

/**
 * A form: the models of a page's fields (app.presentation.screen.Control), made for its presenter
 * (context), which sets what they show; the page shows them in its widgets and reports what the
 * user does with them.
 */
public abstract class FormView {
    public final Object context;

    public FormView(Object context) {
        this.context = context;
    }
}
