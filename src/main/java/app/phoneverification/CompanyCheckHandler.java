/*
 * Handles a company lookup. Kind 0 receives the result, and any other kind receives an error. A
 * missing company id, or one equal to EntityId.EMPTY, leads to applyLeftToRightLayout. Any other
 * id is stored in the account store: the cached company and company settings are cleared, the
 * store is saved, and the flow advances. An error also ends in applyLeftToRightLayout.
 */
package app.phoneverification;

import app.driver.registration.RegistrationStep;
import app.handlers.CompanyResult;
import app.data.tasks.AccountStore;
import io.reactivex.rxjava3.functions.Consumer;
import messages.EntityId;

public final class CompanyCheckHandler implements Consumer {
    public final int kind;
    public final RegistrationStep flow;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CompanyResult result = (CompanyResult) obj;
                // Both the EMPTY constant, compared by identity, and null count as no company.
                if (EntityId.EMPTY == result.companyId || result.companyId == null) {
                    this.flow.applyLeftToRightLayout();
                } else {
                    AccountStore db = this.flow.getDb();
                    EntityId companyId = result.companyId;
                    if (companyId == null) {
                        throw new IllegalArgumentException("companyId");
                    }
                    // The cached company data is cleared together with the new id, so none of it
                    // is saved with an id it does not belong to.
                    db.company = null;
                    db.companyId = companyId;
                    db.companySettings = null;
                    db.save();
                    this.flow.advance();
                }
                return;
            default:
                Throwable error = (Throwable) obj;
                // The error value is not used; the flow takes the same path as for no company.
                this.flow.applyLeftToRightLayout();
                return;
        }
    }

    public CompanyCheckHandler(RegistrationStep registrationStep, int i) {
        this.kind = i;
        this.flow = registrationStep;
    }
}
