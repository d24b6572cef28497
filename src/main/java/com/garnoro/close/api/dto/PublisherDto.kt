package com.garnoro.close.api.dto

/**
 * A publisher.
 */
data class PublisherDto(

    /**
     * ID.
     */
    val id: Long,

    /**
     * UUID.
     */
    val uuid: String,

    /**
     * Name of the publisher.
     */
    val name: String,

    /**
     * URL to the publisher's privacy policy.
     */
    val privacyUrl: String?

)
