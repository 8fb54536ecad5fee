/*
 * Bundles many unrelated helpers into one class whose behaviour depends on which constructor built
 * it: every instance holds an integer tag and two untyped slots, and each method casts those slots
 * to the types it expects. So a method only works on an instance built by the matching
 * constructor; a mismatch fails with a ClassCastException or a null-pointer error. The roles
 * include a cross-process file lock, a pool-backed bitmap strategy, a lock-guarded map of run
 * tokens, a view-update queue, location update requests, cached key digests, frame logging and
 * pooled byte buffers. For the lock, createProcessLock must come before releaseLock. For views,
 * updates queued by bufferPreview run only once attachView gets a non-null view.
 */
package app.fid

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.EnumMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.logging.Level
import java.util.logging.Logger
import app.dispatch2.SessionHolder
import app.dispatch.Dispatcher
import app.store.SettingId
import messages.Location
import iq.com.amin.karbala.driver.R
import com.google.android.gms.internal.measurement.l3
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.v_2
import com.google.android.gms.location.LocationRequest
import base.Arguments
import base.Event
import base.EventSink
import bitmaps.BitmapKey
import bitmaps.BitmapStrategy
import bitmaps.BufferPool
import bitmaps.KeyPool
import app.buffer.Buffer
import bytes.ByteChunk
import bytes.SegmentedChunk
import app.checks.Checks
import digest.DigestFactory
import digest.DigestHolder
import extras.Extension
import factories.PoolFactories
import fallback.FallbackContinuation
import frames.FrameDirection
import http.PeerSettings
import keys.CacheKey
import layout.HostNode
import listeners.HolderKey
import listeners.Registration
import listeners.RemoteAction
import location.ListenerTransport
import location.LocationClient
import location.LocationService
import location.ParcelWriter
import location.RequestData
import location.ResultCallback
import location.StatusCallback
import location.UpdateOperation
import location.UpdateRequest
import locationapi.LocationFeatures
import locationapi.RequestBuilder
import app.log.BaseLogger as Loggers
import protocol.StreamError
import reports.ReportController
import reuse.ObjectPool
import rpc.MessengerRpc
import startup.StartupHolder
import state.DispatchState
import app.tasks.PendingResult as PendingTask
import tasks.SuccessTransform as ResultContinuation
import tasks.TaskContinuation
import app.tasks.ResultSource as TaskSource
import taskutil.TaskResults
import updates.UpdateCallbacks
import util.CommonUtils
import util.SizedCache
import work.RunToken

