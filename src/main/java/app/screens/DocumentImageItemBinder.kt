/*
 * Shows a document image slot in one of three looks, driven by DocumentImageState values passed to
 * setValue. These are an empty slot with a tinted camera icon, a loading slot with a spinning
 * tinted icon, and the loaded document image with no icon. lastState remembers the last status
 * applied, so a value with the same status skips all view work. The other ReadyListener callbacks
 * do nothing.
 */
package app.screens

import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageButton
import android.widget.ImageView
import app.api.State
import app.documents.DocumentImageState
import app.listener.ReadyListener
import app.model.DocumentImageStatus
import widgets.AvatarView as AvatarImageWrapper
import androidx.core.content.ContextCompat
import iq.com.amin.karbala.driver.R

class DocumentImageItemBinder(itemView: View) : ReadyListener {

    val buttonView = itemView.findViewById<ImageButton>(R.id.document_image_item_image)

    val buttonWrapper = AvatarImageWrapper(buttonView)

    val iconView = itemView.findViewById<ImageView>(R.id.document_image_item_image_icon)

    /**
     * Starts as EMPTY, so a first value with status EMPTY changes nothing and the views keep their
     * inflated look. A null value is not equal to EMPTY and still runs the empty branch.
     */
    var lastState = DocumentImageStatus.EMPTY

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewElevation.set(buttonView)
        }
    }

    override fun setValue(value: Any?) {
        val imageState = value as DocumentImageState?

        if (imageState?.state != lastState) {
            // A null state and EMPTY share the empty look. After a null value lastState becomes
            // EMPTY, so a following EMPTY value is skipped.
            when (imageState?.state) {
                null, DocumentImageStatus.EMPTY -> {
                    buttonView.setBackgroundResource(R.drawable.document_image_background_empty)
                    // Clearing the wrapper image drops a previously loaded document picture when
                    // the slot goes back to empty.
                    buttonWrapper.setImage(null)
                    iconView.setImageResource(R.drawable.ic_camera)
                    iconView.setColorFilter(
                        ContextCompat.getColor(
                            iconView.context,
                            R.color.technical_1
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                    // Stops a spinner left running from the loading state.
                    iconView.clearAnimation()
                }

                DocumentImageStatus.LOADING -> {
                    buttonView.setBackgroundResource(R.drawable.document_image_background_empty)
                    buttonWrapper.setImage(null)
                    iconView.setImageResource(R.drawable.ic_onde)
                    iconView.setColorFilter(
                        ContextCompat.getColor(
                            iconView.context,
                            R.color.technical_6
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                    // Turns one full circle every 500 ms around the icon's centre, at 0.5 of its
                    // own width and height, and repeats until cleared.
                    val rotateAnimation = RotateAnimation(
                        0f,
                        360f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    ).apply {
                        duration = 500L
                        repeatCount = Animation.INFINITE
                        interpolator = LinearInterpolator()
                    }
                    // Clearing first ensures only this new rotation runs on the icon.
                    iconView.clearAnimation()
                    iconView.startAnimation(rotateAnimation)
                }

                DocumentImageStatus.LOADED -> {
                    // imageState is non-null here because its state matched LOADED.
                    val document = imageState?.document
                    buttonView.setBackgroundResource(R.drawable.document_image_background)
                    buttonWrapper.setImage(document)
                    iconView.setImageDrawable(null)
                    // Stops the loading spinner once the image is shown.
                    iconView.clearAnimation()
                }

                else -> Unit
            }
            // Records the status just applied. Null is stored as EMPTY because both give the same
            // look.
            lastState = imageState?.state ?: DocumentImageStatus.EMPTY
        }
    }

    override fun setMessage(message: String) {}

    override fun setVisible(visible: Boolean) {}

    override fun setEnabled(enabled: Boolean) {}

    override fun onReady(ready: State) {}
}
