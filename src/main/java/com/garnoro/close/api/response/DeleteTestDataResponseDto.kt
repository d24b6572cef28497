/*
 * Payload with two nullable Long counts, one for deleted users and one for deleted unverified
 * users.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto

class DeleteTestDataResponseDto(
    val usersDeleted: Long?,
    val unverifiedUsersDeleted: Long?,
) :
    BaseApiResponseDto()
