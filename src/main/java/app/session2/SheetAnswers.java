/*
 * Turns each bottom-sheet answer into a stream of zero or one page actions, for a caller that
 * flat-maps them.
 */
package app.session2;

import java.util.Collections;

import actions.ScreenAction;
import actions.ScreenActionType;

import app.core.Action;
import app.events.CarInfo;
import app.events.DialogAction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * The code page's bottom sheet answers as the page's actions: the call warning accepted confirms
 * the call, agreeing to merge confirms the merge, an action (a password typed) goes as it is; EXIT
 * only closes the sheet and sends none.
 */
public final class SheetAnswers implements Function {
    @Override
    public Object apply(Object answer) {
        // A ready Action is checked first, so it is passed on untouched and never cast to CarInfo.
        if (answer instanceof Action) {
            return Observable.just(answer);
        }
        // Anything that is not an Action must be a CarInfo or the cast throws; its action field
        // picks the result.
        DialogAction action = ((CarInfo) answer).action;
        if (action == DialogAction.CALL_WARNING_ACCEPTED) {
            return Observable.just(new ScreenAction(ScreenActionType.CALL_WARNING_CONFIRMED, null));
        }
        if (action == DialogAction.AGREE_TO_MERGE) {
            return Observable.just(new ScreenAction(ScreenActionType.MERGE_CONFIRMED, null));
        }
        // Every other dialog action, EXIT included, gives an empty stream, so the caller receives
        // nothing for it.
        return Observable.fromIterable(Collections.emptyList());
    }
}
