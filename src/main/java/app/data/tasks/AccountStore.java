/*
 * A mutable holder of the signed-in account state. Its fields are public and callers set them
 * directly. save hands the whole store to the storage consumer when one is set.
 */
package app.data.tasks;

import io.reactivex.rxjava3.disposables.Disposable;

import messages.EntityId;
import messages.ProfilesAndCompanies;

/**
 * The signed-in account as the startup flow keeps it: the session once there is one, and the
 * login still running to get it, the profiles the driver may work under and the one chosen, and
 * the company.
 */
public final class AccountStore {
    public Object session;
    public Disposable loginSubscription;
    public ProfilesAndCompanies profilesAndCompanies;
    /**
     * The current, selected and pending account ids are separate fields, and nothing here keeps
     * them consistent with each other.
     */
    public EntityId currentAccount;
    public EntityId selectedAccount;
    public EntityId pendingAccount;
    public Object pendingSelection;
    public EntityId companyId;
    public Object company;
    public Object companySettings;
    /** The app's links (the terms page); a blank one stands for the fixed address. */
    public messages.AppConfig links = new messages.AppConfig();
    /** Where save writes the store (the app's preferences); unset, the store lives in memory only. */
    public java.util.function.Consumer<AccountStore> storage;

    /** Writes the chosen account and company to the storage. */
    public final void save() {
        // save writes whatever the fields hold at that moment; it does not check that an account
        // or company has been chosen.
        if (storage != null) {
            storage.accept(this);
        }
    }
}
