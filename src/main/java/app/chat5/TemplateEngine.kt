/*
 * Expands placeholders of the form {app.<token>} in a text for one chat. render replaces each
 * match through resolveToken, which looks up a value for the token name and passes it through an
 * optional chain of functions separated by "|". applyFunction applies one function and recurses on
 * the rest, so functions run left to right; encryptAes serves both encrypting functions with
 * AES-GCM.
 */
package app.chat5

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.utils.LogForCrashlyticsException
import app.util.logCrashIfDebug
import java.net.URLEncoder
import java.security.KeyStore
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class TemplateEngine(
        private val application: Application,
        private val chatService: ChatManager,
        private val chatStorageService: ChatStorageHolder,
        private val encryptionHelper: CryptoHelper,
) {
    val placeholderPattern = Regex("\\{app\\.([^}]+)\\}")

    fun render(input: String, chatId: Long): String {
        // One Date for the whole call, so every currentDateTime placeholder in the same text gets
        // the same instant.
        val currentTime = Date()

        return placeholderPattern.replace(input
        ) { m -> resolveToken(m.groupValues[1], chatId, currentTime) }
    }

    fun resolveToken(token: String, chatId: Long, currentTime: Date): String {
        val split = if (token.contains("|")) {
            // limit 2 splits at the first "|" only: "user.city|urlEncode|encrypt" gives name
            // "user.city" and function chain "urlEncode|encrypt".
            val tokenSplit = token.split("|", limit = 2)
            Pair(tokenSplit[0], tokenSplit[1])
        } else {
            Pair(token, null)
        }

        val value = when {
            split.first.startsWith("user.") -> {
                // A missing chat or null showId yields an empty string; otherwise the text after
                // "user." is the storage key for this chat and show.
                val showId = chatService.chatDao.findById(chatId)?.showId

                if (showId != null) {
                    val key = split.first.removePrefix("user.")
                    chatStorageService.chatStorageDao.findByChatKey(chatId, key, showId)?.value
                            ?: ""
                } else {
                    ""
                }
            }
            split.first == "currentDateTime" -> currentTime
            // True when some installed activity handles a VIEW intent on the configured scheme;
            // the Boolean later becomes "true" or "false" through toString.
            split.first == "isCoronaCheckInstalled" -> {
                val scheme = application.resources.getString(R.string.close_corona_check_scheme) + "://"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(scheme)
                intent.resolveActivity(application.packageManager) != null
            }
            split.first == "chat.publicId" -> chatService.chatDao.findById(chatId)?.publicId ?: ""
            else -> ""
        }

        // Unknown token names resolve to an empty string, which is still passed through any listed
        // functions.
        return if (split.second != null) {
            applyFunction(value, split.second!!)
        } else {
            value
        }.toString()
    }

    private fun applyFunction(value: Any, function: String): Any {
        val innerSplit = if (function.contains("|")) {
            val functionSplit = function.split("|", limit = 2)
            Pair(functionSplit[0], functionSplit[1])
        } else {
            Pair(function, null)
        }

        var processedValue = value
        // Unknown function names leave the value unchanged, and the rest of the chain still runs.
        when (innerSplit.first) {
            "urlEncode" -> processedValue = URLEncoder.encode(processedValue.toString(), "utf-8")
            "iso" -> if (processedValue is Date) {
                val timeZone = TimeZone.getTimeZone("UTC")
                // The "+00:00" offset is a literal and matches only because the time zone is set
                // to UTC; non-Date values are left unchanged.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+00:00'", Locale.ENGLISH)
                format.timeZone = timeZone
                processedValue = format.format(processedValue)
            } else {
                logCrashIfDebug(LogForCrashlyticsException("template engine could not use iso function. Value was not a date", null))
            }
            "encrypt" -> processedValue = encryptAes(processedValue.toString(), encryptionHelper.getOrCreateKey())
                    .replace("+", "-")
                    .replace("/","_")
                    .replace("=","")
            "saEncrypt" -> {
                // The key comes from the Android keystore; a missing key gives null, which
                // encryptAes turns into an empty string, and unlike "encrypt" the Base64 output is
                // left standard.
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                val secretKey = keyStore.getKey("smartAccess", null) as SecretKey?
                processedValue = encryptAes(processedValue.toString(), secretKey)
            }
        }

        if (innerSplit.second != null) {
            processedValue = applyFunction(processedValue, innerSplit.second!!)
        }

        return processedValue
    }

    /**
     * Returns Base64 of IV, tag and ciphertext, or an empty string when the key is null, the data
     * is empty, or encryption throws.
     */
    private fun encryptAes(data: String, key: SecretKey?): String {
        if (key == null) {
            logCrashIfDebug(LogForCrashlyticsException("template engine could not encrypt with aes key. No key found", null))
            return ""
        }
        if(data.isEmpty()) {
            logCrashIfDebug(LogForCrashlyticsException("template engine could not encrypt with aes key. Value is empty", null))
            return ""
        }
        return try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV is passed, so the cipher generates one, which is read back from its
            // parameters.
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val parameterSpec = cipher.parameters.getParameterSpec(GCMParameterSpec::class.java)
            val encryptionBytes: ByteArray = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
            // tLen is in bits; a 128-bit tag gives 16 bytes, which doFinal appends to the end of
            // its output.
            val tagLengthBytes: Int = parameterSpec.tLen / 8

            val tag: ByteArray = encryptionBytes.copyOfRange(encryptionBytes.size - tagLengthBytes, encryptionBytes.size)
            val cipherText: ByteArray = encryptionBytes.copyOfRange(0, encryptionBytes.size - tagLengthBytes)
            val ivAndTag: ByteArray = parameterSpec.iv + tag

            // Output layout: IV, then authentication tag, then ciphertext
            val composite: ByteArray = ivAndTag + cipherText

            Base64.encodeToString(composite, Base64.NO_WRAP)
        } catch (e: Exception) {
            logCrashIfDebug(e)
            // Returning null hands control to the ?: branch, which logs again and yields an empty
            // string.
            null
        } ?: run {
            logCrashIfDebug(LogForCrashlyticsException("template engine could not encrypt with aes key", null))
            ""
        }
    }
}
