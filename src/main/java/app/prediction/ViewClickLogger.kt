/*
 * Replaces a view's click listener with one that first runs the listener the view already had,
 * then tries to report the click. sendEvent reads the view path and asks EventPredictor for a
 * prediction. It skips clicks with no prediction or ones that PredictionModel marks as duplicate.
 * Otherwise it hands TaskRunner a JSON payload with the view tree and screen name.
 */
package app.prediction

import android.view.View
import app.callbacks.MainThreadTask
import app.crash.CrashShieldHandler
import app.events2.TaskRunner
import app.views.ListenerUtils
import java.lang.ref.WeakReference
import java.util.Locale
import org.json.JSONObject

internal class ViewClickLogger(
    view: View,
    parentView: View,
    screenName: String,
) :
    View.OnClickListener {
    /**
     * Views are held weakly, so the logger does not keep them alive; once either is collected,
     * clicks are no longer reported.
     */
    private val hostViewRef: WeakReference<View>
    private val originalListener: View.OnClickListener?
    private val targetViewRef: WeakReference<View>
    private val screenName: String

    init {
        originalListener = ListenerUtils.getOnClickListener(view)
        hostViewRef = WeakReference(parentView)
        targetViewRef = WeakReference(view)
        // For example "MainActivity" becomes "mainactivity" and then "main"; lowercasing first
        // lets the case-sensitive removal match any capitalization.
        this.screenName = screenName.lowercase(Locale.getDefault()).replace("activity", "", ignoreCase = false)
    }

    private fun sendEvent() {
        if (CrashShieldHandler.isShielded(this)) {
            return
        }
        try {
            val hostView = hostViewRef.get()
            val targetView = targetViewRef.get()
            if (hostView == null ||
                targetView == null
            ) {
                return
            }
            val viewPath: String
            val extraInfo: String?
            val jsonObject: JSONObject
            try {
                viewPath = ViewHierarchy.getPath(targetView)
                extraInfo = EventPredictor.predict(targetView, viewPath)
                if (extraInfo == null) {
                    return
                }
                if (PredictionModel.isDuplicate(extraInfo, viewPath)) {
                    return
                }
                jsonObject = JSONObject()
                jsonObject.put("view", ViewHierarchy.buildViewJson(hostView, targetView))
                jsonObject.put("screenname", this.screenName)
            } catch (e: Exception) {
                // A failure while computing the path, prediction or payload drops this click
                // without recording a crash.
                return
            }
            if (CrashShieldHandler.isShielded(this)) {
                return
            }
            TaskRunner.execute(MainThreadTask(jsonObject, viewPath, this, extraInfo, 5))
        } catch (throwable: Throwable) {
            CrashShieldHandler.recordCrash(throwable, this)
        }
    }

    override fun onClick(view: View) {
        if (CrashShieldHandler.isShielded(this)) {
            return
        }
        try {
            // The original listener runs before logging; if it throws, sendEvent is skipped and
            // the throwable goes to recordCrash.
            originalListener?.onClick(view)
            sendEvent()
        } catch (throwable: Throwable) {
            CrashShieldHandler.recordCrash(throwable, this)
        }
    }

    companion object {
        private val loggedViews: MutableSet<Any> = HashSet<Any>()
    }
}