class ProcessLock : BitmapStrategy, TaskContinuation, RemoteAction, v_2, ResultContinuation, Extension, EventSink {
    /**
     * Set by every constructor; only toString reads it, so the other methods never check that the
     * instance has the role they assume.
     */
    @JvmField
    var tag = 0
    /**
     * Like second, it is cast on every use: e.g. a lock object, a Logger, a FileChannel, a view or
     * a scratch list, depending on the constructor.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    constructor(i: Int) {
        tag = i
        // Tag 5 suits get/put/removeLast, tag 6 suits cachedDigest, tag 23 suits filterRecent
        // (empty scratch list, no last location yet), tag 25 suits bufferPreview/attachView, and
        // the default branch suits the run-token map methods; tag 8 leaves both slots null.
        when(i){
            5 -> {
                val keyPool = KeyPool(0)
                first = keyPool
                second = l3(5)

            }
            6 -> {
                first = SizedCache(1_000L)
                second = PoolFactories.threadSafe(10, DigestFactory(0, this))
            }
            8 -> {
                Unit
            }
            9 -> {
                first = ""
                second = ArrayList<Any>()
            }
            23 -> {
                first = ArrayList<Any>(2)
            }
            25 -> {
                second = ArrayList<Any>()
            }
            else -> {
                first = Any()
                second = LinkedHashMap<Any, Any>()
            }
        }
    }

    companion object {
        @JvmStatic
        fun createProcessLock(context: Context): ProcessLock? {
            var fileChannel: FileChannel? = null
            var fileLock: FileLock? = null
            try {
                val lockFile: File = File(context.filesDir, "generatefid.lock")

                // Create an RW channel to get a lock on, this channel needs to be closed in releaseLock().
                fileChannel = RandomAccessFile(lockFile, "rw").channel
                // Acquire the file lock.
                fileLock = fileChannel.lock()
                return ProcessLock(fileChannel, 21, fileLock)
            } catch (e: IOException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e
                )
            } catch (e: Error) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e
                )
            } catch (e: OverlappingFileLockException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e
                )
            }
            // Reached only after a failure, because the success path returns above.
            try {
                fileLock?.release()
            } catch (e: IOException) {
                //ignore error while releasing the lock in error recover mode.
            }
            try {
                fileChannel?.close()
            } catch (e: IOException) {
                //ignore error while releasing fileChannel in error recover mode.
            }
            return null
        }

        @JvmStatic
        fun describeBitmap(width: Int, height: Int, config: Bitmap.Config?): String {
            return "[" + width + "x" + height + "], " + config
        }

        // Renders at most the first 64 bytes of the buffer, followed by "..." when truncated.
        @JvmStatic
        fun describeBuffer(buffer: Buffer): String {
            // A 10-byte buffer is rendered in full; a 100-byte buffer gives the hex of its first
            // 64 bytes plus "...".
            val size = buffer.size
            if (size <= 64) {
                return (if (size == 0L) ByteChunk.EMPTY else SegmentedChunk(buffer, size.toInt())).hex()
            }
            val count = Math.min(size, 64L).toInt()
            val chunk = if (count == 0) ByteChunk.EMPTY else SegmentedChunk(buffer, count)
            return "${chunk.hex()}..."
        }

    }

    /**
     * Argument order is first, tag, second; the next constructor takes second first, so callers
     * must match the order exactly.
     */
    constructor(first: Any?, tag: Int, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    constructor(second: Any?, first: Any?, tag: Int) {
        this.tag = tag
        this.second = second
        this.first = first
    }

    /**
     * Any tag other than 24 stores the resources and the package that owns the given string
     * resource, which getStringResource then uses for lookups by name; tag 24 keeps the context
     * and a logger instead.
     */
    constructor(context: Context, i: Int) {
        tag = i
        if (i != 24) {
            Checks.requireNonNull(context)
            val resources = context.resources
            first = resources
            second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
        } else {
            first = context
            second = Loggers.create(ProcessLock::class.java)
        }
    }

    constructor(session: SessionHolder) {
        tag = 26
        first = Loggers.create(ProcessLock::class.java)
        second = session
    }

    /**
     * Uses the logger named after the Dispatcher class, so output follows that logger's
     * configuration.
     */
    constructor(level: Level?) : this(level, Logger.getLogger(
        Dispatcher::class.java.getName())) {
        tag = 28
    }

    /**
     * Both values are checked before storing; the log* methods rely on first being a Logger and
     * second a Level.
     */
    constructor(level: Level?, logger: Logger?) {
        tag = 28
        Arguments.checkNotNull(level, "level")
        second = level
        Arguments.checkNotNull(logger, "logger")
        first = logger
    }

    constructor(o: Registration, x: HolderKey){
        tag = 11
        second = o
        first = x
    }

    /**
     * The HostCallback in second is built from this instance, the host and 3.
     */
    constructor(host: HostNode){
        tag = 0
        first = host
        second = HostCallback(this, host, 3)
    }

    override fun toString(): String {
        // Tag 27 requires first to be a String; tags without a branch fall back to the default
        // Object text.
        return when (tag) {
            5 -> {
                "AttributeStrategy:\n  $second"
            }

            27 -> {
                "${first as String}"
            }
            else -> super.toString()
    }
    }

    /**
     * Locks on first, so all map methods share one monitor; repeated calls with the same id return
     * the same token, creating it only on the first call.
     */
    fun getOrCreate(id: GenerationalId): RunToken {
        synchronized(first!!) {
            val map = second as MutableMap<GenerationalId, RunToken>
            return map.getOrPut(id) { RunToken(id) }
        }
    }

    /**
     * Returns null when the id has no token.
     */
    fun removeById(id: GenerationalId): RunToken? {
        synchronized(first!!) { return (second as MutableMap<GenerationalId, RunToken>).remove(id) }
    }

    fun containsId(id: GenerationalId): Boolean {
        synchronized(first!!) { return (second as MutableMap<GenerationalId, Any?>).containsKey(id) }
    }

    /**
     * Matching entries are gathered first and removed in a second loop, because removing from the
     * map while iterating its entries would break the iteration. Returns the removed values, or an
     * empty list if none match.
     */
    fun removeByWorkSpecId(workSpecId: String): List<Any?> {
        synchronized(first!!) {
            val map = second as MutableMap<GenerationalId, Any?>
            val removed = mutableMapOf<GenerationalId, Any?>()
            val entries: MutableSet<MutableMap.MutableEntry<GenerationalId, Any?>> =
                map.entries
            for(entry in entries){
                if(entry.key.workSpecId == workSpecId){
                    removed[entry.key] = entry.value
                }
            }
            for(k in removed.keys){
                map.remove(k)
            }
            return removed.values.toList()
        }
    }

    /**
     * Replays queued updates in the order they were queued. A null view is stored but leaves the
     * queue untouched. Each update is removed before it runs, so one that throws is not retried.
     */
    fun attachView(view: View?){
        first = view
        val pending = second as MutableList<Function1<View, Unit>>
        //play back the pending updates on the attached view
        while(pending.size > 0 && view !=null){
            val fn = pending.removeAt(0)
            fn(view)
        }
    }

    /**
     * Runs the update at once if a view is attached; otherwise it waits in second until
     * attachView.
     */
    fun bufferPreview(update:(View) -> Unit){
        val pv = first as View?
        if(pv != null){
            update.invoke(pv)
        }else{
            val pending = second as MutableList<Function1<View, Unit>>
            pending.add(update)
        }
    }

    /**
     * Takes a key from the pool in first, fills in the requested size and config, and looks up
     * through second; put fills its key the same way from a bitmap.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap? {
        val key = (first as KeyPool).obtain() as BitmapKey
        key.width = width
        key.height = height
        key.config = config
        return (second as l3).h(key) as Bitmap?
    }

    /**
     * Registers location updates for the listener held by callbacks, under the client's listener
     * lock. If the client lacks the updates feature and already has a transport for this key, that
     * transport is reused and existing is cleared; otherwise a new transport replaces any stored
     * one. With the feature, the request is sent as an UpdateRequest that also carries any
     * previously stored transport; without it, a built request wrapped in RequestData is sent.
     */
    override fun accept(o1: Any?, o2: Any?) {
        val callbacks = first as UpdateCallbacks
        val request = second as LocationRequest
        val client = o1 as LocationClient
        val source = o2 as TaskSource
        val holder = callbacks.getHolder()
        val key = holder.key
        val hasFeature = client.hasFeature(LocationFeatures.UPDATES)
        synchronized(client.listeners) {
            var existing = client.listeners.getOrDefault(key, null) as ListenerTransport?
            val transport: ListenerTransport
            if (existing != null && !hasFeature) {
                existing.update(holder)
                transport = existing
                existing = null
            } else {
                transport = ListenerTransport(callbacks)
                client.listeners.put(key, transport)
            }
            val identityHashCode = System.identityHashCode(key.listener)
            // For a listener of type "X" with identity hash 12345 this gives "X@12345".
            val listenerId = "${key.type}@$identityHashCode"
            if (hasFeature) {
                val service = client.getService() as LocationService
                val updateRequest = UpdateRequest(2, existing, transport, null, null, listenerId)
                val callback = StatusCallback(null, source)
                val parcel = service.obtainParcel()
                ParcelWriter.write(parcel, updateRequest)
                ParcelWriter.write(parcel, request)
                parcel.writeStrongBinder(callback)
                service.transact(parcel, 88)
            } else {
                val service = client.getService() as LocationService
                val builder = RequestBuilder(request)
                // Below API 30 the builder's attribution is cleared before building.
                if (Build.VERSION.SDK_INT < 30) {
                    builder.attribution = null
                }
                val builtRequest = builder.build()
                val requestData = RequestData(builtRequest, null, false, false, null, false, false, null, Long.MAX_VALUE)
                val resultCallback = ResultCallback(source, transport)
                val operation = UpdateOperation(1, requestData, null, transport, null, resultCallback, listenerId)
                val parcel = service.obtainParcel()
                ParcelWriter.write(parcel, operation)
                service.transact(parcel, 59)
            }
        }
    }

    override fun logSize(width: Int, height: Int, config: Bitmap.Config?): String {
        return Companion.describeBitmap(width, height, config)
    }

    override fun put(bitmap: Bitmap) {
        val keyPool = first as KeyPool
        val key = keyPool.obtain() as BitmapKey
        key.width = bitmap.width
        key.height = bitmap.height
        key.config = bitmap.config
        (second as l3).q(key, bitmap)
    }

    override fun getSize(bitmap: Bitmap): Int {
        return CommonUtils.byteSize(bitmap)
    }

    /**
     * The event is always recorded as the last one, even while paused; it is forwarded to first
     * only when not paused.
     */
    override fun dispatch(dispatchPause: Event?) {
        val state = second as DispatchState
        state.lastEvent = dispatchPause
        if(!state.paused) {
            (first as EventSink).dispatch(dispatchPause)
        }
    }

    override fun logBitmap(bitmap: Bitmap): String {
        return Companion.describeBitmap(bitmap.width, bitmap.height, bitmap.config)
    }

    /**
     * Assigns p0 under the name held in second into the scope held in first, then returns that
     * same scope.
     */
    override fun h(p0: n_2): ValueScope {
        (first as ValueScope).assign(second as String, p0)
        return first as ValueScope
    }

    /**
     * A null argument only logs a warning. Otherwise the report controller is prepared, its send
     * task is completed on the executor in first and its ready task is completed. Both paths
     * return an already completed task.
     */
    override fun convertMessage(p0: Any?): PendingTask {
        if (p0 == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
        } else {
            ReportController.prepare(((second as StartupHolder).value as l3).y as ReportController)
            (((second as StartupHolder).value as l3).y as ReportController).sendTask.completeOn(null, first as Executor)
            (((second as StartupHolder).value as l3).y as ReportController).readyTask.complete(null)
        }
        return TaskResults.completedWith(null)
    }

    /**
     * Only a successful result whose bundle has the "google.messenger" key leads to resending the
     * stored bundle, whose follow-up runs inline on the completing thread with the fallback
     * continuation; any other result is returned unchanged.
     */
    override fun processResult(p0: PendingTask): Any? {
        val rpc = first as MessengerRpc
        val data = second as Bundle
        var result = p0
        if (result.isSuccessful()) {
            val bundle = result.getResult() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = rpc.send(data)
                result = result.continueWithTask(Executor{
                        runnable: Runnable ->
                    runnable.run()
                }, FallbackContinuation.INSTANCE)
            }
        }

        return result
    }

