/*
 * Bundles many unrelated helpers into one class. Each constructor fixes an integer kind and fills
 * the two untyped slots, data and extra, with the objects that role needs: billing loggers and
 * purchase receivers, a native crash report filter, image request option building, view holder
 * info records and span tables, QR module-size and alignment searches over a BitGrid, socket
 * packet decoding with binary attachment reassembly, cue timelines, surface texture callbacks and
 * image-load progress tracking. Every method casts data and extra to the types it expects, so
 * calling a method on an instance built for another role fails with ClassCastException. Only
 * onSuccess and onFailure branch on kind. Some methods share state through the slots: decodePacket
 * leaves a reconstructor in data that addBinaryAttachment completes, and loadImage records targets
 * in extra that cancelLoad removes.
 */
package app.core

import android.content.Context
import android.content.IntentFilter
import android.content.res.XmlResourceParser
import android.database.sqlite.SQLiteConstraintException
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.JsonReader
import android.util.JsonToken
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.Xml
import android.view.View
import animator.HolderInfo
import async.FutureCallback
import billing.BillingParams
import billing.BillingTransport
import billing.ProductDetailsParams
import billing.PurchasesReceiver
import bitgrid.BitGrid
import bitmaps.HardwareBitmapBlocklist
import bitmaps.HardwareBitmapService
import bitmaps.RequestChecks
import checks.Conditions
import coil3.request.CachePolicy
import coil3.request.NullRequestDataException
import coil3.size.Scale
import collection.HolderMap
import collection.SparseArrays
import collection.SparseHolderArray
import com.bugsnag.android.NativeInterface
import com.bugsnag.android.p0_2
import com.google.android.gms.internal.play_billing.A0
import com.google.android.gms.internal.play_billing.D0_2
import com.google.android.gms.internal.play_billing.r0_2
import com.google.android.gms.internal.play_billing.u0_2
import com.google.zxing.NotFoundException
import compat.ReceiverCompat
import completers.Completer
import datatransport.Runtimes
import decoding.PacketDecoder
import destinations.Destinations
import detector.AlignmentFinder
import detector.AlignmentPoint
import detector.FinderPoint
import encodings.Encoding
import enhancement.FunctionEnhancement
import enhancement.FunctionSignatureBuilder
import enhancement.TypeQualifiers
import flows.FlowParams
import app.geojson.Geometry
import glidehttp.HttpUrlLoaderFactory
import graphics.BitmapConfigs
import handlers.PostHandler
import http.HttpClient
import http.HttpClientBuilder
import images.Extras
import images.ExtrasAccess
import images.Image
import images.ImageLoader
import images.MapBuilder
import io.socket.parser.DecodingException
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.logging.Level
import lambdas.IndexedLambda
import limits.LimitedHardwareBitmapService
import listeners.PurchasesListener
import loading.LoadListener
import loading.UriImageLoader
import logging.CameraLog
import app.feedback.MapUtils
import media.Assertions
import media.TimeSearch
import options.RequestOptions
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import org.xmlpull.v1.XmlPullParserException
import owners.StateOwner
import packets.BinaryPackets
import packets.Packet
import packets.ParserLog
import points.PointCallback
import polling.ErrorListener
import polling.PollingClient
import polling.SuccessListener
import preview.SurfaceTextureCallback
import preview.TextureViewImplementation
import progress.ProgressInterceptor
import progress.ProgressRegistry
import progress.ProgressTarget
import recycler.BoundFlags
import recycler.BoundsCallback
import recycler.FullSpanItem
import recycler.InfoRecord
import recycler.ViewHolder
import requests.ErrorResult
import requests.ImageRequest
import requests.Options
import requests.RequestExtras
import sizes.Size
import sizes.UndefinedDimension
import store.ValueStore
import subtitles.Cue
import subtitles.CueTimeline
import system.SystemCallbacks
import system.ToggleService
import text.TextConcat
import writes.WriteCallback

/**
 * Multi-purpose holder: [kind] selects which role the instance plays, and [data] / [extra]
 * hold the state for that role.
 */
class GpsTrackingRequest : PostHandler, UriImageLoader, PacketDecoder, CueTimeline, FutureCallback<Any?> {
    /**
     * Role code fixed at construction; onSuccess and onFailure pick their behavior from it, with
     * 25 taking the completer branch and every other value the surface texture branch.
     */
    val kind: Int
    /**
     * Primary slot whose type depends on the role, for example a Context, a BitGrid, a HolderMap,
     * a span IntArray, a packet reconstructor or a list of product parameters.
     */
    var data: Any? = null
    /**
     * Secondary slot paired with data, such as a callback, a logger transport, a LongArray of
     * event times, a map of pending progress targets or the list of full-span items.
     */
    var extra: Any? = null

    /**
     * Stores both slots as given, so the caller must match their types to the methods it will call
     * later.
     */
    constructor(kind: Int, data: Any?, extra: Any?) {
        this.kind = kind
        this.data = data
        this.extra = extra
    }

    /**
     * Leaves both slots null; decodePacket uses it with kind 23 to make an empty reconstructor,
     * and the span methods start from this null data.
     */
    constructor(kind: Int, dummy: Boolean) {
        this.kind = kind
    }

    /**
     * Builds a billing logger that keeps the optional info in data, where logBillingEvent and
     * logBillingResponse attach it to every record they send. If the transport runtime cannot be
     * initialized or the proto transport cannot be fetched, the logger is only marked disabled, so
     * this constructor does not fail for that reason.
     */
    constructor(context: Context, info: A0?) {
        kind = 14
        val billingLogger = BillingTransport(0)
        try {
            Runtimes.initialize(context)
            billingLogger.transport = Runtimes.instance().newFactory(Destinations.DEFAULT).getTransport(
                "PLAY_BILLING_LIBRARY",
                Encoding("proto"),
                BillingParams.PROTO_TRANSFORMER
            )
        } catch (e: Throwable) {
            // Any Throwable is caught here, so later log calls reach a disabled logger instead of
            // failing construction.
            billingLogger.disabled = true
        }
        extra = billingLogger
        data = info
    }

    /**
     * Purchase update role: data holds the Context and extra a receiver built with a reference to
     * this instance, and registerPurchaseReceiver later reads that receiver and Context back
     * through the receiver's owner field.
     */
    constructor(context: Context, listener: PurchasesListener?, callbacks: GpsTrackingRequest?) {
        kind = 15
        data = context
        extra = PurchasesReceiver(this, listener, callbacks)
    }

    /**
     * Native report filter role: extra holds the enabled release stages, with an empty list when
     * none are configured, and shouldDiscardPayload treats an empty collection as accepting every
     * stage.
     */
    constructor(logger: p0_2) {
        kind = 22
        val enabledReleaseStages = NativeInterface.getEnabledReleaseStages()
        val collection = enabledReleaseStages ?: emptyList<String>()
        data = logger
        extra = collection
    }

    /**
     * Image options role: data keeps the system callbacks used for the online check in
     * applyHardwareFallback, and extra holds the hardware bitmap service that both
     * applyHardwareFallback and buildOptions consult.
     */
    constructor(imageLoader: ImageLoader, callbacks: SystemCallbacks) {
        kind = 6
        data = callbacks
        val sdk = Build.VERSION.SDK_INT
        // Android 8.0/8.1 get the limited service; blocked devices and older releases get a disabled one.
        extra = if (sdk >= 26 && !HardwareBitmapBlocklist.IS_BLOCKED) {
            // Example: SDK 30 on a device that is not blocklisted passes both checks and gets
            // ToggleService(4, true); SDK 25 gets ToggleService(4, false) from the outer else.
            if (sdk != 26 && sdk != 27) ToggleService(4, true) else LimitedHardwareBitmapService()
        } else {
            ToggleService(4, false)
        }
    }

