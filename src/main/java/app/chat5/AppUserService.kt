/*
 * Keeps the app user in cachedAppUser, backed by AppUserDao, and sends changes to the server
 * through UserApiFacade. getOrCreateAppUser and getRegisteredAppUser fill the cache from the DAO
 * under the instance lock. updateAppUserRemotely refreshes the locale tags, then saves and caches
 * the user. It sends the user with setAppUser only when fallbackText is non-empty and firstChanged
 * is set, and always ends in updateDeviceParameters. That method writes device and version strings
 * into the cached user and, when secondChanged is set, saves it and calls setDeviceParameters.
 * getHomeSpace pulls server data into the show, chat, publisher, invitation and event type stores.
 */
package app.chat5


import prefs.SharedPrefsUtil
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.provider.Settings
import app.callback.AsyncCallbackError
import app.channel.ChatsLoadCallback
import app.chat.dao.AppUserDao
import app.classid.ClassIdLambda
import app.dispatch.DispatchLambda
import auth.CloseChannelSdk.token as fallbackText
import app.model2.AppUser
import app.failure.Failure
import com.garnoro.close.api.facade.UserApiFacade
import com.garnoro.close.model.transfer.AppUserTransfer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.dispatch2.CoroutineLauncher

class AppUserService(
    val context: Context,
    val appUserDao: AppUserDao,
    private val showService: ShowService,
    private val chatService: ChatManager,
    private val eventTypeService: EventTypeTranslationSync,
    private val invitationService: InvitationSynchronizer,
    imageService: ImageRepository,
    private val publisherService: PublisherSynchronizer,
    userService: UserServices,
    val userApiFacade: UserApiFacade
) {
    /**
     * Shared cache of the user, also read by PhoneContactsLoader. The getters write it under the
     * instance lock, but the coroutine in updateAppUserRemotely writes it, and
     * updateDeviceParameters reads it, without that lock.
     */
    var cachedAppUser: AppUser? = null

    fun updateAppUserRemotely(context: Context, updatedAppUser: AppUser) {
        // The lock covers only launching the coroutine. Its body runs later on Dispatchers.Default
        // outside the lock, so bodies of separate calls are not serialized by it.
        synchronized(this) {
            GlobalScope.launch(Dispatchers.Default) {
                val tags = ArrayList<String>()

                // Splits the default locale list into one tag per entry, e.g. "en-US,de-DE" gives
                // ["en-US", "de-DE"].
                for (tag in LocaleList.getDefault().toLanguageTags().split(",")) {
                    tags.add(tag)
                }

                // markFirstChanged receives the old and new tags before the assignment;
                // firstChanged, read below, decides whether setAppUser is called.
                updatedAppUser.markFirstChanged(updatedAppUser.tags, tags)
                updatedAppUser.tags = tags
                appUserDao.save(updatedAppUser)
                storeApiToken(updatedAppUser)
                // Must be set before updateDeviceParameters at the end, which works on
                // cachedAppUser rather than on updatedAppUser.
                cachedAppUser = updatedAppUser

                if (fallbackText.length > 0 && updatedAppUser.firstChanged) {
                    val userId = updatedAppUser.userId
                    val firstName = updatedAppUser.firstName
                    val email = updatedAppUser.email
                    val phoneNumber = updatedAppUser.phoneNumber
                    val tags = updatedAppUser.tags
                    // AppUserTransfer needs these five values non-null. If any is null the remote
                    // call is skipped while the local save above stands; a null timezone is sent
                    // as "".
                    if (userId != null && firstName != null && email != null && phoneNumber != null && tags != null) {
                        val appUserApi = AppUserTransfer(userId,
                            firstName,
                            updatedAppUser.birthDate,
                            updatedAppUser.lastName,
                            email,
                            phoneNumber,
                            tags,
                            updatedAppUser.timezone ?: "")
                        userApiFacade.setAppUser(appUserApi,
                            ClassIdLambda(26, this@AppUserService),
                            AsyncCallbackError.DEFAULT)
                    }
                }

                // Runs whether or not setAppUser was called, with no action or error callback
                // passed on.
                updateDeviceParameters(context, null, null)
            }
        }
    }

    /**
     * Stores appUser.language as the value under the API token key. A null user or null language
     * writes nothing, and apply() writes asynchronously.
     */
    fun storeApiToken(appUser: AppUser?) {
        val apiToken = appUser?.language
        if (apiToken != null) {
            val sharedPreferences = SharedPrefsUtil.getPreferences(context)
            val editor = sharedPreferences.edit()
            editor.putString("com.garvizo.close.APP_USER_API_TOKEN", apiToken)
            editor.apply()
        }
    }

    /**
     * Acts only with a cached user and a non-empty fallbackText; otherwise it returns without
     * passing action or onError anywhere.
     */
    fun updateDeviceParameters(context: Context, action: DispatchLambda?, onError: ChatsLoadCallback?) {
        val appUser = cachedAppUser
        if (appUser != null && fallbackText.length > 0) {
            val deviceName = Settings.Global.getString(context.contentResolver, "device_name")
            // Gives e.g. "14; <display>; <brand>; <model>;" from the Build fields, then appends "
            // <device name>" when the global device_name setting is present.
            var defaultHeader =
                "" + Build.VERSION.RELEASE + "; " + Build.DISPLAY + "; " + Build.BRAND + "; " + Build.MODEL + ';'
            if (deviceName != null) {
                defaultHeader = "$defaultHeader $deviceName"
            }

            val headers = defaultHeader
            // country carries the device string and note the version string. markSecondChanged
            // gets each old and new value before assignment, and when secondChanged is not set
            // nothing is saved or sent.
            appUser.markSecondChanged(appUser.country, headers)
            appUser.country = headers
            appUser.markSecondChanged(appUser.note, "1.7.0 (10700)")
            appUser.note = "1.7.0 (10700)"
            if (appUser.secondChanged) {
                syncAppUser(appUser, null)
                userApiFacade.setDeviceParameters(appUser, DeviceParametersCallback(0, this, action), ClassIdLambda(27,
                    onError))
            }
        }

    }

    /**
     * Launches SaveChatCoroutine on Dispatchers.Default and returns at once, handing onComplete to
     * it; the lock covers only the launch.
     */
    fun syncAppUser(updatedAppUser: AppUser, onComplete: (() -> Unit)?) {
        synchronized(this) {
            GlobalScope.launch(
                Dispatchers.Default,
                block = SaveChatCoroutine(this,
                    updatedAppUser,
                    onComplete))
        }
    }

    /**
     * On first use it loads the user from the DAO. If none is stored, it saves a fresh AppUser,
     * reads it back so the cache holds the DAO's copy, and stores its language via storeApiToken.
     * It still returns null if that read-back gives null.
     */
    fun getOrCreateAppUser(): AppUser? {
        synchronized(this) {
            if (this.cachedAppUser == null) {
                this.cachedAppUser = this.appUserDao.getAppUser()

                if (this.cachedAppUser == null) {
                    val newAppUser = AppUser()
                    this.appUserDao.save(newAppUser)
                    this.cachedAppUser = this.appUserDao.getAppUser()
                    this.storeApiToken(this.cachedAppUser)
                }
            }

            return this.cachedAppUser
        }
    }

    /**
     * Fetches the user's home space and stores what it holds, on the IO dispatcher: publishers
     * first, then each show (inserted, or updated when it changed) and each chat (stored or
     * replaced), then the invitations and event type translations, each kept in line with the
     * delivered list. A failure goes to [failureCallback].
     */
    fun getHomeSpace(failureCallback: (Failure) -> Unit) {
        // The success lambda only launches an IO coroutine and returns, so the stores are written
        // asynchronously; failureCallback goes straight to the facade.
        userApiFacade.getHomeSpace({ homeSpace ->
            GlobalScope.launch(Dispatchers.IO) {
                publisherService.syncPublishers(homeSpace.publishers)
                val showDao = showService.showDao
                for (show in homeSpace.shows) {
                    val existingShow = showDao.findShowById(show.id)
                    if (existingShow == null) {
                        showDao.insertShow(show)
                    } else if (existingShow != show) {
                        showDao.updateShow(show)
                    }
                }
                for (chat in homeSpace.chats) {
                    chatService.chatDao.createOrReplace(chat)
                }
                invitationService.syncInvitations(homeSpace.invitations)
                eventTypeService.syncEventTypeTranslations(homeSpace.eventTypeTranslations)
            }
        }, failureCallback)
    }

    /** The stored app user, read into the cache; null while none is stored (nothing is created). */
    fun getRegisteredAppUser(): AppUser? {
        synchronized(this) {
            if (this.cachedAppUser == null) {
                this.cachedAppUser = this.appUserDao.getAppUser()
            }
            return this.cachedAppUser
        }
    }

    /**
     * Launches SaveAndLinkCoroutine on Dispatchers.Default through CoroutineLauncher with a
     * possibly null context and its last three arguments null; the lock covers only the launch.
     */
    fun launchAppUserUpdate(
        updatedAppUser: AppUser,
        context: Context?
    ) {
        synchronized(this) {
            CoroutineLauncher.launch(GlobalScope,
                Dispatchers.Default,
                block = SaveAndLinkCoroutine(this, updatedAppUser, context, null, null, null))
        }
    }
}
