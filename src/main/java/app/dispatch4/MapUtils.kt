/*
 * Collects static helpers used across the app: a language-code lookup for localized strings, view
 * and context extensions, argument checks, a payment state derived from a scheduled trip,
 * conversion of platform locations, theme-overlay wrapping and lazy loading of the maps creator.
 * Most helpers are stateless. The maps path keeps state in two mutable fields: getMapsCreator
 * calls getMapsContext to obtain the module context, then stores the creator in mapsCreator and
 * the context in appContext. Later calls return those cached values. Neither cache is
 * synchronized, so concurrent first calls can each run the loading steps.
 */
package app.dispatch4

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.RemoteException
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.RemoteCallException
import app.billing.PaymentState
import app.cache.BoundedCache
import app.click.ClickListenerAdapter
import app.locale.FallbackStrings as LocaleStringsAtoN
import app.locale.LocaleStringsPtoV
import app.locale.LocalizedStrings
import app.api.GeoLocation
import app.api.LocationProvider
import app.messages2.OrderStatus
import app.touch.TouchAreaExpander
import app.trip.ScheduledTripPresenter
import app.checks.Checks
import collections.CollectionUtils
import dynamite.ModuleLoader
import mapsinternal.CreatorProxy
import messages.PaymentStatus
import messages.PaymentType
import app.mapsinternal.ParcelHelper
import playservices.PlayServicesChecker
import playservices.PlayServicesInfo
import playservices.PlayServicesUnavailableException
import sdk.SdkException
import sdk.SdkState
import androidx.appcompat.view.ContextThemeWrapper
import wrappers.BinderObjectWrapper

/**
 * A Kotlin object, so every field below is process-wide and shared by all callers of these
 * helpers.
 */
object MapUtils {
    /* =================================== Static Members ===================================== */

    const val NONE = 0

    /**
     * The order matters: wrapWithThemeOverlay reads index 0 as the platform theme and index 1 as
     * the fallback theme id.
     */
    @JvmField
    val themeAttrs = intArrayOf(android.R.attr.theme, com.appsflyer.R.attr.theme)
    /**
     * A single-attribute array, so wrapWithThemeOverlay reads the overlay resource at index 0.
     */
    @JvmField
    val overlayAttrs = intArrayOf(iq.com.amin.karbala.driver.R.attr.materialThemeOverlay)
    @JvmField
    val lruCache = BoundedCache(10)

    /** @return The localized strings for the [language] code, or `null` if it is not supported. */
    @JvmStatic
    fun getLocaleMapping(language: String): LocalizedStrings? =
        when (language) {
            "am" -> LocaleStringsAtoN(1)
            "ar" -> LocaleStringsAtoN(2)
            "cs" -> LocaleStringsAtoN(6)
            "da" -> LocaleStringsAtoN(7)
            "de" -> LocaleStringsAtoN(14)
            "el" -> LocaleStringsAtoN(15)
            "en" -> LocaleStringsAtoN(9)
            "es" -> LocaleStringsPtoV(10)
            "et" -> LocaleStringsAtoN(10)
            "fa" -> LocaleStringsPtoV(0)
            "fi" -> LocaleStringsAtoN(11)
            "fr" -> LocaleStringsAtoN(12)
            "hr" -> LocaleStringsAtoN(5)
            "hu" -> LocaleStringsAtoN(17)
            "id" -> LocaleStringsAtoN(19)
            "is" -> LocaleStringsAtoN(18)
            "it" -> LocaleStringsAtoN(20)
            "ka" -> LocaleStringsAtoN(13)
            "km" -> LocaleStringsAtoN(21)
            "ko" -> LocaleStringsAtoN(23)
            "lt" -> LocaleStringsAtoN(25)
            "lv" -> LocaleStringsAtoN(24)
            "mk" -> LocaleStringsAtoN(26)
            "mn" -> LocaleStringsAtoN(28)
            "ms" -> LocaleStringsAtoN(27)
            "nb" -> LocaleStringsAtoN(29)
            "nl" -> LocaleStringsAtoN(8)
            "pl" -> LocaleStringsPtoV(1)
            "pt" -> LocaleStringsPtoV(2)
            "ro" -> LocaleStringsPtoV(4)
            "ru" -> LocaleStringsPtoV(5)
            "rw" -> LocaleStringsAtoN(22)
            "si" -> LocaleStringsPtoV(7)
            "sk" -> LocaleStringsPtoV(8)
            "so" -> LocaleStringsPtoV(9)
            "sq" -> LocaleStringsAtoN(0)
            "sr" -> LocaleStringsPtoV(6)
            "sv" -> LocaleStringsPtoV(11)
            "th" -> LocaleStringsPtoV(12)
            "tr" -> LocaleStringsPtoV(13)
            "uk" -> LocaleStringsPtoV(14)
            "ur" -> LocaleStringsPtoV(15)
            "vi" -> LocaleStringsPtoV(16)
            "zh" -> LocaleStringsAtoN(3)
            "he_IL" -> LocaleStringsAtoN(16)
            "pt_PT" -> LocaleStringsPtoV(3)
            "zh_TW" -> LocaleStringsAtoN(4)
            else -> null
        }


