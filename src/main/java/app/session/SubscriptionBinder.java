/*
 * Links a card view model to a card repository by subscribing three StatusMapper instances at
 * construction. Card updates go through kind 0, card id updates through kind 1 and event bus
 * events through kind 2. Each item on those streams thus becomes registry work. The three
 * disposables are then gathered into an OpenHashSet.
 */
package app.session;

import io.reactivex.internal.util.OpenHashSet;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.g0_2;

import java.util.Objects;

import app.binding.Binding;
import binding.SessionHolder;
import repository.CardRepository;
import app.cards.CardViewModel;
import app.cardview.DefaultCardViewModel;
import app.eventbus.EventBus;
import app.events.EventSource;

public final class SubscriptionBinder implements Binding, SessionHolder
{
  public final CardViewModel viewModel;
  public final CardRepository action;
  public SubscriptionBinder(CardViewModel viewModel, CardRepository action, EventSource cardEntryUpdater)
  {
    this.viewModel = viewModel;
    this.action = action;
    Disposable[] disposables = new Disposable[3];
    // Throws ClassCastException unless viewModel is a DefaultCardViewModel, whose subjects are
    // read directly.
    DefaultCardViewModel actionViewModel = (DefaultCardViewModel) viewModel;
    io.reactivex.rxjava3.subjects.h_2 subject = actionViewModel.cardUpdates;
    StatusMapper mapper = new StatusMapper(action, 0);
    subject.getClass();
    // The kind 0 mapper receives every CardItem pushed on cardUpdates.
    disposables[0] = new g0_2(subject, mapper).subscribe();
    subject = actionViewModel.cardIdUpdates;
    // Null-checks the repository before the kind 1 mapper is built around it.
    Objects.requireNonNull(action);
    mapper = new StatusMapper(action, 1);
    subject.getClass();
    disposables[1] = new g0_2(subject, mapper).subscribe();
    // The event source must be an EventBus; its events subject feeds kind 2.
    subject = ((EventBus) cardEntryUpdater).events();
    mapper = new StatusMapper(action, 2);
    subject.getClass();
    disposables[2] = new g0_2(subject, mapper).subscribe();
    // Collects the subscriptions the way a composite disposable does
    OpenHashSet disposable = new OpenHashSet
      (disposables.length + 1);
    // The set is given a capacity of 4 for the three entries (length + 1).
    for(Disposable d: disposables)
    {
      // A null subscription aborts the constructor with this message.
      Objects.requireNonNull
        (d, "A Disposable in the disposables array is null");
      disposable.a(d);
    }
  }
}
