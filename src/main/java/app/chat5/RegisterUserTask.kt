package app.chat5

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.compose.material.A0
import com.garnoro.close.utils.LogForCrashlyticsException
import java.nio.charset.Charset
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore

class RegisterUserTask(
    private val chatId: Long,
    private val repository: ChatDependencies,
    private val state: A0,
    private val callback: (Any?) -> Unit
) {
    suspend operator fun invoke() {
        val currentUser = repository.appUserService.cachedAppUser
        val chat = repository.chatService.chatDao.findById(chatId)
        if (chat != null) {
            val show = repository.showService.showDao.findShowById(chat.showId)
            if (currentUser != null && show != null) {
                val cluster = currentUser.timezone
                val showPublicId = show.publicId
                val chatPublicId = chat.publicId
                // Locking on the shared encryption helper keeps two tasks from generating the
                // "appUser" key pair at the same time.
                val pub: Key? = synchronized(repository.encryptionHelper) {
                    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                    var key: Key? =
                        if (keyStore.getKey("appUser", null) != null) keyStore.getCertificate("appUser")?.publicKey else null
                    if (key == null) {
                        // No usable key exists yet, so a 4096-bit RSA pair is generated inside the
                        // Android keystore under the alias "appUser".
                        val kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
                        val spec =
                            KeyGenParameterSpec.Builder(
                                "appUser",
                                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or
                                    KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
                            ).run {
                                setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                                setDigests(
                                    KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512
                                )
                                setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                                // Generating a 4096-bit key can take noticeably long, which is why
                                // it happens on this suspend path and not on the caller's thread.
                                setKeySize(4096)
                                build()
                            }
                        kpg.initialize(
                            spec
                        )
                        kpg.genKeyPair()

                        // The store is loaded again after generation so the key comes from the
                        // same lookup path. If generation left no entry, the key stays null.
                        val keyStore2 = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                        key = if (keyStore2.getKey("appUser", null) != null) keyStore2.getCertificate("appUser")?.publicKey else null
                    }
                    key
                }
                val publicKey: String? = if (pub != null) {
                    // The public key goes to the server as NO_WRAP Base64 text of its X.509
                    // encoding, on one line.
                    Base64.encode(pub.encoded, Base64.NO_WRAP).toString(Charset.forName("UTF-8"))
                } else {
                    null
                }
                // Every exit that does not register clears pollingActive, so polling can be retried.
                if (cluster != null) {
                    if (publicKey != null) {
                        repository.smartAccessApiFacade.registerUser(
                            cluster, showPublicId, chatPublicId, publicKey,
                            SmartAccessCallback(repository, chat, state, 0), { failure -> repository.pollingActive = false; callback(failure) }
                        )
                    } else {
                        LogForCrashlyticsException("registerUser pub key does not exists", null)
                        repository.pollingActive = false
                    }
                } else {
                    LogForCrashlyticsException("registerUser clus does not exists", null)
                    repository.pollingActive = false
                }
            } else {
                LogForCrashlyticsException("registerUser app user or show does not exists", null)
                repository.pollingActive = false
            }
        } else {
            LogForCrashlyticsException("registerUser chat does not exists", null)
            repository.pollingActive = false
        }
    }
}
