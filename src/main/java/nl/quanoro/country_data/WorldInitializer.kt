/*
 * Loads bundled country data when the app starts, as an androidx.startup initializer that needs no
 * other initializer to run first. It builds one Moshi instance that includes a ContextFactory and
 * uses it to parse three raw JSON resources. Currencies are indexed by their country field.
 * Countries are sorted with CountryNameComparator. Both results are stored in CountryFactory's
 * shared properties for later readers.
 */
package nl.quanoro.country_data

import adapters.ContextFactory
import android.content.Context
import androidx.startup.Initializer
import app.db.helper.AppUtils
import app.dispatch.CountryNameComparator
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import country.Country
import nl.quanoro.country_data.model.Currency
import nl.quanoro.country_data.model.PostalCodeValidation
import countries.CountryFactory

public class WorldInitializer : Initializer<Unit> {
  public override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

  public override fun create(context: Context) {
    val moshi = Moshi.Builder().add(ContextFactory(context)).build()
    val currencies =
        AppUtils.readRawResourceText(context, R.raw.currencies)?.let {
            moshi.adapter<List<Currency>>(Types.newParameterizedType(List::class.java,
                Currency::class.java)).fromJson(it)
        }.orEmpty().associateBy { it.country }
    CountryFactory.currencies = currencies
    val validations =
        AppUtils.readRawResourceText(context, R.raw.postal_codes)?.let {
            moshi.adapter<List<PostalCodeValidation>>(Types.newParameterizedType(
                List::class.java, PostalCodeValidation::class.java)).fromJson(it)
        }.orEmpty().associateBy { it.country }

    val countries =
        AppUtils.readRawResourceText(context, R.raw.countries)?.let {
            moshi.adapter<List<Country>>(Types.newParameterizedType(List::class.java,
                Country::class.java)).fromJson(it)
        }.orEmpty().sortedWith(CountryNameComparator())
    CountryFactory.countries = countries
  }
}
