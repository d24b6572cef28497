/*
 * Creates one instance from the creator on the first getInstance call and drops the creator
 * afterwards. Later calls return that instance and ignore their argument.
 */
package com.garvizo.close.channel.sdk

// The Double Check Locking Pattern
open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(application: A): T {
        if (instance != null) return instance!!

        synchronized(this) {
            if (instance == null) {
                instance = creator!!(application)
                creator = null
            }
            return instance!!
        }
    }
}
