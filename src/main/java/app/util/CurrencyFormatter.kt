/*
 * Turns an integer amount in a currency's minor units into a localized price string for the given
 * currency code. It returns null when the amount is null, the code fails isValid, or formatting
 * throws. The amount is scaled by the currency's default fraction digits. Afterwards, a
 * three-character symbol that the map lists is swapped for its short sign.
 */
package app.util

import app.race.ui.isValid
import com.garnoro.close.utils.LogForCrashlyticsException
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.pow

object CurrencyFormatter {
    private val currencySymbols = mapOf(
        "USD" to "$",
        "EUR" to "€"
    )

    fun formatPrice(amount: Int?, currencyCode: String?): String? {
        if (amount == null || !currencyCode.isValid()) return null

        val format = NumberFormat.getCurrencyInstance()
        try {
            val currency = Currency.getInstance(currencyCode)
            format.currency = currency
            format.minimumFractionDigits = currency.defaultFractionDigits
            format.maximumFractionDigits = currency.defaultFractionDigits
            // Example: 1999 with USD (2 fraction digits) is divided by 100, giving 19.99, before
            // formatting.
            val formattedAmount =
                format.format(amount / 10.0.pow(currency.defaultFractionDigits.toDouble()))

            return replaceSymbol(currency, formattedAmount)
        } catch (e: IllegalArgumentException) {
            // After logging, the method falls through to return null.
            LogForCrashlyticsException("Failed to format the price", e)
            TestLabDetector.defaultZero
        }
        return null
    }

    /**
     * A symbol is looked up only when it has exactly three characters; any other symbol, or one
     * missing from the map, leaves the text unchanged.
     */
    private fun replaceSymbol(
        currency: Currency,
        formattedAmount: String,
    ) = if (currency.symbol.length == 3) {
        val symbol = currencySymbols[currency.symbol]

        if (symbol != null) formattedAmount.replace(currency.symbol, symbol)
        else formattedAmount
    } else {
        formattedAmount
    }
}
