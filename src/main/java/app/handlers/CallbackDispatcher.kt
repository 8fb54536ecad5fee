/*
 * Bundles many small Rx callbacks into one class. Each instance binds a target and an argument at
 * construction. When a stream delivers a value, it casts all three to the types that the branch
 * chosen by caseIndex expects. accept handles side effects, such as storing an address, moving an
 * item in a sorted list or recording disposables, while apply returns a value or an Rx source,
 * such as a verification option, a JSON error body, a directions stream or an in-app review
 * completion. The same index means unrelated work in accept and apply, so the index must match the
 * interface the instance is registered as, or the first cast throws ClassCastException.
 */
package app.handlers

import android.content.Context
import android.util.Log

import com.google.android.gms.internal.measurement.l3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import app.animation.BaseMapLayer
import app.animation.GestureMode
import app.api.ApiPayGateAddPaymentAccountInfo
import app.api.PaymentAccountDeleteResult
import app.api.PaymentCardField
import app.api.PaymentValidationStatus
import app.bus.BusMessage
import app.bus.MessageLogLine
import app.bus.MessageQueue
import app.cardlist.BaseCardsPresenter
import app.cardlist.ItemSnapshot
import app.cardlist.SortedItemList
import app.cardlist.SubscribedItem
import app.cards.CardSource
import app.cards2.CardListAction
import app.chat.ChatTarget
import checks.Preconditions
import app.combiners.PairCombiner
import app.common.ApiSession
import app.common.CommonActionDispatcher
import app.common.CommonMapper
import app.core.GeoUtils
import app.core.KeyValueEntry
import app.core.ThrowableUtil
import app.core.Clock as ValueSupplier
import app.device.DeviceInfoProvider
import app.directions.DirectionsService
import app.dispatch.BaseScreen
import app.dispatch.CardListPresenter
import app.documents.DocumentsInteractor
import app.driver.OrderTracker
import app.event.Event
import app.feedback.FeedbackRatingService
import app.feedback.ReviewFilters
import app.feedback.ReviewFunctions
import app.filters.FilterPredicate
import address.AddressResolver as AddressState
import address.FallbackAddressSource as GeocodingInteractor
import app.http.HttpClient
import app.http.HttpEvent
import app.http.HttpLogWriter
import app.inappreview.ReviewManagerWrapper
import json.JsonException
import app.links.UrlFactory
import app.logging.Logger
import app.logging.LoggerImpl
import oe.LogLevel
import app.mappers.ResponseMapper
import protocol.DriverEventType as ChatPeer
import app.messages2.DriverProfile2
import app.messaging.MessagePublisher
import app.network.NetworkClients
import app.payment2.SyncFilter as CardForm
import app.payment2.CardSyncService as PayGateCardSubmitter
import app.paygate.PayGateUrlProvider
import app.paygate.ReviewRequester
import app.inappreview.StoreReviewTracker
import app.payments.PaymentAccountUpdate
import app.phoneverification.AuthCallback
import app.phoneverification.PhoneVerificationPresenter
import app.playcore.PlayLogger
import app.playerrors.PlayServiceException
import app.playservice.ServiceRunnable
import app.presentation.ActionRunnable
import app.rating.RatingCompletion
import app.rating.RatingService
import app.rating.RatingStatus
import app.results.ResultWrapper
import app.route.RouteValidator
import app.runnables.RunnableDispatcher
import app.rx.DisposableRegistry
import app.rxtasks.TaskSingleSource
import app.session.SubscriptionBinder
import app.handler.OrderChannelController
import app.storage.DocumentStorage
import app.storage.StorageTask
import app.subjects.MultiStepAdapter
import app.tasks.PendingResult
import app.tasks.ResultSource
import app.taskutil.TaskCallbackDispatcher
import app.taskutil.TaskFactory
import app.trip.ScheduledTripPresenter
import app.uploads.DocumentUpload
import app.util.ActionDispatcher
import app.util.SupplierDispatcher
import app.verification.VerificationOption
import app.verification.VerificationOptionMapper
import app.verification.VerificationOptions
import app.wallet.StateConsumer
import app.wallet.WalletPresenter
import app.api.ApiMapper as WalletCallback
import app.handlers.ApiCallback as SourceDispatcher
import app.walletflow.WalletFilter
import cardcache.CardRegistry
import messages.Address2
import messages.AuthenticationPasswordResponse
import messages.DirectionsRequest
import messages.EntityId
import messages.Location
import messages.PasswordRequest
import messages.Place
import messages.PhoneVerificationTypesResponse
import messages.PointMessage
import messages.ProfileDocument
import messages.ScheduledJobsEmptyHolder

