/*
 * Binds a string to the document text field. It writes the string only when it differs from the
 * current text, then puts the cursor back at an adjusted position.
 */
package app.screens

import android.view.View
import app.view.EditTextView
import com.lanviren.taxi.design.customviews.TextField
import iq.com.amin.karbala.driver.R

class DocumentTextFieldBinder(view: View) :
    EditTextView(view, R.id.document_text_item_textfield) {

    override fun setValue(value: Any?) {
        val valueText = value as String?
        val textInput = this.view as TextField

        val currentText = textInput.text

        if (currentText != valueText) {
            // Keep the cursor at the same logical place when text grows, clamped to the new length.
            val beforeSize = currentText?.length ?: 0
            val afterSize = valueText?.length ?: 0
            // For example, if text grows from 3 to 5 characters with the cursor at 2, the offset
            // is 2 and the target becomes 4. When text shrinks or keeps its length, the offset is
            // 0.
            val bufferOffset = if (afterSize > beforeSize) afterSize - beforeSize else 0
            val currentPosition = textInput.selectionEnd + bufferOffset

            super.setValue(valueText)

            // For example, if text shrinks from 5 to 3 characters with the cursor at 5, the target
            // of 5 exceeds 3 and the cursor lands at 3.
            if (afterSize < currentPosition) {
                textInput.setCursorToPos(afterSize)
            } else {
                textInput.setCursorToPos(currentPosition)
            }
        }
    }
}
