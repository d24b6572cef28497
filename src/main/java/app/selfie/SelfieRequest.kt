package app.selfie

import okhttp3.MultipartBody

/**
 * The multipart parts of one selfie upload (SelfieApi.uploadSelfies), sent by SelfieListSyncCoroutine.
 */
class SelfieRequest(val selfies: List<MultipartBody.Part>)
