package app.logging

import android.util.Log

/** Static logging facade: every call goes through the relaying tree to the planted trees. */
object Log2 {
    private val chain = LogTree(LogTree.PRIORITY_CHAIN)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = chain.debug(message, *args)

    @JvmStatic
    fun d(e: Exception?, message: String?, vararg args: Any?) {
        LogForest.trees.forEach { it.log(Log.DEBUG, e, message, *args) }
    }

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = chain.debug(message, *args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = chain.error(message, *args)

    @JvmStatic
    fun e(e: Exception?, message: String?, vararg args: Any?) = chain.error(e, message, *args)

    @JvmStatic
    fun e(e: Exception?) = chain.error(e)

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = chain.error(message, *args)

    @JvmStatic
    fun error(e: Exception?) = chain.error(e)

    @JvmStatic
    fun logException(e: Exception?) = chain.error(e)

    // A message under an explicit tag; the tag applies to this one message only.
    @JvmStatic
    fun log(tag: String, message: String?) {
        LogForest.trees.forEach {
            it.explicitTag.set(tag)
            it.debug(message)
        }
    }

    @JvmStatic
    fun play(message: String?, vararg args: Any?) = chain.info(message, *args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = chain.info(message, *args)
}
