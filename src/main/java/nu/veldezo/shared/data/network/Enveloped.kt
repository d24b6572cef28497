/*
 * Runtime-retained Moshi JSON qualifier annotation, usable on classes and functions.
 */
package nu.veldezo.shared.data.network

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class Enveloped
