package app.chart

import app.buffer.ByteBufferHolder
import app.viewmodel.BaseViewModel

/**
 * A view model that only carries the given state holder. It adds no behaviour beyond
 * BaseViewModel.
 */
class CompareStateHolder(
    val state: ByteBufferHolder
) : BaseViewModel()
