/*
 * Maps an incoming value to a completable that acts on a KeyStore, with the work chosen by the
 * kind fixed at construction. Kind 0 takes a GoPayAccount and kind 1 an EntityId, and each is
 * wrapped in an IndexedAction with its own index. Any other kind clears the store's entries map.
 * Every apply call builds a fresh action and completable.
 */
package app.session;

import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import java.util.HashMap;

import messages.EntityId;

import app.api.GoPayAccount;

import app.session4.IndexedAction;

import app.event.Event;

import cardcache.ClearMapAction;
import cardcache.KeyStore;

public final class CacheMapper implements Function
{
  public final int kind;
  public final KeyStore source;
  public CacheMapper(KeyStore source, int kind)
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
        GoPayAccount option = (GoPayAccount) value;
        KeyStore source = this.source;
        // getClass() acts as a null check, so a null source throws before any action is built.
        source.getClass();
        // Index 13 selects the account variant of IndexedAction for this store, and kind 1 uses
        // 14.
        IndexedAction lambdaCaller = new IndexedAction(source, 13, option);
        io.reactivex.rxjava3.internal.operators.completable.g_2
          completable = new io.reactivex.rxjava3.internal.operators.completable.g_2(2, lambdaCaller);
        return completable;
      }
      case 1:
      {
        EntityId hashCode = (EntityId) value;
        KeyStore source = this.source;
        source.getClass();
        IndexedAction lambdaCaller = new IndexedAction(source, 14, hashCode);
        io.reactivex.rxjava3.internal.operators.completable.g_2
          completable = new io.reactivex.rxjava3.internal.operators.completable.g_2(2, lambdaCaller);
        return completable;
      }
      default:
      {
        // The event's content is not read; its arrival alone leads to the clear.
        Event obj = (Event) value;
        KeyStore source = this.source;
        HashMap entries = source.entries;
        // Fails with a NullPointerException if the store has no map, before any action is created.
        Objects.requireNonNull(entries);
        // Variant 1 is the one passed for KeyStore; the sibling mappers pass 0, 2 and 3 for their
        // stores.
        ClearMapAction lambdaCaller = new ClearMapAction(entries, 1);
        io.reactivex.rxjava3.internal.operators.completable.g_2
          completable = new io.reactivex.rxjava3.internal.operators.completable.g_2(2, lambdaCaller);
        return completable;
      }
    }
  }
}
