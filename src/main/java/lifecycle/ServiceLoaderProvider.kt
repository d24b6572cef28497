/*
 * Builds a ParcelReader from a fixed list of implementations chosen by kind. Kind 0 yields an
 * empty list of AppUserUpdateAdapter, and any other kind yields a single DefaultProvider. A
 * failure while building the iterator is rethrown as ServiceConfigurationError.
 */
package lifecycle

import java.util.ServiceConfigurationError
import parcel.ParcelReader
import providers.DefaultProvider

internal class ServiceLoaderProvider(val kind: Int) : () -> Any? {
	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				return ParcelReader.fromList(
					(try {
						arrayOf<AppUserUpdateAdapter>().asList().iterator()
					} catch (exception: Throwable) {
						throw ServiceConfigurationError(
							exception.message,
							exception
						)
					}).asSequence().toList())
			}
			else -> {
				return ParcelReader.fromList(
					(try {
						arrayOf(DefaultProvider()).asList().iterator()
					} catch (exception: Throwable) {
						throw ServiceConfigurationError(
							exception.message,
							exception
						)
					}).asSequence().toList())
			}
		}
	}

	/**
	 * Shared instances for the two kinds.
	 */
	companion object {
		val adapterLoader: ServiceLoaderProvider = ServiceLoaderProvider(0)
		val providerLoader: ServiceLoaderProvider = ServiceLoaderProvider(1)
	}
}
