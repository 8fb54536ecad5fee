package app.inject;

import app.processor.ProcessorContext;

/**
 * The app's component as the top-up's module gives it: the processor context (the screen host)
 * that the top-up's screen is made in.
 */
public interface AppComponent {
    ProcessorContext processorContext();
}
