/*
 * Holds one document text row and the DocumentTextFieldBinder created once over that row's view.
 */
package app.screens

import android.view.View
import app.documents.DocumentTextItem
import androidx.recyclerview.widget.RecyclerView

class DocumentTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), DocumentTextItem {

    val textBinder: DocumentTextFieldBinder = DocumentTextFieldBinder(itemView)
}
