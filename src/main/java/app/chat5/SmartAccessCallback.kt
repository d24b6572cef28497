package app.chat5

import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import android.util.Base64
import androidx.compose.material.A0
import app.model2.Chat
import com.garnoro.close.model.transfer.SmartAccessRegisterUserData
import com.garnoro.close.model.transfer.SmartAccessStatusData
import com.garnoro.close.model.transfer.SmartAccessUserData
import com.garnoro.close.utils.LogForCrashlyticsException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.security.KeyStore
import java.security.PrivateKey
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

/**
 * Success callback of the SmartAccess calls made for [chat]: kind 0 answers the user registration
 * (RegisterUserTask), kind 1 the status request (ChatStatusFetchTask).
 *
 * Registration returns the chat's SmartAccess AES key, encrypted for the "appUser" RSA key pair that
 * RegisterUserTask keeps in the Android key store, and a payload encrypted with that AES key. The
 * AES key is kept in the key store as "smartAccess" (TemplateEngine's "saEncrypt" reads it there)
 * and the user's code from the payload goes to the chat storage as "code". A status payload is
 * decrypted with the same key and each of its entries goes to the chat storage under its key, where
 * TemplateEngine's "user.<key>" tokens read them. Payloads use CryptoHelper's layout. Either way the
 * trigger message is then acknowledged through [state].
 */
class SmartAccessCallback(
    private val repository: ChatDependencies,
    private val chat: Chat,
    private val state: A0,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val data = result as SmartAccessRegisterUserData
                val crypted = data.crypted
                val payload = data.payload
                val secretKey = if (crypted != null) storeSmartAccessKey(crypted) else null
                if (secretKey != null && payload != null) {
                    val json = CryptoHelper.decrypt(payload, secretKey)
                    val userData = json?.let { parse(it, SmartAccessUserData::class.java) }
                    val code = userData?.code
                    if (code != null) {
                        store(mapOf("code" to code))
                    } else {
                        LogForCrashlyticsException("registerUser payload could not be read", null)
                    }
                } else {
                    LogForCrashlyticsException("registerUser key could not be stored", null)
                }
                // Registration is over, so a later trigger may register again.
                repository.pollingActive = false
                state.invoke()
            }
            else -> {
                val payload = result as String
                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                val secretKey = keyStore.getKey("smartAccess", null) as SecretKey?
                val json = if (secretKey != null) CryptoHelper.decrypt(payload, secretKey) else null
                val statusData = json?.let { parse(it, SmartAccessStatusData::class.java) }
                if (statusData != null) {
                    // Later entries with the same key win, as the list is stored in order.
                    store(statusData.status.associate { it.key to it.value })
                } else {
                    LogForCrashlyticsException("getStatus payload could not be read", null)
                }
                state.invoke()
            }
        }
    }

    /** Decrypts the AES key with the "appUser" private key and keeps it as "smartAccess". */
    private fun storeSmartAccessKey(crypted: String): SecretKey? {
        return try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            val privateKey = keyStore.getKey("appUser", null) as PrivateKey? ?: return null
            val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                privateKey,
                OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
            )
            val keyBytes = cipher.doFinal(Base64.decode(crypted, Base64.NO_WRAP))
            val secretKey = SecretKeySpec(keyBytes, KeyProperties.KEY_ALGORITHM_AES)
            keyStore.setEntry(
                "smartAccess",
                KeyStore.SecretKeyEntry(secretKey),
                KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
            keyStore.getKey("smartAccess", null) as SecretKey?
        } catch (e: Exception) {
            LogForCrashlyticsException("registerUser could not decrypt the key", e)
            null
        }
    }

    private fun <T> parse(json: String, type: Class<T>): T? = try {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(type).fromJson(json)
    } catch (e: Exception) {
        LogForCrashlyticsException("Error reading SmartAccess json", e)
        null
    }

    /** Writes each value to the chat storage for this chat and its show, off the caller's thread. */
    private fun store(values: Map<String, String>) {
        val holder = repository.chatStorageService
        for ((name, value) in values) {
            GlobalScope.launch(
                Dispatchers.IO,
                block = UpsertEntryCoroutine(holder, chat, name, value, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