    override fun removeLast(): Bitmap? {
        return (second as l3).s() as Bitmap?
    }

    /**
     * Borrows a digest holder from the pool in second and hex-encodes the key's digest. The
     * finally block returns the holder to the pool even if hashing throws.
     */
    fun computeDigest(key: CacheKey): String {
        val pooled = (second as ObjectPool).acquire()

        Checks.checkNotNull(pooled)

        val holder = pooled as DigestHolder

        return try {
            // Update the message digest data
            key.updateDigest(holder.messageDigest)

            val digest = holder.messageDigest.digest()

            // Convert the byte[] to a hex-encoded String
            val buffer: CharArray = CommonUtils.DIGEST_CHARS
            // DIGEST_CHARS is shared by every caller, so it is locked while it is filled and
            // copied into the result.
            synchronized(buffer) {
                for (j in digest.indices) {
                    val value = digest.get(j).toInt()
                    // Masking turns the signed byte into 0..255; e.g. byte 0xA7 gives k = 167, so
                    // its two characters come from HEX_CHARS[10] and HEX_CHARS[7].
                    val k = value and 255
                    buffer[j * 2] = CommonUtils.HEX_CHARS[k ushr 4]
                    buffer[j * 2 + 1] = CommonUtils.HEX_CHARS[k and 15]
                }

                // The string covers the whole shared array, so its length must be exactly twice
                // the digest length for every character to come from this digest.
                String(buffer)
            }
        } finally {
            (second as ObjectPool).release(holder)
        }
    }

