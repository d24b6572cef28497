package com.garnoro.close.model.transfer


import app.model2.ImageKey
/**
 * Can contain null values.
 */
data class ConnectedImage(val key: ImageKey, val imageData: ImageData?)
