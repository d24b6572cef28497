/*
 * Turns an ApiFailure into the app's Failure types, first by failureType and then, for API and
 * HTTP errors, by the numeric code. Both offline kinds become OfflineFailure. Errors the server
 * reports become ApiErrorFailure carrying an ApiErrorCode. Deserialization problems, HTTP status
 * errors and any other type become ApiCallError carrying a ClientErrorCode. The object keeps no
 * state, so each result depends only on the ApiFailure passed in.
 */
package com.garnoro.close.api.converter

import com.garnoro.close.api.ApiErrorType
import com.garnoro.close.api.base.ApiFailure
import com.garnoro.close.api.base.ApiFailureType

import app.api2.ApiErrorCode
import app.api2.ClientErrorCode

import app.failure.ApiCallError
import app.failure.ApiErrorFailure
import app.failure.Failure
import app.failure.OfflineFailure

object FailureConverter {

    /**
     * An unmatched code or failure type does not fail the call; it falls back to UNKNOWN_API_ERROR
     * or UNKNOWN_OTHER_ERROR, so every input yields some Failure.
     */
    fun convertApiFailureToFailure(apiFailure: ApiFailure): Failure =
        when (apiFailure.failureType) {
            // The two offline kinds look the same to callers: each builds a new OfflineFailure
            // with no payload, so anything downstream cannot tell a missing connection from an
            // unreachable API.
            ApiFailureType.INTERNET_OFFLINE -> OfflineFailure()
            ApiFailureType.API_OFFLINE -> OfflineFailure()
            ApiFailureType.API_ERROR -> {
                // A linear search over every ApiErrorType for one whose code equals the failure's
                // code; if two entries shared a code, the first in declaration order would win.
                // For example, a failure whose code equals GET_USER_ERROR's code ends as
                // ApiErrorFailure(ApiErrorCode.GET_USER_ERROR).
                val apiErrorType = ApiErrorType.values().find { it.code == apiFailure.code }

                if (apiErrorType != null) {
                    // This when is an expression over the enum with no else, so Kotlin requires a
                    // branch for every ApiErrorType entry. Adding an entry to ApiErrorType will
                    // not compile until it is mapped here. Each branch maps to the ApiErrorCode
                    // constant of the same name.
                    val apiErrorCode = when (apiErrorType) {
                        ApiErrorType.GET_CHAT_MESSAGES_ERROR -> ApiErrorCode.GET_CHAT_MESSAGES_ERROR
                        ApiErrorType.ADD_CHAT_MESSAGE_ERROR -> ApiErrorCode.ADD_CHAT_MESSAGE_ERROR
                        ApiErrorType.ADD_CHAT_MESSAGE_WITH_PHOTO_ERROR -> ApiErrorCode.ADD_CHAT_MESSAGE_WITH_PHOTO_ERROR
                        ApiErrorType.ADD_CHAT_AND_JOIN_ERROR -> ApiErrorCode.ADD_CHAT_AND_JOIN_ERROR
                        ApiErrorType.JOIN_CHAT_ERROR -> ApiErrorCode.JOIN_CHAT_ERROR
                        ApiErrorType.LEAVE_CHAT_ERROR -> ApiErrorCode.LEAVE_CHAT_ERROR
                        ApiErrorType.TOO_MANY_USERS_IN_CHAT_ERROR -> ApiErrorCode.TOO_MANY_USERS_IN_CHAT_ERROR
                        ApiErrorType.GET_ACCESS_CODE_INFO_ERROR -> ApiErrorCode.GET_ACCESS_CODE_INFO_ERROR
                        ApiErrorType.SHOW_IS_SINGLE_USER_ERROR -> ApiErrorCode.SHOW_IS_SINGLE_USER_ERROR
                        ApiErrorType.GET_ACCESS_CODE_INFO_SHARE_LINK_NOT_VALID -> ApiErrorCode.GET_ACCESS_CODE_INFO_SHARE_LINK_NOT_VALID
                        ApiErrorType.ADD_INVITATIONS_FOR_REGISTERED_USERS_ERROR -> ApiErrorCode.ADD_INVITATIONS_FOR_REGISTERED_USERS_ERROR
                        ApiErrorType.ADD_INVITATIONS_FOR_PHONE_NUMBERS_ERROR -> ApiErrorCode.ADD_INVITATIONS_FOR_PHONE_NUMBERS_ERROR
                        ApiErrorType.DELETE_INVITATION_ERROR -> ApiErrorCode.DELETE_INVITATION_ERROR
                        ApiErrorType.GET_ACTIVE_PHOTO_FILTERS_ERROR -> ApiErrorCode.GET_ACTIVE_PHOTO_FILTERS_ERROR
                        ApiErrorType.MARK_CHAT_MESSAGES_AS_RECEIVED_ERROR -> ApiErrorCode.MARK_CHAT_MESSAGES_AS_RECEIVED_ERROR
                        ApiErrorType.MARK_CHAT_MESSAGES_AS_READ_ERROR -> ApiErrorCode.MARK_CHAT_MESSAGES_AS_READ_ERROR
                        ApiErrorType.GET_IMAGE_DATA_ACCESS_DENIED -> ApiErrorCode.GET_IMAGE_DATA_ACCESS_DENIED
                        ApiErrorType.GET_IMAGE_DATA_ERROR -> ApiErrorCode.GET_IMAGE_DATA_ERROR
                        ApiErrorType.ADD_UNVERIFIED_USER_INVALID_PHONE_NUMBER -> ApiErrorCode.ADD_UNVERIFIED_USER_INVALID_PHONE_NUMBER
                        ApiErrorType.ADD_UNVERIFIED_USER_INVALID_PHONE_NUMBER_COUNTRY_CODE -> ApiErrorCode.ADD_UNVERIFIED_USER_INVALID_PHONE_NUMBER_COUNTRY_CODE
                        ApiErrorType.ADD_UNVERIFIED_USER_PHONE_NUMBER_ALREADY_EXISTS -> ApiErrorCode.ADD_UNVERIFIED_USER_PHONE_NUMBER_ALREADY_EXISTS
                        ApiErrorType.ADD_UNVERIFIED_USER_TOO_MANY_REGISTRATIONS -> ApiErrorCode.ADD_UNVERIFIED_USER_TOO_MANY_REGISTRATIONS
                        ApiErrorType.ADD_UNVERIFIED_USER_ERROR -> ApiErrorCode.ADD_UNVERIFIED_USER_ERROR
                        ApiErrorType.ADD_VERIFIED_USER_NOT_CREATED_BY_REGISTRATION_ID_ERROR -> ApiErrorCode.ADD_VERIFIED_USER_NOT_CREATED_BY_REGISTRATION_ID_ERROR
                        ApiErrorType.VERIFY_USER_ERROR -> ApiErrorCode.VERIFY_USER_ERROR
                        ApiErrorType.ADD_VERIFIED_USER_NOT_CREATED_BY_REGISTRATION_UNKNOWN_ERROR -> ApiErrorCode.ADD_VERIFIED_USER_NOT_CREATED_BY_REGISTRATION_UNKNOWN_ERROR
                        ApiErrorType.GET_SURVEY_ERROR -> ApiErrorCode.GET_SURVEY_ERROR
                        ApiErrorType.ADD_SURVEY_ANSWERS_ERROR -> ApiErrorCode.ADD_SURVEY_ANSWERS_ERROR
                        ApiErrorType.SET_DEVICE_PARAMETERS_ERROR -> ApiErrorCode.SET_DEVICE_PARAMETERS_ERROR
                        ApiErrorType.GET_RELATED_USERS_ERROR -> ApiErrorCode.GET_RELATED_USERS_ERROR
                        ApiErrorType.GET_ACTIVE_GEOFENCES_ERROR -> ApiErrorCode.GET_ACTIVE_GEOFENCES_ERROR
                        ApiErrorType.GET_HOME_SPACE_ERROR -> ApiErrorCode.GET_HOME_SPACE_ERROR
                        ApiErrorType.SET_USER_PROFILE_PHOTO_ERROR -> ApiErrorCode.SET_USER_PROFILE_PHOTO_ERROR
                        ApiErrorType.SET_USER_NICKNAME_ERROR -> ApiErrorCode.SET_USER_NICKNAME_ERROR
                        ApiErrorType.SET_USER_DATE_OF_BIRTH_ERROR -> ApiErrorCode.SET_USER_DATE_OF_BIRTH_ERROR
                        ApiErrorType.SET_USER_COUNTRY_CODE_ERROR -> ApiErrorCode.SET_USER_COUNTRY_CODE_ERROR
                        ApiErrorType.ADD_GEOFENCE_EVENT_ERROR -> ApiErrorCode.ADD_GEOFENCE_EVENT_ERROR
                        ApiErrorType.GET_USER_ERROR -> ApiErrorCode.GET_USER_ERROR
                        ApiErrorType.GET_REGISTERED_USERS_FROM_CONTACT_LIST_ERROR -> ApiErrorCode.GET_REGISTERED_USERS_FROM_CONTACT_LIST_ERROR
                        ApiErrorType.SET_APP_USER_LOCATION_ERROR -> ApiErrorCode.SET_APP_USER_LOCATION_ERROR
                        ApiErrorType.GET_PHOTO_FILTERS_ERROR -> ApiErrorCode.GET_PHOTO_FILTERS_ERROR
                        ApiErrorType.GET_GEOFENCES_ERROR -> ApiErrorCode.GET_GEOFENCES_ERROR
                        ApiErrorType.GET_PRELOADED_CHAT_MESSAGES_ERROR -> ApiErrorCode.GET_PRELOADED_CHAT_MESSAGES_ERROR
                        ApiErrorType.MARK_PRELOADED_CHAT_MESSAGES_AS_RECEIVED_ERROR -> ApiErrorCode.MARK_PRELOADED_CHAT_MESSAGES_AS_RECEIVED_ERROR
                        ApiErrorType.START_PAYMENT_SESSION_ERROR -> ApiErrorCode.START_PAYMENT_SESSION_ERROR
                        ApiErrorType.GET_PURCHASED_ITEM_COLLECTION_ERROR -> ApiErrorCode.GET_PURCHASED_ITEM_COLLECTION_ERROR
                        ApiErrorType.SHARE_TICKET_ERROR -> ApiErrorCode.SHARE_TICKET_ERROR
                        ApiErrorType.GET_SHOP_PRODUCT_ERROR -> ApiErrorCode.GET_SHOP_PRODUCT_ERROR
                        ApiErrorType.ADD_SHOP_PRODUCT_TO_OPEN_ORDER_ERROR -> ApiErrorCode.ADD_SHOP_PRODUCT_TO_OPEN_ORDER_ERROR
                        ApiErrorType.CLEAR_OPEN_ORDER_ERROR -> ApiErrorCode.CLEAR_OPEN_ORDER_ERROR
                        ApiErrorType.GET_TIMETABLE_ERROR -> ApiErrorCode.GET_TIMETABLE_ERROR
                        ApiErrorType.SET_APP_USER_ERROR -> ApiErrorCode.SET_APP_USER_ERROR
                        ApiErrorType.DELETE_USER_ERROR -> ApiErrorCode.DELETE_USER_ERROR
                        ApiErrorType.CHAT_COULD_NOT_BE_CREATED_ERROR -> ApiErrorCode.CHAT_COULD_NOT_BE_CREATED_ERROR
                        ApiErrorType.USER_WAS_REMOVED_FROM_CHAT_ERROR -> ApiErrorCode.USER_WAS_REMOVED_FROM_CHAT_ERROR
                        ApiErrorType.CHAT_DOES_NOT_EXIST_ERROR -> ApiErrorCode.CHAT_DOES_NOT_EXIST_ERROR
                        ApiErrorType.USER_IS_NOT_PART_OF_THIS_CHAT_ERROR -> ApiErrorCode.USER_IS_NOT_PART_OF_THIS_CHAT_ERROR
                        ApiErrorType.GET_ACCESS_CODE_INFO_SHOW_NOT_FOUND -> ApiErrorCode.GET_ACCESS_CODE_INFO_SHOW_NOT_FOUND
                        ApiErrorType.SHOW_NOT_FOUND_ERROR -> ApiErrorCode.SHOW_NOT_FOUND_ERROR
                        ApiErrorType.SET_SHOW_FLOW_STORAGE_VALUES_ERROR -> ApiErrorCode.SET_SHOW_FLOW_STORAGE_VALUES_ERROR
                    }

                    ApiErrorFailure(apiErrorCode)
                } else {
                    // A code that no ApiErrorType carries still gives an ApiErrorFailure, with
                    // UNKNOWN_API_ERROR, so callers treat it as a server error and not a client
                    // one.
                    ApiErrorFailure(ApiErrorCode.UNKNOWN_API_ERROR)
                }
            }
            // For this type the code is not read; the failure type alone decides the
            // ClientErrorCode.
            ApiFailureType.DESERIALIZATION_FAILURE -> ApiCallError(ClientErrorCode.DESERIALIZATION_ERROR)
            // Here the code is treated as the HTTP status and compared as a Long. 401 gives
            // USER_NOT_VALID and 403 gives ACCESS_CODE_NOT_VALID. Any other status, for example
            // 500, falls to UNKNOWN_OTHER_ERROR, the same result every failure type not listed
            // above gets.
            ApiFailureType.HTTP_ERROR ->
                when (apiFailure.code) {
                    // Standard HTTP 401 (Unauthorized) is reported as the user not being valid.
                    401L -> ApiCallError(ClientErrorCode.USER_NOT_VALID)
                    // Standard HTTP 403 (Forbidden) is reported as the access code not being
                    // valid.
                    403L -> ApiCallError(ClientErrorCode.ACCESS_CODE_NOT_VALID)
                    else -> ApiCallError(ClientErrorCode.UNKNOWN_OTHER_ERROR)
                }
            else -> ApiCallError(ClientErrorCode.UNKNOWN_OTHER_ERROR)
        }
}
