/*
 * Declares the Retrofit service for the Close backend. Each method turns one request object into a
 * JSON POST to the same relative path v1/ and returns an unexecuted Call typed to the matching
 * response class. Because every endpoint shares that path, the serialized body is the only thing
 * that tells operations apart, so each request class stands for one operation. CloserApiCreator
 * builds the implementation, which adds the access-token header and Moshi conversion. Callers then
 * run each Call, for example with CloserApiCallback, which requires the response class to extend
 * BaseApiResponse.
 */
package com.garnoro.close.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import com.garnoro.close.api.request.AddChatAndJoinRequest
import com.garnoro.close.api.request.AddChatAndPrepareRequest
import com.garnoro.close.api.request.AddChatMessageRequest
import com.garnoro.close.api.request.AddChatMessageWithPhotoRequest
import com.garnoro.close.api.request.AddGeofenceEventRequest
import com.garnoro.close.api.request.AddShopProductToOpenOrderRequest
import com.garnoro.close.api.request.AddSurveyAnswersRequest
import com.garnoro.close.api.request.AddUnverifiedUserRequest
import com.garnoro.close.api.request.AddVerifiedUserByRegistrationIdRequest
import com.garnoro.close.api.request.ClearOpenOrderRequest
import com.garnoro.close.api.request.DeleteInvitationRequest
import com.garnoro.close.api.request.DeleteTestDataRequest
import com.garnoro.close.api.request.DeleteUserRequest
import com.garnoro.close.api.request.GenerateShareLinkRequest
import com.garnoro.close.api.request.GetAccessCodeInfoRequest
import com.garnoro.close.api.request.GetActivePhotoFiltersRequest
import com.garnoro.close.api.request.GetChatMessagesRequest
import com.garnoro.close.api.request.GetGeofencesRequest
import com.garnoro.close.api.request.GetHomeSpaceRequest
import com.garnoro.close.api.request.GetImageDataRequest
import com.garnoro.close.api.request.GetOnboardingInformationRequest
import com.garnoro.close.api.request.GetPhotoFiltersRequest
import com.garnoro.close.api.request.GetPreloadedChatMessagesRequest
import com.garnoro.close.api.request.GetPurchasedItemCollectionRequest
import com.garnoro.close.api.request.GetRelatedUsersRequest
import com.garnoro.close.api.request.GetShopProductRequest
import com.garnoro.close.api.request.GetSurveyRequest
import com.garnoro.close.api.request.GetTimetableRequest
import com.garnoro.close.api.request.GetUserRequest
import com.garnoro.close.api.request.JoinChatRequest
import com.garnoro.close.api.request.LeaveChatRequest
import com.garnoro.close.api.request.MarkChatMessagesAsReadRequest
import com.garnoro.close.api.request.MarkChatMessagesAsReceivedRequest
import com.garnoro.close.api.request.MarkPreloadedChatMessagesAsReceivedRequest
import com.garnoro.close.api.request.PayOrderOfflineRequest
import com.garnoro.close.api.request.PrepareChatRequest
import com.garnoro.close.api.request.RemoveUserFromChatRequest
import com.garnoro.close.api.request.RevokeShareLinkRequest
import com.garnoro.close.api.request.SetAppUserLocationRequest
import com.garnoro.close.api.request.SetAppUserRequest
import com.garnoro.close.api.request.SetDeviceParametersRequest
import com.garnoro.close.api.request.SetShowFlowStorageValuesRequest
import com.garnoro.close.api.request.SetUserProfilePhotoRequest
import com.garnoro.close.api.request.ShareTicketRequest
import com.garnoro.close.api.request.StartChatRequest
import com.garnoro.close.api.request.StartPaymentSessionRequest
import com.garnoro.close.api.request.VerifyUserRequest
import com.garnoro.close.api.response.AddChatAndJoinResponse
import com.garnoro.close.api.response.AddChatAndPrepareResponse
import com.garnoro.close.api.response.AddChatMessageResponse
import com.garnoro.close.api.response.AddChatMessageWithPhotoResponse
import com.garnoro.close.api.response.AddGeofenceEventResponse
import com.garnoro.close.api.response.AddShopProductToOpenOrderResponse
import com.garnoro.close.api.response.AddSurveyAnswersResponse
import com.garnoro.close.api.response.AddUnverifiedUserResponse
import com.garnoro.close.api.response.AddVerifiedUserByRegistrationIdResponse
import com.garnoro.close.api.response.ClearOpenOrderResponse
import com.garnoro.close.api.response.DeleteInvitationResponse
import com.garnoro.close.api.response.DeleteTestDataResponse
import com.garnoro.close.api.response.DeleteUserResponse
import com.garnoro.close.api.response.GenerateShareLinkResponse
import com.garnoro.close.api.response.GetAccessCodeInfoResponse
import com.garnoro.close.api.response.GetActivePhotoFiltersResponse
import com.garnoro.close.api.response.GetChatMessagesResponse
import com.garnoro.close.api.response.GetGeofencesResponse
import com.garnoro.close.api.response.GetHomeSpaceResponse
import com.garnoro.close.api.response.GetImageDataResponse
import com.garnoro.close.api.response.GetOnboardingInformationResponse
import com.garnoro.close.api.response.GetPhotoFiltersResponse
import com.garnoro.close.api.response.GetPreloadedChatMessagesResponse
import com.garnoro.close.api.response.GetPurchasedItemCollectionResponse
import com.garnoro.close.api.response.GetRelatedUsersResponse
import com.garnoro.close.api.response.GetShopProductResponse
import com.garnoro.close.api.response.GetSurveyResponse
import com.garnoro.close.api.response.GetTimetableResponse
import com.garnoro.close.api.response.GetUserResponse
import com.garnoro.close.api.response.JoinChatResponse
import com.garnoro.close.api.response.LeaveChatResponse
import com.garnoro.close.api.response.MarkChatMessagesAsReadResponse
import com.garnoro.close.api.response.MarkChatMessagesAsReceivedResponse
import com.garnoro.close.api.response.MarkPreloadedChatMessagesAsReceivedResponse
import com.garnoro.close.api.response.PayOrderOfflineResponse
import com.garnoro.close.api.response.PrepareChatResponse
import com.garnoro.close.api.response.RemoveUserFromChatResponse
import com.garnoro.close.api.response.RevokeShareLinkResponse
import com.garnoro.close.api.response.SetAppUserLocationResponse
import com.garnoro.close.api.response.SetAppUserResponse
import com.garnoro.close.api.response.SetDeviceParametersResponse
import com.garnoro.close.api.response.SetShowFlowStorageValuesResponse
import com.garnoro.close.api.response.SetUserProfilePhotoResponse
import com.garnoro.close.api.response.ShareTicketResponse
import com.garnoro.close.api.response.StartChatResponse
import com.garnoro.close.api.response.StartPaymentSessionResponse
import com.garnoro.close.api.response.VerifyUserResponse

