/*
 * Turns incoming values into completables that act on a CardEntryStore, with the kind fixed at
 * construction selecting the work. Kind 0 expects an ApplePayAccount and kind 1 an EntityId, and
 * each is handed to an IndexedAction together with the store. Any other kind clears the store's
 * entries map. Passing a value of the wrong type throws ClassCastException at the cast.
 */
package app.session;

import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import java.util.HashMap;

import messages.EntityId;

import app.api.ApplePayAccount;

import app.session4.IndexedAction;

import app.event.Event;

import cardcache.CardEntryStore;
import cardcache.ClearMapAction;

public final class CompletableMapper implements Function
{
  public final int kind;
  public final CardEntryStore source;
  public CompletableMapper(CardEntryStore source, int kind)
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
        ApplePayAccount option = (ApplePayAccount) value;
        CardEntryStore source = this.source;
        // Throws NullPointerException here if the store is null, before the action exists.
        source.getClass();
        // Index 12 is the account action for this store, while kind 1 uses 11.
        IndexedAction lambdaCaller = new IndexedAction(source, 12, option);
        io.reactivex.rxjava3.internal.operators.completable.g_2
          completable = new io.reactivex.rxjava3.internal.operators.completable.g_2(2, lambdaCaller);
        return completable;
      }
      case 1:
      {
        EntityId hashCode = (EntityId) value;
        CardEntryStore source = this.source;
        source.getClass();
        IndexedAction lambdaCaller = new IndexedAction(source, 11, hashCode);
        io.reactivex.rxjava3.internal.operators.completable.g_2
          completable = new io.reactivex.rxjava3.internal.operators.completable.g_2(2, lambdaCaller);
        return completable;
      }
      default:
      {
        // Only the arrival of the event matters; its fields are never read.
        Event obj = (Event) value;
        CardEntryStore source = this.source;
        HashMap entries = source.entries;
        Objects.requireNonNull(entries);
        // Variant 0 of ClearMapAction is the one paired with CardEntryStore.
        ClearMapAction lambdaCaller = new ClearMapAction(entries, 0);
        io.reactivex.rxjava3.internal.operators.completable.g_2
          completable = new io.reactivex.rxjava3.internal.operators.completable.g_2(2, lambdaCaller);
        return completable;
      }
    }
  }
}
