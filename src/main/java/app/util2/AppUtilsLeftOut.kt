// Left out of the build (README): AppUtils members that call R8-renamed library internals no served library has (kotlin-reflect Fc/fd/gd/N/Lc/c_2, ExoPlayer o6/Z6/Y6/j6, gms O1_2, Ktor A_2, Facebook F4/Y4, Compose E1/H8/xc/ph, concurrent-futures I1).
package app.util2

import android.os.Bundle
import android.util.Base64
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.google.android.exoplayer2.ParserException
import com.google.android.gms.internal.measurement.O1_2
import java.io.UnsupportedEncodingException
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

fun jvmMemberName(
    classDescriptor: Fc.e_2,
    methodName: String,
): String {
    val classId = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.f(fd.e_2.g(classDescriptor).i())
    val className =
        if (classId != null) {
            gd.b_2.b(classId).e()
        } else {
            N.p_2.b(classDescriptor, kotlin.reflect.jvm.internal.impl.load.kotlin.h_2.d)
        }
    return "$className.$methodName"
}

// Reads chunk headers, skipping every chunk until one of the requested type is found.
@Throws(ParserException::class)
fun skipToChunk(
    chunkType: Int,
    extractorInput: o6.g_2,
    scratch: Z6.s_2,
): Y6.x_2 {
    var chunkHeader = Y6.x_2.b(extractorInput, scratch)
    while (chunkHeader.c != chunkType) {
        j6.b_2.t(chunkHeader.c, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
        // A RIFF chunk header is a 4-byte id plus a 4-byte size, so the skip covers those 8 bytes
        // and the body. The skip takes an Int, so a larger total fails with ParserException
        // instead of wrapping.
        val bytesToSkip = chunkHeader.b + 8L
        if (bytesToSkip > Int.MAX_VALUE) {
            throw ParserException.b("Chunk is too large (~2GB+) to skip; id: " + chunkHeader.c)
        }
        extractorInput.j(bytesToSkip.toInt())
        chunkHeader = Y6.x_2.b(extractorInput, scratch)
    }
    return chunkHeader
}

// Escapes quotes, backslashes and control characters; other non-printable bytes become octal escapes.
fun escapeByteString(bytes: O1_2): String {
    val builder = StringBuilder(bytes.k())
    for (i in 0 until bytes.k()) {
        val b = bytes.d(i).toInt()
        when (b) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else ->
                if (b in 32..126) {
                    builder.append(b.toChar())
                } else {
                    builder.append('\\')
                    // Each escape has three octal digits, e.g. byte 200 becomes \310 (3*64 + 1*8 +
                    // 0). The masks keep the first digit in 0..3 and the others in 0..7, so even a
                    // sign-extended value yields the digits of its low byte.
                    builder.append(((b ushr 6 and 3) + 48).toChar())
                    builder.append(((b ushr 3 and 7) + 48).toChar())
                    builder.append(((b and 7) + 48).toChar())
                }
        }
    }
    return builder.toString()
}

fun Throwable.rethrowUnchecked(): Nothing {
    val recovered =
        try {
            // If the helper returns null or throws, the original throwable is rethrown unchanged.
            io.ktor.utils.io.A_2.b(this, this)
        } catch (ignored: Throwable) {
            null
        }
    throw recovered ?: this
}

// Accepts "RIFF" and "RF64" containers whose form type is "WAVE".
fun isWavFile(extractorInput: o6.g_2): Boolean {
    val scratch = Z6.s_2(Long.SIZE_BYTES)
    return Y6.x_2.b(extractorInput, scratch).c.let { id ->
        when (id) {
            1380533830, 1380333108 -> {
                // The 4 bytes after the header are read into the start of the scratch buffer. Any
                // other container id returns false without further reads.
                extractorInput.c(scratch.a, 0, 4, false)
                scratch.E(0)
                val type = scratch.g()
                if (type == 1463899717) {
                    true
                } else {
                    Z6.a_2.p("WavHeaderReader", "Unsupported form type: $type")
                    false
                }
            }

            else -> false
        }
    }
}

