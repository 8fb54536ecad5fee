/*
 * At construction, subscribes a MultiActionHandler with index 25 over a CardQueue to the event bus
 * events. The single resulting disposable is kept in an OpenHashSet. The static block calls
 * BaseLogger.forClass once, when the class is loaded.
 */
package app.session;

import io.reactivex.internal.util.OpenHashSet;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.g0_2;

import java.util.Objects;

import app.eventbus.EventBus;
import app.events.EventSource;
import app.log.BaseLogger;
import app.handler.MultiActionHandler;
import cardcache.CardQueue;

public final class SubscriptionHolder 
{
  public static final int version = 0;
  static 
  {
    BaseLogger.forClass(SubscriptionHolder.class);
  }
  public SubscriptionHolder(EventSource cardEntryUpdater, CardQueue queue)
  {
    Disposable[] disposables = new Disposable[1];
    // Throws ClassCastException unless the event source is an EventBus.
    io.reactivex.rxjava3.subjects.h_2 subject = ((EventBus) cardEntryUpdater).events();
    // Handler variant 25 receives each event together with the queue it works on.
    MultiActionHandler handler = new MultiActionHandler(25, queue);
    subject.getClass();
    disposables[0] = new g0_2(subject, handler).subscribe();
    // Collects the subscriptions the way a composite disposable does
    OpenHashSet disposable = new OpenHashSet(disposables.length + 1);
    for(Disposable d: disposables)
    {
      // Construction stops with this message if subscribe returned null.
      Objects.requireNonNull(d, "A Disposable in the disposables array is null");
      disposable.a(d);
    }
  }
}
