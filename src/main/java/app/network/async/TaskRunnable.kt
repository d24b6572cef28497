/*
 * Packs many unrelated deferred jobs into one Runnable type: kind selects the branch in run, and
 * owner, payload and extra hold that branch's receiver and arguments, cast back to the types the
 * branch expects. Branches deliver call results on a callback executor, forward camera surface and
 * state updates, drive billing calls through reflection and dynamic proxies, finish fragment
 * transitions, schedule transport events, send Facebook session events and start emoji font
 * loading. The billing branches wrap their reflective steps in CrashShieldHandler checks so
 * failures are recorded rather than thrown. A mismatched kind and argument set shows up only as a
 * ClassCastException when run executes.
 */
package app.network.async

import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.C0_2
import androidx.fragment.app.I0_2
import androidx.fragment.app.x0_2
import app.callbacks.CallbackState
import app.callbacks.CaptureCallbacks
import app.callbacks.CaptureHolder
import app.callbacks.TimelineListener
import app.db.helper.AppUtils
import app.dispatch4.BoundItem
import app.dispatch4.ItemData
import app.dispatch4.ItemListener
import app.dispatch4.ItemModel
import app.dispatch5.CameraInfoHolder
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import app.hash.BatchProcessor
import app.hash.EventSettingsDao
import app.hash.PlayerOptions
import app.ui.util.AppHelpers
import app.ui.util.BillingClientHolder
import app.ui.util.BillingConnector
import app.ui.util.BillingProxy
import app.ui.util.BillingWrapper
import app.ui.util.ProxyHandler
import app.ui.util.PurchaseListener
import auth.EventSender
import auth.ServiceEventSender
import auth.SessionEvent
import backends.DecoratingBackend
import collector.DataStoreClient
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.appevents.iap.BillingClientVersion
import com.facebook.appevents.iap.IAPProductType
import com.google.android.gms.internal.measurement.y1_2
import com.google.android.gms.measurement.internal.w1_2
import app.crash.CrashShieldHandler
import emoji.FontCallback
import emoji.FontLoader
import emoji.FontRequestLoader
import emoji.FontRequestWorker
import futures.CompleterHolder
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import listeners.ScheduleListener
import messaging.IntentDispatcher
import preview.SurfaceHolderOwner
import preview.SurfaceTask
import preview.TransportTask
import query.QueryBuilder
import scheduling.TransportRuntime
import settings.RangeSettings
import store.EventStore
import tasks.CompletionSource
import transport.EventContext
import transport.EventEncoded
import androidx.emoji2.text.DefaultEmojiCompatConfig

/**
 * Each instance carries its job's data in its three slots, so it can be handed to any Executor or
 * Handler and performed later.
 */
class TaskRunnable : Runnable {
    /**
     * Kinds 0 through 21 each have their own branch in run; every other value falls through to the
     * emoji font loading branch.
     */
    val kind: Int
    /**
     * Receiver for the selected branch; payload and extra are its arguments, and each may be null
     * only where that branch casts it to a nullable type.
     */
    val owner: Any?
    val payload: Any?
    val extra: Any?

    constructor(transport: TransportRuntime, context: EventContext, unused: ScheduleListener, extra: EventEncoded) {
        // Fixed at 16, so run decorates extra through the backend named by context and schedules
        // it on the transport runtime.
        kind = 16
        this.owner = transport
        this.payload = context
        this.extra = extra
    }

    /**
     * The three values are stored positionally; their meaning comes only from the branch that kind
     * selects, not from the parameter names.
     */
    constructor(ttl: Any?, canceledCallback: Any?, completeCallback: Any?, kind: Int) {
        this.kind = kind
        owner = ttl
        payload = canceledCallback
        extra = completeCallback
    }

