/*
 * Immutable holder for an image's width, height, format name and data string.
 */
package com.garnoro.close.api.dto

data class ImageDataDto (
    val width: Long,
    val height: Long,
    val format: String,
    val imageData: String
)
