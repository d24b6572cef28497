/*
 * Gives the rest of the SDK one object through which every backend operation is started, without
 * callers touching the api layer or the session token themselves. Construction builds a single api
 * object from the config; after that, each call takes a caller dto, wraps it into that operation's
 * request type, starts the matching api call and hands the result to registerCallback, which
 * routes the outcome to either the typed success lambda or the ApiFailure lambda. The client keeps
 * no mutable state of its own, so the only ordering it relies on is that CloseChannelSdk.token
 * hold the intended value before a call is made.
 */
package com.garnoro.close.api

import auth.CloseChannelSdk
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.api.response.*
import com.garnoro.close.api.CloserApiCallbacks.registerCallback
import com.garnoro.close.api.request.AddChatAndJoinRequest
import com.garnoro.close.api.request.AddChatAndJoinRequestDto
import com.garnoro.close.api.request.AddChatAndPrepareRequest
import com.garnoro.close.api.request.AddChatAndPrepareRequestDto
import com.garnoro.close.api.request.AddChatMessageRequest
import com.garnoro.close.api.request.AddChatMessageRequestDto
import com.garnoro.close.api.request.AddChatMessageWithPhotoRequest
import com.garnoro.close.api.request.AddChatMessageWithPhotoRequestDto
import com.garnoro.close.api.request.AddGeofenceEventRequest
import com.garnoro.close.api.request.AddGeofenceEventRequestDto
import com.garnoro.close.api.request.AddShopProductToOpenOrderRequest
import com.garnoro.close.api.request.AddShopProductToOpenOrderRequestDto
import com.garnoro.close.api.request.AddSurveyAnswersRequest
import com.garnoro.close.api.request.AddSurveyAnswersRequestDto
import com.garnoro.close.api.request.AddUnverifiedUserRequest
import com.garnoro.close.api.request.AddUnverifiedUserRequestDto
import com.garnoro.close.api.request.AddVerifiedUserByRegistrationIdRequest
import com.garnoro.close.api.request.AddVerifiedUserByRegistrationIdRequestDto
import com.garnoro.close.api.request.ClearOpenOrderRequest
import com.garnoro.close.api.request.ClearOpenOrderRequestDto
import com.garnoro.close.api.request.DeleteInvitationRequest
import com.garnoro.close.api.request.DeleteInvitationRequestDto
import com.garnoro.close.api.request.DeleteTestDataRequest
import com.garnoro.close.api.request.DeleteTestDataRequestDto
import com.garnoro.close.api.request.DeleteUserRequest
import com.garnoro.close.api.request.DeleteUserRequestDto
import com.garnoro.close.api.request.GenerateShareLinkRequest
import com.garnoro.close.api.request.GenerateShareLinkRequestDto
import com.garnoro.close.api.request.GetAccessCodeInfoRequest
import com.garnoro.close.api.request.GetAccessCodeInfoRequestDto
import com.garnoro.close.api.request.GetActivePhotoFiltersRequest
import com.garnoro.close.api.request.GetActivePhotoFiltersRequestDto
import com.garnoro.close.api.request.GetChatMessagesRequest
import com.garnoro.close.api.request.GetChatMessagesRequestDto
import com.garnoro.close.api.request.GetGeofencesRequest
import com.garnoro.close.api.request.GetGeofencesRequestDto
import com.garnoro.close.api.request.GetHomeSpaceRequest
import com.garnoro.close.api.request.GetHomeSpaceRequestDto
import com.garnoro.close.api.request.GetImageDataRequest
import com.garnoro.close.api.request.GetImageDataRequestDto
import com.garnoro.close.api.request.GetOnboardingInformationRequest
import com.garnoro.close.api.request.GetOnboardingInformationRequestDto
import com.garnoro.close.api.request.GetPhotoFiltersRequest
import com.garnoro.close.api.request.GetPhotoFiltersRequestDto
import com.garnoro.close.api.request.GetPreloadedChatMessagesRequest
import com.garnoro.close.api.request.GetPreloadedChatMessagesRequestDto
import com.garnoro.close.api.request.GetPurchasedItemCollectionRequest
import com.garnoro.close.api.request.GetPurchasedItemCollectionRequestDto
import com.garnoro.close.api.request.GetRelatedUsersRequest
import com.garnoro.close.api.request.GetRelatedUsersRequestDto
import com.garnoro.close.api.request.GetShopProductRequest
import com.garnoro.close.api.request.GetShopProductRequestDto
import com.garnoro.close.api.request.GetSurveyRequest
import com.garnoro.close.api.request.GetSurveyRequestDto
import com.garnoro.close.api.request.GetTimetableRequest
import com.garnoro.close.api.request.GetTimetableRequestDto
import com.garnoro.close.api.request.GetUserRequest
import com.garnoro.close.api.request.GetUserRequestDto
import com.garnoro.close.api.request.JoinChatRequest
import com.garnoro.close.api.request.JoinChatRequestDto
import com.garnoro.close.api.request.LeaveChatRequest
import com.garnoro.close.api.request.LeaveChatRequestDto
import com.garnoro.close.api.request.MarkChatMessagesAsReadRequest
import com.garnoro.close.api.request.MarkChatMessagesAsReadRequestDto
import com.garnoro.close.api.request.MarkChatMessagesAsReceivedRequest
import com.garnoro.close.api.request.MarkChatMessagesAsReceivedRequestDto
import com.garnoro.close.api.request.MarkPreloadedChatMessagesAsReceivedRequest
import com.garnoro.close.api.request.MarkPreloadedChatMessagesAsReceivedRequestDto
import com.garnoro.close.api.request.PayOrderOfflineRequest
import com.garnoro.close.api.request.PayOrderOfflineRequestDto
import com.garnoro.close.api.request.PrepareChatRequest
import com.garnoro.close.api.request.PrepareChatRequestDto
import com.garnoro.close.api.request.RemoveUserFromChatRequest
import com.garnoro.close.api.request.RemoveUserFromChatRequestDto
import com.garnoro.close.api.request.RevokeShareLinkRequest
import com.garnoro.close.api.request.RevokeShareLinkRequestDto
import com.garnoro.close.api.request.SetAppUserLocationRequest
import com.garnoro.close.api.request.SetAppUserLocationRequestDto
import com.garnoro.close.api.request.SetAppUserRequest
import com.garnoro.close.api.request.SetAppUserRequestDto
import com.garnoro.close.api.request.SetDeviceParametersRequest
import com.garnoro.close.api.request.SetDeviceParametersRequestDto
import com.garnoro.close.api.request.SetShowFlowStorageValuesRequest
import com.garnoro.close.api.request.SetShowFlowStorageValuesRequestDto
import com.garnoro.close.api.request.SetUserProfilePhotoRequest
import com.garnoro.close.api.request.SetUserProfilePhotoRequestDto
import com.garnoro.close.api.request.ShareTicketRequest
import com.garnoro.close.api.request.ShareTicketRequestDto
import com.garnoro.close.api.request.StartChatRequest
import com.garnoro.close.api.request.StartChatRequestDto
import com.garnoro.close.api.request.StartPaymentSessionRequest
import com.garnoro.close.api.request.StartPaymentSessionRequestDto
import com.garnoro.close.api.request.VerifyUserRequest
import com.garnoro.close.api.request.VerifyUserRequestDto
import com.garvizo.close.channel.sdk.CloseChannelConfig

