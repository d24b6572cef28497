/*
 * Collects unrelated static helpers in the companion of an abstract base whose toString hands off
 * to describe(). The helpers save or clear two open-chat preference keys, check the main thread,
 * close resources quietly, widen int arrays to long arrays, search annotation sets, compute the
 * last value of a stepped integer progression, format templates leniently, build and show a
 * snackbar view, and locate the emoji metadata inside a mapped font file. Only the two preference
 * helpers share anything, namely the same keys. The only instance state is kind, set in init.
 */
package com.google.common.reflect

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import app.binding4.ItemParticipantStatsBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.utils.LogForCrashlyticsException
import app.util.TestLabDetector
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.jvm.internal.impl.name.FqName
import androidx.emoji2.text.flatbuffer.MetadataList
import app.ui.helpers.ViewUtils
import app.overlay.ShieldController

/**
 * Subclasses supply describe(). kind is a val fixed to 9 in init, so toString returns describe()'s
 * text.
 */
abstract class AppUtils {
  // Selects how toString() renders this object
  @JvmField
  val kind: Int

  init {
    kind = 9
  }

  override fun toString(): String {
    return when (kind) {
      9 -> describe()
      else -> super.toString()
    }
  }

  abstract fun describe(): String

  companion object {
    const val FLAG_B = 0
    const val FLAG_C = 0
    const val FLAG_D = 0
    const val FLAG_E = 0

    /**
     * Puts the raw IEEE bits of high in the upper 32 bits and those of low in the lower 32. The
     * mask stops sign extension of a negative low from filling the high half. Example: high=1f
     * (0x3F800000) and low=-0f (0x80000000) give 0x3F80000080000000.
     */
    fun packFloats(high: Float, low: Float): Long {
      val highBits = java.lang.Float.floatToRawIntBits(high).toLong()
      return (java.lang.Float.floatToRawIntBits(low).toLong() and 0xFFFFFFFFL) or
          (highBits shl 32)
    }

    /**
     * Removes both keys through one editor and writes them asynchronously with apply(). Without a
     * context it only creates a LogForCrashlyticsException with the message and leaves preferences
     * untouched.
     */
    fun clearOpenChatPrefs(context: Context?) {
      if (context != null) {
        val preferences = ViewUtils.getAppPreferences(context)
        val editor = preferences.edit()
        editor.remove("com.garnoro.close.OPEN_CHAT_ID")
        editor.remove("com.garnoro.close.OPEN_CHAT_IS_IN_INFO_SPACE")
        editor.apply()
      } else {
        LogForCrashlyticsException(
            "No context for shared preference save",
            null)
        TestLabDetector.defaultZero
      }
    }

    /**
     * A null chatId removes only the id key and leaves the info-space flag as it was. With a
     * chatId, a null isInInfoSpace removes the flag, so an earlier flag is not read back with the
     * new id.
     */
    fun saveOpenChatPrefs(context: Context?, chatId: kotlin.Long?, isInInfoSpace: kotlin.Boolean?) {
      if (context != null) {
        val preferences = ViewUtils.getAppPreferences(context)
        if (chatId != null) {
          val editor = preferences.edit()
          editor.putLong("com.garnoro.close.OPEN_CHAT_ID", chatId)
          if (isInInfoSpace != null) {
            editor.putBoolean(
                "com.garnoro.close.OPEN_CHAT_IS_IN_INFO_SPACE", isInInfoSpace)
          } else {
            editor.remove("com.garnoro.close.OPEN_CHAT_IS_IN_INFO_SPACE")
          }
          editor.apply()
        } else {
          val editor = preferences.edit()
          editor.remove("com.garnoro.close.OPEN_CHAT_ID")
          editor.apply()
        }
      } else {
        LogForCrashlyticsException(
            "No context for shared preference save",
            null)
        TestLabDetector.defaultZero
      }
    }

    /**
     * Guava's checkState throws IllegalStateException when this runs off the main looper's thread.
     */
    fun ensureMainThread() {
      com.google.common.base.Preconditions.checkState(isMainThread(), "Not in application's main thread")
    }

    /**
     * Swallows checked exceptions from close(), such as IOException, but rethrows RuntimeException
     * so programming errors still surface. A null closeable is ignored.
     */
    fun closeQuietly(closeable: Closeable?) {
      if (closeable != null) {
        try {
          closeable.close()
        } catch (e: RuntimeException) {
          throw e
        } catch (e: Exception) {
        }
      }
    }

    /**
     * Widens an IntArray element by element into a new LongArray. A LongArray argument is returned
     * as is, and null or any other Serializable gives null.
     */
    fun toLongArray(sequence: Serializable?): LongArray? {
      val value: Any? = sequence
      val longs: LongArray
      if (value is IntArray) {
        val ints = value
        longs = LongArray(ints.size)
        for (index in ints.indices) {
          longs[index] = ints[index].toLong()
        }
        return longs
      }
      if (value is LongArray) {
        return value
      }
      return null
    }

    /**
     * Linear scan that returns the first annotation whose fqName equals the given one, or null
     * when none matches or the set is empty.
     */
    fun findByFqName(annotationSet: Annotations, fqName: FqName): AnnotationDescriptor? {
      for (annotation in annotationSet) {
        if (annotation.fqName == fqName) {
          return annotation
        }
      }
      return null
    }

    /**
     * Returns the last value the progression from..to with this step actually reaches. It uses
     * remainders normalised into 0 until |step|, so negative operands work. Example: from=1,
     * to=10, step=3 gives remainders 1 and 1, diff 0, result 10. With to=9 the diff is -1,
     * normalised to 2, giving 7. An empty progression returns to.
     */
    fun lastStepValue(from: kotlin.Int, to: kotlin.Int, step: kotlin.Int): kotlin.Int {
      if (step > 0) {
          if (from < to) {
              val toMod = to % step
              val toModPositive = if (toMod < 0) toMod + step else toMod
              val fromMod = from % step
              val diff = (toModPositive - (if (fromMod < 0) fromMod + step else fromMod)) % step
              return to - (if (diff < 0) diff + step else diff)
          }
      } else {
          // Only step <= 0 reaches here, so this check rejects exactly zero.
          if (step >= 0) {
              throw IllegalArgumentException("Step is zero.")
          }
          // A negative step descends, so the result is to plus the distance up to the next value
          // congruent to from. Example: from=10, to=1, step=-4 gives 10 mod 4 = 2 and 1 mod 4 = 1,
          // diff 1, result 2.
          if (from > to) {
              val absStep = -step
              val fromMod = from % absStep
              val fromModPositive = if (fromMod < 0) fromMod + absStep else fromMod
              val toMod = to % absStep
              val diff = (fromModPositive - (if (toMod < 0) toMod + absStep else toMod)) % absStep
              return (if (diff < 0) diff + absStep else diff) + to
          }
      }
      return to
    }

    fun containsFqName(annotationSet: Annotations, fqName: FqName): kotlin.Boolean {
      return annotationSet.findAnnotation(fqName) != null
    }

    /**
     * Compares thread identity, not equality, against the main looper's thread.
     */
    fun isMainThread(): kotlin.Boolean {
      return Looper.getMainLooper().getThread() === Thread.currentThread()
    }

    /**
     * Replaces each %s, left to right, with the next argument. Arguments left over once
     * placeholders run out are appended as " [a, b]", and unused placeholders stay in the text
     * literally. Example: "x=%s" with 1, 2 yields "x=1 [2]".
     */
    fun lenientFormat(
        template: String?, vararg args: Any?): String {
      var template = template
      var i: Int
      var placeholderStart: Int
      // The formatted values are written back into the caller's array
      @Suppress("UNCHECKED_CAST")
      val args = args as Array<Any?>
      i = 0
      // Converts every argument to a String before formatting. A toString that throws is logged at
      // WARNING and replaced by a "<Class@hash threw Exception>" marker, so one bad argument does
      // not abort the whole message.
      while (i < args.size) {
        val arg = args[i]
        args[i] =
            if (arg == null) "null"
            else
                try {
                  arg.toString()
                } catch (e: Exception) {
                  val identityString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                  val logger = Logger.getLogger("com.google.common.base.Strings")
                  val level = Level.WARNING
                  val s1 = "Exception during lenientFormat for $identityString"
                  logger.log(level, s1, e)
                  "<" + identityString + " threw " + e.javaClass.name + ">"
                }
        ++i
      }
      // Sizes the builder for the template plus about 16 characters per argument to limit
      // resizing.
      val builder = StringBuilder(template!!.length + args.size * 16)
      placeholderStart = 0
      i = 0
      while (i < args.size) {
        val placeholderStart2 = template.indexOf("%s", placeholderStart, false)
        if (placeholderStart2 == -1) {
          break
        }
        builder.append(template, placeholderStart, placeholderStart2)
        builder.append(args[i])
        // Skips the two characters of the consumed %s so the next search starts after it.
        placeholderStart = placeholderStart2 + 2
        ++i
      }
      // Copies whatever follows the last used placeholder, or the whole template if none matched.
      builder.append(template, placeholderStart, template.length)

      // i is still below the argument count only when placeholders ran out first.
      if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
          builder.append(", ")
          builder.append(args[i++])
        }
        builder.append(']')
      }

