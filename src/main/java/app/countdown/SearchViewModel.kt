/*
 * Holds a data source, its creation time and a finished flag that CountdownCoroutine sets.
 */
package app.countdown

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ranking.SenderHolder
import java.time.LocalDateTime

public class SearchViewModel(public val dataSource: SenderHolder) : ViewModel() {
    public val finished: MutableLiveData<Boolean>
    public val createdAt: LocalDateTime = LocalDateTime.now()
    public val finishedMutable: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // finished is the same instance as finishedMutable, so observers of it see every write.
        this.finished = this.finishedMutable
    }
}
