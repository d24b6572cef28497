/*
 * Rebuilds objects from an Android Parcel for type codes 0 through 28, with a fallback class for
 * any other code, and allocates typed arrays for the same classes. The code in type is fixed at
 * construction and selects a branch in both createFromParcel and newArray, so one instance serves
 * one class. Most codes pass the parcel to the target class's own Parcel constructor. Codes 5 to 9
 * and 19 instead walk a header-bounded run of tagged fields through ParcelReader, starting each
 * value from a default, and then hand the results to a constructor or to property setters. Codes
 * 0, 14 and 20 read raw values in a fixed order.
 */
package app.parcel

import holder.ParcelHolder

import range.RangeParcelable

import report.ReportParcelable
import report.StatusParcelable

import activity.ActivityResult
import activity.ActivityUpdate

import descriptor.ChannelDescriptor
import descriptor.ConfigDescriptor
import descriptor.PayloadDescriptor
import descriptor.ProfileDescriptor
import descriptor.SessionDescriptor
import descriptor.SourceDescriptor
import descriptor.TagDescriptor

import marker.LabelParcelable
import marker.MarkerParcelable

import feed.AlertParcelable
import feed.EventParcelable
import feed.FallbackParcelable
import feed.FeedParcelable
import feed.GroupParcelable
import feed.ItemParcelable
import feed.MemberParcelable
import feed.RouteParcelable
import feed.TrackParcelable

import reader.ParcelReader

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource

import com.google.android.gms.internal.location.i_2
import com.google.android.gms.internal.measurement.y1_2
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds

import nu.veldezo.shared.data.model.Images

/**
 * Parcelable creator shared by several types; [type] selects which one is read or allocated.
 */
