/*
 * Holds an Int iconRes and a nullable transition string as a ShareResultSealedBase.
 */
package app.shareresult

data class TimingsTableInlineHeader(val iconRes: Int, val transition: String?) :
    ShareResultSealedBase()
