/*
 * Creates one documents-screen binding per id. Id 0 gives a list section over all DocumentType
 * values with rows from holder creator 2, and 1 gives a rectangular image frame. Id 2 gives the
 * message text, 3 the save button, and any other id the title text. textView chooses its target
 * from the same id, so only id 2 reaches the message view.
 */
package app.screens

import app.adapter.EnumAdapterFactory
import app.indicator.ScheduledJobHolderCreator
import messages.DocumentType
import app.model.ImageShape
import app.section.ListSection
import widgets.ButtonView
import app.view.ImageFrame
import widgets.TextView2
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import iq.com.amin.karbala.driver.R

class DocumentsScreenFactory(val activity: DocumentsActivity, val id: Int) :
    () -> Any {

    override fun invoke(): Any {
        return when (id) {
            0 -> documentsListSection()
            1 -> background()
            2 -> textView()
            3 -> buttonView()
            else -> textView()
        }
    }

    private fun documentsListSection() = ListSection(
        activity,
        R.id.documents_list,
        EnumAdapterFactory(
            DocumentType.values(),
            ScheduledJobHolderCreator(id = 2, activity = activity)
        )
    )

    private fun background(): Any {
        return ImageFrame(activity, 1024, ImageShape.RECTANGLE)
    }

    /**
     * Unlike its siblings, this method is public. With id 2 it binds the message; with any other
     * id, including 0, 1 and 3 when called directly, it binds the title.
     */
    fun textView(): TextView2 {
        return when (id) {
            2 -> TextView2(activity, R.id.documents_message)
            else -> TextView2(activity, R.id.documents_title)
        }
    }

    private fun buttonView() = ButtonView(activity, R.id.documents_save_button)
}
