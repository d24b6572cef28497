package stubs.servers.chat

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import stubs.servers.events.Json
import stubs.servers.events.long
import stubs.servers.events.obj
import stubs.servers.events.objs
import stubs.servers.events.str
import stubs.servers.events.strings
import java.net.InetAddress
import java.security.MessageDigest
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Local stand-in for the chat service the chat SDK talks to, which cannot be had here: the RPC-style
 * REST host E (`POST v1/` with `{context: {method, token}, data}`, the 47 operations of
 * `com/garnoro/close/api/CloserApi.kt`), the socket.io push channel F (engine.io 4 over a websocket,
 * `auth: {token}`, events `chat_message` and `exception`), and the two calls of the access service G
 * (`api/mobile/v1/user/register`, `api/mobile/v1/status/get`). It runs in-process on 127.0.0.1 (OkHttp's
 * MockWebServer with a dispatcher that does the work) and starts from the seed file
 * `stubs/servers/chat/seed.json`: users (with registration ids), shows, publishers, chats, messages
 * and the show content (photo filters, geofences, surveys, timetables, shop products, tickets,
 * preloaded messages, and the web pages it hosts for web-page messages under `/pages/`). Everything else comes from what the app sends: users, tokens, chats,
 * memberships, invitations, share links, messages and uploaded photos, read and received marks,
 * answers, orders. Answers are `{context: {code, message, timestamp}, data}`; code 1000 is success,
 * an error has the operation's error number (`ApiErrorType`) and no data. It takes no payments:
 * `startPaymentSession` always fails and an order stays unpaid. Verification codes are not sent by
 * SMS: [sentCodes] lists them.
 *
 * Start with `ChatServer(apiAccessToken).start()`; [apiBaseUrl] and [socketBaseUrl] are what
 * `close_channel.json` holds, [accessServiceBaseUrl] is what the property [PROPERTY_ACCESS_SERVICE_URL]
 * gives the access-service client ([applyToSystemProperties] sets it).
 */
