package app.time

import java.time.ZoneOffset
import java.time.ZonedDateTime

/** The current time in UTC. */
fun currentTimeUtc(): ZonedDateTime = ZonedDateTime.now(ZoneOffset.UTC)

/** This time as epoch milliseconds. */
val ZonedDateTime.epochMillis: Long get() = toInstant().toEpochMilli()
