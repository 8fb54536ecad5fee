/*
 * Exposes the tint extension to Java as a static method of a class named ImageTint.
 */
@file:JvmName("ImageTint")

package app.image

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Tints the image with the colour list (the colour of the view's current state). */
fun ImageView.applyTint(colors: ColorStateList?) {
    // ImageViewCompat applies the tint on platform versions without native image tinting too.
    ImageViewCompat.setImageTintList(this, colors)
}
