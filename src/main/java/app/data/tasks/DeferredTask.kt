/*
 * Builds one of several deferred jobs on demand: each instance holds a source object, a kind
 * number and an extra argument, and get() casts source and extra to the types its kind expects
 * before building the result. The work covers login handling, request sending, filtering grouped
 * list items, association requests, stream resumption, unpacking envelopes into numbered messages,
 * geocoding, preference reads, trip presenter lookups and updates, a watch-list check and trip
 * mapping. Nothing runs until get() is called, and every call repeats the work. A source or extra
 * of the wrong type for its kind fails with a ClassCastException.
 */
package app.data.tasks

import android.content.SharedPreferences
import androidx.emoji2.text.s_2
import association.AssociationManager
import backlog.BacklogContext
import base.BaseState
import checks.Preconditions
import collections.CollectionUtils
import container.StateBox
import controller.Connection
import driver.DriverState
import errors.FormattedError
import helpers.GeocoderService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.completable.h_2
import io.reactivex.rxjava3.internal.operators.completable.i_2
import io.reactivex.rxjava3.internal.operators.mixed.c_2
import listing.ConditionalPredicate
import listing.ListGroup
import listing.ListItem
import app.log.BaseLogger as StreamLog
import mapping.TripMapper
import messages.EntityId as AccountMask
import messages.AssignedTripPremiumTemplate
import messages.AssociationRequest
import api.Coordinates
import messages.Envelope
import messages.LoginResponse
import messages.RequestMessage
import model.AssociationInput
import app.core.KeyValueEntry
import prefs.PreferenceStore
import app.trip.ScheduledTripPresenter
import presenters.TripViewData
import protocol.Message
import app.list.ListItemId
import session.Session
import shared.AssociationClient
import shared.SearchPredicate
import stream.EnvelopeMessageHandler
import stream.EnvelopeTask
import stream.StreamReceiver
import stream.StreamState
import app.subjects.SubjectGroup
import sync.IdAction
import text.TextChecks
import trips.PendingListState
import trips.SettingsState
import app.messages2.OrderDetails
import app.messages2.RefundDetails as TemplateUpdate
import trips.TripMode
import trips.TripRecord
import trips.WatchItem
import trips.WatchListState
import java.util.ArrayList
import java.util.Collections
import java.util.function.Predicate

/**
 * source and extra are typed Any because their real types depend on kind; any kind outside 0 to 10
 * falls to the last branch, which expects a TripMapper and a TripRecord.
 */
