/*
 * Maps an untyped argument to a view model action chosen by index: a participant lookup returned
 * as the result, or storing a URI for sharing and returning Unit.
 */
package app.ui.selfie

import android.net.Uri

class SelfieViewModelCallback(val index: Int, val viewModel: SelfieViewModel) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                // A null id is looked up as -1L.
                val id = p1 as Long?
                viewModel.participantsRepository.getParticipant(id ?: -1L)
            }
            1 -> {
                val uri = p1 as Uri
                viewModel._shareUri.value = uri
                Unit
            }
            else -> {
                val uri = p1 as Uri
                viewModel._shareFriends.value = uri
                Unit
            }
        }
    }


}
