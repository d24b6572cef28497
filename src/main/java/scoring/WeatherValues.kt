package scoring

/**
 * The five weather scores of one sport, each from 0 to 10; the weather score is their average.
 */
data class WeatherValues(
    val temperatureScore: Int,
    val windScore: Int,
    val uvScore: Int,
    val precipitationScore: Int,
    val conditionScore: Int,
)
