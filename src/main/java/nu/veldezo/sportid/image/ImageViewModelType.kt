/*
 * Lists the two kinds of image upload, an account avatar and a location image, each holding the
 * five string resources the upload screen shows: a title and a description for before and after an
 * image is picked, plus the submit label.
 */
package nu.veldezo.sportid.image

import androidx.annotation.StringRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

enum class `ImageViewModel$Type`(
    @StringRes val title: Int,
    @StringRes val selectedTitle: Int,
    @StringRes val description: Int,
    @StringRes val selectedDescription: Int,
    @StringRes val submit: Int,
) {
    ACCOUNT(
        R.string.upload_avatar_title,
        R.string.upload_avatar_title_changed,
        R.string.upload_avatar_description,
        R.string.upload_avatar_description_changed,
        R.string.upload_avatar_submit,
    ),
    LOCATION(
        R.string.location_update_image_title,
        R.string.location_update_image_selected_title,
        R.string.location_update_image_description,
        R.string.location_update_image_selected_description,
        R.string.location_update_image_submit,
    ),
}