    /**
     * Posts a [TouchAreaExpander] to the parent of this view, built from the [dimenRes] offset
     * and the medium size dimension.
     */
    @JvmStatic
    fun View.setParentPaddingOffset(dimenRes: Int) {
        // The view must already be attached under a View parent; a null or non-View parent makes
        // this cast throw.
        val parentView = parent as View
        with(resources) {
            // getDimensionPixelOffset truncates the dimension to whole pixels, so 10.7px becomes
            // 10.
            val top =
                getDimensionPixelOffset(dimenRes)
            val offset =
                getDimensionPixelOffset(iq.com.amin.karbala.driver.R.dimen.size_M)
            // Posting defers the work to the parent's message queue, so it runs after the current
            // layout pass rather than immediately.
            parentView.post(TouchAreaExpander(offset, top, this@setParentPaddingOffset, parentView))
        }

    }

    /* ========================== Extension Functions ==================================== */

    @JvmStatic
    fun ScheduledTripPresenter.resolvePaymentStatus(): PaymentState {
        // Only FINISHED_PAID counts as finished; every other status, including other finished-like
        // states, goes through the partial-payment branch.
        val isFinished = status == OrderStatus.FINISHED_PAID
        val allPayments = paymentItems

        // Example: a finished trip whose chosen payment is a credit card with AUTHORIZED_VOIDED
        // yields FREE_RIDE. An unfinished trip with one PAID item carrying money yields
        // PARTIALLY_PAID. An unfinished trip with an empty list yields NOT_PAID.
        return if (isFinished) {
            val payment = CollectionUtils.elementOrNull(allPayments)
            /* A finished order is a free ride when it has no payment or its card payment was voided. */
            if (isFinished && (payment == null ||
                        (payment.method == PaymentType.CREDIT_CARD && payment.paymentStatus == PaymentStatus.AUTHORIZED_VOIDED))
            ) PaymentState.FREE_RIDE
            else PaymentState.PAID
        } else {
            /* Partially paid when any payment with an amount is already paid. */
            if (allPayments.any { it.money != null && it.paymentStatus == PaymentStatus.PAID }) PaymentState.PARTIALLY_PAID
            else PaymentState.NOT_PAID
        }
    }
    /* =================================== Parameter Validation ========================== */

    /**
     * Requires a non-empty argument.
     *
     * @param arg  The argument to check.
     * @param name The name associated to the argument, it will be used in the message.
     */
    @JvmStatic
    fun requireNonEmptyArg(arg: String, name: String) {
        // An empty string throws IllegalArgumentException naming the argument; a blank string such
        // as " " passes.
        require(arg.isNotEmpty()) { "Argument '$name' cannot be empty" }
    }

    /**
     * Requires a non-empty container of the requests without null elements.
     *
     * @param container The requests to check.
     */
    @JvmStatic
    fun requireNonEmptyElements(container: Collection<*>) {
        // Nulls are checked before emptiness, so a null element raises NullPointerException even
        // though the container is not empty.
        for (item in container) {
            if (item == null) {
                throw NullPointerException("Container 'requests' cannot contain null values")
            }
        }
        // An empty container raises IllegalArgumentException; both messages use the fixed name
        // 'requests' whatever the caller passes.
        require(container.isNotEmpty()) {
            "Container 'requests' cannot be empty"
        }
    }

    /**
     * Requires an argument that is neither `null` nor empty.
     *
     * @param value The argument to check.
     * @param name  The name associated to the argument, it will be used in the message.
     */
    @JvmStatic
    fun requireNotNullOrEmpty(value: String?, name: String) {
        // Both null and "" are rejected with IllegalArgumentException; whitespace-only values
        // pass.
        require(!value.isNullOrEmpty()) { "Argument '$name' cannot be null or empty" }
    }

    /**
     * Throws SdkException whenever SdkState reports it is not initialized, so callers must run
     * initialization before any dependent work.
     */
    @JvmStatic
    fun checkSdkInitialized() {
        if (!SdkState.isInitialized()) {
            throw SdkException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.")
        }
    }

