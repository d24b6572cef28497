/*
 * Holds a resource ID, an integer title and a text subtitle.
 */
package app.weather

data class WeatherInfo(val resId: Int, val title: Int, val subtitle: String)
