/*
 * Declares a class with no fields, so every instance carries no data.
 */
package com.garnoro.close.api.request

class GetOnboardingInformationRequestDto
