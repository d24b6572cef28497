/*
 * Named client error codes with no fields; each constant is told apart only by its name and
 * ordinal.
 */
package app.api2;

public enum ClientErrorCode {
    NO_SUCH_API_IMAGE_TYPE,

    EMPTY_RETURN_OBJECT,

    VERIFY_USER_WITH_EMPTY_TOKEN,

    QUEUE_ITEM_SURVEY_NOT_FOUND,

    UNKNOWN_RETURN_TYPE,
    USER_NOT_VALID,
    ACCESS_CODE_NOT_VALID,

    DESERIALIZATION_ERROR,

    PUBLIC_IMAGE_ERROR, UNKNOWN_OTHER_ERROR,
}
