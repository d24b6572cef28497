package nl.quanoro.country_data.exception

/**
 * The country data is asked for before it was loaded at start-up.
 */
class CountryDataException(message: String) : Exception(message)
