/*
 * Defines a fixed catalogue of analytics event kinds as enum constants. Each constant carries a
 * lowercase snake_case string, stored as both a wire name and a label, plus two version numbers.
 * Every constant is declared with a single string. That string goes through the one-argument
 * constructor and on to the two-argument one, so wireName and label hold the same text and both
 * version fields become 2. allValues returns a freshly built array that lists the constants by
 * hand in their declaration order, kept apart from the compiler-provided values(). All four fields
 * are final and are set once per constant when the enum class loads.
 */
package events;

/**
 * Constants are singletons created once, in declaration order, while the class initialises.
 * ordinal() follows that order, so inserting a constant anywhere but the end shifts the ordinal of
 * each constant after it. Any ordinal saved elsewhere would then point at a different event.
 */
public enum AnalyticsEvent {
    /**
     * Each constant passes one string that matches its own name in lower case, so HOME_START gives
     * home_start. Enum.valueOf still expects the upper-case Java name, not this string, so finding
     * a constant by its wire name needs a separate search over the constants.
     */
    HOME_START("home_start"),
    DISCOVERY_START("discovery_start"),
    CHAT_START("chat_start"),
    SCREEN_SECTION_OPEN("screen_section_open"),
    MESSAGE_RECEIVE("message_receive"),
    GET_CHAT_MESSAGES_CALL("get_chat_messages_call"),
    MESSAGE_SEND("message_send"),
    CHAT_CAMERA_OPEN("chat_camera_open"),
    CHAT_CAMERA_FILTER_SELECT("chat_camera_filter_select"),
    CHAT_CAMERA_PHOTO_TAKEN("chat_camera_photo_taken"),
    CHAT_CAMERA_PHOTO_SEND("chat_camera_photo_send"),
    CHAT_GALLERY_OPEN("chat_gallery_open"),
    CHAT_GALLERY_IMAGE_SELECT("chat_gallery_image_select"),
    CHAT_GALLERY_IMAGE_SEND("chat_gallery_image_send"),
    /**
     * MESSAGE_VIEW and MESSAGE_TOUCH sit after the camera and gallery constants rather than beside
     * MESSAGE_SEND. Declaration order is only grouping here, but allValues repeats it, so their
     * array positions follow this layout.
     */
    MESSAGE_VIEW("message_view"),
    MESSAGE_TOUCH("message_touch"),
    VIDEO_START("video_start"),
    VIDEO_STOP("video_stop"),
    IMAGE_FULLSCREEN_OPEN("image_fullscreen_open"),
    IMAGE_FULLSCREEN_VIEW("image_fullscreen_view"),
    URL_OPEN("url_open"),
    SURVEY_VALUE_CHANGE("survey_value_change"),
    SURVEY_VALUE_SUBMIT("survey_value_submit"),
    SURVEY_SUBMIT("survey_submit"),
    /**
     * The four SHOP_PRODUCT_ constants share a prefix and differ only in suffix. Each string is
     * still written out in full rather than built from the prefix, so renaming the prefix means
     * editing every string as well.
     */
    SHOP_PRODUCT_VALUE_CHANGE("shop_product_value_change"),
    SHOP_PRODUCT_BUY_START("shop_product_buy_start"),
    SHOP_PRODUCT_BUY_SUCCESS("shop_product_buy_success"),
    SHOP_PRODUCT_BUY_FAIL("shop_product_buy_fail"),
    PURCHASES_OPEN("purchases_open"),
    PURCHASE_OPEN("purchase_open"),
    INVITE_OPEN("invite_open"),
    INVITE_SEARCH("invite_search"),
    INVITE_CONTACTS_INVITE("invite_contacts_invite"),
    INVITE_CONTACTS_INVITE_SUCCESS("invite_contacts_invite_success"),
    INVITE_CONTACTS_INVITE_CANCEL("invite_contacts_invite_cancel"),
    CAROUSEL_ITEM_DISPLAYED("carousel_item_displayed"),
    INFO_ITEM_DISPLAYED("info_item_displayed"),
    USER_REMOVE("user_remove"),
    CHAT_SHARE_LINK("chat_share_link"),
    /**
     * The abbreviated suffixes SUCC and CANC carry over unchanged into the strings, giving
     * chat_share_link_succ and chat_share_link_canc. INVITE_CONTACTS_INVITE_SUCCESS above keeps
     * the full word, so the two families produce differently spelled strings for a similar suffix.
     */
    CHAT_SHARE_LINK_SUCC("chat_share_link_succ"),
    CHAT_SHARE_LINK_CANC("chat_share_link_canc"),
    PROFILE_CAMERA_OPEN("profile_camera_open"),
    PROFILE_CAMERA_PHOTO_TAKEN("profile_camera_photo_taken"),
    PROFILE_CAMERA_PHOTO_USE("profile_camera_photo_use"),
    PROFILE_GALLERY_OPEN("profile_gallery_open"),
    PROFILE_GALLERY_IMAGE_SELECT("profile_gallery_image_select"),
    PROFILE_GALLERY_IMAGE_USE("profile_gallery_image_use"),
    PROFILE_SUPPORT_PRESSED("profile_support_pressed"),
    /**
     * The PUSH_NOTIFICATION_ and IN_APP_NOTIFICATION_ triples use identical suffixes (RECEIVE,
     * DISMISS, OPEN). Each is still a distinct constant with its own string, and nothing in this
     * type links the two families together.
     */
    PUSH_NOTIFICATION_RECEIVE("push_notification_receive"),
    PUSH_NOTIFICATION_DISMISS("push_notification_dismiss"),
    PUSH_NOTIFICATION_OPEN("push_notification_open"),
    IN_APP_NOTIFICATION_RECEIVE("in_app_notification_receive"),
    IN_APP_NOTIFICATION_DISMISS("in_app_notification_dismiss"),
    IN_APP_NOTIFICATION_OPEN("in_app_notification_open"),
    /**
     * The REGISTRATION_ constants are not in a forward sequence: the _INCORRECT and _CHANGE
     * variants follow REGISTRATION_DONE. allValues repeats that order, so DONE sits at a lower
     * index than those failure cases.
     */
    REGISTRATION_START("registration_start"),
    REGISTRATION_NAME_SEND("registration_name_send"),
    REGISTRATION_PHONE_NUMBER_SEND_CORRECT("registration_phone_number_send_correct"),
    REGISTRATION_VERIFICATION_SEND_CORRECT("registration_verification_send_correct"),
    REGISTRATION_DONE("registration_done"),
    REGISTRATION_PHONE_NUMBER_SEND_INCORRECT("registration_phone_number_send_incorrect"),
    REGISTRATION_PHONE_NUMBER_CHANGE("registration_phone_number_change"),
    REGISTRATION_PHONE_NUMBER_CHANGE_SEND("registration_phone_number_change_send"),
    REGISTRATION_VERIFICATION_SEND_INCORRECT("registration_verification_send_incorrect"),
    /**
     * APP_START and APP_RESUME each come with _WITH_CLIPBOARD and _FROM_LINK variants. These are
     * six independent constants, and nothing here marks one as a variant of another.
     */
    APP_START("app_start"),
    APP_START_WITH_CLIPBOARD("app_start_with_clipboard"),
    APP_START_FROM_LINK("app_start_from_link"),
    APP_RESUME("app_resume"),
    APP_RESUME_WITH_CLIPBOARD("app_resume_with_clipboard"),
    APP_RESUME_FROM_LINK("app_resume_from_link"),
    BACK_OFF_ENGAGED("back_off_engaged"),
    /**
     * The plain ONBOARDING_ constants, up to ONBOARDING_VERIFICATION_SEND_INCORRECT, again list
     * DONE before the _INCORRECT and _CHANGE cases, matching the REGISTRATION_ layout above.
     */
    ONBOARDING_START("onboarding_start"),
    ONBOARDING_START_WITH_REMOTE_CONFIG("onboarding_start_with_remote_config"),
    ONBOARDING_SUPPORT_PRESSED("onboarding_support_pressed"),
    ONBOARDING_SOFT_LANDING_START("onboarding_soft_landing_start"),
    ONBOARDING_SOFT_LANDING_DONE("onboarding_soft_landing_done"),
    ONBOARDING_PHONE_START("onboarding_phone_start"),
    ONBOARDING_PHONE_NUMBER_SEND_CORRECT("onboarding_phone_number_send_correct"),
    ONBOARDING_VERIFICATION_SEND_CORRECT("onboarding_verification_send_correct"),
    ONBOARDING_DONE("onboarding_done"),
    ONBOARDING_PHONE_NUMBER_SEND_INCORRECT("onboarding_phone_number_send_incorrect"),
    ONBOARDING_PHONE_CHANGE("onboarding_phone_change"),
    ONBOARDING_PHONE_CHANGE_SEND_CORRECT("onboarding_phone_change_send_correct"),
    ONBOARDING_PHONE_CHANGE_SEND_INCORRECT("onboarding_phone_change_send_incorrect"),
    ONBOARDING_VERIFICATION_SEND_INCORRECT("onboarding_verification_send_incorrect"),
    ONBOARDING_EXISTING_CHATS_START("onboarding_existing_chats_start"),
    ONBOARDING_EXISTING_CHATS_NAME_SEND("onboarding_existing_chats_name_send"),
    ONBOARDING_EXISTING_CHATS_NOTIF_ACCEPT("onboarding_existing_chats_notif_accept"),
    ONBOARDING_EXISTING_CHATS_NOTIF_DENY("onboarding_existing_chats_notif_deny"),
    ONBOARDING_EXISTING_CHATS_NOTIF_SKIP("onboarding_existing_chats_notif_skip"),
    ONBOARDING_EXISTING_CHATS_DONE("onboarding_existing_chats_done"),
    /**
     * ONBOARDING_CODE_, ONBOARDING_INVITATION_ and the ADD_CHAT_ families below repeat many
     * suffixes, such as PRIV_ACCEPT, GROUP_ALONE and SHARE_LINK_SUCC. Each one is still its own
     * constant with its own string. A new step added to one family must be declared again in every
     * family that should report it, and placed in allValues for each.
     */
    ONBOARDING_CODE_START("onboarding_code_start"),
    ONBOARDING_CODE_NAME_SEND("onboarding_code_name_send"),
    ONBOARDING_CODE_ADD_SHOW_MANUALLY("onboarding_code_add_show_manually"),
    ONBOARDING_CODE_ADD_SHOW_FROM_LINK("onboarding_code_add_show_from_link"),
    ONBOARDING_CODE_ADD_SHOW_FROM_CLIPBOARD("onboarding_code_add_show_from_clipboard"),
    ONBOARDING_CODE_ADD_SHOW_SEND_CORRECT("onboarding_code_add_show_send_correct"),
    ONBOARDING_CODE_ADD_SHOW_SEND_INCORRECT("onboarding_code_add_show_send_incorrect"),
    ONBOARDING_CODE_PRIV_ACCEPT("onboarding_code_priv_accept"),
    ONBOARDING_CODE_GROUP_ALONE("onboarding_code_group_alone"),
    ONBOARDING_CODE_GROUP_CONTACTS("onboarding_code_group_contacts"),
    ONBOARDING_CODE_SHARE_SKIP("onboarding_code_share_skip"),
    ONBOARDING_CODE_SHARE_LINK("onboarding_code_share_link"),
    ONBOARDING_CODE_SHARE_LINK_SUCC("onboarding_code_share_link_succ"),
    ONBOARDING_CODE_SHARE_LINK_CANC("onboarding_code_share_link_canc"),
    ONBOARDING_CODE_CONTACTS_CANCEL("onboarding_code_contacts_cancel"),
    ONBOARDING_CODE_CONTACTS_SEARCH("onboarding_code_contacts_search"),
    ONBOARDING_CODE_CONTACTS_INVITE("onboarding_code_contacts_invite"),
    ONBOARDING_CODE_CONTACTS_INV_SUCC("onboarding_code_contacts_inv_succ"),
    ONBOARDING_CODE_CONTACTS_INV_CANC("onboarding_code_contacts_inv_canc"),
    ONBOARDING_CODE_NOTIF_ACCEPT("onboarding_code_notif_accept"),
    ONBOARDING_CODE_NOTIF_DENY("onboarding_code_notif_deny"),
    ONBOARDING_CODE_NOTIF_SKIP("onboarding_code_notif_skip"),
    ONBOARDING_CODE_DONE("onboarding_code_done"),
    /**
     * The ONBOARDING_INVITATION_ family has no ADD_SHOW_ constants, unlike ONBOARDING_CODE_. Its
     * CONTACTS_CANCEL comes before SHARE_SKIP, while ONBOARDING_CODE_ puts it after
     * SHARE_LINK_CANC, so the same suffixes sit at different relative positions in each family.
     */
    ONBOARDING_INVITATION_START("onboarding_invitation_start"),
    ONBOARDING_INVITATION_NAME_SEND("onboarding_invitation_name_send"),
    ONBOARDING_INVITATION_PRIV_ACCEPT("onboarding_invitation_priv_accept"),
    ONBOARDING_INVITATION_GROUP_ALONE("onboarding_invitation_group_alone"),
    ONBOARDING_INVITATION_GROUP_CONTACTS("onboarding_invitation_group_contacts"),
    ONBOARDING_INVITATION_CONTACTS_CANCEL("onboarding_invitation_contacts_cancel"),
    ONBOARDING_INVITATION_SHARE_SKIP("onboarding_invitation_share_skip"),
    ONBOARDING_INVITATION_SHARE_LINK("onboarding_invitation_share_link"),
    ONBOARDING_INVITATION_SHARE_LINK_SUCC("onboarding_invitation_share_link_succ"),
    ONBOARDING_INVITATION_SHARE_LINK_CANC("onboarding_invitation_share_link_canc"),
    ONBOARDING_INVITATION_CONTACTS_SEARCH("onboarding_invitation_contacts_search"),
    ONBOARDING_INVITATION_CONTACTS_INVITE("onboarding_invitation_contacts_invite"),
    ONBOARDING_INVITATION_CONTACTS_INV_SUCC("onboarding_invitation_contacts_inv_succ"),
    ONBOARDING_INVITATION_CONTACTS_INV_CANC("onboarding_invitation_contacts_inv_canc"),
    ONBOARDING_INVITATION_NOTIF_ACCEPT("onboarding_invitation_notif_accept"),
    ONBOARDING_INVITATION_NOTIF_DENY("onboarding_invitation_notif_deny"),
    ONBOARDING_INVITATION_NOTIF_SKIP("onboarding_invitation_notif_skip"),
    ONBOARDING_INVITATION_DONE("onboarding_invitation_done"),
    ONBOARDING_INVITED_BY_USER_START("onboarding_invited_by_user_start"),
    ONBOARDING_INVITED_BY_USER_NAME_SEND("onboarding_invited_by_user_name_send"),
    ONBOARDING_INVITED_BY_USER_CODE_MANUALLY("onboarding_invited_by_user_code_manually"),
    /**
     * The short forms LNK and CB pass into the string exactly as spelled, giving
     * onboarding_invited_by_user_code_from_lnk. The CODE_ADD_SHOW_ constants above use FROM_LINK
     * and FROM_CLIPBOARD instead, so string matching across families has to allow for both
     * spellings.
     */
    ONBOARDING_INVITED_BY_USER_CODE_FROM_LNK("onboarding_invited_by_user_code_from_lnk"),
    ONBOARDING_INVITED_BY_USER_CODE_FROM_CB("onboarding_invited_by_user_code_from_cb"),
    ONBOARDING_INVITED_BY_USER_PRIV_ACCEPT("onboarding_invited_by_user_priv_accept"),
    ONBOARDING_INVITED_BY_USER_BY_INVITATION("onboarding_invited_by_user_by_invitation"),
    ONBOARDING_INVITED_BY_USER_FROM_LNK("onboarding_invited_by_user_from_lnk"),
    ONBOARDING_INVITED_BY_USER_FROM_CB("onboarding_invited_by_user_from_cb"),
    ONBOARDING_INVITED_BY_USER_NOTIF_ACCEPT("onboarding_invited_by_user_notif_accept"),
    ONBOARDING_INVITED_BY_USER_NOTIF_DENY("onboarding_invited_by_user_notif_deny"),
    ONBOARDING_INVITED_BY_USER_NOTIF_SKIP("onboarding_invited_by_user_notif_skip"),
    ONBOARDING_INVITED_BY_USER_DONE("onboarding_invited_by_user_done"),
    /**
     * The ADD_CHAT_CODE_ family has two constants with a _FROM_DISCOVERY tail that
     * ONBOARDING_CODE_ lacks, and it has no NAME_SEND or NOTIF_ entries. The two code families
     * therefore do not pair up one for one.
     */
    ADD_CHAT_CODE_START("add_chat_code_start"),
    ADD_CHAT_CODE_ADD_SHOW_MANUALLY("add_chat_code_add_show_manually"),
    ADD_CHAT_CODE_ADD_SHOW_FROM_LINK("add_chat_code_add_show_from_link"),
    ADD_CHAT_CODE_ADD_SHOW_FROM_CLIPBOARD("add_chat_code_add_show_from_clipboard"),
    ADD_CHAT_CODE_ADD_SHOW_FROM_DISCOVERY("add_chat_code_add_show_from_discovery"),
    ADD_CHAT_CODE_ADD_SHOW_SEND_CORRECT("add_chat_code_add_show_send_correct"),
    ADD_CHAT_CODE_ADD_SHOW_SEND_INCORRECT("add_chat_code_add_show_send_incorrect"),
    ADD_CHAT_CODE_PRIV_ACCEPT("add_chat_code_priv_accept"),
    ADD_CHAT_CODE_GROUP_ALONE("add_chat_code_group_alone"),
    ADD_CHAT_CODE_GROUP_CONTACTS("add_chat_code_group_contacts"),
    ADD_CHAT_CODE_SHARE_SKIP("add_chat_code_share_skip"),
    ADD_CHAT_CODE_SHARE_LINK("add_chat_code_share_link"),
    ADD_CHAT_CODE_SHARE_LINK_SUCC("add_chat_code_share_link_succ"),
    ADD_CHAT_CODE_SHARE_LINK_CANC("add_chat_code_share_link_canc"),
    ADD_CHAT_CODE_CONTACTS_CANCEL("add_chat_code_contacts_cancel"),
    ADD_CHAT_CODE_CONTACTS_SEARCH("add_chat_code_contacts_search"),
    ADD_CHAT_CODE_CONTACTS_INVITE("add_chat_code_contacts_invite"),
    ADD_CHAT_CODE_CONTACTS_INV_SUCC("add_chat_code_contacts_inv_succ"),
    ADD_CHAT_CODE_CONTACTS_INV_CANC("add_chat_code_contacts_inv_canc"),
    ADD_CHAT_CODE_DONE("add_chat_code_done"),
    ADD_CHAT_CODE_DONE_FROM_DISCOVERY("add_chat_code_done_from_discovery"),
    /**
     * ADD_CHAT_INVITATION_ has the same contacts and share suffixes as ONBOARDING_INVITATION_ but
     * has no NAME_SEND or NOTIF_ constants, so it ends directly at DONE.
     */
    ADD_CHAT_INVITATION_START("add_chat_invitation_start"),
    ADD_CHAT_INVITATION_PRIV_ACCEPT("add_chat_invitation_priv_accept"),
    ADD_CHAT_INVITATION_GROUP_ALONE("add_chat_invitation_group_alone"),
    ADD_CHAT_INVITATION_GROUP_CONTACTS("add_chat_invitation_group_contacts"),
    ADD_CHAT_INVITATION_CONTACTS_CANCEL("add_chat_invitation_contacts_cancel"),
    ADD_CHAT_INVITATION_SHARE_SKIP("add_chat_invitation_share_skip"),
    ADD_CHAT_INVITATION_SHARE_LINK("add_chat_invitation_share_link"),
    ADD_CHAT_INVITATION_SHARE_LINK_SUCC("add_chat_invitation_share_link_succ"),
    ADD_CHAT_INVITATION_SHARE_LINK_CANC("add_chat_invitation_share_link_canc"),
    ADD_CHAT_INVITATION_CONTACTS_SEARCH("add_chat_invitation_contacts_search"),
    ADD_CHAT_INVITATION_CONTACTS_INVITE("add_chat_invitation_contacts_invite"),
    ADD_CHAT_INVITATION_CONTACTS_INV_SUCC("add_chat_invitation_contacts_inv_succ"),
    ADD_CHAT_INVITATION_CONTACTS_INV_CANC("add_chat_invitation_contacts_inv_canc"),
    ADD_CHAT_INVITATION_DONE("add_chat_invitation_done"),
    /**
     * ADD_CHAT_INVITED_BY_USER_ likewise drops NAME_SEND and the NOTIF_ trio that its
     * ONBOARDING_INVITED_BY_USER_ counterpart has, leaving nine constants.
     */
    ADD_CHAT_INVITED_BY_USER_START("add_chat_invited_by_user_start"),
    ADD_CHAT_INVITED_BY_USER_CODE_MANUALLY("add_chat_invited_by_user_code_manually"),
    ADD_CHAT_INVITED_BY_USER_CODE_FROM_LNK("add_chat_invited_by_user_code_from_lnk"),
    ADD_CHAT_INVITED_BY_USER_CODE_FROM_CB("add_chat_invited_by_user_code_from_cb"),
    ADD_CHAT_INVITED_BY_USER_PRIV_ACCEPT("add_chat_invited_by_user_priv_accept"),
    ADD_CHAT_INVITED_BY_USER_BY_INVITATION("add_chat_invited_by_user_by_invitation"),
    ADD_CHAT_INVITED_BY_USER_FROM_LNK("add_chat_invited_by_user_from_lnk"),
    ADD_CHAT_INVITED_BY_USER_FROM_CB("add_chat_invited_by_user_from_cb"),
    /**
     * The semicolon ends the constant list. Any new constant belongs before it and must also be
     * added to the array in allValues, because that array is not generated from this list.
     */
    ADD_CHAT_INVITED_BY_USER_DONE("add_chat_invited_by_user_done");

