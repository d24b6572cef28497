/*
 * Shop product payload wrapping a single ShopProductDto, which may be null.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto
import com.garnoro.close.api.dto.ShopProductDto

class GetShopProductResponseDto(val shopProductDto: ShopProductDto?) : BaseApiResponseDto() {
}
