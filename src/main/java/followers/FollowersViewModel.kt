package followers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.viewmodel.BaseViewModel

import kotlinx.coroutines.launch

import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.shared.data.model.Pagination

import app.repository.UserDao

class FollowersViewModel(val followerRepository: UserDao) : BaseViewModel() {

    val followers = MutableLiveData<List<Follower>>(emptyList())
    /**
     * This is the same LiveData instance as followers, not a filtered copy.
     */
    val visibleFollowers = followers

    var pagination: Pagination? = null

    /**
     * The first page is requested as soon as the view model is created, before any observer is
     * attached.
     */
    init {
        viewModelScope.launch {
            loadFollowers()
        }
    }

}