/**
 * Wraps every remote operation in the same shape: build a request from the shared CloseChannelSdk.token and
 * the caller's dto, call the matching closerApi method, and hand its result to registerCallback
 * together with both callbacks. The constructor parameter config is not kept as a property, so
 * only the base URL and access token read here outlive construction.
 */
class CloserApiClient(config: CloseChannelConfig) {

    /**
     * Created once, in the initializer, and reused by every method, so all operations of one
     * client go to the same base URL with the same access token. Switching to another config takes
     * a new CloserApiClient, because config is not kept and closerApi is a val. If createApi
     * throws, the constructor throws and no client exists. The access token read here is separate
     * from CloseChannelSdk.token, which is put into each request object instead.
     */
    private val closerApi = CloserApiCreator.createApi(
        config.api_base_url,
        config.api_access_token
    )

    /**
     * Every public method below follows the same pattern. To add an operation, copy it and keep
     * the CloseChannelSdk.token-then-dto argument order used by each request constructor.
     */
    fun addChatAndJoin(
        dto: AddChatAndJoinRequestDto,
        successCallback: (AddChatAndJoinResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        // Kotlin evaluates these arguments left to right, so the request is built and
        // closerApi.addChatAndJoin is invoked before registerCallback is entered. An exception
        // thrown while doing that propagates straight to the caller of this method, and neither
        // callback is invoked for it.
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.addChatAndJoin(AddChatAndJoinRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * At this layer it differs from addChatAndJoin only in its request and response types. The
     * failure side is the same ApiFailure lambda type for every method, so a caller can pass one
     * shared failure handler to all operations.
     */
    fun addChatAndPrepare(
        dto: AddChatAndPrepareRequestDto,
        successCallback: (AddChatAndPrepareResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        // CloseChannelSdk.token is read at each call, not captured when the client was built, so requests
        // carry whatever value it holds at that moment.
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.addChatAndPrepare(AddChatAndPrepareRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * The dto is forwarded as given: no field is checked, defaulted or altered here, so any rule
     * about message content has to hold before this call or be enforced beyond closerApi.
     */
    fun addChatMessage(
        dto: AddChatMessageRequestDto,
        successCallback: (AddChatMessageResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        // The method returns Unit as soon as registerCallback returns, and the response never
        // comes back through a return value, so code that needs the created message must act
        // inside successCallback.
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.addChatMessage(AddChatMessageRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * dto has a non-null type, so Kotlin callers cannot pass null; a null passed from Java fails
     * Kotlin's parameter check on entry, before any request object is built.
     */
    fun addChatMessageWithPhoto(
        dto: AddChatMessageWithPhotoRequestDto,
        successCallback: (AddChatMessageWithPhotoResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        // Uses its own request and response types, separate from addChatMessage, so a success
        // lambda written for that operation does not compile here.
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.addChatMessageWithPhoto(AddChatMessageWithPhotoRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * A fresh AddGeofenceEventRequest is created on every call, so events sent close together
     * share no request object; the order in which their callbacks fire is not controlled by this
     * class.
     */
    fun addGeofenceEvent(
        dto: AddGeofenceEventRequestDto,
        successCallback: (AddGeofenceEventResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.addGeofenceEvent(AddGeofenceEventRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Nothing here links this call to clearOpenOrder or payOrderOffline. Each method sends its
     * request independently, so any required sequence of adding products, clearing and paying has
     * to be kept by the caller, for example by starting the next step from the previous
     * successCallback.
     */
    fun addShopProductToOpenOrder(
        dto: AddShopProductToOpenOrderRequestDto,
        successCallback: (AddShopProductToOpenOrderResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.addShopProductToOpenOrder(AddShopProductToOpenOrderRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Changing AddSurveyAnswersResponseDto means changing this signature and the matching
     * closerApi method together; otherwise registerCallback gets a callback whose type does not
     * fit the call result and the file no longer compiles.
     */
    fun addSurveyAnswers(
        dto: AddSurveyAnswersRequestDto,
        successCallback: (AddSurveyAnswersResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.addSurveyAnswers(AddSurveyAnswersRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * addUnverifiedUser and addVerifiedUserByRegistrationId are identical at this layer apart from
     * their dto and response types; anything that tells the two kinds of user apart lives in those
     * dtos or behind closerApi.
     */
    fun addUnverifiedUser(
        dto: AddUnverifiedUserRequestDto,
        successCallback: (AddUnverifiedUserResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.addUnverifiedUser(AddUnverifiedUserRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * The request wraps the current CloseChannelSdk.token together with the dto, so a registration
     * made before the token is set carries whatever value the token holds at that moment.
     */
    fun addVerifiedUserByRegistrationId(
        dto: AddVerifiedUserByRegistrationIdRequestDto,
        successCallback: (AddVerifiedUserByRegistrationIdResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.addVerifiedUserByRegistrationId(AddVerifiedUserByRegistrationIdRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Clears through its own request type; it shares no state with addShopProductToOpenOrder
     * inside this client, so two overlapping calls on the same order are not serialized here.
     */
    fun clearOpenOrder(
        dto: ClearOpenOrderRequestDto,
        successCallback: (ClearOpenOrderResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.clearOpenOrder(ClearOpenOrderRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * The only effect visible in this class is starting the call; whether the invitation is gone
     * can only be learned from successCallback or failureCallback.
     */
    fun deleteInvitation(
        dto: DeleteInvitationRequestDto,
        successCallback: (DeleteInvitationResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.deleteInvitation(DeleteInvitationRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Handled exactly like every other operation: this class has no flag or condition that limits
     * which methods may be called.
     */
    fun deleteTestData(
        dto: DeleteTestDataRequestDto,
        successCallback: (DeleteTestDataResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.deleteTestData(DeleteTestDataRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * After this succeeds, CloseChannelSdk.token is not changed by this class, so later calls keep
     * sending whatever value the token still holds.
     */
    fun deleteUser(
        dto: DeleteUserRequestDto,
        successCallback: (DeleteUserResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.deleteUser(DeleteUserRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Paired with revokeShareLink further down; each wraps the same token and its own dto, and
     * neither keeps a record of generated links in this client.
     */
    fun generateShareLink(
        dto: GenerateShareLinkRequestDto,
        successCallback: (GenerateShareLinkResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.generateShareLink(GenerateShareLinkRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Like every method here, the call is started immediately and the method does not block
     * waiting for the result.
     */
    fun getAccessCodeInfo(
        dto: GetAccessCodeInfoRequestDto,
        successCallback: (GetAccessCodeInfoResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getAccessCodeInfo(GetAccessCodeInfoRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * getActivePhotoFilters and getPhotoFilters use separate request and response types, so
     * results from one cannot be handed to a callback written for the other.
     */
    fun getActivePhotoFilters(
        dto: GetActivePhotoFiltersRequestDto,
        successCallback: (GetActivePhotoFiltersResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getActivePhotoFilters(GetActivePhotoFiltersRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Any paging or range selection has to be carried in the dto, because this method adds nothing
     * to the request beyond the token.
     */
    fun getChatMessages(
        dto: GetChatMessagesRequestDto,
        successCallback: (GetChatMessagesResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getChatMessages(GetChatMessagesRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Each call builds a new request; repeated calls are not cached or merged here, so calling
     * this twice sends two requests.
     */
    fun getGeofences(
        dto: GetGeofencesRequestDto,
        successCallback: (GetGeofencesResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getGeofences(GetGeofencesRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Same forwarding shape as the methods above; the home space result reaches the caller only
     * through GetHomeSpaceResponseDto in successCallback.
     */
    fun getHomeSpace(
        dto: GetHomeSpaceRequestDto,
        successCallback: (GetHomeSpaceResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getHomeSpace(GetHomeSpaceRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * The image data is delivered inside GetImageDataResponseDto to successCallback; this method
     * does not store or decode it.
     */
    fun getImageData(
        dto: GetImageDataRequestDto,
        successCallback: (GetImageDataResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getImageData(GetImageDataRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * No precondition is checked before sending, not even whether CloseChannelSdk.token has been
     * set.
     */
    fun getOnboardingInformation(
        dto: GetOnboardingInformationRequestDto,
        successCallback: (GetOnboardingInformationResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getOnboardingInformation(GetOnboardingInformationRequest(CloseChannelSdk.token, dto))
        )
    }

    fun getPhotoFilters(
        dto: GetPhotoFiltersRequestDto,
        successCallback: (GetPhotoFiltersResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getPhotoFilters(GetPhotoFiltersRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Kept separate from getChatMessages at the type level; markPreloadedChatMessagesAsReceived
     * below is the matching acknowledgement call for this set of types.
     */
    fun getPreloadedChatMessages(
        dto: GetPreloadedChatMessagesRequestDto,
        successCallback: (GetPreloadedChatMessagesResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getPreloadedChatMessages(GetPreloadedChatMessagesRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Returns Unit immediately; the purchased items are available only inside successCallback.
     */
    fun getPurchasedItemCollection(
        dto: GetPurchasedItemCollectionRequestDto,
        successCallback: (GetPurchasedItemCollectionResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getPurchasedItemCollection(GetPurchasedItemCollectionRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Forwards the dto unchanged, like getUser, but with its own response type.
     */
    fun getRelatedUsers(
        dto: GetRelatedUsersRequestDto,
        successCallback: (GetRelatedUsersResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getRelatedUsers(GetRelatedUsersRequest(CloseChannelSdk.token, dto))
        )
    }

    fun getShopProduct(
        dto: GetShopProductRequestDto,
        successCallback: (GetShopProductResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getShopProduct(GetShopProductRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Paired with addSurveyAnswers; the client does not link the survey fetched here to answers
     * sent later, so the caller has to carry any identifiers across in the dto.
     */
    fun getSurvey(
        dto: GetSurveyRequestDto,
        successCallback: (GetSurveyResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getSurvey(GetSurveyRequest(CloseChannelSdk.token, dto))
        )
    }

    fun getTimetable(
        dto: GetTimetableRequestDto,
        successCallback: (GetTimetableResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getTimetable(GetTimetableRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Uses the same closerApi instance and base URL as every other method, so all user data comes
     * from the endpoint chosen at construction.
     */
    fun getUser(
        dto: GetUserRequestDto,
        successCallback: (GetUserResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.getUser(GetUserRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * joinChat, leaveChat and removeUserFromChat are independent calls here; the client tracks no
     * chat membership, so issuing them in the right sequence is the caller's job.
     */
    fun joinChat(
        dto: JoinChatRequestDto,
        successCallback: (JoinChatResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.joinChat(JoinChatRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * A failure here reaches failureCallback as an ApiFailure, the same type as for every other
     * operation, so the caller cannot tell from the type alone which call failed unless it passes
     * a distinct lambda.
     */
    fun leaveChat(
        dto: LeaveChatRequestDto,
        successCallback: (LeaveChatResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.leaveChat(LeaveChatRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * markChatMessagesAsRead and markChatMessagesAsReceived share no state here; sending one does
     * not imply or trigger the other.
     */
    fun markChatMessagesAsRead(
        dto: MarkChatMessagesAsReadRequestDto,
        successCallback: (MarkChatMessagesAsReadResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.markChatMessagesAsRead(MarkChatMessagesAsReadRequest(CloseChannelSdk.token, dto))
        )
    }

    fun markChatMessagesAsReceived(
        dto: MarkChatMessagesAsReceivedRequestDto,
        successCallback: (MarkChatMessagesAsReceivedResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.markChatMessagesAsReceived(MarkChatMessagesAsReceivedRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * The acknowledgement counterpart of getPreloadedChatMessages; which messages it covers is
     * decided entirely by the dto.
     */
    fun markPreloadedChatMessagesAsReceived(
        dto: MarkPreloadedChatMessagesAsReceivedRequestDto,
        successCallback: (MarkPreloadedChatMessagesAsReceivedResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.markPreloadedChatMessagesAsReceived(MarkPreloadedChatMessagesAsReceivedRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Builds its request from the token and dto just as startPaymentSession does, but the two
     * calls are not linked inside this client.
     */
    fun payOrderOffline(
        dto: PayOrderOfflineRequestDto,
        successCallback: (PayOrderOfflineResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.payOrderOffline(PayOrderOfflineRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * prepareChat is the stand-alone counterpart of addChatAndPrepare; choosing between them is
     * left to the caller, since both forward their dto unchanged.
     */
    fun prepareChat(
        dto: PrepareChatRequestDto,
        successCallback: (PrepareChatResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.prepareChat(PrepareChatRequest(CloseChannelSdk.token, dto))
        )
    }

    fun removeUserFromChat(
        dto: RemoveUserFromChatRequestDto,
        successCallback: (RemoveUserFromChatResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.removeUserFromChat(RemoveUserFromChatRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Revoking a link shares nothing in this client with generateShareLink; the dto alone
     * identifies which link is meant.
     */
    fun revokeShareLink(
        dto: RevokeShareLinkRequestDto,
        successCallback: (RevokeShareLinkResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.revokeShareLink(RevokeShareLinkRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * setAppUser and setAppUserLocation are separate calls with separate dtos, so updating the
     * user here does not send a location, and the reverse also holds.
     */
    fun setAppUser(
        dto: SetAppUserRequestDto,
        successCallback: (SetAppUserResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.setAppUser(SetAppUserRequest(CloseChannelSdk.token, dto))
        )
    }

    fun setAppUserLocation(
        dto: SetAppUserLocationRequestDto,
        successCallback: (SetAppUserLocationResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.setAppUserLocation(SetAppUserLocationRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Device parameters travel only in the dto; the client adds nothing about the device itself.
     */
    fun setDeviceParameters(
        dto: SetDeviceParametersRequestDto,
        successCallback: (SetDeviceParametersResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.setDeviceParameters(SetDeviceParametersRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Whatever values are stored come from the dto; this method neither reads nor keeps previous
     * values.
     */
    fun setShowFlowStorageValues(
        dto: SetShowFlowStorageValuesRequestDto,
        successCallback: (SetShowFlowStorageValuesResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.setShowFlowStorageValues(SetShowFlowStorageValuesRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Follows the same pattern; the photo content, if any, is carried in the dto, and this method
     * does not inspect or resize it.
     */
    fun setUserProfilePhoto(
        dto: SetUserProfilePhotoRequestDto,
        successCallback: (SetUserProfilePhotoResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.setUserProfilePhoto(SetUserProfilePhotoRequest(CloseChannelSdk.token, dto))
        )
    }

    fun shareTicket(
        dto: ShareTicketRequestDto,
        successCallback: (ShareTicketResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.shareTicket(ShareTicketRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * Like every method here, two calls in a row create two separate requests and two independent
     * callback registrations.
     */
    fun startChat(
        dto: StartChatRequestDto,
        successCallback: (StartChatResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.startChat(StartChatRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * The payment session result is available only through StartPaymentSessionResponseDto in
     * successCallback; nothing is kept on the client for later calls.
     */
    fun startPaymentSession(
        dto: StartPaymentSessionRequestDto,
        successCallback: (StartPaymentSessionResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.startPaymentSession(StartPaymentSessionRequest(CloseChannelSdk.token, dto))
        )
    }

    /**
     * verifyUser ends the file with the same token-then-dto request shape as every method above;
     * adding an operation after it follows the same pattern with its own request, response and
     * closerApi method.
     */
    fun verifyUser(
        dto: VerifyUserRequestDto,
        successCallback: (VerifyUserResponseDto) -> Unit,
        failureCallback: (ApiFailure) -> Unit
    ) {
        // Like the other methods, an exception thrown while building this request or calling
        // closerApi.verifyUser reaches the caller directly, and neither callback is invoked for
        // it.
        registerCallback(
            successCallback,
            failureCallback,
            closerApi.verifyUser(VerifyUserRequest(CloseChannelSdk.token, dto))
        )
    }
}