      return builder.toString()
    }

    /**
     * Inflates the snackbar layout without attaching it, then adds it to group explicitly.
     * Required children are looked up in order, and id keeps the last one tried, so the exception
     * names the first missing view. The content LinearLayout is only checked for presence and is
     * not kept.
     */
    fun inflateSnackbarBinding(group: ViewGroup): ShieldController {
      val inflate = LayoutInflater.from(group.getContext()).inflate(R.layout.snackbar, group, false)
      group.addView(inflate)
      var id: Int
      val imageButton2: ImageView?
      val imageButton3: ImageView?
      val textView4: TextView?
      val textView5: TextView?

      id = R.id.close_image_button
      imageButton2 = ViewBindings.findChildViewById<android.view.View>(inflate, id) as ImageView?
      if (imageButton2 != null) {
        id = com.davemorrissey.labs.subscaleview.R.id.content
        if ((ViewBindings.findChildViewById<android.view.View>(inflate, id) as LinearLayout?) != null) {
          id = R.id.icon_image_button
          imageButton3 = ViewBindings.findChildViewById<android.view.View>(inflate, id) as ImageView?
          if (imageButton3 != null) {
            id = R.id.message_text_view
            textView4 = ViewBindings.findChildViewById<android.view.View>(inflate, id) as TextView?
            if (textView4 != null) {
              id = R.id.title_text_view
              textView5 = ViewBindings.findChildViewById<android.view.View>(inflate, id) as TextView?
              if (textView5 != null) {
                val binding = ItemParticipantStatsBinding(inflate as FrameLayout, imageButton2, imageButton3, textView4, textView5, 0)
                return ShieldController(group, binding)
              }
            }
          }
        }
      }
      throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
    }

    /**
     * Each call inflates a fresh snackbar, so repeated calls add more views to group. It sets the
     * icon drawable and tint, makes the title view visible with title, and passes message to the
     * controller's showMessage.
     */
    fun showSnackbar(group: ViewGroup, icon: Drawable?, iconTint: Int, title: String?, message: String?): ShieldController {
      val snackbarController: ShieldController = inflateSnackbarBinding(group)
      val binding = snackbarController.binding
      (binding.secondView as ImageView).setImageDrawable(icon)
      (binding.secondView as ImageView).setColorFilter(iconTint)
      val titleView = binding.fourthView as TextView
      titleView.setVisibility(0)
      titleView.setText(title)
      snackbarController.showMessage(message)
      return snackbarController
    }

    /**
     * Works on a duplicate, so the caller's position and byte order stay unchanged. It reads
     * big-endian, skips the 4-byte font version, and reads the unsigned table count, rejecting
     * more than 100. It then skips the remaining 6 header bytes.
     */
    fun readMetadata(buffer: MappedByteBuffer): MetadataList {
        val buffer = buffer.duplicate()
        buffer.order(ByteOrder.BIG_ENDIAN)
        buffer.position(buffer.position() + 4)
        val i = buffer.getShort().toInt() and 0xFFFF
        if (i > 100) {
            throw IOException("Cannot read metadata.")
        }
        buffer.position(buffer.position() + 6)
        // Find the 'meta' table, then the emoji metadata entry inside it
        var position: Long = -1
        var j = 0
        // Each table record is 16 bytes: tag, skipped checksum, unsigned offset and skipped
        // length. The loop stops at the first matching tag and keeps that table's offset.
        while (j < i) {
            val i2 = buffer.getInt()
            buffer.position(buffer.position() + 4)
            val i3 = buffer.getInt().toLong() and 0xFFFFFFFFL.toLong()
            buffer.position(buffer.position() + 4)
            if (1835365473 == i2) {
                position = i3
                break
            }
            j++
        }
        if (position != -1L) {
            // Moves to the table's absolute offset, expressed relative to the current position,
            // then skips 12 header bytes to reach the unsigned count of data map records.
            val offset = (position - buffer.position().toLong()).toInt()
            buffer.position(buffer.position() + offset)
            buffer.position(buffer.position() + 12)
            val long = buffer.getInt().toLong() and 0xFFFFFFFFL.toLong()
            var k : Long = 0
            // Each data map record holds a tag, an offset from the table start and a skipped
            // length. Either of two tags ends the search: the buffer is positioned at the table
            // offset plus the record offset, and the flatbuffer root is parsed there.
            while (k < long) {
                val i2 = buffer.getInt()
                val i3 = buffer.getInt().toLong() and 0xFFFFFFFFL.toLong()
                buffer.getInt()
                if (1164798569 != i2) {
                    if (1701669481 == i2) {
                        val j2 = position + i3
                        buffer.position(j2.toInt())
                        return MetadataList.getRootAsMetadataList(buffer)
                    }
                } else {
                    val j2 = position + i3
                    buffer.position(j2.toInt())
                    return MetadataList.getRootAsMetadataList(buffer)
                }
                k++
            }
        }
        // Reached when the table or both data map entries are absent.
        throw IOException("Cannot read metadata.")
  }

  }
}