class ChatServer(
    private val apiAccessToken: String,
    private val port: Int = 0,
    seedResource: String = "/stubs/servers/chat/seed.json",
) {
    private class User(val id: Long, var nickname: String, val publicId: String, val seeded: Boolean) {
        var countryCode: String? = null
        var phoneCountryCode: String? = null
        var phone: String? = null
        var dateOfBirth: String? = null
        var languages: List<String> = emptyList()
        var photo: String? = null
        var photoAt: String? = null
        var registrationId: String? = null
        val settings = ConcurrentHashMap<String, Any?>()
    }

    private class Chat(val id: Long, val showId: Long, var adminUserId: Long, val publicId: String) {
        val userIds = linkedSetOf<Long>()
        val invitedUserIds = linkedSetOf<Long>()
        val invitedPhones = linkedSetOf<String>()
        val removedUserIds = mutableSetOf<Long>()
        val order = mutableMapOf<String, Long>()
    }

    private val server = MockWebServer()
    private val lock = Any()
    private val seed = Json.parseObject(javaClass.getResourceAsStream(seedResource)!!.bufferedReader().readText())
    private val users = linkedMapOf<Long, User>()
    private val tokens = mutableMapOf<String, Long>()
    private val unverified = mutableMapOf<String, Triple<String, String?, String>>()
    private val chats = linkedMapOf<Long, Chat>()
    private val messages = mutableListOf<Map<String, Any?>>()
    private val photos = mutableMapOf<String, String>()
    private val received = mutableMapOf<Long, MutableSet<String>>()
    private val read = mutableMapOf<Long, MutableSet<String>>()
    private val shareLinks = mutableMapOf<String, Long>()
    private val invitations = linkedMapOf<Long, Map<String, Any?>>()
    private val surveyAnswers = mutableListOf<Map<String, Any?>>()
    private val geofenceEvents = mutableListOf<Map<String, Any?>>()
    private val ticketReceivers = mutableMapOf<String, String>()
    private val accessUsers = mutableMapOf<String, Map<String, Any?>>()
    private val sockets = ConcurrentHashMap<WebSocket, Long>()
    private val pinger = Executors.newSingleThreadScheduledExecutor { Thread(it, "chat-stand-in-ping").apply { isDaemon = true } }
    private var nextId = 1000L

    /** Verification codes the service would have sent by SMS, by phone number. */
    val sentCodes = mutableMapOf<String, String>()

    /** The survey answers it got (addSurveyAnswers), each with its sender's user id. */
    val surveyAnswersGot: List<Map<String, Any?>> get() = synchronized(lock) { surveyAnswers.toList() }

    init {
        for (u in seed.objs("users")) {
            val user = User(u.long("id")!!, u.str("nickname")!!, u.str("publicId")!!, seeded = true)
            user.phoneCountryCode = u.str("phoneNumberCountryCode")
            user.phone = u.str("phoneNumber")
            user.countryCode = u.str("countryCode")
            user.registrationId = u.str("registrationId")
            user.languages = u.strings("preferredLanguages")
            users[user.id] = user
        }
        for (c in seed.objs("chats")) {
            val chat = Chat(c.long("id")!!, c.long("showId")!!, c.long("adminUserId")!!, c.str("publicId")!!)
            (c["userIds"] as List<*>).forEach { chat.userIds += (it as Number).toLong() }
            (c["invitedUserIds"] as List<*>).forEach { chat.invitedUserIds += (it as Number).toLong() }
            chats[chat.id] = chat
        }
        messages += seed.objs("chatMessages")
        for (i in seed.objs("invitations")) invitations[i.long("id")!!] = i
    }

    val apiBaseUrl: String get() = server.url("/").toString()
    val socketBaseUrl: String get() = server.url("/").toString()
    val accessServiceBaseUrl: String get() = server.url("/api/mobile/").toString()

    fun start(): ChatServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        pinger.scheduleAtFixedRate({ sockets.keys.forEach { it.send("2") } }, PING_MS, PING_MS, TimeUnit.MILLISECONDS)
        started = this
        return this
    }

    fun stop() {
        pinger.shutdownNow()
        sockets.keys.forEach { it.close(1000, null) }
        server.shutdown()
    }

    /** Points the access-service client at this server. */
    fun applyToSystemProperties(): ChatServer {
        System.setProperty(PROPERTY_ACCESS_SERVICE_URL, accessServiceBaseUrl)
        return this
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        return when {
            path == "/socket.io/" -> MockResponse().withWebSocketUpgrade(SocketIo())
            request.method == "GET" && path.startsWith("/images/") -> synchronized(lock) {
                photos[path.removePrefix("/images/").removeSuffix(".jpg")]
            }?.let { MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(Base64.getDecoder().decode(it))) }
                ?: MockResponse().setResponseCode(404)
            request.method == "GET" && path.startsWith("/pages/") -> seed.objs("webPages").firstOrNull { it.str("path") == path }
                ?.let { MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(it.str("html")!!) }
                ?: MockResponse().setResponseCode(404)
            request.method == "POST" && path.startsWith("/api/mobile/") -> accessService(path.removePrefix("/api/mobile/"), request)
            request.method != "POST" || path != "/v1/" -> MockResponse().setResponseCode(404)
            request.getHeader("Api-Access-Token") != apiAccessToken -> MockResponse().setResponseCode(401)
            else -> {
                val body = Json.parseObject(request.body.readUtf8())
                val context = body.obj("context") ?: emptyMap()
                val method = context.str("method") ?: ""
                val answer = synchronized(lock) { operation(method, context.str("token"), body.obj("data") ?: emptyMap()) }
                val (code, data) = answer
                json(mapOf(
                    "context" to mapOf("code" to code, "message" to if (code == OK) "OK" else "$method failed",
                        "timestamp" to System.currentTimeMillis()),
                    "data" to data,
                ))
            }
        }
    }

    private fun json(value: Any?) = MockResponse().setHeader("Content-Type", "application/json").setBody(Json.write(value))

    private fun ok(data: Map<String, Any?> = emptyMap()) = OK to data
    private fun fail(code: Long) = code to null

    /** Answers one operation: (context code, data). Runs under [lock]. */
    private fun operation(method: String, token: String?, data: Map<String, Any?>): Pair<Long, Map<String, Any?>?> {
        when (method) {
            "addUnverifiedUser" -> {
                val phone = data.str("phoneNumber") ?: ""
                val country = data.str("countryCode") ?: ""
                if (!phone.matches(Regex("\\+?[0-9]{6,15}"))) return fail(1019)
                if (!country.matches(Regex("[A-Z]{2}"))) return fail(1020)
                if (users.values.any { it.phone == phone }) return fail(1021)
                val code = "%04d".format((phone + nextId).hashCode().mod(10000))
                unverified[phone] = Triple(country, data.str("nickname"), code)
                sentCodes[phone] = code
                return ok()
            }
            "verifyUser" -> {
                val phone = data.str("phoneNumber") ?: ""
                val pending = unverified[phone]
                if (pending == null || pending.third != data.str("verificationCode")) return fail(1025)
                unverified.remove(phone)
                val user = newUser(pending.second ?: phone.takeLast(4))
                user.phone = phone
                user.phoneCountryCode = pending.first
                return ok(mapOf("token" to newToken(user), "appUserDto" to appUser(user)))
            }
            "addVerifiedUserByRegistrationId" -> {
                val registrationId = data.str("registrationId") ?: return fail(1024)
                val user = users.values.firstOrNull { it.registrationId == registrationId }
                    ?: newUser(data.str("nickname") ?: "user").also { it.registrationId = registrationId }
                data.str("nickname")?.let { user.nickname = it }
                return ok(mapOf("token" to newToken(user), "appUserDto" to appUser(user)))
            }
            "getShowsByCloserCode", "getShareLinkInfo" -> return fail(1008)
        }
        val me = token?.let { tokens[it] }?.let { users[it] } ?: return fail(ERRORS[method] ?: 1052)
        val error = ERRORS[method] ?: 1052
        return when (method) {
            "setDeviceParameters" -> { me.settings["device"] = data; ok() }
            "setAppUser" -> {
                val dto = data.obj("appUserDto") ?: return fail(error)
                dto.str("nickname")?.let { me.nickname = it }
                me.dateOfBirth = dto.str("dateOfBirth")
                me.countryCode = dto.str("countryCode")
                me.languages = dto.strings("preferredLanguages")
                ok(mapOf("appUserDto" to appUser(me)))
            }
            "setAppUserLocation" -> { me.settings["location"] = data; ok() }
            "getUser" -> users[data.long("userId")]?.let { ok(mapOf("userDto" to user(it))) } ?: fail(error)
            "getRelatedUsers" -> ok(mapOf("userDtos" to myChats(me).flatMap { it.userIds }.toSet()
                .filter { it != me.id }.mapNotNull { users[it] }.map { user(it) }))
            "getActivePhotoFilters" -> {
                val chat = chats[data.long("chatId")] ?: return fail(1056)
                val now = Instant.now().toString()
                ok(mapOf("photoFilterDtos" to photoFilters(chat).filter {
                    it["active"] == true && (it.str("startDateTime") ?: "") <= now && now <= (it.str("endDateTime") ?: "~")
                }))
            }
            "getPhotoFilters" -> ok(mapOf("photoFilterDtos" to myChats(me).flatMap { photoFilters(it) }))
            "getAccessCodeInfo" -> {
                val code = data.str("code") ?: ""
                shareLinks[code]?.let { chats[it] }?.let { chat ->
                    val show = show(chat.showId)
                    // The SDK's access types (GetAccessCodeInfoResponseDto.AccessTypeEnum): a member already has the chat.
                    return ok(mapOf("accessType" to if (me.id in chat.userIds) "EXISTING_CHAT" else "JOIN_CHAT",
                        "chatDto" to chat(chat, me), "showDto" to show, "publisherDto" to publisher(show)))
                }
                val show = seed.objs("shows").firstOrNull { it.str("accessCode") == code } ?: return fail(1058)
                val mine = myChats(me).firstOrNull { it.showId == show.long("id") }
                ok(mapOf("accessType" to if (mine != null) "EXISTING_CHAT" else "NEW_SHOW", "chatDto" to mine?.let { chat(it, me) },
                    "showDto" to showDto(show), "publisherDto" to publisher(showDto(show))))
            }
            "generateShareLink" -> {
                val chat = memberChat(me, data) ?: return fail(1057)
                val code = UUID.randomUUID().toString().take(8)
                shareLinks[code] = chat.id
                ok(mapOf("url" to server.url("/s/$code").toString()))
            }
            "revokeShareLink" -> if (shareLinks.remove(data.str("code")) != null) ok() else fail(1010)
            "getOnboardingInformation", "getHomeSpace" -> {
                val mine = myChats(me)
                val invited = invitations.values.filter { i -> chats[i.long("chatId")]?.invitedUserIds?.contains(me.id) == true }
                val showIds = (mine.map { it.showId } + invited.map { it.long("showId")!! }).toSet()
                val shows = showIds.map { show(it) }
                val answer = linkedMapOf<String, Any?>(
                    "chatDtos" to mine.map { chat(it, me) },
                    "invitationDtos" to invited,
                    "showDtos" to shows,
                    "publisherDtos" to shows.map { publisher(it) }.distinct(),
                    "eventTypeTranslationDtos" to seed.objs("eventTypeTranslations"),
                )
                if (method == "getHomeSpace") answer["unreadDiscoveryItems"] = preloaded(me).size.toLong()
                else {
                    answer["nickname"] = me.nickname
                    answer["purchasedItemCollectionDtos"] = seed.objs("purchasedItemCollections").filter { c ->
                        messages.any { m -> m.str("body") == c.str("uuid") && chats[m.long("chatId")]?.userIds?.contains(me.id) == true }
                    }.map { tickets(it) }
                }
                ok(answer)
            }
            "getImageData" -> {
                val bytes = when (data.str("type")) {
                    "USER_PROFILE" -> users[data.long("id")]?.photo
                    "CHAT_MESSAGE" -> data.str("uuid")?.let { photos[it] }
                    else -> null
                } ?: return fail(1018)
                ok(mapOf("imageDataDto" to mapOf("width" to 0L, "height" to 0L, "format" to "JPEG", "imageData" to bytes)))
            }
            "setUserProfilePhoto" -> {
                me.photo = data.str("jpegBase64") ?: return fail(error)
                me.photoAt = Instant.now().toString()
                ok()
            }
            "setShowFlowStorageValues" -> {
                val chat = memberChat(me, data) ?: return fail(error)
                data.objs("keyValuePairDtos").forEach { me.settings["${chat.id}/${data.long("showId")}/${it.str("key")}"] = it.str("value") }
                ok()
            }
            "getGeofences" -> ok(mapOf("geofenceDtos" to seed.objs("geofences").filter { g -> myChats(me).any { it.id == g.long("chatId") } }))
            "addGeofenceEvent" -> {
                if (seed.objs("geofences").none { it.long("id") == data.long("geofenceId") }) return fail(error)
                geofenceEvents += mapOf("userId" to me.id, "geofenceId" to data.long("geofenceId"), "event" to data.str("event"))
                ok()
            }
            "getSurvey" -> content("surveys", data)?.let { ok(mapOf("surveyDto" to it)) } ?: fail(error)
            "addSurveyAnswers" -> {
                memberChat(me, data) ?: return fail(error)
                data.objs("surveyAnswerDtos").forEach { surveyAnswers += it + ("userId" to me.id) }
                ok()
            }
            "getTimetable" -> content("timetables", data)?.let { ok(mapOf("timetableDto" to it)) } ?: fail(error)
            "getShopProduct" -> content("shopProducts", data)?.let { ok(mapOf("shopProductDto" to it)) } ?: fail(error)
            "addShopProductToOpenOrder" -> {
                val message = messages.firstOrNull { it.str("uuid") == data.str("chatMessageUuid") } ?: return fail(error)
                val chat = memberChat(me, message) ?: return fail(error)
                val product = content("shopProducts", data) ?: return fail(error)
                val quantity = data.long("quantity") ?: 0
                if (product.str("uuid") != data.str("shopProductUuid") || quantity < product.long("minimumQuantity")!! ||
                    quantity > product.long("maximumQuantity")!!) return fail(error)
                chat.order[product.str("uuid")!!] = quantity
                ok()
            }
            "clearOpenOrder" -> { (memberChat(me, data) ?: return fail(error)).order.clear(); ok() }
            "startPaymentSession" -> fail(error)
            "payOrderOffline" -> {
                val chat = memberChat(me, data) ?: return fail(1057)
                ok(mapOf("payOrderOfflineStatus" to if (chat.order.isEmpty()) "EMPTY" else "NOT_PAID"))
            }
            "getPurchasedItemCollection" -> content("purchasedItemCollections", data)?.let {
                ok(mapOf("purchasedItemCollectionDto" to tickets(it)))
            } ?: fail(error)
            "shareTicket" -> {
                val uuid = data.str("purchasedItemUuid")
                if (seed.objs("purchasedItemCollections").none { c -> c.objs("purchasedItems").any { it.str("uuid") == uuid } }) return fail(error)
                ticketReceivers[uuid!!] = data.str("receiver") ?: return fail(error)
                ok()
            }
            "startChat", "prepareChat" -> {
                val chat = chats[data.long("chatId")] ?: return fail(1056)
                if (me.id in chat.removedUserIds) return fail(1055)
                if (method == "startChat" && me.id !in chat.userIds) return fail(1057)
                ok(mapOf("chatDto" to chat(chat, me)))
            }
            "joinChat" -> {
                val chat = chats[data.long("chatId")] ?: return fail(1056)
                if (me.id in chat.removedUserIds) return fail(1055)
                if (chat.userIds.size >= (show(chat.showId).long("maxUsers") ?: Long.MAX_VALUE)) return fail(1007)
                chat.userIds += me.id
                chat.invitedUserIds -= me.id
                ok(mapOf("chatDto" to chat(chat, me)))
            }
            "leaveChat" -> {
                val chat = memberChat(me, data) ?: return fail(1057)
                chat.userIds -= me.id
                ok()
            }
            "removeUserFromChat" -> {
                val chat = memberChat(me, data) ?: return fail(1057)
                val userId = data.long("userId")!!
                if (chat.adminUserId != me.id || userId !in chat.userIds) return fail(1057)
                chat.userIds -= userId
                chat.removedUserIds += userId
                ok()
            }
            "deleteInvitation" -> {
                val invitation = invitations.remove(data.long("invitationId")) ?: return fail(error)
                chats[invitation.long("chatId")]?.invitedUserIds?.remove(me.id)
                ok()
            }
            "addChatAndPrepare", "addChatAndJoin" -> {
                val showId = data.long("showId")!!
                if (seed.objs("shows").none { it.long("id") == showId }) return fail(1059)
                val chat = Chat(nextId++, showId, me.id, UUID.randomUUID().toString())
                chats[chat.id] = chat
                if (method == "addChatAndJoin") chat.userIds += me.id
                ok(mapOf("chatDto" to chat(chat, me)))
            }
            "addChatMessage", "addChatMessageWithPhoto" -> {
                val chat = memberChat(me, data) ?: return fail(if (chats.containsKey(data.long("chatId"))) 1057 else 1056)
                val uuid = data.str("uuid") ?: return fail(error)
                val photo = data.str("jpegBase64")
                if (photo != null) photos[uuid] = photo
                val message = linkedMapOf<String, Any?>(
                    "chatId" to chat.id, "sticky" to false, "fromUserId" to me.id, "toUserId" to 0L,
                    "messageTime" to Instant.now().toString(), "type" to if (photo != null) "IMAGE" else "TEXT",
                    "body" to data.str("message"), "buttonText" to null, "url" to null, "openUrlInApp" to false,
                    "width" to 0L, "height" to 0L, "origin" to "APP_USER", "uuid" to uuid, "backgroundColor" to null,
                    "textColor" to null, "infoSpaceSortOrder" to null, "carousel" to null, "carouselSortOrder" to null,
                    "title" to null, "description" to null, "appCondition" to null,
                    "images" to if (photo == null) emptyList<Any>() else listOf(mapOf("type" to "CHAT_MESSAGE",
                        "url" to server.url("/images/$uuid.jpg").toString(), "width" to 0L, "height" to 0L, "format" to "JPEG")),
                )
                messages.removeAll { it.str("uuid") == uuid }
                messages += message
                val event = "42" + Json.write(listOf("chat_message", mapOf("chat_id" to chat.id)))
                sockets.forEach { (socket, userId) -> if (userId in chat.userIds) socket.send(event) }
                ok(mapOf("chatMessageDto" to message))
            }
            "getChatMessages" -> {
                val chat = memberChat(me, data) ?: return fail(if (chats.containsKey(data.long("chatId"))) 1057 else 1056)
                val seen = received.getOrPut(me.id) { mutableSetOf() }
                val page = messages.filter { it.long("chatId") == chat.id && it.str("uuid") !in seen }.take(PAGE_SIZE).map { hosted(it) }
                ok(mapOf("chatMessageDtos" to page, "updatedChatMessageDtos" to emptyList<Any>(), "deletedChatMessageDtos" to emptyList<Any>()))
            }
            "markChatMessagesAsReceived" -> {
                received.getOrPut(me.id) { mutableSetOf() } += (data.objs("insertedChatMessageUuidDtos") +
                    data.objs("updatedChatMessageUuidDtos") + data.objs("deletedChatMessageUuidDtos")).mapNotNull { it.str("uuid") }
                ok()
            }
            "markChatMessagesAsRead" -> {
                read.getOrPut(me.id) { mutableSetOf() } += data.objs("chatMessageUuidDtos").mapNotNull { it.str("uuid") }
                ok()
            }
            "getPreloadedChatMessages" -> ok(mapOf("preloadedChatMessageDtos" to preloaded(me)))
            "markPreloadedChatMessagesAsReceived" -> {
                received.getOrPut(me.id) { mutableSetOf() } += data.objs("preloadedChatMessageIdDtos").mapNotNull { it.str("uuid") }
                ok()
            }
            "deleteUser" -> {
                users.remove(me.id)
                tokens.values.removeAll { it == me.id }
                chats.values.forEach { it.userIds -= me.id; it.invitedUserIds -= me.id }
                ok()
            }
            "deleteTestData" -> {
                val created = users.values.filter { !it.seeded && it.id != me.id }.map { it.id }
                created.forEach { id -> users.remove(id); tokens.values.removeAll { it == id } }
                val pending = unverified.size.toLong()
                unverified.clear()
                ok(mapOf("usersDeleted" to created.size.toLong(), "unverifiedUsersDeleted" to pending))
            }
            else -> fail(error)
        }
    }

    private fun newUser(nickname: String) = User(nextId++, nickname, UUID.randomUUID().toString(), seeded = false).also { users[it.id] = it }

    private fun newToken(user: User): String {
        val token = UUID.randomUUID().toString()
        tokens[token] = user.id
        return token
    }

    private fun myChats(me: User) = chats.values.filter { me.id in it.userIds }

    private fun memberChat(me: User, data: Map<String, Any?>) = chats[data.long("chatId")]?.takeIf { me.id in it.userIds }

    private fun show(id: Long) = showDto(seed.objs("shows").first { it.long("id") == id })

    private fun showDto(show: Map<String, Any?>) = show - "accessCode" - "maxUsers"

    private fun publisher(show: Map<String, Any?>) = seed.objs("publishers").first { it.long("id") == show.long("publisherId") }

    private fun photoFilters(chat: Chat) = seed.objs("photoFilters").filter { it.long("showId") == chat.showId }.map { it + ("chatId" to chat.id) }

    /** Show content that a chat message points at: the message's body holds the content's uuid. */
    private fun content(kind: String, data: Map<String, Any?>): Map<String, Any?>? {
        val message = messages.firstOrNull { it.str("uuid") == data.str("chatMessageUuid") } ?: return null
        return seed.objs(kind).firstOrNull { it.str("uuid") == message.str("body") }
    }

    /** A message pointing at a page this service hosts (a `url` path, as seeded) gets the page's full address. */
    private fun hosted(message: Map<String, Any?>): Map<String, Any?> {
        val url = message.str("url") ?: return message
        return if (url.startsWith("/")) message + ("url" to server.url(url).toString()) else message
    }

    private fun tickets(collection: Map<String, Any?>) = collection + ("purchasedItems" to collection.objs("purchasedItems").map { item ->
        ticketReceivers[item.str("uuid")]?.let { item + mapOf("receiver" to it, "receiverState" to "INVITED") } ?: item
    })

    private fun preloaded(me: User): List<Map<String, Any?>> {
        val seen = received[me.id] ?: emptySet<String>()
        return seed.objs("preloadedChatMessages").filter { p -> p.str("uuid") !in seen && myChats(me).any { it.id == p.long("chatId") } }
    }

    private fun chat(chat: Chat, me: User) = mapOf(
        "id" to chat.id, "showId" to chat.showId, "adminUserId" to chat.adminUserId,
        "unreadMessages" to messages.count { it.long("chatId") == chat.id && it.long("fromUserId") != me.id &&
            it.str("uuid") !in (read[me.id] ?: emptySet<String>()) }.toLong(),
        "userIds" to chat.userIds.toList(), "invitedUserIds" to chat.invitedUserIds.toList(),
        "invitedPhoneNumbers" to chat.invitedPhones.map { mapOf("phoneNumber" to it) }, "publicId" to chat.publicId,
    )

    private fun appUser(user: User) = mapOf(
        "id" to user.id, "nickname" to user.nickname, "dateOfBirth" to user.dateOfBirth, "countryCode" to user.countryCode,
        "phoneNumberCountryCode" to user.phoneCountryCode, "phoneNumber" to user.phone,
        "preferredLanguages" to user.languages, "publicId" to user.publicId,
    )

    private fun user(user: User) = mapOf(
        "id" to user.id, "nickname" to user.nickname, "phoneNumberCountryCode" to user.phoneCountryCode,
        "phoneNumber" to user.phone, "userProfileImageUpdatedAt" to user.photoAt,
    )

    /** The access service: registers a device key for a user and reports the user's status. */
    private fun accessService(path: String, request: RecordedRequest): MockResponse {
        val body = Json.parseObject(request.body.readUtf8())
        val user = listOf("clus", "clev", "clec").map { body.str(it) ?: "" }
        if (user.any { it.isEmpty() }) return MockResponse().setResponseCode(422)
        val key = user.joinToString("/")
        val encoder = Base64.getEncoder()
        return synchronized(lock) {
            when (path) {
                "v1/user/register" -> {
                    val pubKey = body.str("pub_key") ?: return@synchronized MockResponse().setResponseCode(422)
                    val registered = mapOf("user" to key, "registeredAt" to Instant.now().toString())
                    accessUsers[key] = registered + ("pubKey" to pubKey)
                    val digest = MessageDigest.getInstance("SHA-256").digest((pubKey + key).toByteArray())
                    json(mapOf("crypted" to encoder.encodeToString(digest), "payload" to encoder.encodeToString(Json.write(registered).toByteArray())))
                }
                "v1/status/get" -> accessUsers[key]?.let {
                    json(mapOf("payload" to encoder.encodeToString(Json.write(mapOf("user" to key, "registered" to true,
                        "registeredAt" to it["registeredAt"])).toByteArray())))
                } ?: MockResponse().setResponseCode(404)
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    /** One socket.io client over engine.io 4: open, namespace connect with the token, events, pings. */
    private inner class SocketIo : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send("0" + Json.write(mapOf("sid" to UUID.randomUUID().toString(), "upgrades" to emptyList<Any>(),
                "pingInterval" to PING_MS, "pingTimeout" to PING_MS, "maxPayload" to 1_000_000L)))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            when {
                text.startsWith("40") -> {
                    val auth = Json.parseObject(text.removePrefix("40").ifEmpty { "{}" })
                    val userId = synchronized(lock) { auth.str("token")?.let { tokens[it] } }
                    if (userId == null) {
                        webSocket.send("44" + Json.write(mapOf("message" to "invalid token")))
                    } else {
                        sockets[webSocket] = userId
                        webSocket.send("40" + Json.write(mapOf("sid" to UUID.randomUUID().toString())))
                    }
                }
                text == "41" -> sockets.remove(webSocket)
                text == "2" -> webSocket.send("3")
                text.startsWith("42") -> webSocket.send("42" + Json.write(listOf("exception", mapOf("error_message" to "no client events are served"))))
            }
        }

        /** A client closing its socket (socket.io disconnect) gets the close answered, which ends the connection. */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sockets.remove(webSocket)
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            sockets.remove(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets.remove(webSocket)
        }
    }

    companion object {
        const val PROPERTY_ACCESS_SERVICE_URL = "eventapp.accessService.baseUrl"
        private const val OK = 1000L
        private const val PAGE_SIZE = 50
        private const val PING_MS = 25_000L

        /** The server started last in this process, for a test to read what it got. */
        @Volatile var started: ChatServer? = null

        /** Error numbers of the operations (the SDK's ApiErrorType). */
        private val ERRORS = mapOf(
            "getChatMessages" to 1001L, "addChatMessage" to 1002L, "addChatMessageWithPhoto" to 1003L,
            "addChatAndJoin" to 1004L, "joinChat" to 1005L, "leaveChat" to 1006L, "deleteInvitation" to 1013L,
            "getActivePhotoFilters" to 1014L, "markChatMessagesAsReceived" to 1015L, "markChatMessagesAsRead" to 1016L,
            "getImageData" to 1018L, "getSurvey" to 1027L, "addSurveyAnswers" to 1028L, "setDeviceParameters" to 1029L,
            "getRelatedUsers" to 1030L, "getHomeSpace" to 1032L, "setUserProfilePhoto" to 1033L, "addGeofenceEvent" to 1037L,
            "getUser" to 1038L, "setAppUserLocation" to 1040L, "getPhotoFilters" to 1041L, "getGeofences" to 1042L,
            "getPreloadedChatMessages" to 1043L, "markPreloadedChatMessagesAsReceived" to 1044L,
            "startPaymentSession" to 1045L, "getPurchasedItemCollection" to 1046L, "shareTicket" to 1047L,
            "getShopProduct" to 1048L, "addShopProductToOpenOrder" to 1049L, "clearOpenOrder" to 1050L,
            "getTimetable" to 1051L, "setAppUser" to 1052L, "deleteUser" to 1053L, "addChatAndPrepare" to 1054L,
            "startChat" to 1056L, "prepareChat" to 1056L, "getAccessCodeInfo" to 1008L, "generateShareLink" to 1057L,
            "setShowFlowStorageValues" to 1060L, "getOnboardingInformation" to 1032L,
        )
    }
}
