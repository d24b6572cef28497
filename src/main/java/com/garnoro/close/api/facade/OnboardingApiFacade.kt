/*
 * Wraps the onboarding calls of CloserApiClient in callback-style methods. Each method builds a
 * request DTO from its arguments, then hands the client a success lambda and a failure handler
 * that baseFailureCallback builds from the caller's failureCallback. The success lambdas turn
 * response DTOs into model objects through the converter objects. The two verification calls
 * report a VerifiedUser only when the response holds both a user DTO and a token; otherwise they
 * report an ApiCallError instead. The client is injected during construction, so an instance can
 * be used as soon as it is created.
 */
package com.garnoro.close.api.facade

import android.annotation.SuppressLint
import app.api2.ClientErrorCode
import app.failure.ApiCallError
import app.failure.Failure
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.AppUserConverter
import com.garnoro.close.api.converter.ChatConverter
import com.garnoro.close.api.converter.EventTypeTranslationConverter
import com.garnoro.close.api.converter.InvitationConverter
import com.garnoro.close.api.converter.PublisherConverter
import com.garnoro.close.api.converter.PurchasedItemCollectionConverter
import com.garnoro.close.api.converter.ShowConverter
import com.garnoro.close.api.request.AddUnverifiedUserRequestDto
import com.garnoro.close.api.request.AddVerifiedUserByRegistrationIdRequestDto
import com.garnoro.close.api.request.GetOnboardingInformationRequestDto
import com.garnoro.close.api.request.VerifyUserRequestDto
import com.garnoro.close.model.transfer.OnboardingInfo
import com.garnoro.close.model.transfer.UnverifiedUser
import com.garnoro.close.model.transfer.VerifiedUser
import com.garnoro.close.model.transfer.VerifyUser
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import javax.inject.Inject

/**
 * Lint's CheckResult warning is suppressed for the whole class, so call results left unused here
 * are not flagged.
 */
@SuppressLint("CheckResult")
class OnboardingApiFacade : BaseApiFacade() {

    /**
     * Fills the lateinit closerApiClient from the shared graph; any method called before this
     * injection would throw UninitializedPropertyAccessException.
     */
    init {
        CloseChannelController.graph.inject(this)
    }

    @Inject
    lateinit var closerApiClient: CloserApiClient

    /**
     * On success the caller gets back the same UnverifiedUser it passed in, not data from the
     * response; phoneNumberCountryCode is sent as countryCode.
     */
    fun addUnverifiedUser(
        unverifiedUser: UnverifiedUser,
        successCallback: (UnverifiedUser) -> Unit,
        failureCallback: (Failure) -> Unit) {

        closerApiClient.addUnverifiedUser(
            AddUnverifiedUserRequestDto(
                countryCode = unverifiedUser.phoneNumberCountryCode,
                phoneNumber = unverifiedUser.phoneNumber,
                nickname = unverifiedUser.nickname
            ),
            { successCallback(unverifiedUser) },
            baseFailureCallback(failureCallback)
        )
    }

    /**
     * A null nickname is passed to the request unchanged.
     */
    fun addVerifiedUserByRegistrationId(
        registrationId: String,
        nickname: String?,
        successCallback: (VerifiedUser) -> Unit,
        failureCallback: (Failure) -> Unit) {

        closerApiClient.addVerifiedUserByRegistrationId(
            AddVerifiedUserByRegistrationIdRequestDto(
                registrationId = registrationId,
                nickname = nickname
            ),
            { responseDto ->
                if (responseDto.appUserDto != null && responseDto.token != null) {
                    // Only the user DTO is converted; the token is handed to VerifiedUser as
                    // received.
                    successCallback(
                        VerifiedUser(
                            AppUserConverter.convertDtoToModel(responseDto.appUserDto),
                            responseDto.token
                        )
                    )
                } else {
                    // The exception is only created, it is neither thrown nor passed on
                    LogForCrashlyticsException("Success verifyUser with empty token", null)
                    // This uses the same error code as verifyUser, so a caller cannot tell from
                    // the code which of the two calls returned the incomplete response.
                    failureCallback(ApiCallError(ClientErrorCode.VERIFY_USER_WITH_EMPTY_TOKEN))
                }
            },
            baseFailureCallback(failureCallback)
        )
    }

    /**
     * The request carries no fields. Each list in the response goes through its own converter, and
     * the results are gathered into one OnboardingInfo.
     */
    fun getOnboardingInfo(
        successCallback: (OnboardingInfo) -> Unit,
        failureCallback: (Failure) -> Unit) {

        closerApiClient.getOnboardingInformation(
            GetOnboardingInformationRequestDto(),
            { responseDto ->
                successCallback(
                    OnboardingInfo(
                        nickname = responseDto.nickname,
                        chats = ChatConverter.convertDtoToModel(responseDto.chatDtos),
                        invitations = InvitationConverter.convertDtoToModel(responseDto.invitationDtos),
                        purchasedItemCollections = PurchasedItemCollectionConverter.convertDtoToModel(responseDto.purchasedItemCollectionDtos),
                        shows = ShowConverter.convertDtoToModel(responseDto.showDtos),
                        publishers = PublisherConverter.convertDtoToModel(responseDto.publisherDtos),
                        eventTypeTranslations = responseDto.eventTypeTranslationDtos.let {
                            // The per-event-type translation lists are flattened into one list, while the
                            // other lists are passed on as the converters return them.
                            EventTypeTranslationConverter.convertDtoToModel(it).flatten()
                        }
                    )
                )
            },
            baseFailureCallback(failureCallback)
        )
    }

    /**
     * Sends the phone number and verification code. The response is checked the same way as in
     * addVerifiedUserByRegistrationId: a missing user DTO or token turns a successful call into a
     * failure.
     */
    fun verifyUser(
        verifyUser: VerifyUser,
        successCallback: (VerifiedUser) -> Unit,
        failureCallback: (Failure) -> Unit) {

        closerApiClient.verifyUser(
            VerifyUserRequestDto(
                phoneNumber = verifyUser.phoneNumber,
                verificationCode = verifyUser.verificationCode
            ),
            { responseDto ->
                if (responseDto.appUserDto != null && responseDto.token != null) {
                    successCallback(
                        VerifiedUser(
                                AppUserConverter.convertDtoToModel(responseDto.appUserDto),
                                responseDto.token
                            )
                    )
                } else {
                    // The exception is only created, it is neither thrown nor passed on
                    LogForCrashlyticsException("Success verifyUser with empty token", null)
                    failureCallback(ApiCallError(ClientErrorCode.VERIFY_USER_WITH_EMPTY_TOKEN))
                }
            },
            baseFailureCallback(failureCallback)
        )
    }

    companion object {
        private const val TAG = "ChatMessageApiFacade"

    }

}
