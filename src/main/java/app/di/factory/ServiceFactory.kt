/*
 * Builds one of four objects from two injected providers, chosen by the index fixed at
 * construction: 0 gives PreferencesStorage, 1 PhoneContactsLoader, 2 SurveyService, and any other
 * value, negative ones included, InvitationSynchronizer. Each get call reads both providers again
 * and constructs a new instance.
 */
package app.di.factory

import com.squareup.moshi.Moshi
import app.chat.dao.DaoAdapters
import app.chat.dao.SurveyDao
import android.app.Application
import android.content.SharedPreferences
import com.garnoro.close.api.facade.SurveyApiFacade
import dagger.internal.Provider
import app.chat5.PhoneContactsLoader
import app.chat5.AppUserService
import app.chat5.InvitationSynchronizer
import app.chat5.ChatManager
import app.chat5.ChatServiceFactory
import app.chat5.SurveyService

class ServiceFactory(private val factory1: Provider<*>, private val factory2: Provider<*>, private val index: Int) : Provider<Any> {
    override fun get(): Any {
        return when (index) {
            // Each cast throws ClassCastException if a provider yields an object of another type.
            0 -> PreferencesStorage(factory1.get() as SharedPreferences, factory2.get() as Moshi)
            1 -> PhoneContactsLoader(factory1.get() as Application, factory2.get() as AppUserService)
            2 -> SurveyService(factory1.get() as SurveyDao, factory2.get() as SurveyApiFacade)
            else -> InvitationSynchronizer(factory1.get() as DaoAdapters, (factory2 as ChatServiceFactory).get() as ChatManager)
        }
    }
}