    /**
     * If [onSelect] is present, runs it on click; otherwise removes the click listener.
     */
    @JvmStatic
    fun View.setOnClickRunnable(onSelect: Runnable?) =
        setOnClickCallback(onSelect?.let { runnable -> { runnable.run() } })

    /**
     * If [onSelect] is present, sets it as [View.OnClickListener]
     * wrapped in a [ClickListenerAdapter]; otherwise sets it to null.
     */
    @JvmStatic
    fun View.setOnClickCallback(onSelect: (() -> Unit)?) {
        // A null callback detaches any previous listener rather than leaving the old one active.
        if (onSelect == null) {
            setOnClickListener(null)
        } else {
            // Each click invokes the same onSelect lambda through the adapter.
            setOnClickListener(ClickListenerAdapter { onSelect() })
        }
    }

    @JvmStatic
    fun View.setViewVisible(isVisible: Boolean) {
        // false maps to GONE rather than INVISIBLE, so a hidden view also gives up its layout
        // space.
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun Context.startActivitySafely(intent: Intent, error: Int) {
        try {
            // resolveActivity returns null when no activity matches the intent; in that case the
            // code falls back to a chooser instead of calling startActivity directly.
            if (null != intent.resolveActivity(this.packageManager)) {
                startActivity(intent)
            } else {
                // The chooser is a new Intent, so NEW_TASK is copied onto it. Example: an intent
                // carrying NEW_TASK from a non-activity context produces a chooser that also
                // carries NEW_TASK.
                val intentChooser = if ((intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) == Intent.FLAG_ACTIVITY_NEW_TASK) {
                    Intent.createChooser(intent, null).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                } else {
                    Intent.createChooser(intent, null)
                }
                startActivity(intentChooser)
            }
        } catch (activityNotFound: ActivityNotFoundException) {
            // Here error is a string resource id; missing activities and denied launches both show
            // the same long toast instead of propagating.
            Toast.makeText(this, error, Toast.LENGTH_LONG).show()
        } catch (security: SecurityException) {
            Toast.makeText(this, error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Converts [android.location.Location] into [GeoLocation].
     *
     * @return `null`, if this = null;
     * otherwise a fused [GeoLocation] with the accuracy, speed, bearing, mock flag and elapsed time
     * of the passed [android.location.Location].
     */
    @Suppress("deprecation")
    @JvmStatic
    val android.location.Location?.asLocation: GeoLocation?
        get() {
            // A null receiver yields null; otherwise every field below is copied from the same
            // source object.
            val source = this ?: return null

            return GeoLocation(source.latitude, source.longitude, source.time).apply {
                provider = LocationProvider.FUSED
                // An accuracy of exactly 0 becomes -1; any other value, such as 12.5, is kept.
                accuracy = if (source.accuracy == 0F) -1F else source.accuracy
                speed = source.speed
                // 360 becomes 0 and 0 becomes -1, so a true north reading of 360 is not mistaken
                // for the 0 case; 90 stays 90.
                bearing = when (source.bearing) {
                    360F -> 0F
                    0F -> -1F
                    else -> source.bearing
                }
                fake = source.isFromMockProvider
                // Converts nanoseconds to milliseconds by integer division, so 5_000_000_000 ns
                // becomes 5000 ms.
                elapsedRealtime = source.elapsedRealtimeNanos / 1000000
            }
        }

    /* =================================== Contexts ============================================= */


    /**
     * Wraps this context in the theme overlay given by `materialThemeOverlay`,
     * unless it is already wrapped with that overlay.
     */
    @JvmStatic
    fun Context.wrapWithThemeOverlay(
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ): Context {
        val appearance = obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes)
        // A resource id of 0 means no overlay is configured, and the context is returned
        // unchanged.
        val appearanceId = appearance.getResourceId(0, 0)
        appearance.recycle()
        // This check stops repeated calls from stacking the same overlay when the context was
        // already wrapped by an earlier call.
        val alreadyWrapped = this is ContextThemeWrapper && this.themeResId == appearanceId
        if (appearanceId != 0 && !alreadyWrapped) {
            val wrappedContext = ContextThemeWrapper(this, appearanceId)
            val a = obtainStyledAttributes(attrs, themeAttrs)
            // The platform theme attribute wins; the second attribute is used only when the first
            // resolves to 0.
            var androidThemeId = a.getResourceId(0, 0)
            val appCompatThemeId = a.getResourceId(1, 0)
            a.recycle()
            if (androidThemeId == 0) androidThemeId = appCompatThemeId
            if (androidThemeId != 0)
                // applyStyle with force=true lets the view's own theme override the overlay's
                // values on the wrapped context.
                wrappedContext.theme.applyStyle(androidThemeId, true)

            return wrappedContext
        }

        return this
    }
    /* ================================= Maps =================================================== */

    @JvmField
    var appContext: Context? = null
    /**
     * Cached creator of the dynamically loaded maps module.
     */
    @JvmField
    var mapsCreator: CreatorProxy? = null
    /**
     * Reports unavailable Play services through PlayServicesUnavailableException with the
     * checker's code. Load failures become IllegalStateException, and remote failures become
     * RemoteCallException.
     */
    @JvmStatic
    @Throws(PlayServicesUnavailableException::class)
    fun Context.getMapsCreator(): CreatorProxy {
        Checks.checkNotNull(this)
        val current = mapsCreator
        if (current == null) {
            PlayServicesInfo.versionCode
            // Any nonzero availability code aborts before the module is touched, and the same code
            // is carried in the exception.
            val availability = PlayServicesChecker.availabilityCode(this, 13400000)
            if (availability != 0) {
                throw PlayServicesUnavailableException(availability)
            }
            Log.i("f1", "Making Creator dynamically")
            // The non-null assertion throws when neither the module nor the fallback package
            // context could be created.
            val classLoader = getMapsContext()!!.classLoader
            val instance = try {
                Checks.checkNotNull(classLoader)
                // The class is loaded from the module's class loader, not the app's own; a missing
                // class is rethrown as IllegalStateException.
                classLoader.loadClass("com.google.android.gms.maps.internal.CreatorImpl").instantiate
            } catch (e: ClassNotFoundException) {
                throw IllegalStateException("Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl")
            }
            val binder = instance as IBinder?
            val creator = if (binder == null) {
                null
            } else {
                // For a binder in the same process, queryLocalInterface returns the local object;
                // otherwise the binder is wrapped in a new CreatorProxy.
                val localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator")
                if (localInterface is CreatorProxy) localInterface else CreatorProxy(binder)
            }
            // The creator is cached before the initialization transaction, so a later call returns
            // this cached value without repeating the transaction.
            mapsCreator = creator
            try {
                val resources = getMapsContext()!!.resources
                // The module's resources are sent to the creator as a binder-wrapped object,
                // followed by an int, in one transaction.
                val wrapper = BinderObjectWrapper(resources)
                val parcel = creator!!.obtainParcel()
                ParcelHelper.writeBinder(parcel, wrapper)
                parcel.writeInt(12451000)
                creator.transact(parcel, 6)
            } catch (e: RemoteException) {
                // The remote failure is rethrown as RemoteCallException, keeping the
                // RemoteException as its cause.
                throw RemoteCallException(4, e)
            }
            return mapsCreator!!
        }
        return current
    }

    /**
     * @return The cached maps module context; on first use loads the module,
     * falling back to the Google Play services package context, or `null`.
     */
    @JvmStatic
    fun Context.getMapsContext(): Context? {
        // Only a non-null context is served from the cache; a stored null makes the next call try
        // loading again.
        val current = appContext
        if (current == null) {
            var moduleContext: Context?
            try {
                // Any exception from the module loader, not only a specific one, triggers the
                // package-context fallback.
                moduleContext = ModuleLoader.load(this, ModuleLoader.defaultStrategy, "com.google.android.gms.maps_dynamite").context
            } catch (e: Exception) {
                Log.e("f1", "Failed to load maps module, use legacy", e)
                PlayServicesInfo.versionCode
                moduleContext = null
                try {
                    // If the services package is not installed, moduleContext stays null and that
                    // null is stored.
                    moduleContext = createPackageContext("com.google.android.gms", 3)
                } catch (e: PackageManager.NameNotFoundException) {
                    // no legacy context available either
                }
            }
            appContext = moduleContext
            return moduleContext
        }
        return current
    }

    /**
     * newInstance requires an accessible no-argument constructor. Both failure kinds become
     * IllegalStateException, with the class name appended when it is non-empty.
     */
    @JvmStatic
    val Class<*>.instantiate: Any?
        get() {
            return try {
                newInstance()
            } catch (e: InstantiationException) {
                throw IllegalStateException(
                    if (name.isNotEmpty()) "Unable to instantiate the dynamic class ".plus(name)
                    else "Unable to instantiate the dynamic class "
                )
            } catch (e: IllegalAccessException) {
                @Suppress("SpellCheckingInspection")
                throw IllegalStateException(
                    if (name.isNotEmpty()) "Unable to call the default constructor of ".plus(name)
                    else "Unable to call the default constructor of "
                )
            }
        }
}
