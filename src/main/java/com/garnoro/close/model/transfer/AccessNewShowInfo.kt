/*
 * An AccessInfo variant carrying only a show and a publisher, with no chat.
 */
package com.garnoro.close.model.transfer

import app.model2.Publisher
import app.model2.Show

data class AccessNewShowInfo(
    val show: Show,
    val publisher: Publisher): AccessInfo