    /**
     * The set in extra is backed by an IdentityHashMap, so its members are compared by reference
     * rather than by equals.
     */
    constructor(owner: StateOwner) {
        kind = 8
        data = owner
        extra = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }

    /**
     * QR detection role: data is the binary image that findLineCrossing, measureTimingSpan,
     * estimateModuleSize and findAlignmentInRegion read; extra stays null unless it is set later,
     * and findAlignmentInRegion passes it to the finder as the point callback.
     */
    constructor(image: BitGrid) {
        kind = 9
        data = image
    }

    /**
     * Kind 29 keeps the application context and a ValueStore. Every other kind sets up image-load
     * progress: extra starts as the id-to-target map that loadImage and cancelLoad share, and an
     * HTTP client carrying a ProgressInterceptor is wrapped in an HttpUrlLoaderFactory and handed
     * to the Glide object for this context.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> {
                val store = ValueStore(4)
                // The application context is stored instead of the given one, so this object does
                // not keep a shorter-lived context such as an Activity.
                data = context.applicationContext
                extra = store
            }
            else -> {
                extra = HashMap<Int, ProgressTarget>(3)
                val glide = com.bumptech.glide.b_2.a(context)
                val clientBuilder = HttpClientBuilder()
                val registry = ProgressRegistry()
                val interceptor = ProgressInterceptor(registry)
                // The interceptor is added to the builder before HttpClient is constructed from it
                // below.
                clientBuilder.interceptors.add(interceptor)
                glide.c.a().j(HttpUrlLoaderFactory(HttpClient(clientBuilder)))
                data = com.bumptech.glide.b_2.c(context)
            }
        }
    }

    /**
     * Keeps a map of annotation states in data; extra is the value returned when an IndexedLambda
     * bound to this instance is passed to a storage object labelled for Java nullability
     * annotation states.
     */
    constructor(states: Map<*, *>) {
        kind = 10
        data = states
        extra = kotlin.reflect.jvm.internal.impl.storage.k_2("Java nullability annotation states")
            .c(IndexedLambda(17, this))
    }

    /**
     * Bounds-check role: data supplies parent and child edges, and extra is a single reusable
     * BoundFlags starting with flags 0; findChildView and isViewInside refill all of its edges
     * before every test.
     */
    constructor(callback: BoundsCallback) {
        kind = 4
        data = callback
        val boundFlags = BoundFlags()
        boundFlags.flags = 0
        extra = boundFlags
    }

    /**
     * Holds a surface texture in data and its callback in extra; onSuccess for kinds other than 25
     * releases this texture and clears the callback owner's pending surface.
     */
    constructor(callback: SurfaceTextureCallback, surfaceTexture: SurfaceTexture) {
        kind = 27
        extra = callback
        data = surfaceTexture
    }

    /**
     * Signature collection role: extra is the map builder that addMethodSignature writes into, and
     * data is the class internal name that starts every key.
     */
    constructor(signatures: MapBuilder, className: String) {
        this.kind = 21
        this.extra = signatures
        this.data = className
    }

    /**
     * Kind 5 gives a HolderMap in data and a SparseHolderArray in extra for the holder record
     * methods; kind 11 gives two empty Rects; any other kind gives two SparseIntArrays, of which
     * clearCounts clears the one in data.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                data = HolderMap(0)
                extra = SparseHolderArray(null)
            }
            11 -> {
                data = Rect()
                extra = Rect()
            }
            else -> {
                data = SparseIntArray()
                extra = SparseIntArray()
            }
        }
    }

    companion object {
        /**
         * Swallows a constraint failure only when its message names a uniqueness violation, either
         * by the word unique in any letter case or by one of the two code strings. Any other
         * constraint error is rethrown. Example: a message reading UNIQUE constraint failed
         * contains unique when case is ignored, so the method returns normally.
         */
        fun rethrowUnlessUniqueViolation(error: SQLiteConstraintException) {
            // A null message cannot be checked, so the error is rethrown at once.
            val errorMessage = error.message ?: throw error
            if (!errorMessage.contains("unique", true) &&
                !errorMessage.contains("2067", false) &&
                !errorMessage.contains("1555", false)
            )
                throw error
        }