class DeferredTask(val source: Any, val kind: Int, val extra: Any) : Supplier<Any> {
    override fun get(): Any {
        // Kinds 0 and 10 return this value unchanged when there is nothing left to do, and kind 5
        // uses it as the default for streamResync.
        val empty = i_2.t
        return when (kind) {
            0 -> {
                val connection = source as Connection
                val message = extra as Message
                var result: CompletableSource = empty
                // Only message id 129 is treated as a LoginResponse; any other message replaces
                // result with h_2 built around a FormattedError that names the message.
                if (message.id == 129) {
                    (message as LoginResponse).let { response ->
                        connection.setLoggedIn(response.success)
                        // The logged-in flag follows success on every login response, but
                        // onLoginSucceeded gets the payload only on success; a failed login still
                        // returns the value in empty.
                        if (response.success) connection.onLoginSucceeded(response.payload)
                    }
                } else {
                    result = h_2(
                        FormattedError("Unexpected message received before login is succeeded: {}", 0, arrayOf<Any>(message)),
                        1
                    )
                }
                result
            }
            1 -> {
                (source as Connection).let { connection ->
                    val requestId = extra as String
                    // No RequestMessage is built while disconnected; the caller then gets an empty
                    // Maybe instead of what send returns.
                    if (connection.connected) connection.send(RequestMessage(requestId)) else Maybe.empty<Any>()
                }
            }
            2 -> {
                (extra as KeyValueEntry<*, *>).let { changeEntry ->
                    val item = changeEntry.key as Map<Char, List<ListItem>>
                    // The key is a map from letter to items and the value is the search text; the
                    // result pairs the kept groups with the selected item's id inside the filtered
                    // list.
                    val pattern = changeEntry.value as String
                    val filteredGroups = ArrayList<Any>()
                    // A blank pattern uses SearchPredicate(2); text that parses as an Int uses
                    // ConditionalPredicate mode 0, and any other text uses mode 1.
                    val selectionPredicate: Predicate<ListItem> = if (TextChecks.isBlank(pattern)) {
                        SearchPredicate(2)
                    } else {
                        val isNumber = try {
                            // The parsed value is thrown away, since the call only tests the text.
                            // For example "42" selects mode 0, while "4a" or a number beyond Int
                            // range throws and selects mode 1.
                            Integer.parseInt(pattern)
                            true
                        } catch (e: Exception) {
                            false
                        }
                        if (isNumber) ConditionalPredicate(pattern, 0) else ConditionalPredicate(pattern, 1)
                    }
                    // Stays null when no selected item passes the filter; if several pass, the
                    // last one seen wins.
                    var newSelectedItemId: ListItemId? = null
                    // indexes count only the groups and items that pass the filter
                    var groupIndex = 0
                    // The map's iteration order sets both the order of the output groups and the
                    // indexes stored in the selected id.
                    for ((letter, listItems) in item) {
                        val matchingItems = ArrayList<ListItem>()
                        var itemIndex = 0
                        for (listItem in listItems) {
                            if (selectionPredicate.test(listItem)) {
                                matchingItems.add(listItem)
                                if (listItem.isSelected()) {
                                    // Example: group A keeps nothing and group B keeps only its
                                    // second item, which is selected; A is dropped, so the id is
                                    // (0, 0).
                                    newSelectedItemId = ListItemId(groupIndex, itemIndex)
                                }
                                itemIndex++
                            }
                        }
                        if (matchingItems.isNotEmpty()) {
                            filteredGroups.add(KeyValueEntry(ListGroup(letter), matchingItems))
                            // groupIndex advances only for kept groups, so stored ids stay aligned
                            // with positions in filteredGroups.
                            groupIndex++
                        }
                    }
                    Single.n(KeyValueEntry(filteredGroups, newSelectedItemId))
                }
            }
            3 -> {
                (source as AssociationManager).let { associationManager ->
                    (extra as AssociationInput).let { association ->
                        val item = AssociationRequest(association.key)
                            .also {
                                // Copies the input's description, title, details and extra onto a
                                // request keyed by the input's key; the branch returns whatever
                                // the manager's AssociationClient send gives.
                                it.description = association.description
                                it.title = association.title
                                it.details = association.details
                                it.extra = association.extra
                            }
                        (associationManager.api as AssociationClient)
                            .send(item)
                    }
                }
            }
            4 -> {
                (source as StreamReceiver).apply {
                    // apply returns the receiver itself, so the new StreamState is stored before
                    // resume() runs on it.
                    state.set(extra as StreamState)
                }
                    .resume()
            }
            5 -> {
                val streamReader = source as EnvelopeTask
                val receiverOut = extra as StreamReceiver
                val envelope = streamReader.envelope as Envelope
                var envelopeMessages: List<*> = envelope.messages
                val firstMessageIdFromEnvelope = envelope.firstMessageId
                // Messages are numbered consecutively from firstMessageId, so first 10 with 5
                // messages gives a last id of 14; an empty envelope gives first minus 1.
                val envelopeLastMessageId = envelopeMessages.size + firstMessageIdFromEnvelope - 1L
                val backlogReceivingContext: BacklogContext = receiverOut.backlog
                val streamObserver: StreamLog = receiverOut.log
                // Read before the update below, so the gap and skip checks compare against the
                // value from before this envelope.
                val lastProcessedMessageId = backlogReceivingContext.lastProcessedId as Long?
                var streamResync: CompletableSource = empty
                // lastProcessedId only moves forward; only when it is unset or lower does it
                // become this envelope's last id and streamResync become an IdAction(0) step with
                // that id and the log.
                if (lastProcessedMessageId == null || lastProcessedMessageId < envelopeLastMessageId) {
                    backlogReceivingContext.lastProcessedId = envelopeLastMessageId
                    streamResync = empty.j(IdAction(0, envelopeLastMessageId, streamObserver)).p()
                }
                // A gap is only logged, and processing continues. Example: last processed 14 and
                // first id 17 reports that 15 was expected.
                if (lastProcessedMessageId != null && firstMessageIdFromEnvelope > lastProcessedMessageId + 1L) {
                    streamObserver.error(
                        RuntimeException(
                            "Expected next envelope with id=" + (lastProcessedMessageId + 1L)
                                    + " but received with id=" + firstMessageIdFromEnvelope
                        )
                    )
                }
                // holds how many messages of this envelope have already been processed
                val numberOfSkippedMessagesFromEnvelope: Int
                if (lastProcessedMessageId != null && firstMessageIdFromEnvelope <= lastProcessedMessageId) {
                    // Example: first id 10, last processed 12 and 5 messages gives a skip count of
                    // 3, so messages 13 and 14 remain.
                    numberOfSkippedMessagesFromEnvelope = (lastProcessedMessageId - firstMessageIdFromEnvelope + 1L).toInt()
                    streamObserver.info(
                        "Messages " +
                                "##$firstMessageIdFromEnvelope" +
                                "-" +
                                "${numberOfSkippedMessagesFromEnvelope + firstMessageIdFromEnvelope - 1L} " +
                                "are skipped because they have been already processed, last processed message id=$lastProcessedMessageId"
                    )
                    // If every message was already processed, the skip count exceeds the size and
                    // no message is left to handle.
                    if (numberOfSkippedMessagesFromEnvelope <= envelopeMessages.size) {
                        // A skip count equal to the size also yields an empty list here.
                        envelopeMessages = envelopeMessages.subList(numberOfSkippedMessagesFromEnvelope, envelopeMessages.size)
                    } else {
                        envelopeMessages = emptyList<Any?>()
                    }
                } else {
                    numberOfSkippedMessagesFromEnvelope = 0
                }
                val messages = ArrayList<KeyValueEntry<Long, Message>>(envelopeMessages.size)
                for (messageIndex in envelopeMessages.indices) {
                    val message = envelopeMessages[messageIndex] as Message?
                    if (message != null) {
                        // The id is computed from the original position, so a null entry is warned
                        // about and dropped but still takes up an id, and later messages keep
                        // their true ids.
                        val messageId: Long = numberOfSkippedMessagesFromEnvelope + firstMessageIdFromEnvelope + messageIndex
                        messages.add(KeyValueEntry(messageId, message))
                    } else {
                        streamObserver.warn("A null message is received in the envelope: ${streamReader.envelope} from connection ${streamReader.channel}")
                    }
                }
                // An optional comparator from the backlog context reorders the numbered messages;
                // without one they stay in id order.
                val comparator = backlogReceivingContext.comparator as Comparator<in KeyValueEntry<Long, Message>>?
                if (comparator != null) {
                    Collections.sort(messages, comparator)
                }
                val isFinal = (streamReader.envelope as Envelope).isFinal
                val messageSource = io.reactivex.rxjava3.internal.operators.flowable.i_2(messages)
                // The handler receives the reader, the envelope's isFinal flag and the receiver;
                // this branch reads the envelope through streamReader a second time.
                val handler = EnvelopeMessageHandler(streamReader, isFinal, receiverOut)
                Preconditions.requirePositive(2, "prefetch")
                // streamResync is placed first in the array given to Completable.f, followed by
                // c_2 over the numbered messages and the handler.
                Completable.f(arrayOf<CompletableSource>(streamResync, c_2(messageSource, handler, 0)))
            }
            6 -> {
                (source as GeocoderService).let { geoCoder ->
                    (extra as Coordinates).let { location ->
                        geoCoder.geocoder
                            .getFromLocation(location.latitude.toDouble(), location.longitude.toDouble(), 1)
                            .let { addresses -> Maybe.just(addresses) }
                    }
                }
            }
            7 -> {
                (source as SharedPreferences).let { preferences ->
                    (extra as String).let { key ->
                        val value = preferences.getString(key, null)
                        // Only a stored string is logged, cached in PreferenceStore.cache under
                        // the same key and emitted; a missing key yields an empty Maybe and leaves
                        // the cache unchanged.
                        if (value != null) {
                            PreferenceStore.logger.debug("Got value for $key = $value from disk")
                            PreferenceStore.cache[key] = value
                            Maybe.just(value)
                        } else {
                            Maybe.empty<String>()
                        }
                    }
                }
            }
            8 -> {
                (source as SubjectGroup).let { group ->
                    (extra as AccountMask).let { accountMask ->
                        (group.primaryNode.find(accountMask) as ScheduledTripPresenter?)
                            .let { presenter -> Maybe.o(presenter) }
                    }
                }
            }
            9 -> {
                (source as SubjectGroup).let { group ->
                    (extra as TemplateUpdate).let { update ->
                        val accountMask: AccountMask = update.accountMask
                        val template: AssignedTripPremiumTemplate = update.template
                        val presenter = group.primaryNode.find(accountMask) as ScheduledTripPresenter?
                        if (presenter != null) {
                            // The OrderDetails object is changed in place, so the update is
                            // visible through presenter.data.
                            val details = presenter.data as OrderDetails
                            // replace the template with the same id, or append it
                            var replaced = false
                            if (details.premiumTemplates != null) {
                                for (index in 0 until details.premiumTemplates.size) {
                                    // Templates are matched by id with equals; the first match is
                                    // replaced and the loop stops, so any later entries with the
                                    // same id stay as they were.
                                    if ((details.premiumTemplates[index] as AssignedTripPremiumTemplate).id.equals(template.id)) {
                                        details.premiumTemplates[index] = template
                                        replaced = true
                                        break
                                    }
                                }
                            }
                            if (!replaced) {
                                // A list is created only when the template must be appended, so a
                                // found presenter never leaves this branch with premiumTemplates
                                // still null.
                                if (details.premiumTemplates == null) {
                                    details.premiumTemplates = ArrayList()
                                }
                                details.premiumTemplates.add(template)
                            }
                        }
                        Maybe.o(presenter)
                    }
                }
            }
            10 -> {
                (source as s_2).let { delegate ->
                    (extra as java.util.function.Supplier<*>)
                        .let { supplier ->
                            val authBag: BaseState = ((delegate.c as Session).holder.value as StateBox).state as DriverState
                            val tablesInvalidationsBag = (authBag.watchList as WatchListState).items
                            // A null pending list counts as empty, so every watched item then
                            // counts as not pending.
                            val tablesPendingInvalidationsBag = (authBag.pendingList as PendingListState).ids ?: ArrayList<Any>()
                            val mode: TripMode =
                                ((((delegate.c as Session).holder.value as StateBox).state as DriverState).settings as SettingsState).config.mode
                            // the supplied work runs only if some watched item is not in the current mode or not pending
                            var pingAuthExtrasTableInvalidationMask = false
                            val iterator = CollectionUtils.copy(tablesInvalidationsBag).iterator()
                            while (iterator.hasNext()) {
                                val tableWatchMask = iterator.next() as WatchItem
                                // The === check requires the same TripMode instance, not just an
                                // equal one. Example: an empty watch list leaves the flag false
                                // and returns the value in empty.
                                if (tableWatchMask.mode === mode && CollectionUtils.isIn(tableWatchMask.key, tablesPendingInvalidationsBag)) {
                                    continue
                                }
                                pingAuthExtrasTableInvalidationMask = true
                                break
                            }
                            when {
                                // supplier.get() is called only here, so the supplied work is not
                                // built when every watched item is settled.
                                pingAuthExtrasTableInvalidationMask -> supplier.get() as CompletableSource
                                else -> empty
                            }
                        }
                }
            }
            else -> {
                (source as TripMapper).let { dispatcher ->
                    (extra as TripRecord).run {
                        // The view data takes the record's id, title, subtitle and extras, plus
                        // the mapper's result for the whole record.
                        Observable
                            .w(TripViewData(id, title, subtitle, dispatcher.map(this), extras))
                    }
                }
            }
        }
    }
}
