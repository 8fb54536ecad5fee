/*
 * Holds one document image row. It wraps the name and required-text views and creates a
 * DocumentImageItemBinder that manages the row's image button, icon and status.
 */
package app.screens

import android.view.View
import app.documents.DocumentImageItem
import widgets.TextView2
import iq.com.amin.karbala.driver.R
import androidx.recyclerview.widget.RecyclerView

class DocumentImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), DocumentImageItem {

    val nameView = TextView2(itemView, R.id.document_image_item_name)

    val requiredTextView = TextView2(itemView, R.id.document_image_item_required_text)

    val imageItem = DocumentImageItemBinder(itemView)
}
