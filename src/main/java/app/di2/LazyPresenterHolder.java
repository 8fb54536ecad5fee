/*
 * Holds one lazy supplier, built by Lazies.create from IndexedFactory 3 over the component and the
 * view module, and exposes it under several types. Each accessor calls lazyPresenter.get() and
 * casts the result. The generic forms cast unchecked, so a type mismatch only surfaces where the
 * caller uses the value.
 */
package app.di2;

import app.checks.Checks;
import app.deps.IndexedFactory;
import app.inject.Supplier;
import app.lazy.InstanceSupplier;
import app.lazy.Lazies;
import common.LocationSettingsHolder;
import app.source.Source;
import app.di2.ExecutorProvider;

public final class LazyPresenterHolder implements PresenterProvider {

  public final ExecutorProvider component;
  public Supplier lazyPresenter;

  public LazyPresenterHolder(ExecutorProvider component, LocationSettingsHolder viewModule) {
    this.component = component;
    // The null check comes before the module is wrapped, so the supplier never holds a null
    // module.
    if (viewModule == null) {
      throw new NullPointerException("instance cannot be null");
    }
    InstanceSupplier moduleSupplier = new InstanceSupplier(viewModule);
    lazyPresenter = Lazies.create(new IndexedFactory(component, moduleSupplier, 3));
  }

  public final <T> T getPresenter() {
    return (T) lazyPresenter.get();
  }

  /**
   * The presenter made as the operations listener, the navigation feature.
   */
  public final operations.OperationListener provide() {
    return (operations.OperationListener) lazyPresenter.get();
  }

  public final app.quavivia.ObvaBexFeature obvaBexFeature() {
    return (app.quavivia.ObvaBexFeature) lazyPresenter.get();
  }

  public final <T> T getValidatedPresenter() {
    T presenter = (T) lazyPresenter.get();
    // This is the only difference from getPresenter: the value passes through
    // Checks.requireProvided before it is returned.
    Checks.requireProvided(presenter);
    return presenter;
  }
}