    /**
     * Builds a new array on every call instead of returning a cached one. A caller that sorts or
     * overwrites entries therefore cannot affect other callers, at the cost of allocating the
     * whole table each time. The list is written out by hand and names the constants in
     * declaration order, so it agrees with values() only while each new constant is added here
     * too, in the matching place.
     */
    public static final AnalyticsEvent[] allValues() {
        // The trailing comma after the last element is legal in a Java array initializer and adds
        // no element, so the array length equals the number of names listed.
        return new AnalyticsEvent[]{HOME_START, DISCOVERY_START, CHAT_START, SCREEN_SECTION_OPEN,
            MESSAGE_RECEIVE, GET_CHAT_MESSAGES_CALL, MESSAGE_SEND,
            CHAT_CAMERA_OPEN, CHAT_CAMERA_FILTER_SELECT, CHAT_CAMERA_PHOTO_TAKEN,
            CHAT_CAMERA_PHOTO_SEND, CHAT_GALLERY_OPEN, CHAT_GALLERY_IMAGE_SELECT,
            CHAT_GALLERY_IMAGE_SEND, MESSAGE_VIEW, MESSAGE_TOUCH, VIDEO_START, VIDEO_STOP,
            IMAGE_FULLSCREEN_OPEN, IMAGE_FULLSCREEN_VIEW, URL_OPEN,
            SURVEY_VALUE_CHANGE, SURVEY_VALUE_SUBMIT, SURVEY_SUBMIT,
            SHOP_PRODUCT_VALUE_CHANGE, SHOP_PRODUCT_BUY_START, SHOP_PRODUCT_BUY_SUCCESS, SHOP_PRODUCT_BUY_FAIL,
            PURCHASES_OPEN, PURCHASE_OPEN,
            INVITE_OPEN, INVITE_SEARCH, INVITE_CONTACTS_INVITE, INVITE_CONTACTS_INVITE_SUCCESS,
            INVITE_CONTACTS_INVITE_CANCEL,
            CAROUSEL_ITEM_DISPLAYED, INFO_ITEM_DISPLAYED, USER_REMOVE,
            CHAT_SHARE_LINK, CHAT_SHARE_LINK_SUCC, CHAT_SHARE_LINK_CANC,
            PROFILE_CAMERA_OPEN, PROFILE_CAMERA_PHOTO_TAKEN, PROFILE_CAMERA_PHOTO_USE,
            PROFILE_GALLERY_OPEN, PROFILE_GALLERY_IMAGE_SELECT, PROFILE_GALLERY_IMAGE_USE,
            PROFILE_SUPPORT_PRESSED, PUSH_NOTIFICATION_RECEIVE, PUSH_NOTIFICATION_DISMISS,
            PUSH_NOTIFICATION_OPEN, IN_APP_NOTIFICATION_RECEIVE, IN_APP_NOTIFICATION_DISMISS, IN_APP_NOTIFICATION_OPEN,
            REGISTRATION_START, REGISTRATION_NAME_SEND,
            REGISTRATION_PHONE_NUMBER_SEND_CORRECT, REGISTRATION_VERIFICATION_SEND_CORRECT, REGISTRATION_DONE,
            REGISTRATION_PHONE_NUMBER_SEND_INCORRECT, REGISTRATION_PHONE_NUMBER_CHANGE, REGISTRATION_PHONE_NUMBER_CHANGE_SEND,
            REGISTRATION_VERIFICATION_SEND_INCORRECT,
            APP_START, APP_START_WITH_CLIPBOARD, APP_START_FROM_LINK,
            APP_RESUME, APP_RESUME_WITH_CLIPBOARD, APP_RESUME_FROM_LINK, BACK_OFF_ENGAGED,
            ONBOARDING_START, ONBOARDING_START_WITH_REMOTE_CONFIG, ONBOARDING_SUPPORT_PRESSED,
            ONBOARDING_SOFT_LANDING_START, ONBOARDING_SOFT_LANDING_DONE,
            ONBOARDING_PHONE_START, ONBOARDING_PHONE_NUMBER_SEND_CORRECT,
            ONBOARDING_VERIFICATION_SEND_CORRECT, ONBOARDING_DONE,
            ONBOARDING_PHONE_NUMBER_SEND_INCORRECT, ONBOARDING_PHONE_CHANGE,
            ONBOARDING_PHONE_CHANGE_SEND_CORRECT, ONBOARDING_PHONE_CHANGE_SEND_INCORRECT,
            ONBOARDING_VERIFICATION_SEND_INCORRECT, ONBOARDING_EXISTING_CHATS_START,
            ONBOARDING_EXISTING_CHATS_NAME_SEND, ONBOARDING_EXISTING_CHATS_NOTIF_ACCEPT,
            ONBOARDING_EXISTING_CHATS_NOTIF_DENY, ONBOARDING_EXISTING_CHATS_NOTIF_SKIP,
            ONBOARDING_EXISTING_CHATS_DONE, ONBOARDING_CODE_START,
            ONBOARDING_CODE_NAME_SEND, ONBOARDING_CODE_ADD_SHOW_MANUALLY, ONBOARDING_CODE_ADD_SHOW_FROM_LINK,
            ONBOARDING_CODE_ADD_SHOW_FROM_CLIPBOARD, ONBOARDING_CODE_ADD_SHOW_SEND_CORRECT,
            ONBOARDING_CODE_ADD_SHOW_SEND_INCORRECT, ONBOARDING_CODE_PRIV_ACCEPT,
            ONBOARDING_CODE_GROUP_ALONE, ONBOARDING_CODE_GROUP_CONTACTS, ONBOARDING_CODE_SHARE_SKIP,
            ONBOARDING_CODE_SHARE_LINK, ONBOARDING_CODE_SHARE_LINK_SUCC, ONBOARDING_CODE_SHARE_LINK_CANC,
            ONBOARDING_CODE_CONTACTS_CANCEL, ONBOARDING_CODE_CONTACTS_SEARCH,
            ONBOARDING_CODE_CONTACTS_INVITE, ONBOARDING_CODE_CONTACTS_INV_SUCC,
            ONBOARDING_CODE_CONTACTS_INV_CANC, ONBOARDING_CODE_NOTIF_ACCEPT,
            ONBOARDING_CODE_NOTIF_DENY, ONBOARDING_CODE_NOTIF_SKIP,
            ONBOARDING_CODE_DONE, ONBOARDING_INVITATION_START,
            ONBOARDING_INVITATION_NAME_SEND, ONBOARDING_INVITATION_PRIV_ACCEPT,
            ONBOARDING_INVITATION_GROUP_ALONE, ONBOARDING_INVITATION_GROUP_CONTACTS,
            ONBOARDING_INVITATION_CONTACTS_CANCEL, ONBOARDING_INVITATION_SHARE_SKIP,
            ONBOARDING_INVITATION_SHARE_LINK, ONBOARDING_INVITATION_SHARE_LINK_SUCC,
            ONBOARDING_INVITATION_SHARE_LINK_CANC, ONBOARDING_INVITATION_CONTACTS_SEARCH,
            ONBOARDING_INVITATION_CONTACTS_INVITE, ONBOARDING_INVITATION_CONTACTS_INV_SUCC,
            ONBOARDING_INVITATION_CONTACTS_INV_CANC, ONBOARDING_INVITATION_NOTIF_ACCEPT,
            ONBOARDING_INVITATION_NOTIF_DENY, ONBOARDING_INVITATION_NOTIF_SKIP,
            ONBOARDING_INVITATION_DONE, ONBOARDING_INVITED_BY_USER_START,
            ONBOARDING_INVITED_BY_USER_NAME_SEND, ONBOARDING_INVITED_BY_USER_CODE_MANUALLY,
            ONBOARDING_INVITED_BY_USER_CODE_FROM_LNK, ONBOARDING_INVITED_BY_USER_CODE_FROM_CB,
            ONBOARDING_INVITED_BY_USER_PRIV_ACCEPT, ONBOARDING_INVITED_BY_USER_BY_INVITATION,
            ONBOARDING_INVITED_BY_USER_FROM_LNK, ONBOARDING_INVITED_BY_USER_FROM_CB,
            ONBOARDING_INVITED_BY_USER_NOTIF_ACCEPT, ONBOARDING_INVITED_BY_USER_NOTIF_DENY,
            ONBOARDING_INVITED_BY_USER_NOTIF_SKIP, ONBOARDING_INVITED_BY_USER_DONE,
            ADD_CHAT_CODE_START,
            ADD_CHAT_CODE_ADD_SHOW_MANUALLY, ADD_CHAT_CODE_ADD_SHOW_FROM_LINK,
            ADD_CHAT_CODE_ADD_SHOW_FROM_CLIPBOARD, ADD_CHAT_CODE_ADD_SHOW_FROM_DISCOVERY,
            ADD_CHAT_CODE_ADD_SHOW_SEND_CORRECT, ADD_CHAT_CODE_ADD_SHOW_SEND_INCORRECT,
            ADD_CHAT_CODE_PRIV_ACCEPT,
            ADD_CHAT_CODE_GROUP_ALONE, ADD_CHAT_CODE_GROUP_CONTACTS,
            ADD_CHAT_CODE_SHARE_SKIP, ADD_CHAT_CODE_SHARE_LINK, ADD_CHAT_CODE_SHARE_LINK_SUCC, ADD_CHAT_CODE_SHARE_LINK_CANC,
            ADD_CHAT_CODE_CONTACTS_CANCEL, ADD_CHAT_CODE_CONTACTS_SEARCH, ADD_CHAT_CODE_CONTACTS_INVITE,
            ADD_CHAT_CODE_CONTACTS_INV_SUCC, ADD_CHAT_CODE_CONTACTS_INV_CANC,
            ADD_CHAT_CODE_DONE, ADD_CHAT_CODE_DONE_FROM_DISCOVERY,
            ADD_CHAT_INVITATION_START,
            ADD_CHAT_INVITATION_PRIV_ACCEPT,
            ADD_CHAT_INVITATION_GROUP_ALONE, ADD_CHAT_INVITATION_GROUP_CONTACTS,
            ADD_CHAT_INVITATION_CONTACTS_CANCEL, ADD_CHAT_INVITATION_SHARE_SKIP,
            ADD_CHAT_INVITATION_SHARE_LINK, ADD_CHAT_INVITATION_SHARE_LINK_SUCC, ADD_CHAT_INVITATION_SHARE_LINK_CANC,
            ADD_CHAT_INVITATION_CONTACTS_SEARCH, ADD_CHAT_INVITATION_CONTACTS_INVITE,
            ADD_CHAT_INVITATION_CONTACTS_INV_SUCC, ADD_CHAT_INVITATION_CONTACTS_INV_CANC,
            ADD_CHAT_INVITATION_DONE, ADD_CHAT_INVITED_BY_USER_START,
            ADD_CHAT_INVITED_BY_USER_CODE_MANUALLY, ADD_CHAT_INVITED_BY_USER_CODE_FROM_LNK,
            ADD_CHAT_INVITED_BY_USER_CODE_FROM_CB, ADD_CHAT_INVITED_BY_USER_PRIV_ACCEPT, ADD_CHAT_INVITED_BY_USER_BY_INVITATION,
            ADD_CHAT_INVITED_BY_USER_FROM_LNK, ADD_CHAT_INVITED_BY_USER_FROM_CB,
            ADD_CHAT_INVITED_BY_USER_DONE,
        };
    }