    // Drops locations that follow the last kept one within 900 time units.
    fun filterRecent(locations: List<Location>): List<Location> {
        // second keeps the last kept location across calls. With times 0, 500 and 1000 and no
        // earlier kept location, 0 is kept, 500 is dropped (difference 500) and 1000 is kept
        // (difference 1000 from 0). A location earlier than the reference gives a negative
        // difference, so it is kept and becomes the new reference.
        var result = locations
        for(loc in locations){
            val secsSinceLast = if(second != null)
                loc.time - (second as Location).time
                else -1L
            if(secsSinceLast in 0L..899L){
                ((first as ArrayList<Location>)).add(loc)
            }else{
                second = loc
            }
        }
        // If nothing was dropped, the input list itself is returned; otherwise a new list without
        // every element equal to a dropped one.
        if(!(first as ArrayList<Location>).isEmpty()){
            ((first as ArrayList<Location>)).run{
                result = locations - this
            }


        }
        //reset
        ((first as ArrayList<Location>)).clear()

        return result
    }

    /**
     * The cache is locked only around get and put, so two threads can compute the same digest at
     * once; both store the same value. A cache hit is stored again too.
     */
    fun cachedDigest(key: CacheKey): String {
        val cache = first as SizedCache
        val cached = synchronized(cache) {
            cache.get(key) as String?
        }
        val digest = cached ?: computeDigest(key)
        synchronized(cache) {
            cache.put(key, digest)
            return digest
        }
    }