        /**
         * Picks the placeholder image for a failed request. NullRequestDataException tries the
         * request's fallback, the defaults' fallback, the request's error and the defaults' error
         * in that order. Any other throwable tries only the two error factories. A factory
         * returning null passes to the next one, and if all return null the ErrorResult carries a
         * null image.
         */
        fun buildErrorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            val image: Image? = when (throwable) {
                is NullRequestDataException -> request.fallbackFactory.invoke(request) as Image?
                    ?: request.defaults.fallbackFactory.invoke(request) as Image?
                    ?: request.errorFactory.invoke(request) as Image?
                    ?: request.defaults.errorFactory.invoke(request) as Image?

                else -> request.errorFactory.invoke(request) as Image?
                    ?: request.defaults.errorFactory.invoke(request) as Image?
            }
            return ErrorResult(image, request, throwable)
        }

        /**
         * Counts only full lines. Each time the running count reaches maxWidth, one line is added
         * and the count restarts. For a positive maxWidth the count left after the loop is below
         * maxWidth, so the final test adds nothing and the result is charCount / maxWidth rounded
         * down. Example: charCount 9 and maxWidth 4 reach 4 twice, leave 1, and give 2. With
         * maxWidth 0 every character adds a line and the final test adds one more, so 3 characters
         * give 4.
         */
        fun countLinesNeeded(charCount: Int, maxWidth: Int): Int {
            var currentLineCharCount = 0
            var lineCount = 0
            for (i in 0 until charCount) {
                currentLineCharCount++
                if (currentLineCharCount == maxWidth) {
                    lineCount += 1
                    currentLineCharCount = 0
                } else if (currentLineCharCount > maxWidth) {
                    lineCount += 1
                    currentLineCharCount = 1
                }
            }
            if (currentLineCharCount + 1 > maxWidth)
                lineCount += 1
            return lineCount
        }
    }

    /**
     * Reads one constraint set from the parser's current element. Only the id attribute is used:
     * it is turned into a key, and then events are pulled until the closing ConstraintSet tag. A
     * holder is started for each Constraint, ConstraintOverride, Guideline or Barrier start tag
     * and filled from nested Layout, Motion, PropertySet, Transform and custom tags. Each holder
     * is stored under its view id when its own end tag arrives, and the finished set goes into the
     * SparseArray in extra under the key. With no id attribute nothing is parsed or stored.
     */
    fun parseConstraintSetXml(context: Context, parser: XmlResourceParser) {
        val constraintSet = ConstraintSet()
        val attributeCount = parser.attributeCount
        var i = 0
        while (i < attributeCount) {
            val attributeName = parser.getAttributeName(i)
            val attributeValue = parser.getAttributeValue(i)
            // Attributes other than id, and attributes with a null name or value, are skipped
            // without touching the parser position.
            if (attributeName == null || attributeValue == null || "id" != attributeName) {
                i++
                continue
            }

            // A resource reference ("@+id/name") is resolved by name; otherwise the text after the first character is a number.
            var parsedSetIndex = if (attributeValue.contains("/")) {
                val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                // getIdentifier returns 0 for a name it cannot resolve, so an unresolved reference
                // gets key 0 and not -1, and the numeric fallback below is skipped.
                context.resources.getIdentifier(name, "id", context.packageName)
            } else {
                -1
            }
            if (parsedSetIndex == -1) {
                if (attributeValue.length > 1) {
                    // Example: @5 gives key 5. A value whose remaining text is not a number makes
                    // toInt throw NumberFormatException, which escapes this method because the
                    // catch blocks below cover only the XML loop.
                    parsedSetIndex = attributeValue.substring(1).toInt()
                } else {
                    // A one-character value leaves the key at -1, and parsing still goes on under
                    // that key.
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }

            try {
                var eventType = parser.eventType
                var activeVariationTable: ConstraintOverrideHolder? = null
                // Event codes follow XmlPullParser: 0 start of document, 1 end of document, 2
                // start tag, 3 end tag. Reaching the end of the document also stops the loop.
                loop@ while (eventType != 1) {
                    when (eventType) {
                        0 -> parser.name

                        2 -> {
                            // Start tag names are matched with exact case here, while end tag
                            // names are lowercased before matching.
                            val switchedOutput = when (parser.name) {
                                "Layout" -> 6
                                "Motion" -> 7
                                "ConstraintOverride" -> 1
                                "PropertySet" -> 4
                                "Transform" -> 5
                                "Guideline" -> 2
                                "CustomMethod" -> 9
                                "Barrier" -> 3
                                "CustomAttribute" -> 8
                                "Constraint" -> 0
                                else -> -1
                            }

                            when (switchedOutput) {
                                0 -> {
                                    // Only ConstraintOverride passes true as the third argument;
                                    // Constraint, Guideline and Barrier pass false.
                                    activeVariationTable = ConstraintSet.fromAttributes(
                                        context,
                                        Xml.asAttributeSet(parser),
                                        false
                                    )
                                }

                                1 -> {
                                    activeVariationTable = ConstraintSet.fromAttributes(
                                        context,
                                        Xml.asAttributeSet(parser),
                                        true
                                    )
                                }

                                // Guideline and Barrier build the same kind of holder as
                                // Constraint and then mark its layout as a guideline or set its
                                // helper type to 1.
                                2 -> {
                                    activeVariationTable = ConstraintSet.fromAttributes(
                                        context,
                                        Xml.asAttributeSet(parser),
                                        false
                                    )
                                    activeVariationTable!!.layout.isGuideline = true
                                }

                                3 -> {
                                    activeVariationTable = ConstraintSet.fromAttributes(
                                        context,
                                        Xml.asAttributeSet(parser),
                                        false
                                    )
                                    activeVariationTable!!.layout.helperType = 1
                                }

                                // Nested property tags are only accepted while a holder is open;
                                // outside one, parsing stops with a RuntimeException that gives
                                // the parser line number.
                                4 -> {
                                    if (activeVariationTable == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    activeVariationTable.propertySet.fillPropertySet(context, Xml.asAttributeSet(parser))
                                }

                                5 -> {
                                    if (activeVariationTable == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    activeVariationTable.transform.fillTransform(context, Xml.asAttributeSet(parser))
                                }

                                6 -> {
                                    if (activeVariationTable == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    activeVariationTable.layout.fillLayout(context, Xml.asAttributeSet(parser))
                                }

                                7 -> {
                                    if (activeVariationTable == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    activeVariationTable.motion.fillMotion(context, Xml.asAttributeSet(parser))
                                }

                                // CustomAttribute and CustomMethod tags both go to the same
                                // parser, which adds into the open holder's custom attribute map.
                                8, 9 -> {
                                    if (activeVariationTable == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    ConstraintAttribute.parseCustomAttributes(context, parser, activeVariationTable.customAttributes)
                                }
                            }
                        }

                        3 -> {
                            val endEvent = when (parser.name.lowercase(Locale.ROOT)) {
                                "guideline" -> 3
                                "constraint" -> 1
                                "constraintoverride" -> 2
                                "constraintset" -> 0
                                else -> -1
                            }
                            // The closing ConstraintSet tag ends the parse.
                            if (endEvent == 0) {
                                break@loop
                            }
                            // A closing Constraint, ConstraintOverride or Guideline tag stores the
                            // holder under its view id and clears it, so later nested tags need a
                            // new start tag first.
                            if (endEvent == 1 || endEvent == 2 || endEvent == 3) {
                                constraintSet.constraints.put(activeVariationTable!!.viewId, activeVariationTable)
                                activeVariationTable = null
                            }
                        }
                    }
                    // XML or IO errors end the loop and are only logged, and the partly filled set
                    // is still stored in extra below.
                    eventType = parser.next()
                }
            } catch (e_parserexception: XmlPullParserException) {
                Log.e("ConstraintSet", "Error parsing XML resource", e_parserexception)
            } catch (e_ioexception: IOException) {
                Log.e("ConstraintSet", "Error parsing XML resource", e_ioexception)
            }

            (extra as SparseArray<ConstraintSet>).put(parsedSetIndex, constraintSet)
            // The set is stored after the first id attribute is handled, and any remaining
            // attributes are not read.
            break
        }
    }

    /**
     * Takes one phase's info out of a holder's record: flag 4 returns preInfo and flag 8 returns
     * postInfo, and that bit is cleared. It returns null when the holder has no record or the bit
     * is not set, and throws for any other flag whose bits match. Example: flags 12 with flag 4
     * leaves 8 and returns preInfo while the record stays; a later call with 8 leaves 0 and
     * recycles the record.
     */
    fun takeFlaggedCallback(holder: ViewHolder, flag: Int): HolderInfo? {
        val layoutHolders = data as HolderMap
        val index = layoutHolders.indexOfKey(holder)
        if (index >= 0) {
            val record = layoutHolders.valueAt(index) as InfoRecord?
            if (record != null) {
                val flags = record.flags
                if ((flag and flags) != 0) {
                    val remaining = flags and flag.inv()
                    record.flags = remaining
                    val info: HolderInfo? = when (flag) {
                        4 -> record.preInfo
                        8 -> record.postInfo
                        else -> throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    // Neither PRE nor POST is left, so the record goes back to the pool.
                    if ((remaining and 0xC) == 0) {
                        layoutHolders.removeAt(index)
                        record.flags = 0
                        record.preInfo = null
                        record.postInfo = null
                        // The fields are cleared before release, so a pooled record holds no
                        // holder info when it is reused.
                        InfoRecord.POOL.release(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    /**
     * Clears only bit 1 of the holder's record flags. A holder without a record is ignored, and
     * the record itself is never removed here.
     */
    fun clearTransitionFlag(holder: ViewHolder) {
        val record = (data as HolderMap).get(holder) as InfoRecord?
        if (record == null) { return }
        record.flags = record.flags and 1.inv()
    }

    /**
     * Forgets a holder entirely: its slot in the changed-holder array is overwritten with the
     * DELETED marker and the garbage flag is raised, and its info record is removed from the map,
     * cleared and returned to the pool.
     */
    fun removeEntry(holder: ViewHolder) {
        val changedHolders = extra as SparseHolderArray
        // The scan runs from the end and stops at the first identity match, so at most one slot is
        // marked per call.
        var index = changedHolders.count() - 1
        while (index >= 0) {
            if (holder === changedHolders.holderAt(index)) {
                val values = changedHolders.values
                val deleted = SparseArrays.DELETED
                // A slot that already holds DELETED is left alone, and garbage is not set again.
                if (values[index] !== deleted) {
                    values[index] = deleted
                    changedHolders.garbage = true
                }
                break
            }
            index--
        }
        val record = (data as HolderMap).remove(holder) as InfoRecord?
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            InfoRecord.POOL.release(record)
        }
    }

    /**
     * Streams a native crash report object and returns true when it should be dropped: either
     * app.releaseStage is not among the enabled stages, or some exception's errorClass is one
     * NativeInterface marks for discarding. The loop stops once both app and exceptions have been
     * read, without reading the rest of the object. A true result returns with the reader partway
     * through the object. A report that has neither field gives false.
     */
    @Throws(IOException::class)
    fun shouldDiscardPayload(reader: JsonReader): Boolean {
        reader.beginObject()
        var nativeOnly = true
        var checkExceptions = true
        while (reader.hasNext() && (nativeOnly || checkExceptions)) {
            when (reader.nextName()) {
                "app" -> {
                    val releaseStages = extra as Collection<*>
                    // An empty stage list accepts every stage, so the app object is skipped
                    // without being read.
                    if (!releaseStages.isEmpty()) {
                        reader.beginObject()
                        while (reader.peek() != JsonToken.END_OBJECT) {
                            if (reader.nextName() == "releaseStage") {
                                // A releaseStage that is missing from the list discards the
                                // report; an app object with no releaseStage field does not.
                                if (!releaseStages.contains(reader.nextString())) {
                                    return true
                                }
                            } else {
                                reader.skipValue()
                            }
                        }
                        reader.endObject()
                    } else {
                        reader.skipValue()
                    }
                    // nativeOnly going false records that app has been handled, so once exceptions
                    // are handled too the loop exits early.
                    nativeOnly = false
                }
                "exceptions" -> {
                    reader.beginArray()
                    while (reader.peek() != JsonToken.END_ARRAY) {
                        reader.beginObject()
                        while (reader.peek() != JsonToken.END_OBJECT) {
                            if (reader.nextName() == "errorClass") {
                                // The first matching errorClass is logged through the logger in
                                // data and ends the scan; the rest of the array is not read.
                                if (NativeInterface.isDiscardErrorClass(reader.nextString())) {
                                    (data as p0_2).c("Discarding native report due to errorClass")
                                    return true
                                }
                            } else {
                                reader.skipValue()
                            }
                        }
                        reader.endObject()
                    }
                    reader.endArray()
                    // checkExceptions going false records that the exceptions array is done,
                    // mirroring nativeOnly for app.
                    checkExceptions = false
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
        return false
    }

    /**
     * Walks from the start point toward the end point and returns the distance at which the third
     * pixel run ends. State 0 moves over set pixels until the first unset one, state 1 moves over
     * unset pixels until a set one, and state 2 moves over set pixels until an unset one, where
     * the distance is returned. Example along a row from x 0: set, set, unset, unset, set, set,
     * unset moves to state 1 at x 2, to state 2 at x 4, and returns the distance to x 6.
     */
    fun findLineCrossing(fromXIn: Int, fromYIn: Int, toXIn: Int, toYIn: Int): Float {
        // Bresenham walk; steep lines are walked with x and y swapped.
        val steep = Math.abs(toYIn - fromYIn) > Math.abs(toXIn - fromXIn)
        val fromX: Int
        val fromY: Int
        val toX: Int
        val toY: Int
        if (steep) {
            fromX = fromYIn
            fromY = fromXIn
            toX = toYIn
            toY = toXIn
        } else {
            fromX = fromXIn
            fromY = fromYIn
            toX = toXIn
            toY = toYIn
        }
        val dx = Math.abs(toX - fromX)
        val dy = Math.abs(toY - fromY)
        // Starting the error at -dx/2 makes y step near the middle of each horizontal run, the
        // usual integer form of this line walk.
        var error = -dx / 2
        val xstep = if (fromX < toX) 1 else -1
        val ystep = if (fromY < toY) 1 else -1
        val end = toX + xstep
        var y = fromY
        var state = 0
        var x = fromX
        while (x != end) {
            val realX = if (steep) y else x
            val realY = if (steep) x else y
            if ((state == 1) == (data as BitGrid).get(realX, realY)) {
                if (state == 2) {
                    return Geometry.distance(x, y, fromX, fromY)
                }
                state++
            }
            error += dy
            if (error > 0) {
                // The walk ends early when y has already reached the end row and would step past
                // it.
                if (y == toY) {
                    break
                }
                y += ystep
                error -= dx
            }
            x += xstep
        }
        // Reaching the end while in state 2 counts as the third run ending there, so the distance
        // to one step past the end is returned; fewer runs give NaN.
        return if (state == 2) {
            Geometry.distance(end, toY, fromX, fromY)
        } else Float.NaN
    }

    /**
     * Adds the run measured from the start toward the other point to a run measured in the
     * opposite direction, then subtracts 1 because the start pixel is counted by both walks. The
     * opposite end mirrors the other point through the start and is pulled back inside the image
     * by shrinking both offsets by the same ratio.
     */
    fun measureTimingSpan(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        val result = findLineCrossing(fromX, fromY, toX, toY)

        // Mirror the line through the start point, clipped to the image.
        var otherToX = fromX - (toX - fromX)
        val image = data as BitGrid
        var otherToY = 0
        val scaleX: Float
        // Example: fromX 10 and toX 30 mirror to -10, so scaleX is 10 / 20 = 0.5 and x clamps to
        // 0. With fromY 10 and toY 20, projectedY is 10 - 10 × 0.5 = 5, which lies inside the
        // image, so the reverse walk ends at (0, 5).
        if (otherToX < 0) {
            scaleX = fromX.toFloat() / (fromX - otherToX)
            otherToX = 0
        } else {
            val width = image.width
            if (otherToX >= width) {
                scaleX = (width - 1 - fromX).toFloat() / (otherToX - fromX)
                otherToX = width - 1
            } else {
                scaleX = 1.0f
            }
        }
        val fromYFloat = fromY.toFloat()
        val projectedY = (fromYFloat - (toY - fromY) * scaleX).toInt()
        val scaleY: Float
        // A negative projection leaves otherToY at its initial 0 and shrinks the x offset by
        // scaleY, so the reverse end stays on the top edge.
        if (projectedY < 0) {
            scaleY = fromYFloat / (fromY - projectedY)
        } else {
            val height = image.height
            if (projectedY >= height) {
                scaleY = (height - 1 - fromY).toFloat() / (projectedY - fromY)
                otherToY = height - 1
            } else {
                otherToY = projectedY
                scaleY = 1.0f
            }
        }
        // The x offset is scaled again by scaleY so the reverse line keeps its direction after the
        // y clamp.
        return findLineCrossing(fromX, fromY, ((otherToX - fromX) * scaleY + fromX).toInt(), otherToY) + result - 1.0f
    }

    /**
     * Adjusts options just before use. A hardware bitmap config becomes ARGB_8888 when the service
     * refuses hardware bitmaps on the main thread, and network reads are disabled when the
     * callbacks report offline. A new Options is built only if at least one of these changed;
     * otherwise the same instance is returned.
     */
    fun applyHardwareFallback(options: Options): Options {
        var networkCachePolicy = options.networkCachePolicy
        var extras = options.extras
        val configKey = RequestExtras.BITMAP_CONFIG
        val hardware = BitmapConfigs.isHardware(ExtrasAccess.getFromOptions(options, configKey) as Bitmap.Config?)
        var changed = true
        val extrasChanged: Boolean
        if (hardware && !(extra as HardwareBitmapService).allowHardwareMainThread()) {
            val map = extras.map.toMutableMap()
            val config = Bitmap.Config.ARGB_8888
            if (config != null) {
                map[configKey] = config
            } else {
                map.remove(configKey)
            }
            extras = Extras(MapUtils.toImmutableMap(map))
            extrasChanged = true
        } else {
            extrasChanged = false
        }
        if (options.networkCachePolicy.readEnabled) {
            val callbacks = data as SystemCallbacks
            // Reading the online state under the callbacks' lock also makes sure the network
            // observer exists before isOnline is read.
            val online = synchronized(callbacks) {
                callbacks.ensureNetworkObserver()
                callbacks.isOnline
            }
            // changed stays true only in the offline case; when online, the result depends only on
            // whether the extras changed.
            if (!online) {
                networkCachePolicy = CachePolicy.DISABLED
            } else {
                changed = extrasChanged
            }
        } else {
            changed = extrasChanged
        }
        if (changed) {
            return Options(
                options.context,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.diskCacheKey,
                options.fileSystem,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                networkCachePolicy,
                extras
            )
        }
        return options
    }

    /**
     * Builds one record from the stored info, when present, and the event, then hands it to the
     * transport logger in extra. A null event is ignored. Any Throwable raised while building or
     * logging is caught, and only the Unable to log. call below runs.
     */
    fun logBillingEvent(event: r0_2?) {
        if (event == null) return
        try {
            val builder = D0_2.m()
            val info = data as A0?
            if (info != null) {
                builder.c()
                D0_2.o(builder.b as D0_2, info)
            }
            builder.c()
            D0_2.p(builder.b as D0_2, event)
            (extra as BillingTransport).log(builder.a() as D0_2)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.n_2.f(
                "BillingLogger",
                "Unable to log."
            )
        }
    }

    /**
     * Same flow as logBillingEvent, but the payload is a response and goes through a different
     * setter; a null response is ignored and failures are caught the same way.
     */
    fun logBillingResponse(response: u0_2?) {
        if (response == null) return
        try {
            val builder = D0_2.m()
            val info = data as A0?
            if (info != null) {
                builder.c()
                D0_2.o(builder.b as D0_2, info)
            }
            builder.c()
            D0_2.l(builder.b as D0_2, response)
            (extra as BillingTransport).log(builder.a() as D0_2)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.n_2.f(
                "BillingLogger",
                "Unable to log."
            )
        }
    }

    /**
     * Registers the purchases receiver for both purchase update and alternative billing actions.
     * The registered flag is checked and set under the receiver's lock, so repeated or concurrent
     * calls register at most once. API 33 and above register through ReceiverCompat; older
     * releases call registerReceiver directly.
     */
    fun registerPurchaseReceiver() {
        val intentFilter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
        (data as Context).applicationContext.packageName
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
        val receiver = extra as PurchasesReceiver
        val context = data as Context
        synchronized(receiver) {
            if (receiver.registered) {
                return
            }
            if (Build.VERSION.SDK_INT >= 33) {
                ReceiverCompat.register(context, receiver.owner.extra as PurchasesReceiver, intentFilter)
            } else {
                (receiver.owner.data as Context).applicationContext.packageName
                context.registerReceiver(receiver.owner.extra as PurchasesReceiver, intentFilter)
            }
            receiver.registered = true
        }
    }

    /**
     * Kind 25 passes the failure to the completer in data; every other kind treats a failure as a
     * broken surface release and throws IllegalStateException that wraps the cause.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            25 -> {
                (data as Completer).setException(t)
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t)
        }
    }

    /**
     * Parses one text packet. The first digit is the type, 0 to 6. Binary types 5 and 6 then carry
     * an attachment count ending in a dash, followed by an optional namespace from a slash up to
     * the first comma, an optional numeric id, and an optional JSON payload whose shape must suit
     * the type. Example: 2/chat,5["msg"] gives type 2, namespace /chat, id 5 and data ["msg"].
     */
    fun decodePacket(str: String) {
        val len = str.length
        var discardNextArg = false
        // Digits map to 0 to 9, while getNumericValue gives -1 or values of 10 and above for other
        // characters, so a non-digit type fails the range check below; an empty string throws at
        // str[0].
        val typeInt = Character.getNumericValue(str[0])
        val packet = Packet(typeInt)

        if (typeInt < 0 || typeInt > 6) {
            throw DecodingException("unknown packet type " + packet.type)
        }

        var i = 0

        // Binary packet types carry an attachment count before '-'.
        if (5 == typeInt || 6 == typeInt) {
            // A binary packet with no dash anywhere, or made of only its type character, is
            // rejected.
            if (!str.contains("-") || len <= i + 1) {
                throw DecodingException("illegal attachments")
            }
            val sb = StringBuilder()
            i += 1
            // Example: 51-[...] collects 1 as the attachment count and leaves i on the dash, so
            // the namespace check looks at the character after it.
            while (str[i] != '-') {
                sb.append(str[i])
                i += 1
            }
            packet.attachments = Integer.parseInt(sb.toString())
        }

        if (len > i + 1 && '/' == str[1 + i]) {
            val sb = StringBuilder()
            // The namespace includes its leading slash and runs up to the first comma or the end
            // of the string; i is left on the comma, so the next field starts after it.
            while (true) {
                i += 1
                val next = str[i]
                if (',' == next) break
                sb.append(next)
                if (i + 1 == len) break
            }
            packet.nsp = sb.toString()
        } else {
            packet.nsp = "/"
        }

        // The id is a run of characters that getNumericValue accepts; on the first one it rejects,
        // i steps back so that i + 1 points at the payload start.
        if (len > i + 1 && Character.getNumericValue(str[i + 1]) > -1) {
            val sb = StringBuilder()
            while (true) {
                i += 1
                val next = str[i]
                if (Character.getNumericValue(next) < 0) {
                    i -= 1
                    break
                }
                sb.append(next)
                if (i + 1 == len) break
            }
            try {
                packet.id = sb.toString().toInt()
            } catch (e: NumberFormatException) {
                throw DecodingException("invalid payload")
            }
        }

        if (len > i + 1) {
            val p0: Any? = try {
                str[i + 1]
                JSONTokener(str.substring(i + 1)).nextValue()
            } catch (e: JSONException) {
                ParserLog.logger.log(
                    Level.WARNING,
                    "An error occured while retrieving data from JSONTokener",
                    e)
                throw DecodingException("invalid payload")
            }
            packet.data = p0
            when (packet.type) {
                // Shape rules for the payload: types 0 and 4 need an object, type 1 passes only
                // when the parsed value is null, types 2 and 5 need a non-empty array whose first
                // element is not null, and types 3 and 6 need an array; anything else is rejected
                // as an invalid payload.
                0, 4 -> discardNextArg = (p0 is JSONObject)
                1 -> if (p0 == null) {
                    discardNextArg = true
                }
                2, 5 -> {
                    if (p0 is JSONArray) {
                        if (p0.length() > 0 && !p0.isNull(0)) {
                            discardNextArg = true
                        }
                    }
                }
                3, 6 -> discardNextArg = (p0 is JSONArray)
            }
            // A packet with no payload skips these checks and is accepted without data.
            if (!discardNextArg) {
                throw DecodingException("invalid payload")
            }
        }

        val logger = ParserLog.logger
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("decoded $str as $packet")
        }

        val type = packet.type
        if (5 != type && 6 != type) {
            // Non-binary packets are passed on at once under the name packet through the callback
            // in extra, when one is set.
            val callback = extra as io.socket.client.g_2?
            if (callback != null) {
                (callback.a as io.socket.client.i_2).U0("packet", packet)
            }
        } else {
            // Binary packets wait in a reconstructor until all attachments have arrived.
            val reconstructor = GpsTrackingRequest(23, false)
            reconstructor.data = packet
            reconstructor.extra = ArrayList<Any>()
            data = reconstructor
            // A binary packet with no attachments is passed on at once, but its reconstructor
            // stays in data until a later decode or attachment replaces or clears it.
            if ((reconstructor.data as Packet).attachments == 0) {
                val callback = extra as io.socket.client.g_2?
                if (callback != null) {
                    (callback.a as io.socket.client.i_2).U0("packet", packet)
                }
            }
        }
    }

    /**
     * Kind 25 completes the completer in data with the value held in extra and ignores result.
     * Other kinds require that the result's a field is not 3, then release the SurfaceTexture in
     * data and drop the owner's pending surface reference.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            25 -> {
                (data as Completer).set(extra as androidx.camera.core.q_2)
            }
            else -> {
                Conditions.checkState(
                    "Unexpected result from SurfaceRequest. Surface was provided twice.",
                    (result as androidx.camera.core.h_2).a != 3
                )
                CameraLog.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                val surfaceTexture1 = data as SurfaceTexture
                surfaceTexture1.release()
                val implementation = (extra as SurfaceTextureCallback).owner as TextureViewImplementation
                if (implementation.pendingSurface != null) {
                    implementation.pendingSurface = null
                }
            }
        }
    }

    /**
     * Appends one binary buffer to the reconstructor that decodePacket left in data. When the
     * number of buffers reaches the packet's attachment count, the packet data is rebuilt from the
     * buffers, attachments becomes -1, the reconstructor is emptied and the finished packet is
     * passed on. Example: with attachments 2, the first call only stores and the second rebuilds
     * and emits. Calling it with no reconstructor throws.
     */
    fun addBinaryAttachment(binary: ByteArray) {
        val reconstructor = data as GpsTrackingRequest?
            ?: throw RuntimeException("got binary data when not reconstructing a packet")
        (reconstructor.extra as ArrayList<Any?>).add(binary)
        val size = (reconstructor.extra as ArrayList<*>).size
        val pending = reconstructor.data as Packet
        val completed: Packet?
        if (size == pending.attachments) {
            val buffers = reconstructor.extra as ArrayList<ByteArray>
            val array = buffers.toTypedArray()
            pending.data = BinaryPackets.reconstruct(pending.data, array)
            pending.attachments = -1
            reconstructor.data = null
            reconstructor.extra = ArrayList<Any>()
            completed = pending
        } else {
            completed = null
        }
        if (completed != null) {
            // Clearing data ends reconstruction, so a further buffer without a new binary packet
            // throws.
            data = null
            val callback = extra as io.socket.client.g_2?
            if (callback != null) {
                (callback.a as io.socket.client.i_2).U0("packet", completed)
            }
        }
    }

    /**
     * Gets or creates the holder's pooled record, stores the post-layout info and sets bit 8, so
     * takeFlaggedCallback(holder, 8) can return the info later.
     */
    fun addToPostLayout(holder: ViewHolder, info: HolderInfo?) {
        val layoutHolders = data as HolderMap
        val record = layoutHolders.get(holder) as InfoRecord?
            ?: InfoRecord.obtain().also { layoutHolders.put(holder, it) }
        record.postInfo = info
        record.flags = record.flags or 8
    }

    /**
     * Runs a ceiling search over the event times in extra and returns its index, or -1 when the
     * search goes past the last time.
     */
    override fun nextEventIndex(timeUs: Long): Int {
        val times = extra as LongArray
        val index = TimeSearch.ceilIndex(times, timeUs, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    /**
     * Checks the product list in data before building flow parameters. The list must be non-empty
     * and hold no nulls. Every entry must share the first entry's product type unless the entry is
     * play_pass_subs. Unless play_pass_subs is involved, every entry must carry the same
     * packageName in its product JSON. hasPackageName is true when the first product's packageName
     * is not empty, and productDetailsParamsList is built from the list.
     */
    fun buildFlowParams(): FlowParams {
        val i = 0
        val products = data as ArrayList<*>?
        val hasProducts = if (products != null && !products.isEmpty()) 1 else 0
        if (hasProducts == 0) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val first = (data as ArrayList<*>)[0] as ProductDetailsParams
        for (index in 0 until (data as ArrayList<*>).size) {
            val params = (data as ArrayList<*>)[index] as ProductDetailsParams?
                ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            if (index != 0) {
                val details = params.productDetails
                if (details.productType != first.productDetails.productType && details.productType != "play_pass_subs") {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
        }
        val packageName = first.productDetails.json.optString("packageName")
        for (params in data as ArrayList<ProductDetailsParams>) {
            if (first.productDetails.productType != "play_pass_subs" &&
                params.productDetails.productType != "play_pass_subs" &&
                packageName != params.productDetails.json.optString("packageName")
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }
        val flowParams = FlowParams(5, 0.toByte())
        flowParams.hasPackageName = hasProducts != 0 &&
            !((data as ArrayList<*>)[0] as ProductDetailsParams).productDetails.json.optString("packageName").isEmpty()
        val oldPurchaseGiven = if (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) 1 else i
        val empty = TextUtils.isEmpty(null)
        if (oldPurchaseGiven != 0 && !empty) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        flowParams.updateParams = BillingParams()
        flowParams.legacyDetails = ArrayList<Any>()
        val list = data as ArrayList<*>?
        flowParams.productDetailsParamsList = if (list != null) {
            com.google.android.gms.internal.play_billing.d_2.u(list)
        } else {
            com.google.android.gms.internal.play_billing.h_2.e
        }
        return flowParams
    }

    /**
     * Measures the timing span in both directions between two finder points and divides by 7 for
     * each span, that is by 14 for their sum. If one direction gives NaN the other alone is used,
     * and two NaN values return NaN. Example: spans of 70 and 84 give 154 / 14 = 11.
     */
    fun estimateModuleSize(pattern: FinderPoint, otherPattern: FinderPoint): Float {
        val x = pattern.x.toInt()
        val y = pattern.y.toInt()
        val otherX = otherPattern.x.toInt()
        val otherY = otherPattern.y.toInt()
        val first = measureTimingSpan(x, y, otherX, otherY)
        val second = measureTimingSpan(otherPattern.x.toInt(), otherY, pattern.x.toInt(), y)
        if (first.isNaN()) {
            return second / 7.0f
        }
        if (second.isNaN()) {
            return first / 7.0f
        }
        return (first + second) / 14.0f
    }

    /**
     * Reads one event time; an index outside 0 until eventCount() fails checkArgument before the
     * array is read.
     */
    override fun eventTime(index: Int): Long {
        Assertions.checkArgument(index >= 0)
        val times = extra as LongArray
        Assertions.checkArgument(index < times.size)
        return times[index]
    }

    /**
     * Removes the pending target for this id and hands it to the object in data; an unknown id
     * does nothing. The lock on this instance pairs with the map write in loadImage.
     */
    @Synchronized
    fun cancelLoad(id: Int) {
        val target = (extra as HashMap<Int, ProgressTarget>).remove(id)
        if (target != null) {
            (data as com.bumptech.glide.l_2).n(target)
        }
    }

    /**
     * Refills every span entry with the same -1 filler that ensureSize uses and drops the
     * full-span item list in extra; a null span array is left null.
     */
    fun clearSpans() {
        val spans = data as IntArray?
        if (spans != null) {
            Arrays.fill(spans, -1)
        }
        extra = null
    }

    /**
     * Runs a floor search over the start times in extra and returns the cue at that index as a
     * one-element list. An index of -1 or a Cue.EMPTY entry gives an empty list.
     */
    override fun cuesAt(timeUs: Long): List<Cue> {
        val index = TimeSearch.floorIndex(extra as LongArray, timeUs, false)
        if (index != -1) {
            val cue = (data as Array<Cue>)[index]
            if (cue !== Cue.EMPTY) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList()
    }

    /**
     * Grows the span array so that position is a valid index, filling every new slot with -1. A
     * missing array starts with max(position, 10) + 1 entries, so position 3 gives 11. An existing
     * array doubles until it is longer than position. Example: size 11 and position 30 grow to 22
     * and then 44, keep the 11 old values and fill slots 11 to 43 with -1.
     */
    fun ensureSize(position: Int) {
        val spans = data as IntArray?
        if (spans == null) {
            val created = IntArray(Math.max(position, 10) + 1)
            data = created
            Arrays.fill(created, -1)
            return
        }
        if (position >= spans.size) {
            var length = spans.size
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            data = grown
            System.arraycopy(spans, 0, grown, 0, spans.size)
            Arrays.fill(grown, spans.size, grown.size, -1)
        }
    }

    /**
     * Searches a square around the estimated alignment position, reaching allowanceFactor ×
     * moduleSize to each side and clipped to the image. Rows are scanned as three runs (unset,
     * set, unset) counted in stateCount, and each triple whose ratios pass crossCheckRatios is
     * offered to handleCandidate. The first confirmed point is returned. Otherwise the first
     * stored candidate is returned, or NotFoundException is thrown when there is none.
     */
    @Throws(NotFoundException::class)
    fun findAlignmentInRegion(moduleSize: Float, estAlignmentX: Int, estAlignmentY: Int, allowanceFactor: Float): AlignmentPoint {
        val allowance = (allowanceFactor * moduleSize).toInt()
        val left = Math.max(0, estAlignmentX - allowance)
        val image = data as BitGrid
        val regionWidth = Math.min(image.width - 1, estAlignmentX + allowance) - left
        val minSize = 3.0f * moduleSize
        // Example: moduleSize 4 and allowanceFactor 4 give an allowance of 16; for estAlignmentX
        // 10 the region spans 0 to 26, a width of 26, which is not below the minimum of 12.
        if (regionWidth < minSize) {
            throw NotFoundException.c
        }
        val top = Math.max(0, estAlignmentY - allowance)
        val regionHeight = Math.min(image.height - 1, estAlignmentY + allowance) - top
        if (regionHeight < minSize) {
            throw NotFoundException.c
        }
        val finder = AlignmentFinder(data as BitGrid, left, top, regionWidth, regionHeight, moduleSize, extra as PointCallback?)
        val startX = finder.startX
        val maxJ = finder.width + startX
        val height = finder.height
        val middleI = height / 2 + finder.startY
        val stateCount = IntArray(3)
        // Rows are scanned outward from the middle: 0, +1, -1, +2, -2, ...
        for (iGen in 0 until height) {
            // Example: with middleI 20, iGen 0, 1, 2, 3 scan rows 20, 19, 21, 18.
            val i = (if ((iGen and 1) == 0) (iGen + 1) / 2 else -((iGen + 1) / 2)) + middleI
            stateCount[0] = 0
            stateCount[1] = 0
            stateCount[2] = 0
            var j = startX
            var row: BitGrid
            do {
                row = finder.image
                // Leading unset pixels are skipped, so every row's count begins at its first set
                // pixel.
                if (j >= maxJ || row.get(j, i)) {
                    break
                }
                j++
            } while (true)
            var currentState = 0
            while (j < maxJ) {
                if (row.get(j, i)) {
                    if (currentState == 1) {
                        stateCount[1]++
                    } else if (currentState == 2) {
                        if (finder.crossCheckRatios(stateCount)) {
                            val confirmed = finder.handleCandidate(i, j, stateCount)
                            if (confirmed != null) {
                                return confirmed
                            }
                        }
                        // After a triple is checked and not confirmed, the trailing unset run
                        // becomes the leading one and the new set pixel starts the middle run, so
                        // overlapping triples are all tested.
                        stateCount[0] = stateCount[2]
                        stateCount[1] = 1
                        stateCount[2] = 0
                        currentState = 1
                    } else {
                        currentState++
                        stateCount[currentState]++
                    }
                } else {
                    if (currentState == 1) {
                        currentState++
                    }
                    stateCount[currentState]++
                }
                j++
            }
            // A triple that reaches the right edge of the region is checked once more, with maxJ
            // as its end column.
            if (finder.crossCheckRatios(stateCount)) {
                val confirmed = finder.handleCandidate(i, maxJ, stateCount)
                if (confirmed != null) {
                    return confirmed
                }
            }
        }
        val candidates = finder.candidates
        if (candidates.isEmpty()) {
            throw NotFoundException.c
        }
        // Without a confirmed match, the first candidate the finder kept is returned.
        return candidates[0] as AlignmentPoint
    }

    /**
     * Walks children from fromIndex toward toIndex, excluding toIndex, and returns the first child
     * whose edges pass preferredFlags. Otherwise it returns the last child in walk order that
     * passed acceptableFlags, or null. A flag set of 0 turns that test off, and equal indexes
     * return null.
     */
    fun findChildView(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val callback = data as BoundsCallback
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        val step = if (toIndex > fromIndex) 1 else -1

        var result: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = callback.childAt(index)
            val childStart = callback.childStart(child)
            val childEnd = callback.childEnd(child)

            val boundFlags = extra as BoundFlags
            boundFlags.containerStart = parentStart
            boundFlags.containerEnd = parentEnd
            boundFlags.itemStart = childStart
            boundFlags.itemEnd = childEnd

            if (preferredFlags != 0) {
                boundFlags.flags = preferredFlags
                if (boundFlags.boundsMatch()) {
                    return child
                }
            }

            if (acceptableFlags != 0) {
                boundFlags.flags = acceptableFlags
                if (boundFlags.boundsMatch()) {
                    result = child
                }
            }

            index += step
        }

        return result
    }

    fun addMethodSignature(name: String, block: (FunctionSignatureBuilder) -> Unit) {
        val signatures = (extra as MapBuilder).map
        val builder = FunctionSignatureBuilder(this, name)
        block.invoke(builder)
        val parameters = builder.parameters
        val list = ArrayList<String>(parameters.size)
        for (parameter in parameters) {
            list.add(parameter.first)
        }
        val ret = builder.returnType.first
        val descriptor = StringBuilder()
            .append(builder.functionName)
            .append('(')
            .append(list.joinToString("", transform = kotlin.reflect.jvm.internal.impl.load.kotlin.s_2.a))
            .append(')')
            .append(if (ret.length > 1) TextConcat.concat(';', "L", ret) else ret)
            .toString()
        val internalName = data as String
        val key = internalName + "." + descriptor
        val returnQualifiers = builder.returnType.second
        val qualifiers = ArrayList<TypeQualifiers?>(parameters.size)
        for (parameter in parameters) {
            qualifiers.add(parameter.second)
        }
        signatures.put(key, FunctionEnhancement(returnQualifiers, qualifiers))
    }

    /**
     * Sends the string as the body of a POST request through the polling client in data. Success
     * goes to the write callback in extra, and errors go to an ErrorListener bound to the client.
     * Both listeners are attached before create() is called.
     */
    override fun postRequest(url: Any?) {
        val body = url as String
        val client = data as PollingClient
        val requestOptions = RequestOptions()
        requestOptions.method = "POST"
        requestOptions.body = body
        val request = client.request(requestOptions)
        request.on("success", SuccessListener(1, extra as WriteCallback))
        request.on("error", ErrorListener(client, 2))
        request.create()
    }

    /**
     * Empties only the SparseIntArray in data; the one in extra keeps its entries.
     */
    fun clearCounts() {
        (data as SparseIntArray).clear()
    }

    /**
     * Tests one view against the parent edges with the fixed flag set 24579; unlike findChildView,
     * the caller cannot choose the flags.
     */
    fun isViewInside(view: View): Boolean {
        val callback = data as BoundsCallback
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        val childStart = callback.childStart(view)
        val childEnd = callback.childEnd(view)

        val boundFlags = extra as BoundFlags
        boundFlags.containerStart = parentStart
        boundFlags.containerEnd = parentEnd
        boundFlags.itemStart = childStart
        boundFlags.itemEnd = childEnd
        boundFlags.flags = 24579
        return boundFlags.boundsMatch()
    }

    /**
     * Starts an image load for the uri that is tracked by id: any earlier load with the same id is
     * cancelled, the new ProgressTarget is recorded under the lock, and a request built from the
     * object in data is started into that target.
     */
    fun loadImage(id: Int, uri: Uri, listener: LoadListener) {
        val loaded = BooleanArray(1)
        val target = ProgressTarget(uri.toString(), loaded, listener)
        // Cancelling before storing keeps at most one pending target for each id.
        cancelLoad(id)
        synchronized(this) {
            (extra as HashMap<Int, ProgressTarget>)[id] = target
        }
        val request = (data as com.bumptech.glide.l_2).o().M(uri)
        request.K(target, request)
    }

    /**
     * Number of event times in extra, which is also the exclusive upper bound that eventTime
     * accepts.
     */
    override fun eventCount(): Int {
        return (extra as LongArray).size
    }

    /**
     * Opens a gap of count entries at position: later spans shift up, the gap fills with -1, and
     * full-span items at or after position move up by count. Nothing happens without an array or
     * when position lies beyond it. Example: position 1 and count 2 set slots 1 and 2 to -1, and
     * the old slot 1 value moves to 3.
     */
    fun offsetForAddition(position: Int, count: Int) {
        val spans = data as IntArray?
        if (spans != null && position < spans.size) {
            val end = position + count
            ensureSize(end)
            val grown = data as IntArray
            // ensureSize(end) has made room first, and the last count entries of the grown array
            // fall off the end of the copy.
            System.arraycopy(grown, position, grown, end, grown.size - position - count)
            Arrays.fill(data as IntArray, position, end, -1)
            val items = extra as ArrayList<*>?
            if (items != null) {
                // Items before position keep their positions; only those at or after it shift.
                for (index in items.size - 1 downTo 0) {
                    val item = (extra as ArrayList<*>)[index] as FullSpanItem
                    val itemPosition = item.position
                    if (itemPosition >= position) {
                        item.position = itemPosition + count
                    }
                }
            }
        }
    }

    /**
     * Closes a gap of count entries at position: later spans shift down, the freed tail fills with
     * -1, full-span items inside position until position + count are dropped, and those after the
     * gap move down by count. Example: position 2 and count 3 drop items at 2, 3 and 4, and an
     * item at 7 moves to 4.
     */
    fun offsetForRemoval(position: Int, count: Int) {
        val spans = data as IntArray?
        if (spans != null && position < spans.size) {
            val end = position + count
            ensureSize(end)
            val grown = data as IntArray
            System.arraycopy(grown, end, grown, position, grown.size - position - count)
            val filled = data as IntArray
            Arrays.fill(filled, filled.size - count, filled.size, -1)
            val items = extra as ArrayList<*>?
            if (items != null) {
                // Walking backwards lets removeAt delete an item without skipping the one after
                // it.
                for (index in items.size - 1 downTo 0) {
                    val item = (extra as ArrayList<*>)[index] as FullSpanItem
                    val itemPosition = item.position
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            (extra as ArrayList<*>).removeAt(index)
                        } else {
                            item.position = itemPosition - count
                        }
                    }
                }
            }
        }
    }

    /**
     * Derives Options from a request and its resolved size. The config falls back to ARGB_8888
     * when transformations exist and the config is not in SUPPORTED_CONFIGS, or when a hardware
     * config is asked for but the request or the service for this size does not allow it. RGB_565
     * is used only with no transformations and a config other than ALPHA_8. A new extras map is
     * made only when the config or the RGB_565 flag differs from the request.
     */
    fun buildOptions(request: ImageRequest, size: Size): Options {
        val context = request.context
        val width = size.width
        val undefined = UndefinedDimension.INSTANCE
        // Example: a defined width with an undefined height gives Scale.FIT, whatever scale the
        // request asks for.
        val scale = if (width != undefined && size.height != undefined) request.scale else Scale.FIT
        val allowInexactSize = RequestChecks.allowInexactSize(request)
        val configKey = RequestExtras.BITMAP_CONFIG
        var config = ExtrasAccess.getFromRequest(request, configKey) as Bitmap.Config?
        val rgb565Key = RequestExtras.ALLOW_RGB565
        val allowRgb565 = ExtrasAccess.getFromRequest(request, rgb565Key) as Boolean
        val transformationsKey = RequestExtras.TRANSFORMATIONS
        val noTransformations = (ExtrasAccess.getFromRequest(request, transformationsKey) as List<*>).isEmpty()
        var useRgb565 = false
        val configValid = noTransformations ||
            RequestChecks.SUPPORTED_CONFIGS.contains(ExtrasAccess.getFromRequest(request, configKey) as Bitmap.Config?)
        val hardwareAllowed = !(
            BitmapConfigs.isHardware(ExtrasAccess.getFromRequest(request, configKey) as Bitmap.Config?) &&
                (BitmapConfigs.isHardware(ExtrasAccess.getFromRequest(request, configKey) as Bitmap.Config?) &&
                    !(ExtrasAccess.getFromRequest(request, RequestExtras.ALLOW_HARDWARE) as Boolean) ||
                    !(extra as HardwareBitmapService).allowHardwareWorkerThread(size))
            )
        if (!configValid || !hardwareAllowed) {
            config = Bitmap.Config.ARGB_8888
        }
        if (allowRgb565 &&
            (ExtrasAccess.getFromRequest(request, transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        ) {
            useRgb565 = true
        }
        val requestConfig = ExtrasAccess.getFromRequest(request, configKey) as Bitmap.Config?
        val extras = request.extras
        var builder: MapBuilder? = null
        // The MapBuilder is created lazily, so a change to the config and to the RGB_565 flag
        // share one copy of the extras.
        if (config != requestConfig) {
            builder = MapBuilder(extras)
            val map = builder.map
            if (config != null) {
                map[configKey] = config
            } else {
                map.remove(configKey)
            }
        }
        if (useRgb565 != (ExtrasAccess.getFromRequest(request, rgb565Key) as Boolean)) {
            if (builder == null) {
                builder = MapBuilder(extras)
            }
            builder.map[rgb565Key] = useRgb565
        }
        // When nothing differs, the request's own extras are passed through unchanged.
        val newExtras = if (builder != null) Extras(MapUtils.toImmutableMap(builder.map)) else extras
        return Options(
            context,
            size,
            scale,
            allowInexactSize,
            null,
            request.fileSystem,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy,
            newExtras
        )
    }
}
