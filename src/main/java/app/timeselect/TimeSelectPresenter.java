/*
 * Presenter for picking a minute value. The constructor fills the options and onDependenciesReady
 * stores the Source. onAction then either records the chosen duration and closes, or, for the null
 * option, runs a request through that Source. onDependenciesReady must run before a null choice
 * arrives, because that branch dereferences source.
 */
package app.timeselect;

import app.callbacks.IndexedCallback;
import app.checks.Checks;
import app.controllers.IndexedController;
import app.core.Action;
import app.core.Controller;
import app.core.PresenterContext;
import app.deps.Dependencies;
import app.di2.LazyPresenterHolder;
import app.driver.TimeSelectAction;
import app.driver.TimeSelectActionEvent;
import app.format.IndexedFormatter;
import app.location.PresenterArgs;
import app.requests.Requests;
import app.selection.SelectionPresenter;
import app.settings.SettingKey;
import app.source.Source;
import app.source.SourceCallback;
import app.source.SourceFunction;

import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.internal.operators.maybe.o;

import java.util.Arrays;

public final class TimeSelectPresenter extends SelectionPresenter {
  public Source source;
  /**
   * Stays null until a non-null minute choice arrives; for example, a choice of 15 stores 900000.
   */
  public Long selectedTimeMillis;

  public TimeSelectPresenter(PresenterArgs args) {
    super(args);
    formatter = new IndexedFormatter(8);
    // a null entry is offered next to the fixed minute values
    setOptions(SettingKey.SHOW_ITEMS, Arrays.asList(new Integer[]{2, 3, 5, 7, 10, 12, 15, 20, null}));
  }

  @Override
  public final Controller createController(PresenterContext context) {
    return new IndexedController(context, 15);
  }

  @Override
  public final void onAction(Action action) {
    Action event = (TimeSelectActionEvent) action;
    int ordinal = ((TimeSelectAction) event.type).ordinal();
    // Ordinal 0 closes without recording a selection; ordinals other than 0 and 1 are ignored.
    if (ordinal == 0) {
      close();
    } else if (ordinal == 1) {
      Integer minutes = (Integer) event.payload;
      if (minutes != null) {
        // The int is widened to long before multiplying by 60000L, so large minute counts cannot
        // overflow int.
        selectedTimeMillis = minutes.intValue() * 60000L;
        close();
      } else {
        io.reactivex.rxjava3.disposables.c_2[] subscriptions = new io.reactivex.rxjava3.disposables.c_2[1];
        Source currentSource = source;
        i_2 request = currentSource.execute(this, Requests.create(currentSource, currentSource, 1),
            new SourceCallback(currentSource, 7));
        SourceFunction function = new SourceFunction(0);
        subscriptions[0] = new o(request, function, 0).subscribe(new IndexedCallback(18, this));
        // The new subscription is kept in disposables with the presenter's other subscriptions.
        disposables.addAll(subscriptions);
      }
    }
  }

  @Override
  public final boolean isCancelable() {
    return false;
  }

  @Override
  public final void onDependenciesReady(Dependencies dependencies) {
    // getPresenter casts unchecked, so the value is null-checked here before it is stored.
    Source presenterSource = ((LazyPresenterHolder) dependencies.holder).getPresenter();
    Checks.requireNonNull(presenterSource);
    source = presenterSource;
  }
}
