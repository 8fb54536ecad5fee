/*
 * Turns a selection on one of the launcher's two option properties into a request to process the
 * chosen operation, carrying the menu item the view model stored under that property.
 */
package launcher;

import io.reactivex.rxjava3.functions.Function;

import navigation.NavigationAction;
import navigation.NavigationRequest;

public final class ChoiceMapper implements Function {
    public final LauncherViewModel owner;
    public final int kind;

    public ChoiceMapper(LauncherViewModel viewModel ,int byteCode) {
        this.kind = byteCode;
        this.owner = viewModel;
    }

    @Override
    public final Object apply(final Object optionValue) {

        // Kind 0 looks up firstOption and any other kind looks up secondOption. The lookup runs at
        // event time, so the latest menu mapping applies.
        switch (this.kind) {
            case 0:
                return new NavigationRequest(NavigationAction.PROCESS_CHOSEN_OPERATION, this.owner.itemsByOption.get((((LauncherState) owner.state).firstOption)));
            default:
                return new NavigationRequest(NavigationAction.PROCESS_CHOSEN_OPERATION, this.owner.itemsByOption.get((((LauncherState) owner.state).secondOption)));
        }
    }
}