import java.util.Collections
import java.util.EnumMap
import java.util.Locale
import java.util.Optional
import java.util.Spliterators
import java.util.concurrent.atomic.AtomicReference
import java.util.stream.StreamSupport

/**
 * Rx consumer and function that runs one of several callbacks, chosen by [caseIndex],
 * on the bound [target] and [argument].
 */
class CallbackDispatcher(
    val target: Any?,
    val caseIndex: Int,
    val argument: Any?
) : Consumer<Any?>,
    Function<Any?, Any?> {

    /**
     * Every index above 10 lands in the else branch, which treats the target as an OrderTracker;
     * nothing is returned, so each branch works only through side effects on the bound objects.
     */
    override fun accept(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The owner must be a PaymentGatewayEntry; its listener receives the response
                // first and the original request second.
                val holder = target as PaymentGatewayHolder
                val request = argument as PasswordRequest
                val response = value as AuthenticationPasswordResponse
                (holder.owner as PaymentGatewayEntry).passwordListener.accept(response, request)
            }
            1 -> {
                val interactor = target as DocumentsInteractor
                val document = argument as DocumentUpload
                val error = value as Throwable
                // The storage work for the failed document is assembled from the interactor's
                // storage before the error is logged, so the log line comes after the chain is set
                // up.
                val storage = interactor.storage as DocumentStorage
                val completable = Completable.o(CommonActionDispatcher(storage, 2, document))
                val task = StorageTask(storage, document, false, 1)
                completable.c(io.reactivex.rxjava3.internal.operators.completable.g_2(2, task))
                interactor.logger.error("Error on saving document.", error)
            }
            2 -> {
                val state = target as AddressState
                val location = argument as Location
                val optional = value as Optional<Address2?>
                // An empty Optional clears the stored address to null rather than keeping the
                // previous one, and the location it was resolved for is cached alongside it.
                state.address = optional.orElse(null)
                state.cachedLocation = location
                // Publishing happens only after both fields are set, so listeners never see a new
                // address paired with an old location.
                state.publishAddress()
                // A location that arrived while this one was resolving is replayed now, so the
                // latest position is resolved next.
                state.pendingLocation?.let { state.onLocationChanged(it) }
            }
            3 -> {
                val provider = target as DeviceInfoProvider
                val consumer = argument as java.util.function.Consumer<Any?>
                val error = value as Throwable
                // The failure is only logged as a warning; the consumer still gets null, so
                // whoever waits on device info continues without it.
                provider.logger.warn("Error on getDeviceInfo.", error)
                consumer.accept(null)
            }
            4 -> {
                val list = target as SortedItemList
                val item = argument as SubscribedItem
                val event = value as Event
                // With a single item there is no order to change, so only the snapshot is
                // refreshed and no move is emitted.
                if (list.items.size == 1) {
                    item.snapshot = ItemSnapshot(item.source)
                } else if (list.comparator.compare(item.source, item.snapshot) == 0) {
                    return
                } else {
                    // The lookup uses the old snapshot so it finds the item at the position its
                    // previous key sorted to; -1 leaves the list untouched.
                    val oldIndex = list.indexOf(item.snapshot)
                    if (oldIndex >= 0) {
                        list.items.removeAt(oldIndex)
                    }
                    item.snapshot = ItemSnapshot(item.source)
                    // The item is no longer in the list here, so the result is negative and
                    // encodes the insertion point: for example, -3 becomes index 2.
                    var newIndex = list.indexOf(item)
                    if (newIndex < 0) {
                        newIndex = -(newIndex + 1)
                    }
                    list.items.add(newIndex, item)
                    // Subscribers receive the old and new positions; the old index can be -1 when
                    // the previous snapshot was not found.
                    list.subject.onNext(KeyValueEntry(oldIndex, newIndex))
                }
            }
            5 -> {
                val presenter = target as BaseCardsPresenter
                val reference = argument as AtomicReference<Disposable?>
                val disposable = value as Disposable
                // The disposable is kept both in the reference, for disposing this one
                // subscription later, and in the presenter's collection.
                reference.set(disposable)
                presenter.disposables.d(disposable)
            }
            6 -> {
                val layer = target as BaseMapLayer
                val mode = argument as GestureMode
                val event = value as HttpEvent
                // The HTTP event only triggers the change; the mode applied is always the one
                // bound at construction.
                layer.setMode(mode)
            }
            7 -> {
                val registry = target as DisposableRegistry
                val consumer = argument as Consumer<*>
                val disposable = value as Disposable
                // Stored under the bound consumer, so the subscription can later be looked up by
                // the same consumer.
                registry.disposables[consumer] = disposable
            }
            8 -> {
                val presenter = target as CardListPresenter
                val query = argument as String
                val disposable = value as Disposable
                // Runs when the subscription starts, so the processing progress is shown before
                // any result arrives.
                presenter.setState(CardListAction.SHOW_CARD_PROCESSING_PROGRESS, true)
                val cards = ((presenter.dependencies.y as app.cardrepo.CardsRepository).store as app.cardstore.CardStore)
                    .cardsByKey.values as Collection<Any>
                // The card being deleted leaves the list at once (the store's other groups).
                val predicate = FilterPredicate(query, 3)
                // Only cards accepted by the predicate built from the bound query with mode 3 are
                // shown.
                val matching = cards.filter { predicate.test(it) }
                presenter.showCards(matching)
            }
            9 -> {
                val binder = target as SubscriptionBinder
                val update = argument as PaymentAccountUpdate
                val result = value as PaymentAccountDeleteResult
                if (result == PaymentAccountDeleteResult.OK) {
                    val status = update.account.status
                    if (status != PaymentValidationStatus.ACCEPTED && status == PaymentValidationStatus.ACCEPTED_PENDING) {
                        return
                    }
                }
            }
            10 -> {
                val screen = target as BaseScreen
                val session = argument as OrderChannelController
                val event = value as Event
                // The event only triggers the copy; a null profile is stored as is.
                screen.sessionState = session.profile as DriverProfile2?
            }
            else -> {
                val tracker = target as OrderTracker
                val presenter = argument as ScheduledTripPresenter
                val error = value as Throwable
                // The error is not logged; the order's id is simply dropped from the tracker's
                // pending entries.
                tracker.pending.remove(presenter.orderId)
            }
        }
    }

    /**
     * Each branch returns a different type, from plain objects to Rx sources; indexes above 14 are
     * handled by the wallet branch.
     */
    override fun apply(value: Any?): Any {
        when (caseIndex) {
            0 -> {
                val presenter = target as PhoneVerificationPresenter
                val phone = argument as String
                val response = value as PhoneVerificationTypesResponse
                // The phone is recorded before the options are built, so it is kept even if no
                // option is found below.
                presenter.lastPhone = phone
                val resources = presenter.resources
                val toggle = DetailsToggleButton(1, presenter)
                val callback = AuthCallback(presenter, 0)
                val types = response.phoneVerificationTypes
                val logger = VerificationOptions.logger
                val source = Observable.v(types)
                // Each returned verification type is mapped to an option using the presenter's
                // resources, a toggle and an auth callback, then passed through the remaining
                // steps before being read synchronously.
                val mapper = VerificationOptionMapper(resources, toggle, callback, 0)
                val withMapper = io.reactivex.rxjava3.internal.operators.observable.u0_2(source, mapper, 0)
                val messagingFunction = com.google.firebase.messaging.n_2(13)
                val withMessagingFunction = io.reactivex.rxjava3.internal.operators.observable.y_2(withMapper, messagingFunction, 0)
                val commonMapper = CommonMapper(6)
                val withCommonMapper = io.reactivex.rxjava3.internal.operators.observable.u0_2(withMessagingFunction, commonMapper, 0)
                val adapter = MultiStepAdapter(0)
                val withAdapter: Observable<*> = io.reactivex.rxjava3.internal.operators.observable.t0_2(withCommonMapper, adapter, 1)
                val bufferSize = Flowable.D
                // A non-positive buffer size makes Preconditions reject the value before anything
                // subscribes.
                Preconditions.requirePositive(bufferSize, "capacityHint")
                val iterator = io.reactivex.rxjava3.internal.operators.observable.b_2(bufferSize)
                withAdapter.subscribe(iterator)
                // The iterator blocks on the chain; findFirst takes the first option, and if the
                // chain yields none, SupplierDispatcher builds the exception from the original
                // types.
                val option = StreamSupport.stream(Spliterators.spliteratorUnknownSize(iterator, 0), false)
                    .onClose(RunnableDispatcher(5, iterator))
                    .findFirst()
                    .orElseThrow(SupplierDispatcher(6, types)) as VerificationOption
                // The chosen option is stored and given the presenter's listener before it is
                // returned to the stream.
                presenter.selectedOption = option
                option.listener = presenter.listener
                return option
            }
            1 -> {
                val interactor = target as DocumentsInteractor
                val document = argument as ProfileDocument
                val holder = value as ScheduledJobsEmptyHolder
                // An empty holder skips storage entirely; otherwise a storage task keyed by the
                // document's code is built with mode 0.
                return if (holder.empty) {
                    io.reactivex.rxjava3.internal.operators.completable.i_2.t
                } else {
                    val code = document.code
                    val storage = interactor.storage as DocumentStorage
                    val task = StorageTask(storage, code, false, 0)
                    io.reactivex.rxjava3.internal.operators.completable.g_2(2, task)
                }
            }
            2 -> {
                val interactor = target as DocumentsInteractor
                val document = argument as DocumentUpload
                val result = value as DocumentUpload
                // The upstream upload is ignored; it is always the bound document that gets saved.
                return interactor.saveDocument(document)
            }
            3 -> {
                val interactor = target as GeocodingInteractor
                val point = argument as PointMessage
                val error = value as Throwable
                // A geocoding failure does not propagate: it is logged and the same point is
                // requested from the fallback processor.
                interactor.log.warn("Error on geocoding.", error)
                return interactor.fallbackProcessor.request(point)
            }
            4 -> {
                val writer = target as HttpLogWriter
                val original = argument as Throwable?
                val error = value as Throwable
                // Only a JsonException is replaced by a hand-built JSON body; any other error is
                // handed to Single.i unchanged.
                val result: Single<*> = if (error is JsonException) {
                    // Without an original throwable, its trace stays null.
                    val originalTrace = if (original == null) null else ThrowableUtil.formatThrowable(original)
                    val trace = ThrowableUtil.formatThrowable(error)
                    val sb = StringBuilder("{\"EXCEPTION\":\"JSONException\",\"TEXT\":\"Error occurred in HttpLogWriter while creating json.\",\"MESSAGE\":\"")
                    var message = error.message
                    if (message != null) {
                        // Double quotes are prefixed with a backslash so they don't end the JSON
                        // string, e.g. bad "x" becomes bad \"x\"; a null message is appended by
                        // StringBuilder as the text null.
                        message = message.replace("\"", "\\\"")
                    }
                    sb.append(message)
                        .append("\",\"STACK_TRACE\":\"")
                        .append(if (trace == null) trace else trace.replace("\"", "\\\""))
                        .append("\",\"ORIGINAL_STACK_TRACE\":\"")
                        .append(if (originalTrace == null) originalTrace else originalTrace.replace("\"", "\\\""))
                        .append("\"}")
                    Single.n(sb.toString())
                } else {
                    Single.i(error)
                }
                return result
            }
            5 -> {
                val function = target as Function<Any?, Any?>
                val url = argument as String
                // The request is made first, its result is passed through the bound function, and
                // only that output is wrapped.
                return ResultWrapper.wrap(function.apply((value as HttpClient).request(url)))
            }
            6 -> {
                val service = target as RatingService
                val id = argument as String
                val error = value as Throwable
                // The incoming error only triggers this path; the rating for the bound id is
                // submitted again and its result goes through RatingCompletion and the adapter,
                // with RatingStatus.FAILED passed as the final step's argument.
                val submission = (service as FeedbackRatingService).submit(id)
                val completion = RatingCompletion()
                val withCompletion = io.reactivex.rxjava3.internal.operators.completable.w_2(submission, completion, null, 0)
                val adapter = MultiStepAdapter(6)
                return io.reactivex.rxjava3.internal.operators.single.f_2(withCompletion, adapter, 0).p(RatingStatus.FAILED)
            }
            7 -> {
                val publisher = target as MessagePublisher
                val fallback = argument as java.util.function.Function<Any?, Any?>
                val message = value as BusMessage
                val result: CompletableSource
                // With a subject present, the message is traced and published only if
                // shouldPublish() is true, and the shared i_2.t source is returned either way.
                if (publisher.subject != null) {
                    val logger: Logger = publisher.logger as LoggerImpl
                    val line = MessageLogLine(publisher, message, 0)
                    logger.log(LogLevel.TRACE, null, line)
                    if (message.shouldPublish()) {
                        (publisher.subject as io.reactivex.rxjava3.subjects.p_2<Any?>).onNext(message)
                    }
                    result = io.reactivex.rxjava3.internal.operators.completable.i_2.t
                } else {
                    val logger: Logger = publisher.logger as LoggerImpl
                    // Without a subject, the log line is built with variant 1 and the bound
                    // fallback decides the returned source, so it must produce a
                    // CompletableSource.
                    val line = MessageLogLine(publisher, message, 1)
                    logger.log(LogLevel.TRACE, null, line)
                    result = fallback.apply(message) as CompletableSource
                }
                return result
            }
            8 -> {
                val queue = target as MessageQueue
                val supplier = argument as java.util.function.Supplier<*>
                val error = value as Throwable
                // The supplier is read when the error arrives, so the queued item is the one
                // current at that moment.
                val item = supplier.get()
                return Completable.o(ActionDispatcher(queue, item, error, 1))
            }
            9 -> {
                val validator = target as RouteValidator
                val clients = argument as NetworkClients
                val entry = value as KeyValueEntry<*, *>
                val places = entry.key as List<Place>
                // A route needs more than one place, no null places and, for two places, a minimum distance.
                var valid = true
                val iterator = places.iterator()
                // The scan stops at the first null and logs the whole list once.
                while (iterator.hasNext()) {
                    if (iterator.next() as Place? == null) {
                        validator.logger.error("Places = $places", IllegalArgumentException("Null point in route."))
                        valid = false
                        break
                    }
                }
                if (valid && places.size == 2) {
                    val from = (places[0] as Place).point
                    val to = (places[1] as Place).point
                    val distance = FloatArray(1)
                    // The distance between the two points is written into distance[0].
                    GeoUtils.vincentyBearings(from, to, distance)
                    // For example, two places 60 apart fail this check and no request is sent.
                    if (distance[0] < 100.0f) {
                        validator.logger.info("Route distance less then min value.")
                        valid = false
                    }
                }
                // This covers empty and single-place routes; an empty list passes the null scan
                // but ends up invalid here.
                if (valid && places.size <= 1) {
                    valid = false
                }
                val result: Observable<*>
                if (valid) {
                    // The entry's value is the id the directions request is created with, and the
                    // places go in as way points.
                    val id = entry.value as Long
                    val directions: DirectionsService = clients.session as ApiSession
                    val request = DirectionsRequest(id)
                    request.wayPlaces = places
                    val response = directions.getDirections(request)
                    val mapper = CommonMapper(17)
                    result = io.reactivex.rxjava3.internal.operators.single.i_2(response, mapper, 0)
                        .p(Collections.emptyList<Any?>()).t()
                } else {
                    // An invalid route never reaches the directions service; an empty list is
                    // emitted instead of an error.
                    result = Observable.w(Collections.emptyList<Any?>())
                }
                return result
            }
            10 -> {
                val provider = target as PayGateUrlProvider
                val id = argument as String
                val info = value as ApiPayGateAddPaymentAccountInfo
                val token = info.publicKey
                // The URL combines the bound id with the public key from the response; Optional.of
                // throws if create returns null.
                return Optional.of((provider.urlFactory as UrlFactory).create(id, token))
            }
            11 -> {
                val submitter = target as PayGateCardSubmitter
                val form = argument as CardForm
                val info = value as ApiPayGateAddPaymentAccountInfo
                // Every field is put into the map, even when the form value is null, so each key
                // is present.
                val map = EnumMap<PaymentCardField, String?>(
                    PaymentCardField::class.java
                )
                map[PaymentCardField.NUMBER] = form.number
                map[PaymentCardField.EXPIRE_MONTH] =
                    if ((form.expireMonth.toInt()) < 10) "0" + form.expireMonth else form.expireMonth.toString()
                map[PaymentCardField.EXPIRE_YEAR] = form.expireYear.toString()
                map[PaymentCardField.CVV] = form.cvv
                map[PaymentCardField.POSTAL_CODE] = form.postalCode
                map[PaymentCardField.CARD_HOLDER_NAME] = form.cardHolderName
                map[PaymentCardField.EMAIL] = form.email
                map[PaymentCardField.DNI] = form.dni
                // The country is uppercased with the device's default locale; a null country stays
                // null.
                map[PaymentCardField.COUNTRY] = form.country?.uppercase(Locale.getDefault())
                map[PaymentCardField.CITY] = form.city
                map[PaymentCardField.STREET_ADDRESS_1] = form.streetAddress
                map[PaymentCardField.PAYER_NAME] = form.payerName
                map[PaymentCardField.PHONE_NUMBER] = form.phoneNumber
                // The gateway id and public key come from the upstream response, not from the
                // form.
                val response = submitter.submitCards(info.paymentGatewayId, info.publicKey, map)
                return io.reactivex.rxjava3.internal.operators.single.i_2(response, ResponseMapper(21), 1)
            }
            12 -> {
                val requester = target as ReviewRequester
                val reviewSource = argument as String
                val trigger = value as String
                val preferences = requester.preferences
                val baseContext = preferences.context
                val applicationContext = baseContext.applicationContext
                // The application context is used when there is one, otherwise the preferences'
                // own context.
                val context: Context = applicationContext ?: baseContext
                val reviewManager = ReviewManagerWrapper(StoreReviewTracker(context))
                val filter = ReviewFilters.PREFERENCE_FILTER
                val changes = preferences.changes
                // Preference changes are filtered and mapped, and only the first one that passes
                // is taken.
                val withFilter = io.reactivex.rxjava3.internal.operators.observable.y_2(changes, filter, 0)
                val withMapper = io.reactivex.rxjava3.internal.operators.observable.u0_2(withFilter, ReviewFunctions.PREFERENCE_MAPPER, 0)
                val singleSource = io.reactivex.rxjava3.internal.operators.observable.z1_2(withMapper)
                val firstPreference = io.reactivex.rxjava3.internal.operators.maybe.c0_2(singleSource, 2, null)
                val tracker = reviewManager.manager as StoreReviewTracker
                val logger = StoreReviewTracker.logger
                logger.info("requestInAppReview (%s)", tracker.packageName)
                val reviewTask: PendingResult
                // Without a service connection, the review task fails at once with
                // PlayServiceException(-1, 2) and no service call is attempted.
                if (tracker.serviceConnection == null) {
                    logger.error("Play Store app is either not installed or not the official version")
                    reviewTask = TaskFactory.forException(PlayServiceException(-1, 2))
                } else {
                    val resultSource = ResultSource()
                    val connection = tracker.serviceConnection
                    val request = ServiceRunnable(tracker, resultSource, resultSource, 2)
                    // The pending task and its completion listener are registered under the
                    // connection's lock, so the two stay consistent with other callers.
                    synchronized(connection.lock) {
                        connection.pendingTasks.add(resultSource)
                        resultSource.task.addOnCompleteListener(TaskCallbackDispatcher(connection, 18, resultSource))
                    }
                    synchronized(connection.lock) {
                        // The counter is incremented on every request; a debug line is written
                        // only when it was already positive and PlayCore debug logging (level 3)
                        // is enabled.
                        if (connection.connectionCount.getAndIncrement() > 0) {
                            val connectionLogger = connection.logger
                            val args = arrayOfNulls<Any>(0)
                            if (Log.isLoggable("PlayCore", 3)) {
                                Log.d(
                                    "PlayCore",
                                    PlayLogger.format(connectionLogger.tag, "Already connected to the service.", args)
                                )
                            }
                        }
                    }
                    // The actual request runs on the connection's handler, wrapping the runnable
                    // built above.
                    connection.handler().post(ServiceRunnable(connection, resultSource, request, 0))
                    reviewTask = resultSource.task
                }
                // The first preference and the review task result are combined as a pair before
                // the review flow step runs.
                val combined = Single.u(
                    firstPreference,
                    Single.c(TaskSingleSource(reviewTask)), PairCombiner.INSTANCE
                )
                val reviewFlow = androidx.fragment.app.l_2(3, reviewManager)
                val withReviewFlow = io.reactivex.rxjava3.internal.operators.single.i_2(combined, reviewFlow, 1)
                val completion: Completable =
                    io.reactivex.rxjava3.internal.operators.completable.a_2(withReviewFlow, 6, ReviewFunctions.COMPLETION_MAPPER)
                // The incoming trigger value is unused; only the bound review source is passed on
                // to the last step.
                return completion.i(ActionRunnable(1, reviewSource))
            }
            13 -> {
                val peer = target as ChatPeer
                val supplier = argument as ValueSupplier
                val entityId = value as EntityId
                // The timestamp is read when the entity id arrives, not when the dispatcher was
                // built.
                return ChatTarget(entityId, peer, supplier.now())
            }
            14 -> {
                val presenter = target as ScheduledTripPresenter
                val supplier = argument as ValueSupplier
                val peer = value as ChatPeer
                // The order id comes from the bound presenter and the peer from the stream.
                return ChatTarget(presenter.orderId, peer, supplier.now())
            }
            else -> {
                val presenter = target as WalletPresenter
                val params = argument as l3
                val update = value as PaymentAccountUpdate
                val result: Maybe<*>
                // Only ACCEPTED_PENDING resumes with the presenter's channels and the bound
                // params; every other status, including null, starts a new flow.
                if (update.account.status == PaymentValidationStatus.ACCEPTED_PENDING) {
                    result = presenter.service.resume(presenter, presenter.channels, params)
                } else {
                    val service = presenter.service
                    // The new flow gets a SourceDispatcher bound to this update and a
                    // WalletCallback, then is filtered and its state is passed to the presenter
                    // through StateConsumer.
                    val started = service.start(presenter, SourceDispatcher(service, 26, update), WalletCallback(service, 16))
                    val filter = WalletFilter(3)
                    val withFilter = io.reactivex.rxjava3.internal.operators.maybe.o(started, filter, 1)
                    val consumer = StateConsumer(presenter, 3)
                    result = io.reactivex.rxjava3.internal.operators.maybe.i_2(withFilter, consumer, 0)
                }
                return result
            }
        }
    }
}
