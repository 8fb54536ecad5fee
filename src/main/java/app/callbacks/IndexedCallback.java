/*
 * One object serving several callback shapes: test checks a card form against a gateway's required
 * flags, apply trims text, run clears a sending state and accept stores minutes. Only run looks at
 * the kind; the other methods cast the target and argument directly.
 */
package app.callbacks;

import app.api.ApiPayGateAddPaymentAccountInfo;
import app.payment2.SyncFilter;
import app.timeselect.TimeSelectPresenter;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The app's merged callbacks of one argument, by number: 3 tests that a card form (the target)
 * holds every field a pay-gate gateway requires; 18 takes the minutes picked for a time
 * selection (the target), which closes it; 19 makes the text typed in a chat's composer (the
 * target, app.chat.ChatPresenter) into the text it is without its surrounding blanks; 21 hides a
 * chat's progress (the target, app.chat2.ChatPresenter) once a message's send has ended; 22 marks
 * the chat's store (the target) as no longer sending once a send has ended.
 */
public final class IndexedCallback implements Predicate, Consumer, Function, Action {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean test(Object value) {
        SyncFilter form = (SyncFilter) target;
        ApiPayGateAddPaymentAccountInfo info = (ApiPayGateAddPaymentAccountInfo) value;
        // Every required field must be present; with emailRequired TRUE and an empty email the
        // test fails.
        return has(info.nameRequired, form.cardHolderName) && has(info.emailRequired, form.email)
                && has(info.dniRequired, form.dni) && has(info.postalCodeRequired, form.postalCode)
                && has(info.countryRequired, form.country) && has(info.cityRequired, form.city)
                && has(info.streetAddress1Required, form.streetAddress)
                && has(info.payerNameRequired, form.payerName)
                && has(info.phoneNumberRequired, form.phoneNumber);
    }

    private static boolean has(Boolean required, String field) {
        // A null flag counts as not required; a present field is any non-null, non-empty string,
        // so blanks alone pass.
        return !Boolean.TRUE.equals(required) || (field != null && !field.isEmpty());
    }

    /**
     * Null becomes an empty string, and "  hi " becomes "hi".
     */
    @Override
    public Object apply(Object value) {
        // 19: the composer's text.
        return value == null ? "" : value.toString().trim();
    }

    @Override
    public void run() {
        // Kind 21 hides progress; every other kind clears the store's pending flag.
        if (kind == 21) {
            ((app.chat2.ChatPresenter) target).postValue(app.messages.ViewCommand.SHOW_PROGRESS, Boolean.FALSE);
        } else {
            ((app.store.CacheStore) target).hasPending = false;
        }
    }

    @Override
    public void accept(Object value) {
        TimeSelectPresenter presenter = (TimeSelectPresenter) target;
        // Minutes become milliseconds as a long: 15 gives 900000; the long constant keeps large
        // values from int overflow, and the value is stored before close runs.
        presenter.selectedTimeMillis = ((Integer) value).intValue() * 60000L;
        presenter.close();
    }
}
