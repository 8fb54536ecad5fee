/*
 * Packs many small mapping functions into one java.util.function.Function, with kind choosing
 * which mapping apply performs. The mappings read view holders off credit-card and
 * transaction-detail activities, unwrap Optional and ValueHolder values, and turn card accounts
 * and group info into list items. Others adapt lists into streams, read-only views or RxJava
 * sources. andThen and compose take the interface default for every kind, so chaining behaves as
 * for any Function and only apply depends on kind. Each kind expects one input type and throws
 * ClassCastException on anything else.
 */
package payment.ui;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity;

import io.reactivex.rxjava3.core.g_2;
import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.internal.operators.flowable.i_2;

import java.util.Objects;
import java.util.Optional;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import app.cards2.CardGroupInfo;
import app.api.ApiCardAccount;
import app.core.KeyValueEntry;
import app.messages2.ValueHolder;

import cardgroups.CardGroupItem;

import cards.CardItem;
import creditcards.CreditCardsView;

import app.cardmodel.CardGroup;

import rxplugins.AssemblyHooks;

import transactions.TransactionDetailsView;

public final class DispatchFunction implements Function {
    /**
     * Fixed at construction. Values 0 to 27 select an explicit mapping in apply, and any other
     * value takes the default branch.
     */
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Every case, default included, calls the interface default. That returns a function that runs
     * this apply and then the given function, and throws NullPointerException if function is null.
     */
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
            case 20:
                return Function.super.andThen(function);
            case 21:
                return Function.super.andThen(function);
            case 22:
                return Function.super.andThen(function);
            case 23:
                return Function.super.andThen(function);
            case 24:
                return Function.super.andThen(function);
            case 25:
                return Function.super.andThen(function);
            case 26:
                return Function.super.andThen(function);
            case 27:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    /**
     * The casts in each case are the input contract. The activity casts also require the view
     * object to actually be that activity class.
     */
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 read the submit, card details and loading holders of the add-card
                // activity. getValue runs on every apply, and nothing is cached in this class.
                return ((AddCreditCardActivity) ((AddCreditCardView) obj)).submitView.getValue();
            case 1:
                return ((AddCreditCardActivity) ((AddCreditCardView) obj)).cardDetailsView.getValue();
            case 2:
                return ((AddCreditCardActivity) ((AddCreditCardView) obj)).loadingView.getValue();
            case 3:
                // Passes the Boolean through unchanged. The cast only checks the type, so a
                // non-Boolean input throws.
                return (Boolean) obj;
            case 4:
                return ((CreditCardsActivity) ((CreditCardsView) obj)).titleView.getValue();
            case 5:
                return ((CreditCardsActivity) ((CreditCardsView) obj)).cardsListView.getValue();
            case 6:
                return ((CreditCardsActivity) ((CreditCardsView) obj)).actionView.getValue();
            case 7:
                // Kinds 7 and 9 both yield a CardItem's card; kind 9 first takes the item from a
                // KeyValueEntry key.
                return ((CardItem) obj).card;
            case 8: {
                CardItem item = (CardItem) obj;
                return null;
            }
            case 9:
                return ((CardItem) ((KeyValueEntry) obj).key).card;
            case 10:
                // Builds a new CardItem on each call, so applying this twice to one account gives
                // two distinct items.
                return new CardItem((ApiCardAccount) obj);
            case 11:
                // Kinds 11 to 13 read the same three holders as kinds 4 to 6.
                return ((CreditCardsActivity) ((CreditCardsView) obj)).titleView.getValue();
            case 12:
                return ((CreditCardsActivity) ((CreditCardsView) obj)).cardsListView.getValue();
            case 13:
                return ((CreditCardsActivity) ((CreditCardsView) obj)).actionView.getValue();
            case 14:
                return ((CardGroupItem) obj).group;
            case 15: {
                CardGroupItem item = (CardGroupItem) obj;
                return null;
            }
            case 16: {
                CardGroupInfo info = (CardGroupInfo) obj;
                CardGroup group = info.groupId;
                boolean editable = info.needResubmit;
                boolean selectable = info.isSelected;
                boolean removable = info.isPrimary;
                // CardGroupItem receives group, then isSelected, isPrimary and needResubmit, in
                // that order. Keep this order in step with the constructor if either side changes.
                return new CardGroupItem(group, selectable, removable, editable);
            }
            case 17:
                // Kinds 17 to 20 read the title, list, details and footer holders of the
                // transaction details activity.
                return ((TransactionDetailsActivity) ((TransactionDetailsView) obj)).titleView.getValue();
            case 18:
                return ((TransactionDetailsActivity) ((TransactionDetailsView) obj)).listView.getValue();
            case 19:
                return ((TransactionDetailsActivity) ((TransactionDetailsView) obj)).detailsView.getValue();
            case 20:
                return ((TransactionDetailsActivity) ((TransactionDetailsView) obj)).footerView.getValue();
            case 21:
                // Optional.get throws NoSuchElementException on an empty Optional, so upstream
                // must emit present values for this kind.
                return ((Optional) obj).get();
            case 22:
                return ((ValueHolder) obj).value;
            case 23:
                // Returns a sequential Stream over the list. A null list throws
                // NullPointerException.
                return ((List) obj).stream();
            case 24:
                // Kinds 24 and 25 both return a read-only view that still shows later changes to
                // the backing list. Writes through the view throw UnsupportedOperationException.
                return Collections.unmodifiableList((List) obj);
            case 25:
                return Collections.unmodifiableList((List) obj);
            case 26: {
                List list = (List) obj;
                int i = g_2.D;
                // A null list fails here with the message "source is null" before i_2 is built.
                // The new i_2 is passed through AssemblyHooks.onAssembly, and whatever that
                // returns is the result.
                Objects.requireNonNull(list, "source is null");
                return AssemblyHooks.onAssembly(new i_2(list));
            }
            case 27:
                // Kind 27 hands the list to n_2.v, while the default branch hands the raw input to
                // n_2.w.
                return n_2.v((List) obj);
            default:
                return n_2.w(obj);
        }
    }

    @Override
    public final Function compose(Function function) {
        // Mirrors andThen: every kind uses the interface default, which runs the given function
        // first and then this apply, and rejects a null function.
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            case 7:
                return Function.super.compose(function);
            case 8:
                return Function.super.compose(function);
            case 9:
                return Function.super.compose(function);
            case 10:
                return Function.super.compose(function);
            case 11:
                return Function.super.compose(function);
            case 12:
                return Function.super.compose(function);
            case 13:
                return Function.super.compose(function);
            case 14:
                return Function.super.compose(function);
            case 15:
                return Function.super.compose(function);
            case 16:
                return Function.super.compose(function);
            case 17:
                return Function.super.compose(function);
            case 18:
                return Function.super.compose(function);
            case 19:
                return Function.super.compose(function);
            case 20:
                return Function.super.compose(function);
            case 21:
                return Function.super.compose(function);
            case 22:
                return Function.super.compose(function);
            case 23:
                return Function.super.compose(function);
            case 24:
                return Function.super.compose(function);
            case 25:
                return Function.super.compose(function);
            case 26:
                return Function.super.compose(function);
            case 27:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
