package app.ui.event;

import messages.ContactMethod;
import messages.ObsoleteUpdateState;

/**
 * Something like a two-tuples. The data are transferred through UI event and action
 * systems.
 * */
public final class ResultWithSettings {

    /**
     * first is the update state and second the preferred contact method; neither is checked.
     */
    public ResultWithSettings(
            ObsoleteUpdateState updateState,
            ContactMethod contactMethod) {


        this.first = updateState;
        this.second = contactMethod;
    }

    public final ObsoleteUpdateState first;
    public final ContactMethod second;
}
