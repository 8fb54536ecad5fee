/*
 * Pairs a CodeEntryEvent with an optional payload for action.BaseAction; the one-argument
 * constructor passes null.
 */
package app.ui.event;

public final class CodeEntryAction extends action.BaseAction {

    public CodeEntryAction(CodeEntryEvent event) { this(event, null); }

    public CodeEntryAction(CodeEntryEvent event, Object object) { super(event, object); }
}
