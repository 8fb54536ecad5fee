/*
 * Text holder whose style for each display mode comes from a kind fixed at construction, with
 * resolveStyle mapping the pair of kind and mode to a style resource.
 */
package app.cards

import android.view.View
import iq.com.amin.karbala.driver.R
import bindings.StyledTextView as ContainerView
import app.listener.DemoMode

class CardStyleHolder : ContainerView {
    /**
     * Set once by the constructor and read only by resolveStyle.
     */
    val kind: Int

    /**
     * Defaults the kind to 3, which matches no explicit branch, so NORMAL gets
     * style_text_primary_dark_accent and every other mode gets style_text_primary_accent.
     */
    constructor(parent: View, id: Int) : this(parent, id, 3)

    constructor(parent: View, id: Int, kind: Int) : super(parent, id) {
        this.kind = kind
    }

    /**
     * Picks a text style by kind and style. Kinds 0 and 2 give NORMAL and SUCCESS the same style
     * and set only ERROR apart. Kind 1 and any other kind set only NORMAL apart.
     */
    override fun resolveStyle(style: DemoMode): Int {
        return when (this.kind) {
            0 -> {
                // This when is used as an expression with no else, so it must cover every DemoMode
                // value; a new constant would need a branch here and in kind 2.
                when (style) {
                    DemoMode.NORMAL -> {
                        R.style.card_expiration
                    }
                    DemoMode.SUCCESS -> {
                        R.style.card_expiration
                    }
                    DemoMode.ERROR -> {
                        R.style.card_expiration_expired
                    }
                }
            }
            1 -> {
                if (style == DemoMode.NORMAL) {
                    R.style.text_05_P1
                } else {
                    R.style.text_04_B1
                }
            }
            2 -> {
                when (style) {
                    DemoMode.NORMAL -> {
                        R.style.style_text_head_card
                    }
                    DemoMode.SUCCESS -> {
                        R.style.style_text_head_card
                    }
                    DemoMode.ERROR -> {
                        R.style.style_text_head_card_error
                    }
                }
            }
            else -> {
                if (style == DemoMode.NORMAL) {
                    R.style.style_text_primary_dark_accent
                } else {
                    R.style.style_text_primary_accent
                }
            }
        }
    }
}