/**
 * Internal, so only code in this module can reach it. The implementation is a runtime proxy from
 * retrofit.create, and Retrofit checks each method's annotations when that method is first called.
 * A new method without an HTTP annotation or a body therefore throws at its first call, not at
 * startup.
 */
internal interface CloserApi {

    /**
     * The path v1/ is relative and is resolved against the base URL given to CloserApiCreator: a
     * base path ending in /api/ yields /api/v1/, while a leading slash here would drop the base
     * path. The returned Call does nothing until execute or enqueue, and it can run only once, so
     * a retry needs call.clone().
     */
    @POST("v1/")
    fun setDeviceParameters(@Body request: SetDeviceParametersRequest): Call<SetDeviceParametersResponse>

    /**
     * The body object goes through the Moshi converter, so its property names, as Moshi maps them,
     * become the JSON keys the server receives; renaming a Kotlin property changes the wire
     * format.
     */
    @POST("v1/")
    fun setAppUser(@Body request: SetAppUserRequest): Call<SetAppUserResponse>

    /**
     * Any Date property in a request like this one is written as an RFC 3339 string by the adapter
     * registered in CloserApiCreator; other types go through the reflective Kotlin adapter
     * factory.
     */
    @POST("v1/")
    fun setAppUserLocation(@Body request: SetAppUserLocationRequest): Call<SetAppUserLocationResponse>