class ParcelableCreator(
    val type: Int
) : Parcelable.Creator<Any?> {

    /**
     * Reads one object starting at the parcel's current data position. Each branch must consume
     * the same bytes, in the same order, that the matching writer produced, or every later read
     * from this parcel is misaligned.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (this.type) {
        0 -> {
            // The string comes before the int in the parcel even though NamedPair takes the int
            // first, so swapping these two reads would misparse. The !! makes a null string fail
            // with NullPointerException instead of building a pair with a null name.
            val name = parcel.readString()!!
            NamedPair(parcel.readInt(), name)
        }

        1 -> {
            // ParcelHolder reads its own fields from the parcel. Every branch below that only
            // passes the parcel on follows the same pattern, so the read order lives in those
            // classes.
            ParcelHolder(parcel)
        }

        2 -> {
            RangeParcelable(parcel)
        }

        3 -> {
            StatusParcelable(parcel)
        }

        4 -> {
            ReportParcelable(parcel)
        }

        5 -> run {
            // The result of readHeader serves as the end position of this object's data. The loop
            // reads fields until dataPosition reaches it, and checkEnd receives the same bound
            // afterwards.
            val header = ParcelReader.readHeader(parcel)
            var identity: i_2? = null
            var mode = 0
            var enabled = false
            // Each local starts at the value kept when its field is absent. For example,
            // timeMillis stays Long.MAX_VALUE if field 1 never appears.
            var timeMillis = Long.MAX_VALUE
            while (parcel.dataPosition() < header) {
                // Example: a field header of 0x00040002 masks to id 2, so mode is read. Any id
                // without a branch, such as 4 here, goes to skipField, which lets the loop step
                // past fields this reader does not handle instead of failing.
                val fieldHeader = parcel.readInt()
                // the low 16 bits of a field header hold the field id
                when ((fieldHeader and 65535).toChar()) {
                    '\u0001' -> timeMillis = ParcelReader.readLong(parcel, fieldHeader)
                    '\u0002' -> mode = ParcelReader.readInt(parcel, fieldHeader)
                    '\u0003' -> enabled = ParcelReader.readBoolean(parcel, fieldHeader)
                    '\u0005' -> identity = ParcelReader.readParcelable(parcel, fieldHeader, i_2.CREATOR)
                    else -> ParcelReader.skipField(parcel, fieldHeader)
                }
            }
            // The object is built only after checkEnd returns, and only from values gathered
            // inside the bound.
            ParcelReader.checkEnd(parcel, header)
            // Fields may arrive in any order because each id assigns its own local. The
            // constructor receives the values in its own argument order regardless.
            ActivityResult(timeMillis, mode, enabled, identity)
        }

        6 -> run {
            val header = ParcelReader.readHeader(parcel)
            // With no fields present, this yields statuses of 1, millis 0, flags 1000 and null
            // updates.
            var locationStatus = 1
            var cellStatus = 1
            var millis = 0L
            var flags = 1000
            var updates: Array<ActivityUpdate>? = null
            while (parcel.dataPosition() < header) {
                val fieldHeader = parcel.readInt()
                when ((fieldHeader and 65535).toChar()) {
                    '\u0001' -> locationStatus = ParcelReader.readInt(parcel, fieldHeader)
                    '\u0002' -> cellStatus = ParcelReader.readInt(parcel, fieldHeader)
                    '\u0003' -> millis = ParcelReader.readLong(parcel, fieldHeader)
                    '\u0004' -> flags = ParcelReader.readInt(parcel, fieldHeader)
                    '\u0005' -> updates = ParcelReader.readTypedArray(parcel, fieldHeader, ActivityUpdate.CREATOR)
                    '\u0006' -> ParcelReader.readBoolean(parcel, fieldHeader)
                    else -> ParcelReader.skipField(parcel, fieldHeader)
                }
            }
            ParcelReader.checkEnd(parcel, header)
            // flags is passed first even though it is field 4, so these arguments are positional
            // and not in field-id order.
            LocationAvailability(flags, locationStatus, cellStatus, millis, updates)
        }

        7 -> run {
            val header = ParcelReader.readHeader(parcel)
            // These defaults apply when a field is missing. The interval of 3600000 ms is one
            // hour, and the fastestInterval of 600000 ms is ten minutes.
            var priority = 102
            var interval = 3600000L
            var fastestInterval = 600000L
            var startAt = Long.MAX_VALUE
            var endAt = Long.MAX_VALUE
            var durationMillis = 0L
            var numUpdates = Int.MAX_VALUE
            var smallestDisplacement = 0f
            var isFixed = false
            val maxWaitTime = -1L
            var granularity = 0
            var throttleBehavior = 0
            // waitmaxtime starts from maxWaitTime, which is -1, and only field 11 (0x0b) changes
            // it.
            var waitmaxtime = maxWaitTime
            // workSource defaults to a new empty WorkSource rather than null, and field 16
            // replaces it when present.
            var workSource: WorkSource? = WorkSource()
            var hideFromUser = false
            var deviceId: i_2? = null
            while (parcel.dataPosition() < header) {
                val fieldHeader = parcel.readInt()
                // Ids 4 and 14 have no branch and are skipped, so their values are not carried
                // into the request.
                when ((fieldHeader and 65535).toChar()) {
                    '\u0001' -> priority = ParcelReader.readInt(parcel, fieldHeader)
                    '\u0002' -> interval = ParcelReader.readLong(parcel, fieldHeader)
                    '\u0003' -> fastestInterval = ParcelReader.readLong(parcel, fieldHeader)
                    '\u0005' -> endAt = ParcelReader.readLong(parcel, fieldHeader)
                    '\u0006' -> numUpdates = ParcelReader.readInt(parcel, fieldHeader)
                    '\u0007' -> smallestDisplacement = ParcelReader.readFloat(parcel, fieldHeader)
                    '\b' -> durationMillis = ParcelReader.readLong(parcel, fieldHeader)
                    '\t' -> isFixed = ParcelReader.readBoolean(parcel, fieldHeader)
                    '\n' -> startAt = ParcelReader.readLong(parcel, fieldHeader)
                    '\u000b' -> waitmaxtime = ParcelReader.readLong(parcel, fieldHeader)
                    '\u000c' -> granularity = ParcelReader.readInt(parcel, fieldHeader)
                    '\r' -> throttleBehavior = ParcelReader.readInt(parcel, fieldHeader)
                    '\u000f' -> hideFromUser = ParcelReader.readBoolean(parcel, fieldHeader)
                    '\u0010' -> workSource = ParcelReader.readParcelable(parcel, fieldHeader, WorkSource.CREATOR)
                    '\u0011' -> deviceId = ParcelReader.readParcelable(parcel, fieldHeader, i_2.CREATOR)
                    else -> ParcelReader.skipField(parcel, fieldHeader)
                }
            }
            ParcelReader.checkEnd(parcel, header)
            // The arguments do not follow field-id order. durationMillis (field 8) comes before
            // endAt (field 5) and startAt (field 10), so reordering them silently changes the
            // request instead of failing.
            LocationRequest(priority, interval, fastestInterval, durationMillis, endAt, startAt, numUpdates, smallestDisplacement, isFixed, waitmaxtime, granularity, throttleBehavior, hideFromUser, workSource, deviceId)
        }

        8 -> run {
            val header = ParcelReader.readHeader(parcel)
            // The starting list comes from LocationResult.b and is kept when field 1 is absent.
            var locations = LocationResult.b
            while (parcel.dataPosition() < header) {
                val fieldHeader = parcel.readInt()
                when ((fieldHeader and 65535).toChar()) {
                    '\u0001' -> locations = ParcelReader.readTypedList(parcel, fieldHeader, Location.CREATOR)
                    else -> ParcelReader.skipField(parcel, fieldHeader)
                }
            }
            ParcelReader.checkEnd(parcel, header)
            LocationResult(locations)
        }

        9 -> run {
            val header = ParcelReader.readHeader(parcel)
            // name is the shared -1 default for the two long fields, date and payload. content and
            // timeZone default to 1.
            val name = -1L
            var date = name
            var content = 1
            var timeZone = 1
            var payload = name
            while (parcel.dataPosition() < header) {
                val fieldHeader = parcel.readInt()
                when ((fieldHeader and 65535).toChar()) {
                    '\u0001' -> timeZone = ParcelReader.readInt(parcel, fieldHeader)
                    '\u0002' -> content = ParcelReader.readInt(parcel, fieldHeader)
                    '\u0003' -> payload = ParcelReader.readLong(parcel, fieldHeader)
                    '\u0004' -> date = ParcelReader.readLong(parcel, fieldHeader)
                    else -> ParcelReader.skipField(parcel, fieldHeader)
                }
            }
            ParcelReader.checkEnd(parcel, header)
            // The values reach ActivityUpdate in field-id order 1, 2, 3, 4: timeZone, content,
            // payload, date.
            ActivityUpdate(timeZone, content, payload, date)
        }

        10 -> {
            SourceDescriptor(parcel)
        }

        11 -> {
            TagDescriptor(parcel)
        }

        12 -> {
            ChannelDescriptor(parcel)
        }

        13 -> {
            ProfileDescriptor(parcel)
        }

        14 -> {
            // Three ints and then four strings are read in exactly this order. The last three
            // arguments are fixed at null, null and false and are not read from the parcel.
            SessionDescriptor(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                null,
                null,
                false
            )
        }

        15 -> {
            PayloadDescriptor(parcel)
        }

        16 -> {
            ConfigDescriptor(parcel)
        }

        17 -> {
            LabelParcelable(parcel)
        }

        18 -> {
            MarkerParcelable(parcel)
        }

        19 -> run {
            val header = ParcelReader.readHeader(parcel)
            // Every byte option starts at -1, which is what reaches y1_2.B when its field is
            // absent. camera, minZoom, maxZoom, latLngBounds, backgroundColor and mapId start as
            // null, and mapType and mapColorScheme start at 0.
            var zOrderOnTop: Byte = -1
            var useViewLifecycle: Byte = -1
            var mapType = 0
            var camera: CameraPosition? = null
            var zoomControls: Byte = -1
            var compass: Byte = -1
            var scrollGestures: Byte = -1
            var zoomGestures: Byte = -1
            var tiltGestures: Byte = -1
            var rotateGestures: Byte = -1
            var liteMode: Byte = -1
            var mapToolbar: Byte = -1
            var ambient: Byte = -1
            var minZoom: Float? = null
            var maxZoom: Float? = null
            var latLngBounds: LatLngBounds? = null
            var scrollDuringRotateOrZoom: Byte = -1
            var backgroundColor: Int? = null
            var mapId: String? = null
            var mapColorScheme = 0
            while (parcel.dataPosition() < header) {
                val fieldHeader = parcel.readInt()
                // Ids 1, 13 and 22 have no branch and go to skipField.
                when ((fieldHeader and 65535).toChar()) {
                    '\u0002' -> zOrderOnTop = ParcelReader.readByte(parcel, fieldHeader)
                    '\u0003' -> useViewLifecycle = ParcelReader.readByte(parcel, fieldHeader)
                    '\u0004' -> mapType = ParcelReader.readInt(parcel, fieldHeader)
                    '\u0005' -> camera = ParcelReader.readParcelable(parcel, fieldHeader, CameraPosition.CREATOR)
                    '\u0006' -> zoomControls = ParcelReader.readByte(parcel, fieldHeader)
                    '\u0007' -> compass = ParcelReader.readByte(parcel, fieldHeader)
                    '\b' -> scrollGestures = ParcelReader.readByte(parcel, fieldHeader)
                    '\t' -> zoomGestures = ParcelReader.readByte(parcel, fieldHeader)
                    '\n' -> tiltGestures = ParcelReader.readByte(parcel, fieldHeader)
                    '\u000b' -> rotateGestures = ParcelReader.readByte(parcel, fieldHeader)
                    '\u000c' -> liteMode = ParcelReader.readByte(parcel, fieldHeader)
                    '\u000e' -> mapToolbar = ParcelReader.readByte(parcel, fieldHeader)
                    '\u000f' -> ambient = ParcelReader.readByte(parcel, fieldHeader)
                    '\u0010' -> minZoom = ParcelReader.readFloatObject(parcel, fieldHeader)
                    '\u0011' -> maxZoom = ParcelReader.readFloatObject(parcel, fieldHeader)
                    '\u0012' -> latLngBounds = ParcelReader.readParcelable(parcel, fieldHeader, LatLngBounds.CREATOR)
                    '\u0013' -> scrollDuringRotateOrZoom = ParcelReader.readByte(parcel, fieldHeader)
                    '\u0014' -> {
                        // a size of 0 means the value was written as null
                        backgroundColor = ParcelReader.readSize(parcel, fieldHeader).let { size ->
                            if (size == 0) {
                                null
                            } else {
                                // Before the int is read, the recorded size is checked against 4,
                                // the width of an int. A non-zero size therefore has to cover
                                // exactly one int for this field.
                                ParcelReader.enforceSize(parcel, size, 4)
                                parcel.readInt()
                            }
                        }
                    }

                    '\u0015' -> mapId = ParcelReader.readString(parcel, fieldHeader)
                    '\u0017' -> mapColorScheme = ParcelReader.readInt(parcel, fieldHeader)
                    else -> ParcelReader.skipField(parcel, fieldHeader)
                }
            }
            ParcelReader.checkEnd(parcel, header)
            // Each byte option passes through y1_2.B before it is stored. The nullable values take
            // their parsed result or stay null, so an empty field run produces options built
            // entirely from the defaults above.
            GoogleMapOptions(0).apply {
                c = -1
                n = null
                o = null
                p = null
                r = null
                s = null
                a = y1_2.B(zOrderOnTop)
                b = y1_2.B(useViewLifecycle)
                c = mapType
                d = camera
                e = y1_2.B(zoomControls)
                f = y1_2.B(compass)
                g = y1_2.B(scrollGestures)
                h = y1_2.B(zoomGestures)
                i = y1_2.B(tiltGestures)
                j = y1_2.B(rotateGestures)
                k = y1_2.B(liteMode)
                l = y1_2.B(mapToolbar)
                m = y1_2.B(ambient)
                n = minZoom
                o = maxZoom
                p = latLngBounds
                q = y1_2.B(scrollDuringRotateOrZoom)
                r = backgroundColor
                s = mapId
                t = mapColorScheme
            }
        }

        20 -> {
            // Two strings are read in the order Images takes them. Either may be null, because
            // Parcel.readString returns null for a null written value.
            Images(parcel.readString(), parcel.readString())
        }

        21 -> {
            ItemParcelable(parcel)
        }

        22 -> {
            FeedParcelable(parcel)
        }

        23 -> {
            TrackParcelable(parcel)
        }

        24 -> {
            RouteParcelable(parcel)
        }

        25 -> {
            EventParcelable(parcel)
        }

        26 -> {
            AlertParcelable(parcel)
        }

        27 -> {
            GroupParcelable(parcel)
        }

        28 -> {
            MemberParcelable(parcel)
        }

        else -> {
            // Any code outside 0 to 28, negative ones included, lands here. An unexpected type
            // therefore still reads a FallbackParcelable rather than matching no branch.
            FallbackParcelable(parcel)
        }
    }

    /**
     * Each branch must name the same class as the createFromParcel branch with the same code. The
     * array's runtime element type is that class, so storing an object of another class throws
     * ArrayStoreException despite the Array<Any?> static type.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (this.type) {
            0 -> {
                // The cast succeeds because JVM reference arrays are covariant. It changes only
                // the static type, and every slot starts as null.
                arrayOfNulls<NamedPair>(size) as Array<Any?>
            }

            1 -> {
                arrayOfNulls<ParcelHolder>(size) as Array<Any?>
            }

            2 -> {
                arrayOfNulls<RangeParcelable>(size) as Array<Any?>
            }

            3 -> {
                arrayOfNulls<StatusParcelable>(size) as Array<Any?>
            }

            4 -> {
                arrayOfNulls<ReportParcelable>(size) as Array<Any?>
            }

            5 -> {
                arrayOfNulls<ActivityResult>(size) as Array<Any?>
            }

            6 -> {
                arrayOfNulls<LocationAvailability>(size) as Array<Any?>
            }

            7 -> {
                arrayOfNulls<LocationRequest>(size) as Array<Any?>
            }

            8 -> {
                arrayOfNulls<LocationResult>(size) as Array<Any?>
            }

            9 -> {
                arrayOfNulls<ActivityUpdate>(size) as Array<Any?>
            }

            10 -> {
                arrayOfNulls<SourceDescriptor>(size) as Array<Any?>
            }

            11 -> {
                arrayOfNulls<TagDescriptor>(size) as Array<Any?>
            }

            12 -> {
                arrayOfNulls<ChannelDescriptor>(size) as Array<Any?>
            }

            13 -> {
                arrayOfNulls<ProfileDescriptor>(size) as Array<Any?>
            }

            14 -> {
                arrayOfNulls<SessionDescriptor>(size) as Array<Any?>
            }

            15 -> {
                arrayOfNulls<PayloadDescriptor>(size) as Array<Any?>
            }

            16 -> {
                arrayOfNulls<ConfigDescriptor>(size) as Array<Any?>
            }

            17 -> {
                arrayOfNulls<LabelParcelable>(size) as Array<Any?>
            }

            18 -> {
                arrayOfNulls<MarkerParcelable>(size) as Array<Any?>
            }

            19 -> {
                // For code 19, the array holds GoogleMapOptions, which matches what the field loop
                // above builds.
                arrayOfNulls<GoogleMapOptions>(size) as Array<Any?>
            }

            20 -> {
                arrayOfNulls<Images>(size) as Array<Any?>
            }

            21 -> {
                arrayOfNulls<ItemParcelable>(size) as Array<Any?>
            }

            22 -> {
                arrayOfNulls<FeedParcelable>(size) as Array<Any?>
            }

            23 -> {
                arrayOfNulls<TrackParcelable>(size) as Array<Any?>
            }

            24 -> {
                arrayOfNulls<RouteParcelable>(size) as Array<Any?>
            }

            25 -> {
                arrayOfNulls<EventParcelable>(size) as Array<Any?>
            }

            26 -> {
                arrayOfNulls<AlertParcelable>(size) as Array<Any?>
            }

            27 -> {
                arrayOfNulls<GroupParcelable>(size) as Array<Any?>
            }

            28 -> {
                arrayOfNulls<MemberParcelable>(size) as Array<Any?>
            }

            else -> {
                // This mirrors the else branch of createFromParcel, so unknown codes get
                // FallbackParcelable arrays.
                arrayOfNulls<FallbackParcelable>(size) as Array<Any?>
            }
        }
    }
}
