package app.cards;

import android.view.View;

import iq.com.amin.karbala.driver.R;

import app.widgets.ContainerView;

import app.util.ViewUtils;

/**
 * Overlay for an inactive card; the selection tick is shown only when the overlay is hidden and
 * the card view is selected.
 */
public final class CardNonActiveForeground extends ContainerView {
  public final View view;
  public final BaseCardBrandName holder;

  public CardNonActiveForeground(View view, BaseCardBrandName holder) {
    super(view, R.id.card_non_active_foreground);
    this.view = view;
    this.holder = holder;
  }

  @Override
  public final void setVisible(boolean visible) {
    super.setVisible(visible);
    BaseCardBrandName holder = this.holder;
    // The two never show together, so the overlay always hides the tick.
    ViewUtils.setVisible(holder.selectedTick, !visible && this.view.isSelected());
  }
}
