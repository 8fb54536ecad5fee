/*
 * Acts as an RxJava mapping function over DeviceProperties, choosing its behaviour by the variant
 * fixed at construction. Variant 0 stores the AppsFlyer UID, variant 1 stores an OS version
 * string, and any other variant wraps a TrackerCallable with Schedulers.c and
 * SchedulerProvider.delivery and returns the result built from that Maybe, a PropsMapper and the
 * props. The source object supplies the tracker provider and location context that the cases read.
 */
package app.tracking;

import analytics.TrackerCallable;
import analytics.TrackerImpl;

import android.os.Build;

import billing.CommonCreditCardErrorType;

import com.appsflyer.AppsFlyerLib;

import concurrency.SchedulerProvider;

import device.DeviceProperties;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.f_2;
import io.reactivex.rxjava3.internal.operators.maybe.o;
import io.reactivex.rxjava3.internal.operators.maybe.y_2;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

import locationservices.LocationRequestContext;

import mapping.PropsMapper;

import rx.DeliveryScheduler;

import services.CouponStatus;
import services.Tracker;
import services.TrackerProvider;

public final class DeviceInfoEnricher implements Function {
    /**
     * Values 0 and 1 fill a field and return the same props; 2 and every other value take the
     * scheduled path, differing only in the TrackerCallable and PropsMapper modes.
     */
    public final int variant;
    public final CommonCreditCardErrorType source;

    public DeviceInfoEnricher(CommonCreditCardErrorType source, int i) {
        this.variant = i;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        String str = null;
        CommonCreditCardErrorType source = this.source;
        switch (i) {
            case 0:
                DeviceProperties props = (DeviceProperties) obj;
                Tracker tracker = ((TrackerProvider) source.trackerProvider).tracker;
                // With no tracker, or when getAppsFlyerUID throws, appsFlyerUid is set to null and
                // the same props are returned; the exception is logged with the
                // appsflyerInitialized flag and not rethrown.
                if (tracker != null) {
                    // The tracker must be a TrackerImpl here and in the later cases; any other
                    // Tracker implementation fails the cast with ClassCastException.
                    TrackerImpl trackerImpl = (TrackerImpl) tracker;
                    try {
                        str = AppsFlyerLib.getInstance().getAppsFlyerUID(trackerImpl.context);
                    } catch (Exception e) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("Error on getAppsFlyerUID. appsflyerInitialized = ");
                        stringBuilder.append(TrackerImpl.appsflyerInitialized);
                        TrackerImpl.logger.error(stringBuilder.toString(), e);
                    }
                }
                props.appsFlyerUid = str;
                return props;
            case 1:
                DeviceProperties props2 = (DeviceProperties) obj;
                ((LocationRequestContext) ((CouponStatus) source.couponStatus).locationContext).getClass();
                StringBuilder stringBuilder2 = new StringBuilder();
                // For example, SDK level 33 produces "ANDROID_33".
                stringBuilder2.append("ANDROID_");
                stringBuilder2.append(Build.VERSION.SDK_INT);
                props2.osVersion = stringBuilder2.toString();
                return props2;
            case 2:
                DeviceProperties props3 = (DeviceProperties) obj;
                Tracker tracker2 = ((TrackerProvider) source.trackerProvider).tracker;
                Maybe trackDailyActiveDeviceFlowable;
                // Without a tracker, Maybe.j() takes the place of the scheduled chain, and the
                // PropsMapper and props are still passed to the final steps.
                if (tracker2 != null) {
                    TrackerImpl trackerImpl2 = (TrackerImpl) tracker2;
                    TrackerCallable callable = new TrackerCallable(trackerImpl2, 0);
                    f_2 fromCallable = new f_2(callable, 0);
                    Scheduler scheduler = Schedulers.c;
                    // A null scheduler in either static field fails here with NullPointerException
                    // "scheduler is null" before the chain is built.
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    y_2 subscribed = new y_2(fromCallable, scheduler, 1);
                    DeliveryScheduler delivery = SchedulerProvider.delivery;
                    Objects.requireNonNull(delivery, "scheduler is null");
                    trackDailyActiveDeviceFlowable = new y_2(subscribed, delivery, 0);
                } else {
                    trackDailyActiveDeviceFlowable = Maybe.j();
                }
                PropsMapper mapper = new PropsMapper(props3, 1);
                return new o(trackDailyActiveDeviceFlowable, mapper, 1).c(props3).s();
            default:
                DeviceProperties props4 = (DeviceProperties) obj;
                Tracker tracker3 = ((TrackerProvider) source.trackerProvider).tracker;
                Maybe trackDailyActiveDevicePrefixFlowable;
                if (tracker3 != null) {
                    TrackerImpl trackerImpl3 = (TrackerImpl) tracker3;
                    // Same chain as variant 2 but with TrackerCallable mode 1 and PropsMapper mode
                    // 2; a change to one branch needs the matching change in the other.
                    TrackerCallable callable2 = new TrackerCallable(trackerImpl3, 1);
                    f_2 fromCallable2 = new f_2(callable2, 0);
                    Scheduler scheduler2 = Schedulers.c;
                    Objects.requireNonNull(scheduler2, "scheduler is null");
                    y_2 subscribed2 = new y_2(fromCallable2, scheduler2, 1);
                    DeliveryScheduler delivery2 = SchedulerProvider.delivery;
                    Objects.requireNonNull(delivery2, "scheduler is null");
                    trackDailyActiveDevicePrefixFlowable = new y_2(subscribed2, delivery2, 0);
                } else {
                    trackDailyActiveDevicePrefixFlowable = Maybe.j();
                }
                PropsMapper mapper2 = new PropsMapper(props4, 2);
                return new o(trackDailyActiveDevicePrefixFlowable, mapper2, 1).c(props4).s();
        }
    }
}
