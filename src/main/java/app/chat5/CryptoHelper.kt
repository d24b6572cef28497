/*
 * Keeps one AES key under the alias appUserAes in the Android Keystore and decrypts Base64 strings
 * with it in GCM mode. getOrCreateKey supplies the key that decrypt takes as a parameter, and
 * decrypt itself holds no state.
 */
package app.chat5

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class CryptoHelper {
    fun getOrCreateKey(): SecretKey {
        // The lock on this instance stops two threads on the same helper from both finding no key
        // and each generating one.
        synchronized(this) {
            val stringKeyStore = "AndroidKeyStore"
            val keyStore = KeyStore.getInstance(stringKeyStore)
            // The keystore must be loaded before getKey is called, and the Android provider takes
            // null here.
            keyStore.load(null)
            val key: SecretKey? =
                (keyStore.getKey("appUserAes", null) as SecretKey?)
            if (key == null) {
                val keyGenerator =
                    KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, stringKeyStore)
                // The key is created for GCM without padding, which matches the AES/GCM/NoPadding
                // cipher that decrypt uses.
                keyGenerator.init(
                    KeyGenParameterSpec.Builder(
                        "appUserAes",
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build()
                )
                val gen = keyGenerator.generateKey()
                return gen
            }
            return key

        }

    }

    companion object {
        fun decrypt(data: String, key: SecretKey): String? {
            return try {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                val decode = Base64.decode(data, Base64.NO_WRAP)
                // After Base64 decoding, bytes 0–11 are the IV, bytes 12–27 are the 16 bytes named
                // salt, and the rest is the ciphertext. Input shorter than 28 bytes throws here,
                // so decrypt returns null.
                val iv = decode.slice(0..11)
                val salt = decode.slice(12..27)
                val dataChunk = decode.slice(28..decode.lastIndex)
                cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv.toByteArray()))
                // The 16 bytes named salt are moved after the remaining bytes because the cipher
                // expects the 128-bit tag at the end of its input. A wrong key or altered data
                // fails in doFinal, so decrypt returns null.
                return String(cipher.doFinal((dataChunk + salt).toByteArray()))
            } catch (ex: Exception) {
                null
            }
        }
    }
}
