/*
 * Converts card events into completables that work on a card repository, which it casts to
 * CardRegistry. Kind 0 takes a whole CardItem and picks one pair of registry actions for accepted
 * or pending-accepted cards, and another pair for every other status. Kind 1 looks a token up
 * first in cardsByToken, then in pendingByToken. Any other kind runs a MultiAction on the
 * registry. SubscriptionBinder subscribes one instance of each kind to its own stream.
 */
package app.session;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.i_2;

import messages.EntityId;

import app.api.PaymentValidationStatus;

import app.actions.MultiAction;

import repository.CardRepository;

import cards.CardItem;

import app.event.Event;

import cardcache.CardRegistry;
import cardcache.CardRegistryAction;

public final class StatusMapper implements Function
{
  public final int kind;
  public final CardRepository source;
  public StatusMapper(CardRepository source, int kind)
  {
    this.kind = kind;
    this.source = source;
  }
  @Override
  public Object apply(Object value)
  {
    switch (kind)
    {
      case 0:
      {
        CardItem obj = (CardItem) value;
        CardRepository source = this.source;
        PaymentValidationStatus status = obj.card.status;
        // Accepted and pending entries are handled alike
        boolean o;
        // Example: ACCEPTED sets o true directly, and ACCEPTED_PENDING sets it true through the
        // comparison. Any other status leaves it false.
        if ((status != PaymentValidationStatus.ACCEPTED))
        {
          o = (status == PaymentValidationStatus.ACCEPTED_PENDING);
        }
        else
        {
          o = true;
        }
        // Throws ClassCastException if the repository is any other implementation.
        CardRegistry registry = (CardRegistry) source;
        registry.getClass();
        io.reactivex.rxjava3.core.a_2
          completable = null;
        if ((o))
        {
          // Eligible cards use registry actions 0 and 1, both built around the same CardItem and
          // joined through c.
          completable = io.reactivex.rxjava3.core.a_2.o(new CardRegistryAction(registry, obj, 0));
          CardRegistryAction lambdaCaller = new CardRegistryAction(registry, obj, 1);
          io.reactivex.rxjava3.internal.operators.completable.g_2
            completable2 = new io.reactivex.rxjava3.internal.operators.completable.g_2(2, lambdaCaller);
          completable = completable.c(completable2);
        }
        else
        {
          // Every other status uses actions 2 and 3 in the same arrangement.
          completable = io.reactivex.rxjava3.core.a_2.o(new CardRegistryAction(registry, obj, 2));
          CardRegistryAction lambdaCaller = new CardRegistryAction(registry, obj, 3);
          io.reactivex.rxjava3.internal.operators.completable.g_2
            completable2 = new io.reactivex.rxjava3.internal.operators.completable.g_2(2, lambdaCaller);
          completable = completable.c(completable2);
        }
        return completable;
      }
      case 1:
      {
        EntityId entityId = (EntityId) value;
        CardRegistry source = (CardRegistry) this.source;
        CardItem cardEntryHolder = source.cardsByToken.get(entityId);
        // A token found in cardsByToken gets action 2, the first action kind 0 uses for other
        // statuses. A token found only in pendingByToken gets action 0.
        if ((cardEntryHolder != null))
        {
          return io.reactivex.rxjava3.core.a_2.o(new CardRegistryAction(source, cardEntryHolder, 2));
        }
        else
        {
          cardEntryHolder = source.pendingByToken.get(entityId);
          if ((cardEntryHolder != null))
          {
            return io.reactivex.rxjava3.core.a_2.o(new CardRegistryAction(source, cardEntryHolder, 0));
          }
          else
          {
            // A token in neither map returns the shared i_2.t instance, so no registry action is
            // built.
            return i_2.t;
          }
        }
      }
      default:
      {
        Event event = (Event) value;
        CardRegistry cardEntryRegistry = (CardRegistry) this.source;
        cardEntryRegistry.getClass();
        // MultiAction 26 wraps the registry itself; the event's content plays no part.
        MultiAction unsubscribeAction = new MultiAction(26, cardEntryRegistry);
        io.reactivex.rxjava3.internal.operators.completable.g_2
          completable = new io.reactivex.rxjava3.internal.operators.completable.g_2(2, unsubscribeAction);
        return completable;
      }
    }
  }
}
