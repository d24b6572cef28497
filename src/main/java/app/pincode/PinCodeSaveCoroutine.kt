/*
 * Saves the confirmed PIN through the profile repository and marks the profile private. Success is
 * signalled only when the response carries data, and loading shows for the whole call.
 */
package app.pincode

suspend fun pinCodeSaveCoroutine(
    viewModel: PinCodeViewModel,
    query: String?,
) {
    viewModel.showLoading()
    var repository = viewModel.profileRepository
    var params = LinkedHashMap<String, Any?>()
    params.put("is_private", true)
    // A null query still sends the private flag, just without a PIN.
    if (query != null) {
        params.put("pincode", query)
    }
    var callResult = repository.fetchProfileWithSettings(params)
    if (callResult.data != null) {
        viewModel.pinSetResult.value = true
    }
    viewModel.hideLoading()
}
