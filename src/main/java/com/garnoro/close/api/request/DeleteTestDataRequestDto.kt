/*
 * Declares a class with no properties, so its instances carry no data.
 */
package com.garnoro.close.api.request

class DeleteTestDataRequestDto
