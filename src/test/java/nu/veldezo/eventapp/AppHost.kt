package nu.veldezo.eventapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubs.servers.chat.ChatServer
import stubs.servers.events.EventApiServer
import stubs.servers.sportid.SignInServer
import stubs.servers.weather.WeatherServer

/**
 * The host's part of running the app under Robolectric, shared by the start command ([AppLauncher])
 * and the tests: the stand-in servers up with the app's base-URL settings pointed at them, the app
 * started as Android starts it (the manifest's launcher activity, then each activity it starts), and
 * the texts a screen shows.
 */
object AppHost {

    /**
     * Starts the stand-in servers of stubs/ and returns what stops them; while another test run on
     * this machine holds the chat stand-in's fixed port, it waits its turn.
     */
    fun startServers(): () -> Unit {
        repeat(300) {
            try {
                return startServersOnce()
            } catch (busy: java.net.BindException) {
                Thread.sleep(1000)
            }
        }
        return startServersOnce()
    }

    private fun startServersOnce(): () -> Unit {
        val stops = listOf(
            EventApiServer().start().applyToSystemProperties().let { it::stop },
            SignInServer().start().applyToSystemProperties().let { it::stop },
            WeatherServer().start().applyToSystemProperties().let { it::stop },
            ChatServer("local-chat-token", 8491).start().applyToSystemProperties().let { it::stop },
        )
        return { stops.forEach { it() } }
    }

    /**
     * Launches the manifest's launcher activity (with [data] as a deep link, if given) and follows
     * the activities of this app that it starts; returns the last one's controller.
     */
    fun launch(data: android.net.Uri? = null, log: Boolean = false): ActivityController<Activity> {
        val context = RuntimeEnvironment.getApplication()
        installManifestProviders(context)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        if (log) println("started ${context.javaClass.name}, launcher $launcher")
        var controller = launchActivity(Intent(launch).setClassName(context, launcher).setData(data))
        while (true) {
            val next = shadowOf(context).nextStartedActivity ?: break
            if (next.component == null) {
                // An intent for another app (no class of this one): the host has nothing to show.
                if (log) println("-> outside the app: ${next.action} ${next.data ?: ""}")
                continue
            }
            if (log) println("-> ${next.component?.className}")
            controller = launchActivity(next)
        }
        settle()
        return controller
    }

    /**
     * Launches the app as an install that used it before, with [eventId] chosen (`selected_event_id`):
     * its first start ran the app's login routine, which stored the install's `unique_identifier` (the
     * bearer value the app sends before sign-in), marked it signed in and kept the anonymous device
     * profile the stand-in made for it; this start opens on the event's timeline. Such an install has
     * gone through the event's onboarding ([markOnboarded]) unless [onboarded] is false: then the
     * timeline's onboarding step opens the role choice first. With [newsletter] it signed up there for the
     * event's newsletter (else the live map offers it after 15 s of the wall clock, a time a slow run may pass).
     */
    /** The controller of the main screen [launchReturning] opened last: the host pauses and resumes it. */
    lateinit var mainController: ActivityController<Activity>

