/*
 * Binds one card row. At construction it gives the root view a background that changes with its
 * state and looks up the icon, number, expiration, selection and non-active child views by id. The
 * holder itself is the ItemActionListener handed to the selection and non-active helpers, but its
 * own onActionClicked does nothing.
 */
package app.cards

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import iq.com.amin.karbala.driver.R
import app.adapter.NoOpActionListener
import app.adapter.ItemActionListener
import androidx.recyclerview.widget.RecyclerView.ViewHolder as PaymentGatewayEntry
import widgets.ButtonView
import widgets.AvatarView as AvatarImageWrapper
import widgets.TextView2
import app.items.ItemView
import app.theme.StateListBuilder as ColorResource
import app.theme.Themes
import app.drawables.DrawableStates
import app.shapes.Shapes
import app.colors.Colors

class CardViewHolder(view: View) : PaymentGatewayEntry(view), ItemView, ItemActionListener {
    val actions = NoOpActionListener()
    @JvmField val selectedTick: ImageView = view.findViewById(R.id.card_tick_selected)
    val icon: AvatarImageWrapper
    val number: TextView2
    val expiration: CardStyleHolder
    val selection: CardSelectionView
    val nonActive: CardNonActiveForeground
    val nonActiveOption: ButtonView

    init {
        val context = view.getContext()
        val states = ColorResource(1)
        val drawable = Shapes.solid(context, Colors.get(context, R.color.accent_negative))
        // The states are registered in a fixed order (negative accent fill, palette colour 2, then
        // the base shape), and build() combines them into a single background.
        DrawableStates.addState(states, drawable, null, null, null, null, true, 126)
        DrawableStates.addState(states, Shapes.solid(context, Themes.current.of(context).palette().color(2)), null, true, null, null, null, 250)
        DrawableStates.addState(states, Shapes.base(context), null, null, null, null, null, 254)
        // build() returns the combined state list, which is cast to Drawable for setBackground.
        view.setBackground(states.build() as Drawable)
        icon = AvatarImageWrapper(view, R.id.card_icon)
        number = TextView2(view, R.id.card_number)
        // Kind 0 keeps the expiry text in card_expiration for NORMAL and SUCCESS and switches to
        // card_expiration_expired only in ERROR mode.
        expiration = CardStyleHolder(view, R.id.card_expiration_date, 0)
        // Passing this makes the selection and non-active helpers report actions through this
        // holder.
        selection = CardSelectionView(view, this)
        this.nonActive = CardNonActiveForeground(view, this)
        nonActiveOption = ButtonView(view, R.id.card_non_active_option)
    }

    /**
     * Clicks delivered to this holder have no effect.
     */
    override fun onActionClicked() {
    }
}
