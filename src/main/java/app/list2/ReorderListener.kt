/*
 * Handles two kinds of list callbacks, chosen by type. With type 0 it forwards an item and its
 * ItemListener on owner.firstSubject. With any other type it treats the pair as a move and
 * publishes it on owner.secondSubject. When the owner's adapter exists, it then reorders
 * owner.items and tells the sectioned adapter about the move.
 */
package app.list2

import app.adapter.SectionedAdapter
import app.core.KeyValueEntry
import app.list.ListItemId
import app.listener.ReorderHost
import fc.SwitchProperty
import java.util.function.BiConsumer
import ng.ProfileItemsAdapter
import profile.ItemListener

class ReorderListener(private val owner: SwitchProperty, private val type: Int) : BiConsumer<Any, Any> {

    override fun accept(first: Any, second: Any) {
        var i: Int = this.type
        if (i != 0) {
            val from: ListItemId = first as ListItemId
            val to: ListItemId = second as ListItemId
            owner.secondSubject.onNext(KeyValueEntry(from, to))
            val host: ReorderHost? = owner.adapter as ReorderHost?
            if (host != null) {
                // Apply the move to the backing list before notifying the adapter
                val list = owner.items
                // Only indexInSection is used to index owner.items, so the list is treated as one
                // flat sequence.
                i = from.indexInSection
                val moved = list.removeAt(i)
                i = to.indexInSection
                // Example: for [A,B,C,D], moving 1 to 3 removes B and leaves size 3, so 3 is not
                // below the size and B is appended, giving [A,C,D,B].
                if (i < list.size) {
                    list.add(i, moved)
                } else {
                    list.add(moved)
                }
                val itemsHost: ProfileItemsAdapter = host as ProfileItemsAdapter
                val adapter: SectionedAdapter = itemsHost.adapter()
                val fromPosition = itemsHost.adapter().toAdapterPosition(from.section, from.indexInSection)
                val toPosition = itemsHost.adapter().toAdapterPosition(to.section, to.indexInSection)
                // The list is changed first, so the adapter sees the new order when it reacts to
                // the move.
                adapter.notifyItemMoved(fromPosition, toPosition)
            }
            return
        }
        val item: ListItemId = first as ListItemId
        val listener: ItemListener = second as ItemListener
        owner.firstSubject.onNext(KeyValueEntry(item, listener))
    }
}
