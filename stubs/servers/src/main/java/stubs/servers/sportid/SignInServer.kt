package stubs.servers.sportid

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import stubs.servers.events.Json
import stubs.servers.events.long
import stubs.servers.events.objs
import stubs.servers.events.str
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.Period
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Local stand-in for the sign-in ("SportID") account service, which cannot be reached here:
 * host C `https://api.service.example/` (the 10 calls of `auth/AuthApi.kt` and `auth/LocationApi.kt`:
 * register, login, token refresh, logout, verification mail, password reset, user update with
 * password change and profile image, location image). It is not a sign-in service: passwords are
 * kept in memory as given, no mail is sent (the mails that would go out are listed), and every
 * registration is verified at once. It runs in-process on 127.0.0.1 on a free port (the JDK's HTTP
 * server) and starts from the seed file `stubs/servers/sportid/seed.json`.
 *
 * Start with `SignInServer().start()`, then point the app at it with the system property
 * [PROPERTY_BASE_URL] ([applyToSystemProperties] sets it). Paths are served under `/`.
 *
 * Answers are the app's models (`nu/veldezo/sportid/data/model`): `UserToken {api_token, user}` for
 * register, login and refresh; `{"data": ...}` around a `User` or `Location` for the enveloped calls.
 * Errors are the app's `NetworkError` shape `{"message", "errors": {field: [text]}, "status"}`: a
 * wrong e-mail or password is 422 with a field error, an unverified e-mail 403 on login, an
 * unknown or expired access token 401 (the app's authenticator then refreshes), an unknown refresh
 * pair 422 (so the authenticator does not retry the refresh itself).
 */
class SignInServer(
    private val clock: () -> OffsetDateTime = { OffsetDateTime.now(ZoneOffset.UTC) },
    seedResource: String = "/stubs/servers/sportid/seed.json",
) {
    private class Account(
        val id: Long,
        var email: String,
        var password: String,
        var firstName: String,
        var lastName: String,
        var dateOfBirth: String?,
        var country: String?,
        var gender: String?,
        var verified: Boolean,
        var avatarUrl: String? = null,
    )

    private class Session(val account: Account, var token: String, var refreshToken: String, var issued: OffsetDateTime)

    private val lock = Any()
    private val seed = Json.parseObject(SignInServer::class.java.getResourceAsStream(seedResource)!!.use { String(it.readBytes(), Charsets.UTF_8) })
    private val tokenTtlSeconds = seed.long("access_token_ttl_seconds") ?: 3600
    private val accounts = mutableListOf<Account>()
    private val sessions = mutableListOf<Session>()
    private val locations = linkedMapOf<Long, MutableMap<String, Any?>>()
    private val media = mutableMapOf<String, ByteArray>()
    private val mails = mutableListOf<Pair<String, String>>()
    private var nextId = 1000L
    private var server: HttpServer? = null

    init {
        for (a in seed.objs("accounts")) {
            val account = Account(a.long("id")!!, a.str("email")!!, a.str("password")!!, a.str("first_name")!!, a.str("last_name")!!,
                a.str("date_of_birth"), a.str("country"), a.str("gender"), a["verified"] != false)
            accounts += account
            nextId = maxOf(nextId, account.id + 1)
            val token = a.str("token")
            val refresh = a.str("refresh_token")
            if (token != null && refresh != null) sessions += Session(account, token, refresh, clock())
        }
        for (l in seed.objs("locations")) locations[l.long("id")!!] = LinkedHashMap(l).apply { put("images", null) }
    }

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(): SignInServer {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "sign-in-stub").apply { isDaemon = true } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Sets [PROPERTY_BASE_URL] to this server. */
    fun applyToSystemProperties(): SignInServer {
        System.setProperty(PROPERTY_BASE_URL, baseUrl)
        return this
    }

    /** Ends the lifetime of every issued access token now, so the next call with one gets 401. */
    fun expireAccessTokens() = synchronized(lock) {
        sessions.forEach { it.issued = clock().minusSeconds(tokenTtlSeconds + 1) }
    }

    /** The mails that would have gone out so far (address to kind: "verification", "password_reset"). */
    fun sentMails(): List<Pair<String, String>> = synchronized(lock) { mails.toList() }

    /** Marks the account of [email] verified, as following the link of a verification mail would. */
    fun confirmEmail(email: String) = synchronized(lock) { accountOf(email)?.verified = true }

    // ------------------------------------------------------------------------------------------

    private class HttpError(val status: Int, message: String, val errors: Map<String, List<String>>? = null) : Exception(message)

    private class Request(val method: String, val path: String, val body: ByteArray, val contentType: String, val bearer: String?) {
        fun json(): Map<String, Any?> = if (contentType.startsWith("multipart/")) emptyMap() else Json.parseObject(String(body, Charsets.UTF_8))
    }

    private class Response(val status: Int, val body: Any?, val raw: ByteArray? = null, val type: String = "application/json",
                           val headers: Map<String, String> = emptyMap())

    private fun handle(ex: HttpExchange) {
        val response = try {
            val header = ex.requestHeaders.getFirst("Authorization")
            val request = Request(
                ex.requestMethod.uppercase(),
                URLDecoder.decode(ex.requestURI.rawPath, Charsets.UTF_8).trim('/'),
                ex.requestBody.use { it.readBytes() },
                ex.requestHeaders.getFirst("Content-Type") ?: "",
                header?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim(),
            )
            synchronized(lock) { route(request) }
        } catch (e: HttpError) {
            Response(e.status, linkedMapOf("message" to e.message, "errors" to e.errors, "status" to e.status))
        } catch (e: Exception) {
            Response(400, linkedMapOf("message" to (e.message ?: e.javaClass.simpleName), "errors" to null, "status" to 400))
        }
        val bytes = response.raw ?: if (response.status == 204) ByteArray(0) else Json.write(response.body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", response.type)
        response.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        if (response.status == 401) ex.responseHeaders.add("WWW-Authenticate", "Bearer")
        ex.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    private fun route(r: Request): Response {
        val locationUpdate = Regex("v1/locations/([^/]+)/update").matchEntire(r.path)
        return when {
            r.method == "POST" && r.path == "v2/auth/register" -> register(r.json())
            r.method == "POST" && r.path == "v2/auth/login" -> login(r.json())
            r.method == "POST" && r.path == "v1/token/refresh" -> refresh(r.json())
            r.method == "POST" && r.path == "v2/auth/logout" -> logout(r.json())
            r.method == "POST" && r.path == "v2/auth/email/resend" -> resendVerification(r.json())
            r.method == "POST" && r.path == "v1/forgot-password/request" -> passwordReset(r.json())
            r.method == "POST" && r.path == "v2/auth/token/exchange" -> exchange(r.json())
            r.method == "POST" && r.path == "v1/user/update" -> updateUser(r, authenticate(r.bearer))
            r.method == "POST" && locationUpdate != null -> updateLocation(r, locationUpdate.groupValues[1], authenticate(r.bearer))
            r.method == "GET" && r.path.startsWith("media/") ->
                Response(200, null, media[r.path.removePrefix("media/")] ?: throw HttpError(404, "Not found."), "image/jpeg")
            else -> throw HttpError(404, "Not found: ${r.method} /${r.path}")
        }
    }

    private fun register(body: Map<String, Any?>): Response {
        val errors = linkedMapOf<String, List<String>>()
        val email = body.str("email")?.trim()
        val password = body.str("password")
        when {
            email.isNullOrEmpty() -> errors["email"] = listOf("The email field is required.")
            !EMAIL.matches(email) -> errors["email"] = listOf("The email must be a valid email address.")
            accountOf(email) != null -> errors["email"] = listOf("The email has already been taken.")
        }
        when {
            password.isNullOrEmpty() -> errors["password"] = listOf("The password field is required.")
            password.length < 8 -> errors["password"] = listOf("The password must be at least 8 characters.")
        }
        for (field in listOf("first_name", "last_name")) {
            if (body.str(field).isNullOrBlank()) errors[field] = listOf("The ${field.replace('_', ' ')} field is required.")
        }
        val gender = body.str("gender")
        if (gender != null && gender !in GENDERS) errors["gender"] = listOf("The selected gender is invalid.")
        val dateOfBirth = body.str("date_of_birth")
        if (dateOfBirth != null && runCatching { LocalDate.parse(dateOfBirth) }.isFailure) {
            errors["date_of_birth"] = listOf("The date of birth does not match the format Y-m-d.")
        }
        if (errors.isNotEmpty()) throw HttpError(422, "The given data was invalid.", errors)
        val account = Account(nextId++, email!!, password!!, body.str("first_name")!!.trim(), body.str("last_name")!!.trim(),
            dateOfBirth, body.str("country")?.lowercase(), gender, verified = true)
        accounts += account
        return Response(201, userToken(newSession(account)))
    }

    private fun login(body: Map<String, Any?>): Response {
        val account = accountOf(body.str("email")?.trim() ?: "")
        if (account == null || account.password != body.str("password")) {
            throw HttpError(422, "These credentials do not match our records.",
                mapOf("email" to listOf("These credentials do not match our records.")))
        }
        if (!account.verified) throw HttpError(403, "Your email address is not verified.")
        return Response(200, userToken(newSession(account)))
    }

    private fun refresh(body: Map<String, Any?>): Response {
        val session = sessions.firstOrNull { it.token == body.str("token") && it.refreshToken == body.str("refresh_token") }
            ?: throw HttpError(422, "The refresh token is invalid.", mapOf("refresh_token" to listOf("The refresh token is invalid.")))
        session.token = ACCESS_PREFIX + UUID.randomUUID()
        session.refreshToken = REFRESH_PREFIX + UUID.randomUUID()
        session.issued = clock()
        return Response(200, userToken(session))
    }

    private fun logout(body: Map<String, Any?>): Response {
        sessions.removeIf { it.token == body.str("token") || it.refreshToken == body.str("refresh_token") }
        return Response(204, null)
    }

    private fun resendVerification(body: Map<String, Any?>): Response {
        val account = accountOf(body.str("email")?.trim() ?: "")
            ?: throw HttpError(422, "We can't find a user with that email address.", mapOf("email" to listOf("We can't find a user with that email address.")))
        mails += account.email to "verification"
        return Response(200, linkedMapOf("data" to user(account)))
    }

    /** The e-mail validation screen's check: the account of the address, once its e-mail is verified. */
    private fun exchange(body: Map<String, Any?>): Response {
        val account = accountOf(body.str("email")?.trim() ?: "")
            ?: throw HttpError(422, "We can't find a user with that email address.", mapOf("email" to listOf("We can't find a user with that email address.")))
        if (!account.verified) throw HttpError(403, "Your email address is not verified.")
        return Response(200, linkedMapOf("data" to user(account)))
    }

    private fun passwordReset(body: Map<String, Any?>): Response {
        val account = accountOf(body.str("email")?.trim() ?: "")
            ?: throw HttpError(422, "We can't find a user with that email address.", mapOf("email" to listOf("We can't find a user with that email address.")))
        mails += account.email to "password_reset"
        return Response(204, null)
    }

    /** `v1/user/update`: profile fields, password change (old_password + new_password), avatar (base64 or multipart). */
    private fun updateUser(r: Request, session: Session): Response {
        val account = session.account
        val parts = multipart(r)
        val body = r.json()
        if (body.containsKey("new_password")) {
            if (body.str("old_password") != account.password) {
                throw HttpError(422, "The given data was invalid.", mapOf("old_password" to listOf("The old password is incorrect.")))
            }
            val newPassword = body.str("new_password") ?: ""
            if (newPassword.length < 8) {
                throw HttpError(422, "The given data was invalid.", mapOf("new_password" to listOf("The new password must be at least 8 characters.")))
            }
            account.password = newPassword
        }
        body.str("first_name")?.let { account.firstName = it }
        body.str("last_name")?.let { account.lastName = it }
        body.str("email")?.trim()?.let {
            if (accountOf(it).let { other -> other != null && other !== account }) {
                throw HttpError(422, "The given data was invalid.", mapOf("email" to listOf("The email has already been taken.")))
            }
            account.email = it
        }
        if (body.containsKey("date_of_birth")) account.dateOfBirth = body.str("date_of_birth")
        if (body.containsKey("country")) account.country = body.str("country")?.lowercase()
        if (body.containsKey("gender")) account.gender = body.str("gender")?.takeIf { it in GENDERS }
        if (body.containsKey("avatar_base64")) {
            val data = body.str("avatar_base64") ?: ""
            account.avatarUrl = if (data.isEmpty()) null else storeImage("avatars", Base64.getMimeDecoder().decode(data.substringAfter(",")))
        }
        val headers = mutableMapOf<String, String>()
        parts["avatar"]?.let {
            account.avatarUrl = storeImage("avatars", it)
            // A new image gets a new access token, handed back in the header the app reads.
            session.token = ACCESS_PREFIX + UUID.randomUUID()
            session.issued = clock()
            headers["X-SPORT-ID"] = session.token
        }
        return Response(200, linkedMapOf("data" to user(account)), headers = headers)
    }

    private fun updateLocation(r: Request, id: String, @Suppress("UNUSED_PARAMETER") session: Session): Response {
        val location = id.toLongOrNull()?.let { locations[it] } ?: throw HttpError(404, "Location not found.")
        val image = multipart(r)["image"] ?: throw HttpError(422, "The given data was invalid.", mapOf("image" to listOf("The image field is required.")))
        val url = storeImage("locations", image)
        location["images"] = linkedMapOf("thumbnail" to url, "280x280" to url)
        return Response(200, linkedMapOf("data" to location))
    }

    // ------------------------------------------------------------------------------------------

    private fun accountOf(email: String) = accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }

    private fun authenticate(bearer: String?): Session {
        val session = sessions.firstOrNull { it.token == bearer } ?: throw HttpError(401, "Unauthenticated.")
        if (session.issued.plusSeconds(tokenTtlSeconds).isBefore(clock())) throw HttpError(401, "Token expired.")
        return session
    }

    private fun newSession(account: Account) =
        Session(account, ACCESS_PREFIX + UUID.randomUUID(), REFRESH_PREFIX + UUID.randomUUID(), clock()).also { sessions += it }

    private fun userToken(session: Session) = linkedMapOf(
        "api_token" to linkedMapOf("token" to session.token, "refresh_token" to session.refreshToken),
        "user" to user(session.account),
    )

    private fun user(a: Account) = linkedMapOf(
        "id" to a.id, "first_name" to a.firstName, "last_name" to a.lastName, "date_of_birth" to a.dateOfBirth,
        "email" to a.email, "country" to a.country, "gender" to a.gender,
        "avatar" to linkedMapOf("thumbnail" to a.avatarUrl, "280x280" to a.avatarUrl),
        "age" to a.dateOfBirth?.let { runCatching { Period.between(LocalDate.parse(it), clock().toLocalDate()).years }.getOrNull() },
    )

    private fun storeImage(folder: String, bytes: ByteArray): String {
        val name = "$folder/${nextId++}.jpg"
        media[name] = bytes
        return "${baseUrl}media/$name"
    }

    /** The parts of a multipart/form-data body by name. */
    private fun multipart(r: Request): Map<String, ByteArray> {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(r.contentType)?.groupValues?.get(1) ?: return emptyMap()
        val out = linkedMapOf<String, ByteArray>()
        for (chunk in String(r.body, Charsets.ISO_8859_1).split("--$boundary")) {
            val headerEnd = chunk.indexOf("\r\n\r\n")
            if (headerEnd < 0) continue
            val name = Regex("name=\"([^\"]*)\"").find(chunk.substring(0, headerEnd))?.groupValues?.get(1) ?: continue
            out[name] = chunk.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return out
    }

    companion object {
        /** System property the app reads for host C's base URL (default `https://api.service.example/`). */
        const val PROPERTY_BASE_URL = "eventapp.sportid.baseUrl"
        private const val ACCESS_PREFIX = "sid-"
        private const val REFRESH_PREFIX = "sidref-"
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val GENDERS = setOf("male", "female", "other")

        /** Runs the server until the process ends, printing its base URL (for a manual look). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = SignInServer().start()
            println("host C: ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
