/*
 * An RxJava Consumer whose type chooses which wallet update it applies to a WalletPresenter. Type
 * 0 records the profile's channel list and triggers a reload when it differs from an earlier
 * non-null list. Type 1 rebuilds the wallet section items from the profile. Type 2 sets the
 * balance, and any other type shows the top-up message on true. The presenter's channels field and
 * balanceState are the state these handlers share.
 */
package app.wallet;

import androidx.emoji2.text.s_2;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import messages.Money;
import messages.ProfileDocument;
import messages.TransactionType;

import app.messages2.DriverProfile2;

import events.WalletEvent;
import walletui.WalletItem;

public final class StateConsumer implements Consumer
{
    public final int type;
    public final WalletPresenter presenter;

    public StateConsumer(WalletPresenter walletPresenter, int type)
    {
        this.type = type;
        this.presenter = walletPresenter;
    }

    // type selects which stream of the wallet presenter this consumer handles
    @Override
    public final void accept(Object object)
    {
        int type = this.type;
        WalletPresenter presenter = this.presenter;
        switch(type){
            case 0:
                DriverProfile2 viewObject = (DriverProfile2) object;
                presenter.getClass();
                ArrayList profileChannels = viewObject.channels;
                List channels = presenter.channels;
                // The first profile only stores its channels; a reload happens only if a list was
                // stored before and List.equals finds it different, so the same channels in the
                // same order do not reload.
                if (channels != null){
                    if (!channels.equals(profileChannels)){
                        presenter.reload();
                    }
                }

                presenter.channels = profileChannels;
                break;
            case 1:
                DriverProfile2 profile = (DriverProfile2) object;
                presenter.getClass();
                ArrayList documents = profile.documents;
                TransactionType payoutType = TransactionType.PAYOUT;
                // Becomes true as soon as any document has category PAYOUT; a null document list
                // leaves it false.
                boolean hasPayout = false;
                if (documents != null) {
                    Iterator iterator = documents.iterator();
                    while (iterator.hasNext()) {
                        if (((ProfileDocument) iterator.next()).category == payoutType) {
                            hasPayout = true;
                            break;
                        }
                    }
                }

                s_2 s = presenter.balanceState;
                // The flag a is read only after n has been given the documents, and the payout
                // item receives its negation.
                s.n(documents);
                boolean r = s.a;
                boolean sendCredit = profile.creditTransferEnabled;
                boolean stripePayout = profile.stripePayoutEnabled;
                ArrayList arrayList = new ArrayList();
                // Item order is fixed: payment methods, optional payout, optional Stripe payout,
                // history, optional send credit; with only credit transfer enabled and no payout
                // documents the list is PAYMENT_METHODS, TRANSACTION_HISTORY, SEND_CREDIT.
                arrayList.add(new WalletItem(WalletSection.PAYMENT_METHODS, false));
                if (hasPayout) {
                    arrayList.add(new WalletItem(WalletSection.PAYOUT, !r));
                }
                if (stripePayout) {
                    arrayList.add(new WalletItem(WalletSection.PAYOUT_STRIPE, false));
                }
                arrayList.add(new WalletItem(WalletSection.TRANSACTION_HISTORY, false));
                if (sendCredit) {
                    arrayList.add(new WalletItem(WalletSection.SEND_CREDIT, false));
                }
                presenter.setProperty(WalletEvent.SET_ITEMS, arrayList);
                break;
            case 2:
                Optional optional = (Optional) object;
                presenter.getClass();
                // An empty Optional becomes null, which setBalance turns into a zero amount in the
                // profile's currency.
                presenter.setBalance((Money)optional.orElse(null));
                break;
            default:
                // A null value would throw while unboxing; only true shows the message, false does
                // nothing.
                Boolean bool = (Boolean) object;
                presenter.getClass();
                if (bool.booleanValue()) {
                    presenter.show(WalletEvent.SHOW_SUCCESSFUL_TOP_UP_MESSAGE);
                }
                break;
        }
    }
}