    /**
     * Moshi parses the response body into the declared response class; a JSON shape that does not
     * fit surfaces in onFailure as a Moshi exception and never reaches the success path.
     */
    @POST("v1/")
    fun getUser(@Body request: GetUserRequest): Call<GetUserResponse>

    /**
     * Differs from getPhotoFilters only in its request and response classes; both post to the same
     * path, so swapping the request type silently switches the operation.
     */
    @POST("v1/")
    fun getActivePhotoFilters(@Body request: GetActivePhotoFiltersRequest): Call<GetActivePhotoFiltersResponse>

    @POST("v1/")
    fun getAccessCodeInfo(@Body request: GetAccessCodeInfoRequest): Call<GetAccessCodeInfoResponse>

    @POST("v1/")
    fun getRelatedUsers(@Body request: GetRelatedUsersRequest): Call<GetRelatedUsersResponse>

    /**
     * verifyUser, addUnverifiedUser and addVerifiedUserByRegistrationId all carry the same
     * Api-Access-Token header from the interceptor; any user identity must therefore travel in the
     * request body.
     */
    @POST("v1/")
    fun verifyUser(@Body request: VerifyUserRequest): Call<VerifyUserResponse>

    @POST("v1/")
    fun addUnverifiedUser(@Body request: AddUnverifiedUserRequest): Call<AddUnverifiedUserResponse>

    @POST("v1/")
    fun addVerifiedUserByRegistrationId(@Body request: AddVerifiedUserByRegistrationIdRequest): Call<AddVerifiedUserByRegistrationIdResponse>

    @POST("v1/")
    fun getSurvey(@Body request: GetSurveyRequest): Call<GetSurveyResponse>

    @POST("v1/")
    fun addSurveyAnswers(@Body request: AddSurveyAnswersRequest): Call<AddSurveyAnswersResponse>

    @POST("v1/")
    fun getTimetable(@Body request: GetTimetableRequest): Call<GetTimetableResponse>

    /**
     * generateShareLink and revokeShareLink are independent calls; this interface keeps no state
     * between them, so whatever identifies a link has to be sent back by the caller in the revoke
     * request.
     */
    @POST("v1/")
    fun generateShareLink(@Body request: GenerateShareLinkRequest): Call<GenerateShareLinkResponse>

    @POST("v1/")
    fun revokeShareLink(@Body request: RevokeShareLinkRequest): Call<RevokeShareLinkResponse>

    @POST("v1/")
    fun getOnboardingInformation(@Body request: GetOnboardingInformationRequest): Call<GetOnboardingInformationResponse>

    /**
     * The return type is a converted response rather than a streamed ResponseBody, so the whole
     * reply is buffered and parsed in memory before the callback runs.
     */
    @POST("v1/")
    fun getImageData(@Body request: GetImageDataRequest): Call<GetImageDataResponse>

    @POST("v1/")
    fun setUserProfilePhoto(@Body request: SetUserProfilePhotoRequest): Call<SetUserProfilePhotoResponse>

    @POST("v1/")
    fun setShowFlowStorageValues(@Body request: SetShowFlowStorageValuesRequest): Call<SetShowFlowStorageValuesResponse>

    /**
     * Like every method here this is a POST with no query parameters, so any filtering has to be
     * expressed in the request body.
     */
    @POST("v1/")
    fun getGeofences(@Body request: GetGeofencesRequest): Call<GetGeofencesResponse>

    /**
     * An IOException after the request was sent reaches onFailure and is reported as
     * INTERNET_OFFLINE, even though the server may already have acted on it, so repeating a
     * payment call through clone can send the operation twice.
     */
    @POST("v1/")
    fun startPaymentSession(@Body request: StartPaymentSessionRequest): Call<StartPaymentSessionResponse>

    @POST("v1/")
    fun payOrderOffline(@Body request: PayOrderOfflineRequest): Call<PayOrderOfflineResponse>

    @POST("v1/")
    fun shareTicket(@Body request: ShareTicketRequest): Call<ShareTicketResponse>

    @POST("v1/")
    fun getHomeSpace(@Body request: GetHomeSpaceRequest): Call<GetHomeSpaceResponse>

