/*
 * Loads phone contacts through PhoneContactsLoader on the coroutine's current dispatcher. It then
 * passes them, with the settings, to LoadHashMapResult on the main thread.
 */
package app.chat5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.ChatSettings
import u1.a_2

class LoadHashMapCoroutine(private val owner: PhoneContactsLoader,
                         private val settings: ChatSettings,
                         private val errorHandler: a_2
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val contacts = PhoneContactsLoader.loadContacts(owner)
            withContext(Dispatchers.Main, LoadHashMapResult(settings, contacts))
        } catch (ex: SecurityException) {
            withContext(Dispatchers.Main, ChatErrorCallback(errorHandler))
        }
    }
}
