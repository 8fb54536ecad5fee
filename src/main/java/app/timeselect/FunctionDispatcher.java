/*
 * One Function class whose behaviour is fixed by the index given at construction; apply switches
 * on that index. Most branches cast the input to a screen class and return one property's value,
 * and the others build or unwrap items. An input of the wrong class for its index throws
 * ClassCastException. TimeSelectScreen uses index 0.
 */
package app.timeselect;

import app.settingsitems.SettingsItem;
import app.driversettings.SettingsItemModel;
import app.items.ValueItem;
import app.protocol.TransactionRecord;
import app.scopes.ActivityScopes;
import app.transactions.TransactionItem;
import app.transactions.TransactionPage;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.driver.view.DriverTimeSelectActivity;
import com.lanviren.taxi.newdriver.view.DriverFloatingButtonActivity;
import com.lanviren.taxi.newdriver.view.DriverSettingsActivity;
import com.lanviren.taxi.newdriver.view.account.DriverTransactionHistoryActivity;

import java.util.function.Function;

public final class FunctionDispatcher implements Function {

  /**
   * Set once at construction and read on every apply call.
   */
  public final int index;

  public FunctionDispatcher(int index) {
    this.index = index;
  }

  @Override
  public final Object apply(Object o) {
    switch (index) {
      case 0:
        return ((DriverTimeSelectActivity) o).timeList.getValue();
      case 1:
        return ((ValueItem) o).value;
      // Ignores its input and returns a new TransactionItem on each call.
      case 2:
        return new TransactionItem();
      // Casts the input to TransactionRecord and returns only its details.
      case 3:
        {
          TransactionRecord record = (TransactionRecord) o;
          int viewType = TransactionItem.viewType;
          return record.details;
        }
      case 4:
        return ((DriverTransactionHistoryActivity) o).transactionList.getValue();
      case 5:
        return ((TransactionPage) o).items;
      // Returns null for any input without casting, so this branch never throws.
      case 6:
        return null;
      case 7:
        return ((DriverFloatingButtonActivity) o).primarySwitch.getValue();
      case 8:
        return ((DriverFloatingButtonActivity) o).secondarySwitch.getValue();
      case 9:
        return ((DriverSettingsActivity) o).settingsList.getValue();
      // Wraps each SettingsItem in a new SettingsItemModel.
      case 10:
        return new SettingsItemModel((SettingsItem) o);
      case 11:
        return ActivityScopes.of((DriverSettingsActivity) o);
      case 12:
        return ((AddCreditCardActivity) o).saveCardSwitch.getValue();
      // Indexes 12 to 28 each read one AddCreditCardActivity field; for example, 15 returns
      // cardNumberInput's value.
      case 13:
        return ((AddCreditCardActivity) o).cardTypeList.getValue();
      case 14:
        return ((AddCreditCardActivity) o).cardNumberLabel.getValue();
      case 15:
        return ((AddCreditCardActivity) o).cardNumberInput.getValue();
      case 16:
        return ((AddCreditCardActivity) o).expiryInput.getValue();
      case 17:
        return ((AddCreditCardActivity) o).cvvInput.getValue();
      case 18:
        return ((AddCreditCardActivity) o).scanButton.getValue();
      case 19:
        return ((AddCreditCardActivity) o).errorLabel.getValue();
      case 20:
        return ((AddCreditCardActivity) o).holderNameInput.getValue();
      case 21:
        return ((AddCreditCardActivity) o).cardImage.getValue();
      case 22:
        return ((AddCreditCardActivity) o).progressView.getValue();
      case 23:
        return ((AddCreditCardActivity) o).backButton.getValue();
      case 24:
        return ((AddCreditCardActivity) o).addButton.getValue();
      case 25:
        return ((AddCreditCardActivity) o).cancelButton.getValue();
      case 26:
        return ((AddCreditCardActivity) o).postalCodeInput.getValue();
      case 27:
        return ((AddCreditCardActivity) o).termsLink.getValue();
      case 28:
        return ((AddCreditCardActivity) o).privacyLink.getValue();
      // Handles every index above 28 and every negative index, returning emailInput's value.
      default:
        return ((AddCreditCardActivity) o).emailInput.getValue();
    }
  }
}
