/*
 * Hosts the main navigation screen. onCreate styles the system bars, asks Play for an immediate
 * update, publishes five launcher shortcuts, and waits for a startup state from the view model,
 * either cached or resolved from the launch intent. applyStartupState picks the nav graph's start
 * destination, connects the view model's LiveData streams to handlers, and routes the launch
 * intent: close-channel notifications first, then shortcut or tile extras, then a deep-link URI,
 * then notification extras. updateBottomNavigation rebuilds the bottom bar whenever the active
 * event changes. onResume and onPause add and remove the destination listener and the CursorUtil
 * activity reference as a pair.
 */
package nu.veldezo.event_core.feature.main

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import app.main.CursorUtil
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.squareup.moshi.Moshi
import com.garvizo.close.channel.sdk.CloseChannelController
import com.garvizo.close.channel.sdk.CloseChannelNotification
import app.chart.CompareStateHolder
import app.config.SportFacebookConfig
import app.layouts.MainNavBinding
import app.repository.formatDate
import app.nav.ConnectStartNumberAction
import app.nav.TrackingAction
import app.nav.WeatherForecastAction
import errors.ErrorMessages
import event.ActiveEventHolder
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import app.main.BaseActivity
import app.bindings.ViewBindingFactory
import app.main.DestinationChangeListener
import app.main.MainViewSupplier
import app.main.MenuItemDefinition
import app.overlay.ShieldController
import com.google.android.play.core.review.ReviewManager
import app.main.StartupViewModel
import app.main.MainActivityHandler
import app.main.GpsServiceCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.GpsSessionState
import messages.ToastMessages
import app.navigation.navigateSafe
import notification.ArticleAction
import app.event.model.LiveTracking
import app.event.model.NoneAction
import app.event.model.ParticipantDetail
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.global.Feature
import settings.ConfigHandler
import theme.resolveThemeColor
import tracking.FragmentLifecycleTracker
import ui.bindFeatureClick

class MainActivity : BaseActivity() {

