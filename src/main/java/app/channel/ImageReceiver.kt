package app.channel

import com.garnoro.close.model.transfer.ImageData

/** Receives the data of a loaded chat image (null when the image API has none). */
typealias ImageReceiver = (ImageData?) -> Unit
