/*
 * Rebuilds several parcelable models from a Parcel, with one creator instance per model chosen by
 * an integer kind. createFromParcel reads each field in the exact order and encoding it was
 * written, so any change to a model's write side must be matched here. newArray returns a typed
 * array for the same kind. Kinds 0 to 14 are mapped explicitly, and any other value is read as a
 * TextOption.
 */
package app.event.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import nu.veldezo.event_core.data.model.AllFilterPreset
import nu.veldezo.event_core.data.model.CountryFilterPreset
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.FilterType
import nu.veldezo.event_core.data.model.FinishedFilterPreset
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.LiveFilterPreset
import nu.veldezo.event_core.data.model.MonthFilterPreset
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.RecentFilterPreset
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportFilterPreset
import nu.veldezo.event_core.data.model.TextOption
import nu.veldezo.event_core.data.model.TodayFilterPreset
import nu.veldezo.event_core.data.model.UpcomingFilterPreset

/**
 * Shared creator for several parcelable models; [kind] selects which model is read.
 */
class ModelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> {
                // Object presets read and discard one int before returning their singleton. This
                // moves the parcel position past the int that was written for them.
                parcel.readInt()
                AllFilterPreset
            }

            // A null string here fails the non-null assertion with a NullPointerException.
            1 -> CountryFilterPreset(
                parcel.readString()!!,
            )

            2 -> {
                parcel.readInt()
                MonthFilterPreset
            }

            3 -> {
                parcel.readInt()
                FinishedFilterPreset
            }

            4 -> {
                parcel.readInt()
                LiveFilterPreset
            }

            5 -> {
                parcel.readInt()
                RecentFilterPreset
            }

            // The sport is stored by its enum name, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            6 -> SportFilterPreset(
                Sport.valueOf(parcel.readString()!!),
            )

            7 -> {
                parcel.readInt()
                TodayFilterPreset
            }

            8 -> {
                parcel.readInt()
                UpcomingFilterPreset
            }

            // Each nullable field is preceded by an int flag: 0 means null, and any other value
            // means the field follows. For example, the sequence 1, 2.5 yields 2.5, while a lone 0
            // yields null and reads nothing more for that field.
            9 -> FilterOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                FilterType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) {
                    // The list is stored as a count followed by that many TextOption entries, and
                    // each entry is read through TextOption's own creator.
                    val size = parcel.readInt()
                    ArrayList<TextOption>(size).apply {
                        repeat(size) {
                            this.add(parcelableCreator<TextOption>().createFromParcel(parcel))
                        }
                    }
                } else null,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) FilterScreenType.valueOf(parcel.readString()!!) else null,
                parcel.readInt(),
            )

            // Race detail, live tracking and participant detail are read as plain long values in
            // constructor order.
            10 -> RaceDetail(
                parcel.readLong(),
            )

            11 -> LiveTracking(
                parcel.readLong(),
                parcel.readLong(),
            )

            12 -> ParticipantDetail(
                parcel.readLong(),
            )

            13 -> {
                parcel.readInt()
                NoneAction
            }

            // The icon and the last double each carry an int null flag, while the two doubles
            // between them are always present.
            14 -> Poi(
                parcel.readString()!!,
                if (parcel.readInt() != 0) Icon.valueOf(parcel.readString()!!) else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
            )

            else -> TextOption(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }
    }

    /**
     * The size only sets the array length. Every slot starts null, and the element type matches
     * the kind handled in createFromParcel.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<AllFilterPreset>(size)
            1 -> arrayOfNulls<CountryFilterPreset>(size)
            2 -> arrayOfNulls<MonthFilterPreset>(size)
            3 -> arrayOfNulls<FinishedFilterPreset>(size)
            4 -> arrayOfNulls<LiveFilterPreset>(size)
            5 -> arrayOfNulls<RecentFilterPreset>(size)
            6 -> arrayOfNulls<SportFilterPreset>(size)
            7 -> arrayOfNulls<TodayFilterPreset>(size)
            8 -> arrayOfNulls<UpcomingFilterPreset>(size)
            9 -> arrayOfNulls<FilterOption>(size)
            10 -> arrayOfNulls<RaceDetail>(size)
            11 -> arrayOfNulls<LiveTracking>(size)
            12 -> arrayOfNulls<ParticipantDetail>(size)
            13 -> arrayOfNulls<NoneAction>(size)
            14 -> arrayOfNulls<Poi>(size)
            else -> arrayOfNulls<TextOption>(size)
        }
    }
}
