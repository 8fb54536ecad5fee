/*
 * Binds the card's non-active foreground and keeps the holder's selected tick in step with it:
 * each visibility change shows the tick only when the foreground is hidden and the card view is
 * selected.
 */
package app.cards;

import android.view.View;

import iq.com.amin.karbala.driver.R;

import widgets.ContainerView;

import app.util.ViewUtils;

public final class CardNonActiveForeground extends ContainerView {
  public final View view;
  public final CardViewHolder holder;

  public CardNonActiveForeground(View view, CardViewHolder holder) {
    super(view, R.id.card_non_active_foreground);
    this.view = view;
    this.holder = holder;
  }

  @Override
  public final void setVisible(boolean visible) {
    super.setVisible(visible);
    CardViewHolder holder = this.holder;
    ViewUtils.setVisible(holder.selectedTick, !visible && this.view.isSelected());
  }
}
