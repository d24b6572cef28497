/*
 * Wraps a GetRegisteredUsersFromContactListRequestDto and gives RequestContext the fixed name
 * "getRegisteredUsersFromContactList" plus the token, which defaults to null when omitted.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetRegisteredUsersFromContactListRequest(
  token: String? = null,
  val data: GetRegisteredUsersFromContactListRequestDto
) : BaseApiRequest(
  context = RequestContext(
    "getRegisteredUsersFromContactList",
    token
  )
)
