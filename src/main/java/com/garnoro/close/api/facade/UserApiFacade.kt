/*
 * Wraps the user-related calls of CloserApiClient for the app. Each public method builds a request
 * DTO, sends it through the client, converts the response DTOs into app models with the converter
 * objects, and passes the result to the caller's success callback. Client-side failures reach the
 * caller's failure callback through baseFailureCallback, which comes from BaseApiFacade. The
 * client is field-injected when the facade is constructed, so every method relies on that
 * injection having succeeded.
 */
package com.garnoro.close.api.facade

import app.model2.AppUser
import app.model2.User
import app.api2.ClientErrorCode
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.AppUserConverter
import com.garnoro.close.api.converter.ChatConverter
import com.garnoro.close.api.converter.EventTypeTranslationConverter
import com.garnoro.close.api.converter.InvitationConverter
import com.garnoro.close.api.converter.PublisherConverter
import com.garnoro.close.api.converter.ShowConverter
import com.garnoro.close.api.converter.UserConverter
import com.garnoro.close.api.request.GetHomeSpaceRequestDto
import com.garnoro.close.api.request.GetRelatedUsersRequestDto
import com.garnoro.close.api.request.GetUserRequestDto
import com.garnoro.close.api.request.SetAppUserRequestDto
import com.garnoro.close.api.request.SetDeviceParametersRequestDto
import com.garnoro.close.api.request.SetUserProfilePhotoRequestDto
import com.garnoro.close.model.transfer.AppUserTransfer
import com.garnoro.close.model.transfer.HomeSpace
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import event.model.PermissionState
import app.failure.ApiCallError
import app.failure.Failure
import javax.inject.Inject

class UserApiFacade : BaseApiFacade() {

    companion object {
        private const val TAG = "UserApiFacade"
    }

    /**
     * Filled by the init block from CloseChannelController.graph; because it is lateinit, any call
     * made before injection would throw instead of reaching the client.
     */
    @Inject
    lateinit var closerApiClient: CloserApiClient

    init {
        CloseChannelController.graph.inject(this)
    }

    /**
     * Turns the three-valued permission state into a nullable Boolean (YES to true, NO to false,
     * UNKNOWN to null), so the request can tell an unanswered permission apart from a refused one.
     * The when has no else branch, so a new PermissionState constant will not compile until it is
     * handled here.
     */
    private fun convertStateToBoolean(state: PermissionState): Boolean? {
        return when (state) {
            PermissionState.YES -> {
                true
            }
            PermissionState.NO -> {
                false
            }
            PermissionState.UNKNOWN -> {
                null
            }
        }
    }

    fun getHomeSpace(
            successCallback: (HomeSpace) -> Unit,
            failureCallback: (Failure) -> Unit) {

        val request = GetHomeSpaceRequestDto()
        // The response lists are converted one at a time and then packed into a single HomeSpace,
        // so the caller receives every list from one callback.
        closerApiClient.getHomeSpace(request, { response ->
            val chats = ChatConverter.convertDtoToModel(response.chatDtos)
            val invitations = InvitationConverter.convertDtoToModel(response.invitationDtos)
            val shows = ShowConverter.convertDtoToModel(response.showDtos)
            val publishers = PublisherConverter.convertDtoToModel(response.publisherDtos)
            // The converter gives one list of translations per event type; they are flattened into
            // one list before HomeSpace is built.
            val eventTypeTranslations = EventTypeTranslationConverter.convertDtoToModel(response.eventTypeTranslationDtos).flatten()
            // A missing unread count becomes 0L, so HomeSpace always gets a non-null Long.
            val unreadDiscoveryItems = response.unreadDiscoveryItems ?: 0L

            val homeSpace = HomeSpace(
                    chats,
                    invitations,
                    shows,
                    publishers,
                    eventTypeTranslations,
                    unreadDiscoveryItems
            )
            successCallback(homeSpace)
        }, baseFailureCallback(failureCallback))
    }

    fun getRelatedUsers(
            successCallback: (List<User>) -> Unit,
            failureCallback: (Failure) -> Unit) {

        val request = GetRelatedUsersRequestDto()
        closerApiClient.getRelatedUsers(request, { response ->
            val users: List<User> = UserConverter.convertDtoToModel(response.userDtos)
            successCallback(users)
        }, baseFailureCallback(failureCallback))
    }

    fun getUser(
            userId: Long,
            successCallback: (User) -> Unit,
            failureCallback: (Failure) -> Unit) {

        val request = GetUserRequestDto(userId)
        // Even when the call succeeds, it only counts as a success if userDto is present.
        closerApiClient.getUser(request, { response ->
            if (response.userDto != null) {
                val user: User = UserConverter.convertDtoToModel(response.userDto)
                successCallback(user)
            } else {
                // A success without a user is logged and reported as EMPTY_RETURN_OBJECT. It goes
                // straight to the caller's failureCallback, not through baseFailureCallback.
                LogForCrashlyticsException("Success getUser with empty userDto", null)
                failureCallback(ApiCallError(ClientErrorCode.EMPTY_RETURN_OBJECT))
            }
        }, baseFailureCallback(failureCallback))
    }

    fun setAppUser(
            appUserTransfer: AppUserTransfer,
            successCallback: (AppUserTransfer?) -> Unit,
            failureCallback: (Failure) -> Unit) {

        // The caller's transfer is converted to a DTO before the request is built.
        val appUserDto = AppUserConverter.convertModelToDto(appUserTransfer)
        val request = SetAppUserRequestDto(appUserDto)
        closerApiClient.setAppUser(request, { response ->
            val appUserTransfer = if (response.appUserDto != null)
                AppUserConverter.convertDtoToModel(response.appUserDto) else null
            successCallback(appUserTransfer)
        }, baseFailureCallback(failureCallback))
    }

    fun setDeviceParameters(
            appUser: AppUser,
            successCallback: () -> Unit,
            failureCallback: (Failure) -> Unit) {

        // The device type is always ANDROID. A null country, avatarUrl or note is sent as an empty
        // string, the second-to-last argument is always an empty string, and each permission is
        // sent as true, false or null through convertStateToBoolean.
        val request = SetDeviceParametersRequestDto(
                SetDeviceParametersRequestDto.DeviceTypeEnum.ANDROID,
                appUser.country ?: "",
                appUser.avatarUrl ?: "",
                convertStateToBoolean(appUser.emailState),
                convertStateToBoolean(appUser.phoneState),
                convertStateToBoolean(appUser.marketingState),
                convertStateToBoolean(appUser.pushState),
                convertStateToBoolean(appUser.smsState),
                convertStateToBoolean(appUser.termsState),
                convertStateToBoolean(appUser.privacyState),
                "",
                appUser.note ?: ""
        )
        // The response body is ignored, so success only tells the caller that the call completed.
        closerApiClient.setDeviceParameters(request, { response ->
            successCallback()
        }, baseFailureCallback(failureCallback))
    }

    fun setUserProfilePhoto(
            jpegBase64: String,
            successCallback: () -> Unit,
            failureCallback: (Failure) -> Unit) {

        // The base64 JPEG string is sent exactly as given; nothing here checks its format or size.
        val request = SetUserProfilePhotoRequestDto(jpegBase64)
        closerApiClient.setUserProfilePhoto(request, { response ->
            successCallback()
        }, baseFailureCallback(failureCallback))
    }
}