    /**
     * Created on first access with no locking, so it must first be read on the main thread;
     * onCreate does this through setContentView.
     */
    val binding: MainNavBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory(3, this).invoke() as MainNavBinding
    }

    val mainViewModel: StartupViewModel by viewModels()

    val sharedViewModel: CompareStateHolder by viewModels()

    /**
     * Looks up the NavHostFragment only when first read, so it must not be read before
     * setContentView has put event_nav_host into the layout.
     */
    val navController: NavController
        get() = navControllerHolder.value

    /**
     * The cast throws if the fragment under event_nav_host is missing or is not a NavHostFragment.
     */
    private val navControllerHolder = lazy(LazyThreadSafetyMode.NONE) {
        (supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment).navController
    }
    /**
     * Registered with recursive = true in onCreate and unregistered in onDestroy, so it also sees
     * nested child fragments.
     */
    private val fragmentLifecycleCallbacks = FragmentLifecycleTracker()

    /** The message overlay (snackbar anchor), built on first use by MainViewSupplier kind 2. */
    val overlayController = lazy(LazyThreadSafetyMode.NONE) { MainViewSupplier(2, this).invoke() as ShieldController }

    /**
     * Uses the default synchronized lazy and keeps the first selected item ID it reads; later tab
     * changes do not update it.
     */
    private val tabLazy = lazy { binding.bottomNavigation.selectedItemId }

    internal val topLevelMenuIds = listOf(
        R.id.events_overview,
        R.id.saved_events,
        R.id.profile,
        R.id.timeline,
        R.id.explore,
        R.id.ranking_list,
        R.id.rankingFilterFragment,
        R.id.searchRankingFragment,
    )

    /**
     * Added in onResume and removed in onPause, so it only receives destination changes while the
     * activity is in the foreground.
     */
    private val destinationListener = DestinationChangeListener(this)

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var configBridge: SportFacebookConfig

    /**
     * Assigned in onCreate once injection has filled configBridge; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configHandler: ConfigHandler

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. The empty callback means the grant result is not acted on here.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /**
     * Assigned in onCreate; installStateListener, onResume and onDestroy all read it, so they rely
     * on onCreate having run.
     */
    internal lateinit var appUpdateManager: AppUpdateManager

    /** The in-app review delegate (a stand-in that requests no review), read by MainActivityHandler kind 13. */
    lateinit var inAppReviewDelegate: ReviewManager
    /**
     * Decides which update branches run: listener registration in onCreate and onDestroy happens
     * only for FLEXIBLE, and the resume check happens only for IMMEDIATE.
     */
    internal val updateMode = AppUpdateType.IMMEDIATE

    /**
     * When a background download reports DOWNLOADED, completeUpdate installs it and restarts the
     * app.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate()
        }
    }

    /**
     * The update flow starts the Play update screen through this launcher; its result is ignored.
     */
    internal val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bar style is set before super.onCreate so it is in place when the window is first
        // laid out. When b_2.x(this) is true, a dark style with a fixed scrim colour is used;
        // otherwise a light style is built from two colour resources.
        enableEdgeToEdge(
            if (com.google.common.util.concurrent.b_2.x(this))
                SystemBarStyle.dark(Color.parseColor("#801b1b1b"))
            else
                SystemBarStyle.light(
                    getColor(R.color.status_bar_color_scrim),
                    getColor(R.color.background)
                )
        )

        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        // Created here rather than in a field initializer because applicationContext is not yet
        // available when field initializers run.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        inAppReviewDelegate = ReviewManager()
        if (updateMode == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(installStateListener)
        }

        // The query is asynchronous; the callback runs later, when Play returns the update info.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { updateInfo ->
            val isAvailable = updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val isAllowed = updateInfo.isUpdateTypeAllowed(updateMode)

            // Both checks must pass. An available update whose type Play does not allow for
            // IMMEDIATE is skipped without any message.
            if (isAvailable && isAllowed) {
                appUpdateManager.startUpdateFlowForResult(
                    updateInfo,
                    activityLauncher,
                    AppUpdateOptions.defaultOptions(updateMode)
                )
            }
        }

        // Runs on every create. pushDynamicShortcut updates an existing shortcut with the same ID
        // instead of adding a duplicate. Each extra string must match a branch of the shortcut
        // switch in applyStartupState.
        addDynamicShortcut(
            "open_live_tracking", "Open live tracking", "Open live tracking", "shortcut_open_live_tracking"
        )

        addDynamicShortcut("open_connect_start_number", "Connect start number", "Connect start number", "shortcut_open_connect_start_number")

        addDynamicShortcut(
            "open_ranking_screen", "Open Rankings", "Open Rankings", "shortcut_open_ranking"
        )

        addDynamicShortcut(
            "open_selfie_screen", "Take a selfie", "Take a selfie", "shortcut_open_selfie"
        )

        addDynamicShortcut(
            "open_weather_forecast", "Weather forecast", "Weather forecast", "shortcut_open_weather_forecast"
        )

        // Passing true makes the callbacks fire for child fragments nested inside other fragments
        // as well.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)

        // configBridge must already be injected at this point, which is why this line comes after
        // super.onCreate.
        configHandler = ConfigHandler(this, configBridge)

        mainViewModel.trackAppLaunch(getString(R.string.app_name))

        // POST_NOTIFICATIONS exists only from API 33. The request runs on every create; the system
        // shows no dialog once the permission is granted or permanently denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // A view model from viewModels() survives configuration changes, so a recreated activity
        // reuses the stored state. On a first launch, handleDeepLink works the state out from the
        // intent and delivers it through the callback.
        mainViewModel.startupState?.let { state ->
            applyStartupState(state)
        } ?: mainViewModel.handleDeepLink(intent) {
            applyStartupState(it)
        }
    }

    /**
     * Called once the startup state is known. It inflates and sets the graph, so it must run
     * before anything that reads navController.graph. After that it attaches every observer to
     * this activity's lifecycle, then routes the launch intent to at most one target:
     * close-channel view, shortcut, tile, deep link or notification action.
     */
    fun applyStartupState(state: StartupState) {
        // Decide the start destination dynamically
        val intent = intent
        // For example, EventApp starts on the timeline, Loading on the events list, and NoEvent on
        // the events overview.
        val startDestinationId = when (state) {
            is StartupState.EventApp -> R.id.timeline
            StartupState.Loading -> R.id.eventsListFragment
            StartupState.NoEvent -> R.id.events_overview
        }

        // Now that we know we should actually show this ui, we can inflate
        // the nav graph and apply any necessary special-case start destination
        val graph = navController.navInflater.inflate(R.navigation.main_nav_graph)
        // Set before setGraph so that the first screen shown is the chosen destination, not the
        // graph's default.
        graph.setStartDestination(startDestinationId)

        // Only EventApp passes start arguments; its event_id reaches the start destination's
        // arguments.
        val args = when (state) {
            is StartupState.EventApp -> Bundle().apply {
                putLong("event_id", state.event.eventId)
            }

            else -> null
        }
        navController.setGraph(graph, args)
        // Only the top system-bar inset becomes padding. The insets are returned unconsumed, so
        // child views still receive them, including the bottom inset.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { _, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.rootLayout.updatePadding(top = systemInsets.top)
            insets
        }

        // Every emission rebuilds the bottom bar, and a null event switches it to the layout
        // provided by configBridge.
        ActiveEventHolder.liveData.observe(this) { activeEvent ->
            updateBottomNavigation(activeEvent)
        }

        ErrorMessages.liveData.observe(this) { MainActivityHandler(8, this).invoke(it) }
        mainViewModel.eventState.observe(this) { }
        // A follow by a user who gave no name yet: the name onboarding opens first.
        mainViewModel.eventFlow.observe(this) { MainActivityHandler(3, this).invoke(it) }

        ToastMessages.liveData.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        mainViewModel.signedInFlow.observe(this, app.ranking.UiStateObserver(3, this))

        mainViewModel.profile.observe(this) { MainActivityHandler(7, this).invoke(it) }

        // Every destination change prompts again (the sheet's own opening, its "Not now"): one sheet, the first.
        mainViewModel.loadingState.observe(this) { mainViewModel.loadingState.removeObservers(this); MainActivityHandler(4, this).invoke(it) }
        // Any value on this stream closes the activity, whatever the value is.
        mainViewModel.event.observe(this) { finish() }

        mainViewModel.errorFlow.observe(this) { MainActivityHandler(10, this).invoke(it) }
        mainViewModel.participants.observe(this) { MainActivityHandler(2, this).invoke(it) }
        mainViewModel.participantsSource.observe(this) { MainActivityHandler(13, this).invoke(it) }
        mainViewModel.pendingState.observe(this) { MainActivityHandler(11, this).invoke(it) }
        // Each tracking-state change launches a coroutine in the lifecycle scope, so it is
        // cancelled when the activity is destroyed. The flag is true only for
        // GpsSessionState.Started.
        mainViewModel.trackingState.observe(this) { lifecycleScope.launch { GpsServiceCoroutine(this@MainActivity, it == GpsSessionState.Started) } }
        mainViewModel.notificationFlow.observe(this) { }
        mainViewModel.profileFlow.observe(this) { MainActivityHandler(12, this).invoke(it) }
        mainViewModel.participantsFlow.observe(this) { MainActivityHandler(5, this).invoke(it) }

        // The second container is hidden each time a startup state is applied.
        binding.secondContainer.isVisible = false

        // A close-channel notification takes priority. The return below skips the shortcut, tile,
        // deep-link and notification handling.
        val closeChannelNotification = CloseChannelNotification.from(intent)
        if (closeChannelNotification != null) {
            val channelId = closeChannelNotification.channelId
            val closeChannelController = CloseChannelController.getInstance(application)
            if (closeChannelNotification.openInInfoView) {
                closeChannelController.openChannelInfoView(this, channelId)
            } else {
                closeChannelController.openChannelMessagesView(this, channelId)
            }
            return
        }

        // The shortcut extra is the value that addDynamicShortcut puts on each shortcut intent.
        val openShortcutFromIntent = intent.getStringExtra("shortcut_extra")
        val openTileFromIntent = intent.getStringExtra("tile_extra")

        if (openShortcutFromIntent != null) {
            // Shortcut targets need an active event. Without one, a toast shows the events-list
            // screen title and nothing else happens.
            if (ActiveEventHolder.hasActiveEvent()) {
                // For example, "shortcut_open_ranking" goes to action_global_ranking_list. Any
                // unknown value falls back to the selfie screen, the same as
                // "shortcut_open_selfie".
                val navigationDirection = when (openShortcutFromIntent) {
                    "shortcut_open_connect_start_number" -> ConnectStartNumberAction()
                    "shortcut_open_ranking" -> ActionOnlyNavDirections(R.id.action_global_ranking_list)
                    "shortcut_open_live_tracking" -> TrackingAction(-1L, -1L, false)
                    "shortcut_open_weather_forecast" -> {
                        // The forecast gets the current zoned time as text, built by formatDate
                        // from this pattern.
                        val formattedDate = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ZonedDateTime.now())
                        WeatherForecastAction(formattedDate)
                    }

                    "shortcut_open_selfie" -> ActionOnlyNavDirections(R.id.action_global_selfie)

                    else -> ActionOnlyNavDirections(R.id.action_global_selfie)
                }

                navController.navigateSafe(navigationDirection)
            } else {
                Toast.makeText(this, getString(R.string.screen_title_events_list), Toast.LENGTH_SHORT).show()
            }
        } else if (openTileFromIntent != null) {
            // A tile opens tracking with the third flag set to true; shortcuts pass false. No
            // active-event check is made here.
            navController.navigateSafe(TrackingAction(-1L, -1L, true))
        } else {
            // IntentCompat reads the typed parcelable the same way on all API levels.
            val uri = IntentCompat.getParcelableExtra(intent, "extra_deep_link", Uri::class.java)
            if (uri != null) {
                // Only navigate when the graph has a destination for the deep link
                if (navController.graph.hasDeepLink(uri)) {
                    // Deep links the graph does not know are ignored rather than passed to
                    // navigate, which would otherwise throw.
                    navController.navigate(uri)
                }
            } else {
                // Lastly we try to launch nested intent data
                intent.extras?.let {
                    // A missing or non-numeric ID becomes -1. For example, "42" gives 42 and "abc"
                    // gives -1.
                    val notificationId = it.getString("notification_id")?.toLongOrNull() ?: -1L
                    val category = it.getString("category")
                    if (category != null) {
                        // The participant is parsed from JSON with Moshi only when present. If it
                        // is absent, the three participant categories below do nothing.
                        val participant = it.getString("participant")?.let {
                            moshi.adapter(Participant::class.java).fromJson(it)
                        }
                        val articleId = it.getString("article_id")?.toLongOrNull()

                        // Categories not listed here are ignored. "started" and "passed" both open
                        // live tracking for the participant's race, and "finished" opens the
                        // participant's detail.
                        when (category) {
                            "article" -> {
                                if (articleId != null) mainViewModel.onNotificationAction(
                                    notificationId,
                                    ArticleAction(articleId)
                                )
                            }

                            "official_results" -> mainViewModel.onNotificationAction(
                                notificationId,
                                NoneAction
                            )

                            "participant_started" -> {
                                if (participant != null) mainViewModel.onNotificationAction(
                                    notificationId,
                                    LiveTracking(participant.id, participant.raceId)
                                )
                            }

                            "participant_passed" -> {
                                if (participant != null) mainViewModel.onNotificationAction(
                                    notificationId,
                                    LiveTracking(participant.id, participant.raceId)
                                )
                            }

                            "participant_finished" -> {
                                if (participant != null) mainViewModel.onNotificationAction(
                                    notificationId,
                                    ParticipantDetail(participant.id)
                                )
                            }
                        }
                    } else {
                        // Without a category, the extras may instead carry a ready-made
                        // NotificationAction parcelable. That action is forwarded with the same ID
                        // fallback.
                        val notificationAction = BundleCompat.getParcelable(
                            it,
                            "extra_notification_action",
                            NotificationAction::class.java
                        )
                        if (notificationAction != null) {
                            mainViewModel.onNotificationAction(notificationId, notificationAction)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears and refills the menu on every call, then rebinds it to navController, so any earlier
     * selection listeners are replaced. Reads navController.graph, so it requires
     * applyStartupState to have set the graph.
     */
    fun updateBottomNavigation(activeEvent: Event?) {
        val bottomNav = binding.bottomNavigation

        s1_2.G(bottomNav, ActiveEventHolder.primaryColor(), resolveThemeColor(R.attr.colorOnBackground))
        bottomNav.menu.clear()

        if (activeEvent == null) {
            // With no active event, configBridge fills the menu.
            configBridge.setupBottomNavigation(bottomNav)
        } else {
            bottomNav.menu.clear()
            // True only when ROUTE is on and LIVE_TRACKING is off. In that case the Route tab is
            // shown and the round button gets the location icon.
            val isRouteFeatureOnly = (Feature.ROUTE.isEnabled() && !Feature.LIVE_TRACKING.isEnabled())

            val menuItems = arrayListOf(
                MenuItemDefinition(
                    R.id.timeline,
                    R.drawable.ic_finish,
                    R.string.menu_item_timeline,
                    true,
                ),
                MenuItemDefinition(R.id.explore, R.drawable.ic_explore, R.string.menu_item_explore, true),
                MenuItemDefinition(R.id.tracking, R.drawable.ic_tracking, R.string.general_live_tracking, Feature.LIVE_TRACKING.isEnabled()),
                MenuItemDefinition(R.id.route, R.drawable.ic_my_location, R.string.menu_item_route, isRouteFeatureOnly),
                MenuItemDefinition(
                    R.id.ranking_list,
                    R.drawable.ic_rankings,
                    R.string.menu_item_rankings,
                    Feature.RANKINGS.isEnabled(),
                ),
                MenuItemDefinition(
                    R.id.profile,
                    R.drawable.ic_profile,
                    R.string.menu_item_profile,
                    Feature.PROFILE.isEnabled(),
                ),
            )

            // The tracking icon is set first; a route-only setup then overwrites it below.
            Feature.LIVE_TRACKING.applyIfEnabled {
                binding.iconImage.setImageDrawable(getDrawable(R.drawable.ic_tracking))
            }

            if (isRouteFeatureOnly) {
                binding.iconImage.setImageDrawable(getDrawable(R.drawable.ic_my_location))
            }

            // Get nav items, at most five
            menuItems.filter { it.shouldShow }.take(5)
                .let { menuItemDefinitions ->
                    val menu = bottomNav.menu
                    // Using menu.size() as the order keeps the list order. With every feature on,
                    // the bar shows timeline, explore, tracking, rankings and profile (five
                    // items); route stays hidden because live tracking is on.
                    menuItemDefinitions.forEach { menuItemDefinition ->
                        val menuItem = menu.add(
                            Menu.NONE,
                            menuItemDefinition.id,
                            menu.size(),
                            getString(menuItemDefinition.titleResId)
                        ).setIcon(menuItemDefinition.iconResId)

                        menuItem.isCheckable = true
                    }

                    // With an even number of tabs there is no middle slot, so the round-button
                    // container is pinned over the whole bar and its offset reset. For example,
                    // timeline, explore, route and profile gives four tabs.
                    if (menu.size() % 2 == 0) {
                        // Dynamically resize and reposition fab container to fit into
                        // bottom navigation
                        binding.firstContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topToTop = bottomNav.id
                            bottomToBottom = bottomNav.id
                            startToStart = bottomNav.id
                            endToEnd = bottomNav.id
                        }
                        binding.firstContainer.translationY = 0F
                    }
                }
        }

        // Configure start destination from the first item
        if (bottomNav.menu.size() != 0)
            // The first tab becomes the graph's start destination, for example timeline in an
            // event, which sets where back navigation ends.
            navController.graph.setStartDestination(bottomNav.menu.getItem(0).itemId)

        // Configure listeners for new items
        bottomNav.setupWithNavController(navController)

        // Reselecting the current tab does nothing, so it does not navigate again or pop the
        // stack.
        bottomNav.setOnItemReselectedListener { }

        // Replaces the selection listener that setupWithNavController installed. The return value
        // of onNavDestinationSelected decides whether the tab shows as selected.
        bottomNav.setOnItemSelectedListener { item ->
            NavigationUI.onNavDestinationSelected(item, navController)
        }

        binding.bottomNavigation.itemRippleColor = ActiveEventHolder.rippleColor()

        binding.logoImage.backgroundTintList = ActiveEventHolder.primaryColorStateList()
        binding.iconImage.imageTintList = ActiveEventHolder.primaryColorStateList()
        // The round button opens live tracking, gated on the LIVE_TRACKING feature.
        binding.firstContainer.bindFeatureClick(arrayOf(Feature.LIVE_TRACKING), false) {
            navController.navigateSafe(TrackingAction(-1L, -1L, false))
        }
        // The bar is built now: the round button follows its rule at once, as on a destination change
        // (which comes first on a start, before the event's bar).
        if (Feature.LIVE_TRACKING.isEnabled() || Feature.ROUTE.isEnabled())
            MainActivityHandler(14, this).invoke(binding.firstContainer)
        // With route alone the round button stands over the Route tab with the route's icon: it opens that tab.
        if (Feature.ROUTE.isEnabled() && !Feature.LIVE_TRACKING.isEnabled())
            binding.firstContainer.setOnClickListener { bottomNav.selectedItemId = R.id.route }
    }

    /**
     * True only when the bar is visible, has an odd number of tabs and there is an active event.
     * For example, five tabs makes it ready and four does not.
     */
    val isBottomBarReady get() = binding.bottomNavigation.run {
        isVisible && ((menu.size() % 2) != 0) &&
                ActiveEventHolder.liveData.value != null
    }

    /**
     * Mirrors the registrations made in onCreate; the update listener is removed only in the same
     * FLEXIBLE case in which it was added.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (updateMode == AppUpdateType.FLEXIBLE) {
            appUpdateManager.unregisterListener(installStateListener)
        }
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    /**
     * Pairs with onResume. Removing the listener and clearing the CursorUtil reference stops a
     * paused activity from getting navigation callbacks or being held there.
     */
    override fun onPause() {
        super.onPause()
        navController.removeOnDestinationChangedListener(destinationListener)
        CursorUtil.currentActivity = null
    }

    /**
     * Both update branches run only for IMMEDIATE: a downloaded update is installed, and a flow
     * already in progress is shown again so the user cannot stay in the app around it.
     */
    override fun onResume() {
        super.onResume()
        // Checks for app updates that were downloaded in background but not installed yet.
        // It also resumes an immediate update that is still in progress.
        if (updateMode == AppUpdateType.IMMEDIATE) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener {
                if (it.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager.completeUpdate()
                } else if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(
                        it,
                        activityLauncher,
                        AppUpdateOptions.defaultOptions(updateMode)
                    )
                }
            }
        }

        mainViewModel.onBackground()

        // Push registration repeats on every resume while an event is active.
        if (ActiveEventHolder.hasActiveEvent()) {
            mainViewModel.registerPush()
        }
        // Added only after the graph exists; onResume runs after onCreate, where the graph is set
        // whenever the startup state is already cached.
        navController.addOnDestinationChangedListener(destinationListener)
        CursorUtil.currentActivity = this
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

    /**
     * Builds a launcher shortcut that reopens this activity with ACTION_VIEW and "shortcut_extra"
     * set to extra. applyStartupState reads that extra to pick the target screen.
     */
    fun addDynamicShortcut(id: String, longLabel: String, shortLabel: String, extra: String) {
        // Shortcut information
        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            putExtra("shortcut_extra", extra)
        }

        // The capability binding exposes the shortcut to the OPEN_APP_FEATURE assistant intent;
        // the ID also decides which earlier shortcut gets replaced.
        val shortcutInfo = ShortcutInfoCompat.Builder(this, id)
            .setShortLabel(shortLabel)
            .setLongLabel(longLabel)
            .setIcon(IconCompat.createWithResource(this, R.drawable.push_logo))
            .addCapabilityBinding("actions.intent.OPEN_APP_FEATURE")
            .setIntent(intent)
            .build()

        // Publishes or updates the shortcut. If the launcher's shortcut limit is reached, the
        // compat library drops the lowest-ranked dynamic shortcut.
        ShortcutManagerCompat.pushDynamicShortcut(this, shortcutInfo)
    }
}
