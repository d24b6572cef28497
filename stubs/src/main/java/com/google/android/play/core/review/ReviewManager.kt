// Stand-in for Play In-App Review (com.google.android.play:review is not served; it is an app-store
// service): this class requests no review and shows nothing.
package com.google.android.play.core.review

/** Holds no Play connection; MainActivity keeps one as its in-app review delegate. */
class ReviewManager
