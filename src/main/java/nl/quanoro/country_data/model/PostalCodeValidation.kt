package nl.quanoro.country_data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PostalCodeValidation(
    public val country: String,
    public val regex: String? = null,
)
