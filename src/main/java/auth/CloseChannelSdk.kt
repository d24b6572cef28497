package auth

/**
 * Holds the app-user API token of the chat SDK; every chat request carries it in its context and the
 * socket sends it in its handshake. Empty until a token is restored or a user is registered.
 */
object CloseChannelSdk {
    var token: String = ""
}
