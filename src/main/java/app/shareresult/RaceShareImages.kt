package app.shareresult

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.RaceRepository

/** The share image of each race, one holder per race id, kept while the process lives. */
object RaceShareImages {
    private val images = HashMap<Long, MutableLiveData<Bitmap>>()

    fun of(raceId: Long): MutableLiveData<Bitmap> = synchronized(images) {
        images.getOrPut(raceId) { MutableLiveData<Bitmap>() }
    }
}

/** The race's share image; emits each image set for that race. */
fun RaceRepository.getShareImage(raceId: Long): LiveData<Bitmap> = RaceShareImages.of(raceId)
