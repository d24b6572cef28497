/*
 * Analytics interface whose only member is a provider enum, holding just FIREBASE.
 */
package nu.veldezo.shared.analytics

interface Analytics {

    enum class Provider {
        FIREBASE
    }
}