    /**
     * Set to 2 for every constant. The only assignment is the literal in the two-argument
     * constructor, and every constant reaches that constructor through delegation.
     */
    public final int schemaVersion;
    /**
     * Also fixed at 2 by the same constructor. It is a separate field from schemaVersion, but both
     * take the same literal, so giving one a different value means changing that constructor.
     */
    public final int protocolVersion;
    /**
     * Holds the string each constant was declared with. Every constant passes a single string, so
     * this equals label for all of them, and code may read either field today and get the same
     * text.
     */
    public final String wireName;
    /**
     * Public and final like the other fields, so callers read it directly. There is no getter that
     * could check or transform the value.
     */
    public final String label;

    // The same text serves as both wire name and label.
    AnalyticsEvent(String label) {
        // Delegating keeps all field assignment in one constructor, so one-argument constants also
        // get their version numbers. Without the this(...) call, this constructor would have to
        // repeat the version assignments itself or the final fields would not compile.
        this(label, label);
    }

    /**
     * Enum constructors are implicitly private, so only constant declarations inside this type can
     * call it. Neither string is checked, so whatever a declaration passes, including null, is
     * stored as it is.
     */
    AnalyticsEvent(String wireName, String label) {
        // The literal here is the only source of the schema version. Changing it changes the value
        // for every constant at once, since none can supply its own.
        schemaVersion = 2;
        // The protocol version is assigned separately from the schema version even though both are
        // 2. Editing one literal leaves the other unchanged.
        protocolVersion = 2;
        // Assigned before label. With final fields, each must be set exactly once on every path
        // through this constructor, or compilation fails.
        this.wireName = wireName;
        this.label = label;
    }
}