    /**
     * Each branch casts the slots itself. Some branches catch their own failures, while others let
     * exceptions escape to whatever thread or executor runs this.
     */
    override fun run() {
        when (kind) {
            // Delivers a completed call's response from extra to the callback in payload. If the
            // call was cancelled in the meantime, the callback gets an IOException("Canceled")
            // instead.
            0 -> {
                val callbackExecutor = owner as JsonReaderOptions
                val callImpl: LoadRaceCoroutine = callbackExecutor.coroutine as LoadRaceCoroutine
                // The cancel flag is read at delivery time, so a cancel that lands after the
                // response arrived but before this runs still yields a failure.
                if (callImpl.call!!.isCanceled) {
                    (payload as GpsTrackingRequest<Any?>).onFailure(callImpl, IOException("Canceled"))
                } else {
                    (payload as GpsTrackingRequest<Any?>).onResponse(callImpl, extra as CallResponse)
                }
            }
            // Failure delivery; extra must be a Throwable, and it reaches onFailure unchanged.
            1 -> {
                val callbackExecutor = owner as JsonReaderOptions
                val callImpl: LoadRaceCoroutine = callbackExecutor.coroutine as LoadRaceCoroutine
                (payload as GpsTrackingRequest<Any?>).onFailure(callImpl, extra as Throwable)
            }
            // Forwards the surface-prepared event for the session in payload and the surface in
            // extra to the callback held by owner.
            2 -> {
                CaptureCallbacks.onSurfacePrepared((owner as CaptureHolder).callback, payload as CameraCaptureSession,
                        extra as Surface)
                return
            }
            // owner is smart-cast by the preceding as, so owner.item reads from the same BoundItem
            // whose position is passed.
            3 -> (payload as app.dispatch4.ItemListener).bind(
                    (owner as app.dispatch4.BoundItem).position,
                    owner.item, extra as app.dispatch4.ItemData?)
            // Queries subscription product details through the connector read from owner, but only
            // if CrashShieldHandler does not report BillingClientHolder as shielded. A throw
            // anywhere in the query is recorded against BillingClientHolder instead of
            // propagating.
            4 -> {
                val connectionRef = owner as kotlin.jvm.internal.y_2<*>
                val billingClientVersion = payload as BillingClientVersion?
                val context = extra as Context?

                if (CrashShieldHandler.isShielded(BillingClientHolder::class.java)) {
                    return
                }
                try {
                    val connectionDetail: app.ui.util.BillingConnector = connectionRef.a as app.ui.util.BillingConnector
                    connectionDetail.filterSkuDetails(IAPProductType.SUBS,
                            PurchaseListener(billingClientVersion, context, 1))
                } catch (e: Throwable) {
                    CrashShieldHandler.recordCrash(e, BillingClientHolder::class.java)
                }
            }
            // Builds a dynamic proxy for billing.iface whose calls go to a RaceDao holding the
            // product type and runnable. It then reflectively calls targetMethod of targetClass on
            // billing.target, passing productType.type and the proxy.
            5 -> {
                val billing = owner as BillingProxy
                val productType = payload as IAPProductType?
                val runnable = extra as Runnable?

                if (!CrashShieldHandler.isShielded(BillingProxy::class.java)) {
                    try {
                        // A null interface class fails here with NullPointerException, which the
                        // outer catch records like any other failure.
                        var classInt: Class<*> = billing.iface!!
                        val relativeMethod = Proxy.newProxyInstance(
                                classInt.classLoader,
                                arrayOf(classInt),
                                RaceDao(
                                        billing,
                                        productType!!,
                                        runnable!!
                                )
                        )

                        val relativeClass: Class<*>? = billing.targetClass
                        val relativeMethodName = billing.targetMethod
                        // The target is resolved under its own shield check, so a failing getter
                        // is recorded against billing and leaves a null receiver instead of
                        // aborting the whole branch.
                        val relativeTarget = if (CrashShieldHandler.isShielded(billing)) {
                            null
                        } else {
                            try {
                                billing.target
                            } catch (e2: Throwable) {
                                CrashShieldHandler.recordCrash(e2, billing);
                                null
                            }
                        }
                        AppHelpers.invokeMethodSafely(
                                relativeClass,
                                relativeTarget,
                                relativeMethodName,
                                productType.type,
                                relativeMethod
                        )
                    } catch (e: Throwable) {
                        CrashShieldHandler.recordCrash(e, BillingProxy::class.java)
                    }
                }
            }
            // Same proxy pattern as kind 5, with ProxyHandler mode 1. The first argument of the
            // final call is built by a chain of three reflective calls instead of being the raw
            // product type.
            6 -> {
                val billing = owner as BillingWrapper
                val productType = payload as IAPProductType?
                val runnable = extra as Runnable?

                if (!CrashShieldHandler.isShielded(BillingWrapper::class.java)) {
                    try {
                        var classInt: Class<*> = billing.proxyClass!!
                        val relativeMethod = Proxy.newProxyInstance(
                                classInt.classLoader,
                                arrayOf(classInt),
                                ProxyHandler(
                                        billing,
                                        arrayOf(productType!!, runnable!!),
                                        1
                                )
                        )

                        val relativeClass: Class<*>? = billing.targetClass
                        val relativeMethodName = billing.getterMethod
                        val relativeTarget = if (CrashShieldHandler.isShielded(billing)) {
                            null
                        } else {
                            try {
                                billing.target
                            } catch (e3: Throwable) {
                                CrashShieldHandler.recordCrash(e3, billing)
                                null
                            }
                        }

                        var billingResponseClass = billing.innerClass
                        val billingResult: Any? = if (CrashShieldHandler.isShielded(billing)) {
                            null
                        } else {
                            try {
                                // The chain runs from the inside out: rootMethod is called on
                                // rootClass with a null receiver, typeMethod is then called on
                                // that result with the product type, and finalMethod is called on
                                // what comes back. For example, root yields b, typeMethod(b, type)
                                // yields b2, and finalMethod(b2) becomes billingResult.
                                AppHelpers.invokeMethodSafely(billingResponseClass, AppHelpers.invokeMethodSafely(
                                        billingResponseClass, AppHelpers.invokeMethodSafely(
                                        billing.rootClass, null, billing.rootMethod),
                                        billing.typeMethod, productType.type), billing.finalMethod)
                            } catch (e4: Throwable) {
                                CrashShieldHandler.recordCrash(e4, billing)
                                null
                            }
                        }

                        // The call still runs when billingResult or relativeTarget is null because
                        // an earlier step failed and was recorded.
                        AppHelpers.invokeMethodSafely(
                                relativeClass,
                                relativeTarget,
                                relativeMethodName,
                                billingResult,
                                relativeMethod
                        )
                    } catch (e: Throwable) {
                        CrashShieldHandler.recordCrash(e, BillingWrapper::class.java)
                    }
                }
            }
            // The choice is made from owner's isActive at the moment run executes, not when the
            // task was created: payload runs when it is active, extra otherwise.
            7 -> {
                if ((owner as CallbackState).isActive) {
                    (payload as Runnable).run()
                } else {
                    (extra as Runnable).run()
                }
            }
            // Success completes the holder with null. Only RuntimeException is routed into the
            // holder, so Errors thrown by process propagate out of run and the holder stays
            // incomplete.
            8 -> {
                val state = payload as androidx.camera.core.t_2?
                val holder = extra as CompleterHolder

                try {
                    (owner as CallbackState).processor.process(state)
                    holder.set(null)
                } catch (e: RuntimeException) {
                    holder.setException(e)
                }
            }
            // Hands the listener and entry to the owning event for dispatch; either may be null,
            // since both casts are nullable.
            9 -> {
                val businessState = owner as AnalyticsEvent
                val listener = payload as TimelineListener?
                val timelineCallback = extra as Map.Entry<*, *>?
                businessState.dispatchEntry(listener, timelineCallback)
            }
            // reset runs on both paths. When pending is set, the request in payload is consumed at
            // once through its c() and g.a(null), and pending is cleared. Otherwise the request,
            // callback and size are stored and ready is cleared, to be finished once a surface
            // exists.
            10 -> {
                val surfaceViewImplState = (owner as SurfaceHolderOwner).state

                surfaceViewImplState.reset()
                if (surfaceViewImplState.pending) {
                    val request = payload as androidx.camera.core.Q_2
                    surfaceViewImplState.pending = false
                    request.c()
                    request.g.a(null)
                } else {
                    val request = payload as androidx.camera.core.Q_2
                    surfaceViewImplState.request = request
                    surfaceViewImplState.callback = extra as TransportTask?
                    val requestSize: Size = request.b
                    surfaceViewImplState.size = requestSize
                    surfaceViewImplState.ready = false
                    // Only when no surface is ready is the holder resized. For example, a
                    // 1920x1080 request calls setFixedSize(1920, 1080), and the stored request
                    // waits for the new surface.
                    if (!surfaceViewImplState.isSurfaceReady()) {
                        AppUtils.logDebug("SurfaceViewImpl", "Wait for new Surface creation.")
                        surfaceViewImplState.view.surfaceView.holder
                                .setFixedSize(requestSize.width, requestSize.height)
                    }
                }
            }
            11 -> {
                val cameraDevice = owner as androidx.camera.core.y_2
                cameraDevice.E(payload as Executor?, extra as JsonReaderOptions?)
            }
            // Wraps the listener and holder in a kind-8 SurfaceTask and passes it to owner's
            // execute, so that work runs on owner's executor rather than here.
            12 -> {
                val listener = payload as CameraInfoHolder?
                val holder = extra as CompleterHolder?
                val task = SurfaceTask(8, listener, holder)
                (owner as androidx.camera.core.impl.utils.executor.i_2).execute(task)
            }
            13 -> {
                // A non-null payload is passed to j before extra is passed to f; a null payload
                // skips only the first call, and f always runs.
                var liveDataRange = (owner as RangeSettings).liveData as androidx.lifecycle.Z_2<Any?>
                val range = payload as androidx.camera.core.impl.G_2?
                if (range != null) {
                    liveDataRange.j(range)
                }
                liveDataRange.f(extra as androidx.camera.core.impl.G_2?)
            }
            // First ends the view transition on parent for the incoming view, then passes entry to
            // entry.c.a.c; the order is fixed.
            14 -> {
                val parent = owner as ViewGroup
                val entry = extra as androidx.fragment.app.e_2
                val incomingFragmentView = payload as View?
                parent.endViewTransition(incomingFragmentView)
                entry.c.a.c(entry)
            }
            15 -> {
                val entry = extra as androidx.fragment.app.o_2
                val firstOutFragment: androidx.fragment.app.H_2 = (owner as I0_2).c
                val lastInFragment: androidx.fragment.app.H_2 = (payload as I0_2).c
                val callbacks: C0_2 = x0_2.a
                // entry.o picks which fragment's enter transition callback is read: the last
                // incoming fragment's when true, the first outgoing fragment's otherwise.
                val firstOutTransitionCallback = if (entry.o)
                    lastInFragment.getEnterTransitionCallback()
                else
                    firstOutFragment.getEnterTransitionCallback()
            }
            // Looks up the backend by the context's name. With none registered, a warning is
            // logged and nothing is scheduled. Otherwise the backend decorates the event, and a
            // kind-5 TransportTask carrying the runtime, context and decorated event is scheduled
            // on the runtime's executor.
            16 -> {
                val transportContext = payload as EventContext
                val backendName = transportContext.backendName
                val event = extra as EventEncoded?
                val transportRunTime = owner as TransportRuntime
                val logger = TransportRuntime.logger
                // Any Exception from lookup, decoration or scheduling is logged with its message,
                // so such failures do not escape run.
                try {
                    val transportBackend = transportRunTime.registry.get(backendName)
                    if (transportBackend == null) {
                        // For example, a backend name of "abc" gives "Transport backend 'abc' is
                        // not registered".
                        val errorMsg = String.format("Transport backend '%s' is not registered", backendName)
                        logger.warning(errorMsg)
                        IllegalArgumentException(errorMsg)
                    } else {
                        val eventInternal = (transportBackend as DecoratingBackend).decorate(event)
                        val executor = transportRunTime.executor
                        (executor as EventStore).schedule(TransportTask(transportRunTime, transportContext,
                                eventInternal, 5))
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                }
            }
            // The completion source is set to null in finally, so anything waiting on it is
            // released whether dispatch returns or throws. An exception from dispatch still
            // propagates out of run after that.
            17 -> {
                val script = owner as IntentDispatcher
                val queueConfig = payload as Intent?
                val script2 = extra as CompletionSource<Any?>
                try {
                    script.dispatch(queueConfig)
                } finally {
                    script2.setResult(null);
                }
            }
            // Prepares, then completes with the bundle. If either step throws FacebookException,
            // complete is called again with a null bundle and the exception, including after a
            // first complete call that itself threw.
            18 -> {
                val replayOptions = owner as EventSender
                val level = payload as SessionEvent?
                val eventData = extra as Bundle?
                try {
                    replayOptions.prepare(level, eventData)
                    replayOptions.complete(level, eventData, null)
                } catch (e: FacebookException) {
                    replayOptions.complete(level, null, e)
                }
            }
            // FacebookServiceException is caught before its superclass FacebookException, so the
            // code, message and subcode read from e.b reach fail. The subcode is passed as text,
            // e.g. subcode 2 becomes "2". Any other FacebookException is reported with only its
            // message.
            19 -> {
                val eventSender = owner as ServiceEventSender
                val serviceEvent = payload as SessionEvent?
                val serviceData = extra as Bundle?
                try {
                    eventSender.prepare(serviceEvent, serviceData)
                    eventSender.finish(serviceEvent, serviceData)
                } catch (e: FacebookServiceException) {
                    val error = e.b

                    eventSender.fail(serviceEvent, error.code, error.message(),
                            "${error.subcode}")
                } catch (e: FacebookException) {
                    eventSender.fail(serviceEvent, null, e.message, null)
                }
            }
            // Copies the entries from payload into the builder's items. When they are non-empty,
            // first becomes entry 0 and last becomes extra; otherwise both keep their earlier
            // values. cached is built from items, first and options only while it is still null,
            // so an existing value is left as is. update then receives the manager's current
            // state.
            20 -> {
                val uploader = owner as BatchProcessor
                val logItemEntries = (payload as com.google.common.collect.C_2<*>).d()
                val eventDeliveryManager = uploader.client
                val deliveryManager = eventDeliveryManager.context
                val deliveryState = eventDeliveryManager.builder
                // A null builder fails here with NullPointerException before any field is written.
                deliveryState!!.items = com.google.common.collect.G_2.z(logItemEntries)

                if (!logItemEntries.isEmpty()) {
                    deliveryState.first = logItemEntries[0] as ItemModel?
                    deliveryState.last = extra as ItemModel
                }

                if (deliveryState.cached == null) {
                    deliveryState.cached = QueryBuilder.create(deliveryManager,
                            deliveryState.items as com.google.common.collect.G_2<*>?,
                            deliveryState.first as ItemModel?, deliveryState.options as PlayerOptions?)
                }
                deliveryState.update(deliveryManager.state())
            }
            21 -> {
                val appUpgradeDao = (((owner as w1_2).c as EventSettingsDao).client) as DataStoreClient

                // The pair's first must be a non-null Int, because a null fails the cast; e.g.
                // Pair(3, model) binds position 3 with model and the data in extra.
                val arguments = payload as Pair<*, *>
                appUpgradeDao.bind(arguments.first as Int, arguments.second as ItemModel?, extra as ItemData?)
            }
            else -> {
                val fontRequestCallback = owner as FontRequestWorker
                val loaderCallback = payload as y1_2
                val handler = extra as ThreadPoolExecutor

                try {
                    val provider = DefaultEmojiCompatConfig.create(fontRequestCallback.context)
                    if (provider == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val loader = provider.provider as FontRequestLoader
                    // The assignment is made under the loader's own lock, so code that reads
                    // executor while holding that lock sees the new pool.
                    synchronized(loader.lock) {
                        loader.executor = handler
                    }
                    (provider.provider as FontLoader).load(FontCallback(loaderCallback, handler))
                } catch (t: Throwable) {
                    // Any failure, including a missing provider, is passed to loaderCallback.r,
                    // and the pool in extra is shut down; the exception does not leave run.
                    loaderCallback.r(t)
                    handler.shutdown()
                }
            }
        }
    }
}