    @POST("v1/")
    fun getPhotoFilters(@Body request: GetPhotoFiltersRequest): Call<GetPhotoFiltersResponse>

    /**
     * startChat through addChatAndJoin use separate request classes on the one path; the combined
     * calls addChatAndPrepare and addChatAndJoin each go out as one request rather than two
     * chained calls.
     */
    @POST("v1/")
    fun startChat(@Body request: StartChatRequest): Call<StartChatResponse>

    @POST("v1/")
    fun prepareChat(@Body request: PrepareChatRequest): Call<PrepareChatResponse>

    @POST("v1/")
    fun joinChat(@Body request: JoinChatRequest): Call<JoinChatResponse>

    @POST("v1/")
    fun leaveChat(@Body request: LeaveChatRequest): Call<LeaveChatResponse>

    @POST("v1/")
    fun deleteInvitation(@Body request: DeleteInvitationRequest): Call<DeleteInvitationResponse>

    @POST("v1/")
    fun removeUserFromChat(@Body request: RemoveUserFromChatRequest): Call<RemoveUserFromChatResponse>

    @POST("v1/")
    fun addChatMessage(@Body request: AddChatMessageRequest): Call<AddChatMessageResponse>

    /**
     * Unlike addChatMessage, this request type may include photo content, which still travels
     * inside the JSON body because no multipart annotations are used.
     */
    @POST("v1/")
    fun addChatMessageWithPhoto(@Body request: AddChatMessageWithPhotoRequest): Call<AddChatMessageWithPhotoResponse>

    @POST("v1/")
    fun addChatAndPrepare(@Body request: AddChatAndPrepareRequest): Call<AddChatAndPrepareResponse>

    @POST("v1/")
    fun addChatAndJoin(@Body request: AddChatAndJoinRequest): Call<AddChatAndJoinResponse>

    @POST("v1/")
    fun getChatMessages(@Body request: GetChatMessagesRequest): Call<GetChatMessagesResponse>

    /**
     * Marking as read and marking as received are separate calls with separate request types;
     * nothing in this interface orders them, so any required sequence has to be kept by the
     * caller.
     */
    @POST("v1/")
    fun markChatMessagesAsRead(@Body request: MarkChatMessagesAsReadRequest): Call<MarkChatMessagesAsReadResponse>

    @POST("v1/")
    fun markChatMessagesAsReceived(@Body request: MarkChatMessagesAsReceivedRequest): Call<MarkChatMessagesAsReceivedResponse>

    @POST("v1/")
    fun getShopProduct(@Body request: GetShopProductRequest): Call<GetShopProductResponse>

    /**
     * addShopProductToOpenOrder and clearOpenOrder each send one request, and this interface holds
     * no state between calls, so each response is the only client-side view of the result.
     */
    @POST("v1/")
    fun addShopProductToOpenOrder(@Body request: AddShopProductToOpenOrderRequest): Call<AddShopProductToOpenOrderResponse>

    @POST("v1/")
    fun clearOpenOrder(@Body request: ClearOpenOrderRequest): Call<ClearOpenOrderResponse>

    @POST("v1/")
    fun deleteUser(@Body request: DeleteUserRequest): Call<DeleteUserResponse>

    @POST("v1/")
    fun addGeofenceEvent(@Body request: AddGeofenceEventRequest): Call<AddGeofenceEventResponse>

    @POST("v1/")
    fun getPurchasedItemCollection(@Body request: GetPurchasedItemCollectionRequest): Call<GetPurchasedItemCollectionResponse>

    /**
     * The preloaded-message pair mirrors getChatMessages and markChatMessagesAsReceived, but uses
     * its own request and response classes, so the two flows cannot share a callback type
     * parameter.
     */
    @POST("v1/")
    fun getPreloadedChatMessages(@Body request: GetPreloadedChatMessagesRequest): Call<GetPreloadedChatMessagesResponse>

    @POST("v1/")
    fun markPreloadedChatMessagesAsReceived(@Body request: MarkPreloadedChatMessagesAsReceivedRequest): Call<MarkPreloadedChatMessagesAsReceivedResponse>

    @POST("v1/")
    fun deleteTestData(@Body request: DeleteTestDataRequest): Call<DeleteTestDataResponse>
}
