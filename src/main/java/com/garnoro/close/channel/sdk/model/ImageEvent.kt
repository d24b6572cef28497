package com.garnoro.close.channel.sdk.model

import app.chat5.ImageRepository
import app.chat5.SaveImageToDisk
import app.model2.ImageKey
import app.model2.ImageMeta
import com.garnoro.close.model.transfer.ImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Takes the loaded data of one image: it is written to disk with its meta row on the IO
 * dispatcher, and [onSaved] gets the stored meta (on the main thread). Data without image bytes
 * stores nothing.
 */
class ImageEvent(
    private val imageService: ImageRepository,
    private val imageKey: ImageKey,
    private val onSaved: (ImageMeta) -> Unit
) : (ImageData?) -> Unit {
    override fun invoke(imageData: ImageData?) {
        if (imageData != null) {
            GlobalScope.launch(Dispatchers.IO) {
                SaveImageToDisk(imageService, imageKey, imageData, onSaved)()
            }
        }
    }
}
