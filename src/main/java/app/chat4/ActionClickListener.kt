package app.chat4

import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.chat.content.ChatMessageContent
import app.chat.content.MessageContent
import app.model2.ImageMeta
import app.viewer.ImageViewerFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import event.model.MessageType
import java.io.File

/**
 * The image viewer's buttons: kind 0 closes the viewer, kind 1 shares the shown image, kinds 2 and
 * 3 (the save button and its label) save it to the device's pictures once storage access is
 * granted.
 */
class ActionClickListener(val fragment: ImageViewerFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.activity?.finish()
            1 -> shownImage(fragment)?.let { share(it) }
            else -> {
                val image = shownImage(fragment) ?: return
                if (fragment.ensureStoragePermission()) {
                    save(image)
                }
            }
        }
    }

    private fun share(image: ImageMeta) {
        val context = fragment.context ?: return
        // The stored image lies outside the shared cache path, so a copy in the cache is shared.
        val copy = File(context.cacheDir, "shared_image." + image.format)
        File(image.imagePath).copyTo(copy, overwrite = true)
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", copy)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/" + image.format)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(Intent.createChooser(intent, null))
    }

    private fun save(image: ImageMeta) {
        val context = fragment.context ?: return
        val source = File(image.imagePath)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, source.name)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + image.format)
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        resolver.openOutputStream(uri)?.use { output -> source.inputStream().use { it.copyTo(output) } }
        Toast.makeText(context, fragment.getString(R.string.image_viewer_saved), Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** The stored image of the selected page, when that page is an image message. */
        fun shownImage(fragment: ImageViewerFragment): ImageMeta? {
            val message = fragment.selectedIndex?.let { fragment.messages.getOrNull(it) }
            return imageOf(message)
        }

        private fun imageOf(message: MessageContent?): ImageMeta? =
            if (message is ChatMessageContent && message.chatMessage.resolveType() == MessageType.IMAGE) message.imageMeta else null

        /** Shows the save and share controls when [message] is an image that is stored on the device. */
        fun showMediaActions(fragment: ImageViewerFragment, message: MessageContent) {
            if (imageOf(message) == null) return
            val binding = fragment._binding ?: return
            binding.saveButton.visibility = View.VISIBLE
            binding.saveText.visibility = View.VISIBLE
            binding.shareButton.visibility = View.VISIBLE
            binding.shareText.visibility = View.VISIBLE
        }
    }
}
