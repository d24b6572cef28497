package app.pincode

suspend fun pinCodeSaveCoroutine(
    viewModel: PinCodeViewModel,
    query: String?,
) {
    viewModel.prepareSave()
    var repository = viewModel.profileRepository
    var params = LinkedHashMap<String, Any?>()
    // The profile is always marked private; the PIN is only sent when present.
    params.put("is_private", true)
    if (query != null) {
        params.put("pincode", query)
    }
    var callResult = repository.fetchProfileWithSettings(params)
    // Success is signalled only when the call returns data; a failed call leaves the result unset
    // while the save still finishes.
    if (callResult.getData() != null) {
        viewModel.pinSetResult.value = true
    }
    viewModel.finishSave()
}