    fun getStringResource(name: String): String? {
        val resourceId = (first as Resources).getIdentifier(
            name, "string", second as String)
        // getIdentifier returns 0 for an unknown name, reported here as null.
        if (resourceId == 0) {
            return null
        }
        return (first as Resources).getString(resourceId)
    }

    fun isLoggable(): Boolean{
        return (first as Logger).isLoggable(second as Level)
    }

    fun logData(direction: Int, streamId: Int, buffer: Buffer, byteCount: Int, endStream: Boolean) {
        // Returning early avoids building the message when the level is disabled.
        if (!isLoggable()) return
        (first as Logger).log(second as Level, (FrameDirection.label(direction) + " DATA: streamId=" + streamId
                + " endStream=" + endStream
                + " length=" + byteCount
                + " bytes=" + describeBuffer(buffer)))
    }

    fun logGoAway(direction: Int, lastStreamId: Int, errorCode: StreamError?, debugData: ByteChunk) {
        if (!isLoggable()) return
        // A null error code is printed as "null".
        val errorText = errorCode.toString()
        // The length is read from the chunk itself, before it is copied.
        val length = debugData.size()
        // Copied into a fresh buffer so describeBuffer can read it without consuming the caller's
        // chunk.
        val buffer = Buffer()
        buffer.write(debugData)
        (first as Logger).log(second as Level, (FrameDirection.label(direction) + " GO_AWAY: lastStreamId=" + lastStreamId
                + " errorCode=" + errorText
                + " length=" + length
                + " bytes=" + describeBuffer(buffer)))
    }

    fun logPing(direction: Int, payload: Long) {
        if (!isLoggable()) return
        (first as Logger).log(second as Level, (FrameDirection.label(direction) + " PING: ack=false bytes=" + payload))
    }

    fun logResetStream(direction: Int, streamId: Int, errorCode: StreamError?) {
        if (!isLoggable()) return
        (first as Logger).log(second as Level, (FrameDirection.label(direction) + " RST_STREAM: streamId=" + streamId
                + " errorCode=" + errorCode))
    }

    fun logSettings(direction: Int, settings: PeerSettings) {
        if (!isLoggable()) return
        val sb = StringBuilder((FrameDirection.label(direction) + " SETTINGS: ack=false settings="))

        // EnumMap prints entries in the enum's declaration order, and only settings marked as set
        // are included, each value read at the setting's id.
        val values = EnumMap<SettingId, Int>(SettingId::class.java)
        for (setting in SettingId.values()) {
            if (settings.isSet(setting.id)) {
                values[setting] = (settings.values as IntArray).get(setting.id)
            }
        }
        sb.append(values.toString())
        (first as Logger).log(second as Level, sb.toString())
    }

    fun logWindowUpdate(direction: Int, streamId: Int, windowSizeIncrement: Long) {
        if (!isLoggable()) return
        (first as Logger).log(second as Level, (FrameDirection.label(direction) + " WINDOW_UPDATE: " + "streamId=" + streamId
                + " windowSizeIncrement=" + windowSizeIncrement))
    }

    /**
     * Without a pool in second, a fresh array of size i is allocated; otherwise the array comes
     * from the pool.
     */
    fun newBuffer(i: Int): ByteArray? {
        val maybePool: BufferPool? = second as BufferPool?
        if (maybePool == null) {
            return ByteArray(i)
        }
        return maybePool.get(ByteArray::class.java, i) as ByteArray?
    }

    /**
     * Only valid on an instance from createProcessLock. The lock is released before its channel is
     * closed.
     */
    fun releaseLock(){
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

}