fun accessTokenFromPlatformBundle(
    bundle: Bundle,
    source: AccessTokenSource?,
    applicationId: String,
): F4.b_2? {
    val expires = Y4.G_2.n(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", Date(0L))
    val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
    val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
    val dataAccessExpirationTime =
        Y4.G_2.n(bundle, "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", Date(0L))
    // A missing or empty token or user id yields null rather than an exception. Missing expiry
    // fields fall back to Date(0).
    if (token.isNullOrEmpty()) {
        return null
    }
    val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
    if (userId.isNullOrEmpty()) {
        return null
    }
    val graphDomain = bundle.getString("graph_domain")
    return F4.b_2(
        token,
        applicationId,
        userId,
        permissions,
        null,
        null,
        source,
        expires,
        Date(),
        dataAccessExpirationTime,
        graphDomain,
    )
}

fun accessTokenFromWebBundle(
    requestedPermissions: HashSet<String>?,
    bundle: Bundle,
    source: AccessTokenSource?,
    applicationId: String,
): F4.b_2? {
    var permissions: Collection<String>? = requestedPermissions
    // When "expires_in" is absent the expiry defaults to now. The platform-bundle variant defaults
    // to Date(0) instead.
    val expires = Y4.G_2.n(bundle, "expires_in", Date())
    // A missing token returns null, but a missing or unreadable signed_request throws.
    val token = bundle.getString("access_token") ?: return null
    val dataAccessExpirationTime = Y4.G_2.n(bundle, "data_access_expiration_time", Date(0L))
    val grantedScopes = bundle.getString("granted_scopes")
    if (!grantedScopes.isNullOrEmpty()) {
        // Granted scopes replace the requested permissions only when non-empty. Splitting keeps
        // empty entries, e.g. "email,,public_profile" gives three items, one of them "".
        permissions = arrayListOf(*grantedScopes.split(",").toTypedArray())
    }
    val deniedScopes = bundle.getString("denied_scopes")
    val declinedPermissions =
        if (!deniedScopes.isNullOrEmpty()) {
            arrayListOf(*deniedScopes.split(",").toTypedArray())
        } else {
            null
        }
    val expiredScopes = bundle.getString("expired_scopes")
    val expiredPermissions =
        if (!expiredScopes.isNullOrEmpty()) {
            arrayListOf(*expiredScopes.split(",").toTypedArray())
        } else {
            null
        }
    if (Y4.G_2.B(token)) {
        return null
    }
    val graphDomain = bundle.getString("graph_domain")
    val signedRequest = bundle.getString("signed_request")
    if (signedRequest.isNullOrEmpty()) {
        throw FacebookException("Authorization response does not contain the signed_request")
    }
    // The user id is read from the JSON payload, the second part of the signed request.
    val userId: String? =
        try {
            // Exactly two dot-separated parts are accepted. Any other count, or a payload without
            // "user_id", leaves userId null and ends in the FacebookException below.
            val parts = signedRequest.split(".").toTypedArray()
            if (parts.size == 2) {
                val data = Base64.decode(parts[1], 0)
                JSONObject(String(data, Charsets.UTF_8)).getString("user_id")
            } else {
                null
            }
        } catch (e: UnsupportedEncodingException) {
            null
        } catch (e: JSONException) {
            null
        }
    if (userId == null) {
        throw FacebookException("Failed to retrieve user_id from signed_request")
    }
    return F4.b_2(
        token,
        applicationId,
        userId,
        permissions,
        declinedPermissions,
        expiredPermissions,
        source,
        expires,
        Date(),
        dataAccessExpirationTime,
        graphDomain,
    )
}

// Build the authentication token from bundle
fun authenticationTokenFromBundle(
    bundle: Bundle,
    expectedNonce: String?,
): F4.j_2? {
    val token = bundle.getString("id_token")
    // Both the id token and the expected nonce must be non-empty. Any failure while building the
    // token is rethrown as FacebookException, keeping the original as its cause.
    if (token == null || token.isEmpty() || expectedNonce == null || expectedNonce.isEmpty()) {
        return null
    }
    try {
        return F4.j_2(token, expectedNonce)
    } catch (ex: java.lang.Exception) {
        throw FacebookException(ex.message, ex)
    }
}

fun coerceSizeConstraint(
    value: Long,
    softWrap: Boolean,
    overflow: Int,
    maxIntrinsicWidth: Float,
): Long {
    val maxDimensionPx =
        if ((softWrap || overflow == 2 || overflow == 4 || overflow == 5) && E1.a_2.d(value)) {
            E1.a_2.h(
                value,
            )
        } else {
            Int.MAX_VALUE
        }
    val maxVerticalLines =
        if (E1.a_2.j(value) != maxDimensionPx) {
            H8.b_2.h(xc.E_2.h(maxIntrinsicWidth), E1.a_2.j(value), maxDimensionPx)
        } else {
            maxDimensionPx
        }
    return ph.d_2.j(
        0,
        maxVerticalLines,
        0,
        E1.a_2.g(value),
    )
}

fun Array<out Annotation>.findAnnotation(fqName: kotlin.reflect.jvm.internal.impl.name.c_2): Lc.e_2? {
    // Only the first annotation with a matching name is wrapped; none gives null.
    val annotation = firstOrNull { Lc.d_2.a(it.annotationClass.java).b() == fqName } ?: return null
    return Lc.e_2(annotation)
}

fun Array<out Annotation>.wrapAnnotations(): List<Lc.e_2> = map { Lc.e_2(it) }

fun <T> resolveToFuture(resolver: I1.i_2<T>): I1.k_2<T> {
    val completer = I1.h_2<T>()
    // The completer is fully linked to the future before the resolver runs, so the resolver can
    // complete it during the call.
    completer.c = I1.l_2<T>()
    val result = I1.k_2(completer)
    completer.b = result
    // The resolver's class serves as the tag until the resolver supplies its own.
    completer.a = resolver.javaClass
    try {
        val tag = resolver.t(completer)
        if (tag != null) {
            completer.a = tag
        }
    } catch (e: Exception) {
        // An exception from the resolver goes into the returned future rather than propagating to
        // the caller.
        result.b.k(e)
    }
    return result
}