    fun launchReturning(eventId: Long, onboarded: Boolean = true, newsletter: Boolean = false): nu.veldezo.event_core.feature.main.MainActivity {
        launch().pause().stop().destroy()
        app.settings2.AppPreferences.setSelectedEventId(eventId)
        if (onboarded) markOnboarded(eventId, newsletter)
        val main = launch().also { mainController = it }.get() as nu.veldezo.event_core.feature.main.MainActivity
        // As before a user taps on: the selected event is active again and the timeline's first
        // refresh (its participant sync waits 500 ms of the main clock) has ended.
        for (round in 1..10) {
            if (event.ActiveEventHolder.hasActiveEvent() && event.ActiveEventHolder.getEventId() == eventId) break
            settle()
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        settle()
        return main
    }

    /**
     * What the event's onboarding left on an earlier start: the install's settings for [eventId] say it is
     * done (onboarded 2), on the stand-in (PATCH events/{id}/settings with the bearer the app sends) and in
     * the app's store of them, which the timeline's onboarding step reads; with [newsletter] it signed up for the newsletter.
     */
    fun markOnboarded(eventId: Long, newsletter: Boolean = false) {
        val bearer = app.settings2.AppPreferences.authToken?.token
            ?: app.settings2.AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)
        okhttp3.OkHttpClient().newCall(
            okhttp3.Request.Builder().url(System.getProperty("eventapp.api.baseUrl") + "events/$eventId/settings")
                .header("Authorization", "Bearer $bearer")
                .patch((if (newsletter) """{"onboarded":2,"newsletter":true}""" else """{"onboarded":2}""").toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        val settings = nu.veldezo.event_core.data.model.EventSettings(null, null, newsletter, true, true, nu.veldezo.event_core.data.model.OnboardingPart.Second)
        val dao = ((RuntimeEnvironment.getApplication() as EventApplication).generatedComponent()
            as app.di5.ApplicationComponent).provider19.get() as app.data.dao.EventSettingsDao
        kotlinx.coroutines.runBlocking { dao.insertAnonymousSettings(app.event.model.AnonymousSettings(eventId, settings)) }
    }

    private var providersOf: android.app.Application? = null

    /**
     * What Android does at process start and Robolectric leaves out: clears the app's static state and
     * creates the manifest's content providers (androidx.startup's InitializationProvider runs WorldInitializer, the country data),
     * once for each application Robolectric makes.
     */
    @Suppress("UNCHECKED_CAST")
    private fun installManifestProviders(context: android.app.Application) {
        if (providersOf === context) return
        providersOf = context
        // A new process starts with no active event: the holder is a JVM-wide object that outlives
        // the application Robolectric made for the test before.
        event.ActiveEventHolder.setActiveEvent(null)
        val flags = android.content.pm.PackageManager.GET_PROVIDERS or android.content.pm.PackageManager.GET_META_DATA
        context.packageManager.getPackageInfo(context.packageName, flags).providers.orEmpty().forEach { info ->
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<android.content.ContentProvider>).create(info)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun launchActivity(intent: Intent): ActivityController<Activity> {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // An activity that finishes in onCreate (the splash, which forwards at once) is never shown.
        val controller = Robolectric.buildActivity(type, intent).create()
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        return controller.also { settle() }
    }

    /** Lets the app's background work (network on its own threads) come back to the main thread. */
    /** The Moshi the app's DI graph builds (its date, duration and enum-fallback adapters). */
    fun appMoshi(): com.squareup.moshi.Moshi =
        ((RuntimeEnvironment.getApplication() as EventApplication).generatedComponent()
            as app.di5.ApplicationComponent).provider0.get() as com.squareup.moshi.Moshi

    fun settle(rounds: Int = 30) {
        repeat(rounds) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Lets the app work until [done] holds, at most [rounds] times [settle]. */
    fun settleUntil(rounds: Int = 10, done: () -> Boolean) {
        repeat(rounds) {
            settle()
            if (done()) return
        }
    }

    /** The non-blank texts of the visible text views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown text view under [view] whose text is [text], if any. */
    fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text?.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** The list row (a direct child of a RecyclerView) holding a shown text view with [text]. */
    fun rowWith(view: View, text: String): View? =
        textView(view, text)?.let { found -> generateSequence<View>(found) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView } }

    /** The nearest clickable view around the shown text [text] under [root]. */
    fun clickableWith(root: View, text: String): View {
        var view: View = textView(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (!view.isClickable) view = view.parent as View
        return view
    }

    /** The first RecyclerView under [view], if any. */
    fun recyclerIn(view: View): androidx.recyclerview.widget.RecyclerView? = view as? androidx.recyclerview.widget.RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recyclerIn(g.getChildAt(it)) } }

    /** The rows of the list in the first dialog (a sheet) shown over the activity's screens. */
    fun sheetRows(activity: androidx.fragment.app.FragmentActivity): List<View> =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
            .firstNotNullOfOrNull { recyclerIn(it) }?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()

    /** The race list of the race list sheet, if it is shown. */
    fun raceSheetList(activity: androidx.fragment.app.FragmentActivity): androidx.recyclerview.widget.RecyclerView? =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .mapNotNull { (it as? nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment)?.dialog?.window?.decorView }
            .firstNotNullOfOrNull { recyclerIn(it) }
}
