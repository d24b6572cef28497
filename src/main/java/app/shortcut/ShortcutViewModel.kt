/*
 * Exposes one shortcut, chosen by the saved-state id, as LiveData from the repository's DAO mapped
 * through shortcutUrl, and starts a load of that shortcut in viewModelScope on creation.
 * Initializers and init blocks run in declaration order, so shortcutId is set before the DAO query
 * and the loader use it.
 */
package app.shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.viewmodel.BaseViewModel

import app.repository.ShortcutRepository

import app.ranking.SenderHolder

import kotlinx.coroutines.launch

import nu.veldezo.event_core.data.model.Shortcut

internal class ShortcutViewModel(
    handle: SavedStateHandle,
    val shortcutRepository: ShortcutRepository,
    private val scope: SenderHolder,
) : BaseViewModel() {
    val shortcutId: Long

    /** The analytics holder under the name ForwardingObserver reads. */
    val analytics get() = scope

    init {
        // A missing key and a stored null fail with different messages, and either one makes
        // construction throw.
        if (!handle.contains("id")) {
            throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
        }
        shortcutId = handle.get<Long>("id")
            ?: throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
    }

    val shortcutSource: LiveData<Shortcut?> = shortcutRepository.shortcutsDao.getShortcut(shortcutId)

    init {
        viewModelScope.launch {
            ShortcutLoader(this@ShortcutViewModel, shortcutId).run()
        }
    }

    val shortcut = shortcutSource.map(shortcutUrl)
}
