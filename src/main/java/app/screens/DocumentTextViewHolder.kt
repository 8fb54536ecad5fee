package app.screens

import android.view.View
import app.documents.DocumentTextItem
import m1.e1_2

/**
 * Row holder wrapping one document text field binder.
 */
class DocumentTextViewHolder(itemView: View) : e1_2(itemView), DocumentTextItem {

    val textBinder: DocumentTextFieldBinder = DocumentTextFieldBinder(itemView)
}
