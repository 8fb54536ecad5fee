/*
 * Drives card selection through the visibility call alone: setVisible marks the card view selected
 * and shows the holder's selected tick, or clears both, while setText and setEnabled do nothing.
 */
package app.cards;

import android.view.View;

import app.listener.ViewControl;

import app.util.ViewUtils;

public final class CardSelectionView implements ViewControl {
  public final View view;
  public final CardViewHolder holder;

  public CardSelectionView(View view, CardViewHolder holder) {
    this.view = view;
    this.holder = holder;
  }

  @Override
  public final void setText(String message) {
  }

  @Override
  public final void setEnabled(boolean enabled) {
  }

  @Override
  public final void setVisible(boolean visible) {
    this.view.setSelected(visible);
    CardViewHolder holder = this.holder;
    ViewUtils.setVisible(holder.selectedTick, visible);
  }
}
