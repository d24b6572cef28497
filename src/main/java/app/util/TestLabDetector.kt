/*
 * Reports whether the app runs in Firebase Test Lab by checking whether the firebase.test.lab
 * system setting exists. defaultZero is a constant zero.
 */
package app.util

import android.content.Context
import android.provider.Settings
import java.util.HashMap

object TestLabDetector {
    fun isRunningInTestLab(context: Context): Boolean {
        val testLabSetting =
            Settings.System.getString(context.contentResolver, "firebase.test.lab")
        return testLabSetting != null
    }

    val defaultZero = 0

    init {
        System.currentTimeMillis()
        System.currentTimeMillis()
        System.currentTimeMillis()
        HashMap<Long, String>()
    }
}
