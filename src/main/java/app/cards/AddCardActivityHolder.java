/*
 * Holds a single AddCreditCardActivity reference in a public final field, set once at
 * construction.
 */
package app.cards;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;

public final class AddCardActivityHolder {
  public final AddCreditCardActivity activity;

  public AddCardActivityHolder(AddCreditCardActivity activity) {
    this.activity = activity;
  }
}
