/*
 * Holds one row of split, time and pace strings as a ShareResultSealedBase.
 */
package app.shareresult

data class TimingsData(val split: String, val time: String, val pace: String) :
    ShareResultSealedBase()
