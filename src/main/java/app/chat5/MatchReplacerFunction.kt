package app.chat5

import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Kind 0 resolves the first group of a token match, kind 1 resolves it and URL-encodes the result,
 * kind 2 writes a buffer to a channel without going past [amount] bytes in total.
 */
class MatchReplacerFunction : (Any?) -> Any? {
    val kind: Int
    val amount: Long
    val receiver: Any?
    val argument: Any?

    constructor(amount: Long, written: Ref.LongRef, channel: WritableByteChannel) {
        kind = 2
        this.amount = amount
        receiver = written
        argument = channel
    }

    constructor(engine: TemplateEngine, amount: Long, date: Date, kind: Int) {
        this.kind = kind
        receiver = engine
        this.amount = amount
        argument = date
    }

    override operator fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val match = input as MatchResult
                val token = match.groupValues[1]
                return (receiver as TemplateEngine).resolveToken(token, amount, argument as Date)
            }
            1 -> {
                val match = input as MatchResult
                val token = match.groupValues[1]
                return URLEncoder.encode((receiver as TemplateEngine).resolveToken(token, amount, argument as Date), "utf-8")
            }
            else -> {
                val buffer = input as ByteBuffer
                val written = receiver as Ref.LongRef
                // Bytes still allowed before the total reaches amount, e.g. amount 100, written 80
                // gives 20.
                val allowed = amount - written.element
                val available = buffer.remaining().toLong()
                val channel = argument as WritableByteChannel
                // When the buffer holds more than allowed, the limit is cut to position plus
                // allowed, written out, then restored, so the leftover bytes stay unread in the
                // buffer.
                if (allowed < available) {
                    val limit = buffer.limit()
                    buffer.limit(buffer.position() + allowed.toInt())
                    while (buffer.hasRemaining()) {
                        channel.write(buffer)
                    }
                    buffer.limit(limit)
                    // Here exactly allowed bytes were written, so the total ends at amount.
                    written.element += allowed
                } else {
                    var count = 0L
                    while (buffer.hasRemaining()) {
                        // The loop repeats because a channel write may take only part of the
                        // buffer. Each call's count is added.
                        count += channel.write(buffer).toLong()
                    }
                    written.element += count
                }
                return Unit
            }
        }
    }
}
