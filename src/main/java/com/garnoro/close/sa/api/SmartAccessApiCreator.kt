package com.garnoro.close.sa.api

import Ea.G_2
import Ea.J_2
import Ea.L_2
import Ea.f_2
import e9.p_2
import hh.A_2
import hh.z_2
import java.util.Date
import okhttp3.logging.`HttpLoggingInterceptor$Level`
import vh.a_2
import vh.b_2

internal object SmartAccessApiCreator {

    /**
     * Registers a custom Date adapter and one extra factory before building the Moshi instance.
     */
    private fun getConfiguredMoshi(): J_2 {
        val moshi = G_2().run {
            b(Date::class.java, L_2(9).e())
            a(f_2(6))

            return@run J_2(this)
        }

        return moshi
    }

    fun createApi(
        logger: a_2
    ): SmartAccessApi {

        val moshi: J_2 = getConfiguredMoshi()

        val okHttpClient: A_2 = b_2(logger).run {
            // BODY level writes complete request and response bodies into the logger, which is why
            // the callback masks token and pub_key.
            b = `HttpLoggingInterceptor$Level`.BODY

            val client: z_2 = A_2().a()
            client.c.add(this)
            A_2(client)
        }

        return p_2(2).run {
            a = okHttpClient
            // The trailing slash is required so that relative endpoint paths are appended rather
            // than replacing the last path segment.
            c("https://api.access-service.example/api/mobile/")
            (c as ArrayList<Any>).add(Ci.a_2.c(moshi))
            e()
        }.b(SmartAccessApi::class.java) as SmartAccessApi
    }
}
