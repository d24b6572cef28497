/*
 * Defers one of several callbacks, picked by `type`, together with the owner and the three values
 * it needs. Each branch casts `owner`, `first`, `second` and `third` to the types that branch
 * expects. Types 0 to 2 forward camera capture events to the callback held by an `EventDao`. Types
 * 3 and 4 run a reflective billing query, whose result comes back through a dynamic proxy
 * listener. Type 5 runs the on-device text prediction model, and every other type releases a
 * `Surface` for a `TextureViewImpl` and clears its matching state.
 */
package app.callbacks

import F4.AppContextProvider
import Q4.AltBillingProxy
import Q4.AppHelpers
import Q4.BillingInvocationHandler
import Q4.BillingProxy
import T4.ModelRunner
import W4.PredictionLogger
import W4.PredictionUtils
import W4.TextPredictor
import Y.TextureViewImpl
import Y4.LocaleHelper
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import com.facebook.appevents.iap.IAPProductType
import com.facebook.appevents.ml.ModelManager.Task
import d5.CrashShield
import java.lang.reflect.Proxy
import java.util.Locale
import org.json.JSONObject
import app.db.helper.CameraLog

/**
 * Runs one of several deferred callbacks, selected by [type],
 * with up to four captured values.
 */
class MainThreadTask(
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val type: Int
) : Runnable {
    /**
     * No arguments are checked when the task is built, so a value of the wrong type only fails
     * with a ClassCastException here, when the task runs.
     */
    override fun run() {
        when (type) {
            0 -> {
                // Type 0: the owner's `callback` must be a CaptureCallback; it receives
                // `onCaptureCompleted` with the session, the request and the total result.
                val callbackObj = (owner as EventDao).callback
                val callback =
                    callbackObj as CameraCaptureSession.CaptureCallback
                callback.onCaptureCompleted(
                    first as CameraCaptureSession,
                    second as CaptureRequest,
                    third as TotalCaptureResult
                )
            }

            // Type 1 has the same shape as type 0, but `third` is a partial CaptureResult and goes
            // to `onCaptureProgressed`.
            1 -> {
                val callbackObj = (owner as EventDao).callback
                val callback =
                    callbackObj as CameraCaptureSession.CaptureCallback
                callback.onCaptureProgressed(
                    first as CameraCaptureSession,
                    second as CaptureRequest,
                    third as CaptureResult
                )
            }

            // Type 2 passes a CaptureFailure to `onCaptureFailed` instead of a result.
            2 -> {
                val callbackObj = (owner as EventDao).callback
                val callback =
                    callbackObj as CameraCaptureSession.CaptureCallback
                callback.onCaptureFailed(
                    first as CameraCaptureSession,
                    second as CaptureRequest,
                    third as CaptureFailure
                )
            }

            3 -> {
                // Type 3: `first` is the listener Runnable that the invocation handler wraps in
                // mode 0, and `third` holds the purchase history records used to build the query
                // parameters.
                val host = owner as BillingProxy

                val listener = first as Runnable
                val productType = second as IAPProductType
                val purchaseHistoryRecords = third as ArrayList<Any>

                // Does nothing once crash protection has disabled this class
                if (CrashShield.isCrashing(BillingProxy::class.java)) return
                try {
                    val listenerClass = host.listenerInterface
                    // This builds an implementation of the host's listener interface at runtime,
                    // so that calls from the billing client go to BillingInvocationHandler.
                    val listenerProxy = Proxy.newProxyInstance(
                        listenerClass.classLoader,
                        arrayOf(listenerClass),
                        BillingInvocationHandler(host, listener, 0)
                    )
                    val querySkuParams = host.paramsBuilder.build(
                        productType,
                        purchaseHistoryRecords
                    )
                    // The client stays null if crash protection has disabled the host or the
                    // getter throws; the query below is still made, with a null receiver.
                    var billingClient: Any? = null
                    if (!CrashShield.isCrashing(host)) {
                        try {
                            billingClient = host.billingClient
                        } catch (e: Throwable) {
                            CrashShield.handleCrash(e, host)
                        }
                    }
                    AppHelpers.invokeMethodSafely(
                        host.billingClientClass,
                        billingClient,
                        host.queryMethod,
                        querySkuParams, listenerProxy
                    )
                } catch (e: Throwable) {
                    // Failures anywhere in this branch, including proxy creation, are reported
                    // against the BillingProxy class rather than the host instance.
                    CrashShield.handleCrash(e, BillingProxy::class.java)
                }
            }

            4 -> {
                val host = owner as AltBillingProxy

                val listener = first as Runnable
                val productType = second as IAPProductType
                val purchaseHistoryRecords = third as ArrayList<Any>

                // Does nothing once crash protection has disabled this class
                if (CrashShield.isCrashing(AltBillingProxy::class.java)) return
                try {
                    val listenerClass = host.listenerInterface
                    val listenerProxy = Proxy.newProxyInstance(
                        listenerClass.classLoader,
                        arrayOf(listenerClass),
                        BillingInvocationHandler(host, arrayOf<Any>(listener), 1)
                    )
                    val inAppParams =
                        host.resolveArgs(productType, purchaseHistoryRecords)
                    // When `resolveArgs` gives null, no query is sent and the listener is never
                    // handed to the client.
                    if (inAppParams != null) {
                        var billingClient: Any? = null
                        if (!CrashShield.isCrashing(host)) {
                            try {
                                billingClient = host.billingClient
                            } catch (e: Throwable) {
                                CrashShield.handleCrash(e, host)
                            }
                        }
                        AppHelpers.invokeMethodSafely(
                            host.billingClientClass,
                            billingClient,
                            host.queryMethod,
                            inAppParams, listenerProxy
                        )
                    }
                } catch (e: Throwable) {
                    CrashShield.handleCrash(e, AltBillingProxy::class.java)
                }
            }

            5 -> {
                val param = owner as JSONObject
                val pred = first as String
                val task = second as TextPredictor
                val key = third as String

                // Classifies the text with the on-device model; does nothing once crash protection has disabled this class
                if (CrashShield.isCrashing(TextPredictor::class.java)) return
                try {
                    try {
                        // The app's locale string is lowercased using the default locale's rules
                        // and is passed both to feature extraction and to the text feature.
                        val language = LocaleHelper.getLocale(AppContextProvider.get()).lowercase(Locale.getDefault())
                        val predictionMap = PredictionUtils.extractFeatures(language, param)
                        val textFeature = PredictionUtils.buildTextFeature(pred, task.label, language)
                        // With no extracted features nothing is predicted; `result[0]` is the
                        // label for the single input sent.
                        if (predictionMap != null) {
                            val result = ModelRunner.predict(
                                Task.MTML_APP_EVENT_PREDICTION,
                                arrayOf(predictionMap), arrayOf(textFeature)
                            )
                            if (result != null) {
                                val output = result[0]
                                PredictionLogger.log(key, output)
                                // Every label is logged under `key`, but only labels other than
                                // "other" are recorded together with the text and its features.
                                if (output != "other") {
                                    PredictionUtils.recordPrediction(output, pred, predictionMap)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Throwable) {
                    CrashShield.handleCrash(e, TextPredictor::class.java)
                }
            }

            else -> {
                // Any type outside 0 to 5 lands here.
                val texture = owner as TextureViewImpl
                CameraLog.debug("TextureViewImpl", "Safe to release surface.")
                val releaseListener = texture.pendingReleaseListener
                // The pending listener is told once and then cleared, so a later run does not call
                // it again.
                if (releaseListener != null) {
                    releaseListener.onReleased()
                    texture.pendingReleaseListener = null
                }
                (first as Surface).release()
                // Identity checks: the future and the request are cleared only if the view still
                // holds the same objects captured in this task, so a newer request set in the
                // meantime is kept.
                if (texture.surfaceReleaseFuture === second) {
                    texture.surfaceReleaseFuture = null
                }
                if (texture.surfaceRequest === third) {
                    texture.surfaceRequest = null
                }
            }
        }
    }
}
