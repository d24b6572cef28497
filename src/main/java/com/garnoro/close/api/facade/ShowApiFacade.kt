/*
 * Holds a CloserApiClient injected from the CloseChannelController graph in init, but declares no
 * request methods of its own.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garvizo.close.channel.sdk.CloseChannelController
import javax.inject.Inject

class ShowApiFacade: BaseApiFacade() {

  @Inject lateinit var closerApiClient: CloserApiClient

  init {
    CloseChannelController.graph.inject(this)
  }

  companion object {
    private val TAG = ShowApiFacade::class.java.simpleName
  }
}
