package app.callbacks;

import app.api.ApiPayGateAddPaymentAccountInfo;
import app.payment2.SyncFilter;
import app.timeselect.TimeSelectPresenter;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The app's merged callbacks of one argument, by number: 3 tests that a card form (the target)
 * holds every field a pay-gate gateway requires; 18 takes the minutes picked for a time
 * selection (the target), which closes it.
 */
public final class IndexedCallback implements Predicate, Consumer {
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
        return has(info.nameRequired, form.cardHolderName) && has(info.emailRequired, form.email)
                && has(info.dniRequired, form.dni) && has(info.postalCodeRequired, form.postalCode)
                && has(info.countryRequired, form.country) && has(info.cityRequired, form.city)
                && has(info.streetAddress1Required, form.streetAddress)
                && has(info.payerNameRequired, form.payerName)
                && has(info.phoneNumberRequired, form.phoneNumber);
    }

    private static boolean has(Boolean required, String field) {
        return !Boolean.TRUE.equals(required) || (field != null && !field.isEmpty());
    }

    @Override
    public void accept(Object value) {
        TimeSelectPresenter presenter = (TimeSelectPresenter) target;
        presenter.selectedTimeMillis = ((Integer) value).intValue() * 60000L;
        presenter.close();
    }
}
