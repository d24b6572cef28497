package app.countdown

import androidx.lifecycle.A0
import androidx.lifecycle.Z_2
import app.ranking.SenderHolder
import java.time.LocalDateTime

public class SearchViewModel(public val dataSource: SenderHolder) : A0() {
    public val finished: Z_2<Boolean>
    public val createdAt: LocalDateTime = LocalDateTime.now()
    public val finishedMutable: Z_2<Boolean> = Z_2()

    init {
        // finished and finishedMutable are the same instance, so writes to one show through the
        // other.
        this.finished = this.finishedMutable
    }
}
