/*
 * Converts Participant objects to and from JSON objects with snake_case keys, one key per
 * constructor parameter. fromJson walks the keys and maps each one to a slot through the options
 * table. It parses each value with a delegate adapter fetched from Moshi when this adapter is
 * built. It then builds the Participant with the primary constructor, or, when some keys that have
 * default values were absent, through a reflected constructor that takes a bit mask. toJson writes
 * every property back in the same key order. The options table, the when branches, the mask bits
 * and the constructor argument order must all stay aligned.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import nu.veldezo.shared.data.model.Gender

class ParticipantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Participant>() {

    /**
     * Key table for selectName: a key's position here is the number the when branch in fromJson
     * matches on, so reordering, inserting or removing a key shifts every branch after it. For
     * example, "current_position" sits at position 10 and is handled by branch 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "first_name",
        "last_name",
        "chip_code",
        "start_number",
        "start",
        "ranking_start",
        "finish_time",
        "race_id",
        "race_distance",
        "current_position",
        "gender",
        "state",
        "positions",
        "speed",
        "is_following",
        "is_linked_participant",
        "profile",
        "event",
        "race",
        "last_passing",
        "paused_at",
        "order",
        "gps_enabled",
        "can_be_followed",
        "tracx_plus",
    )

    /**
     * Delegate adapters are looked up once per adapter instance, and several serve more than one
     * key: longAdapter reads id and race_id, doubleAdapter reads race_distance and speed, and
     * booleanAdapter reads is_following and is_linked_participant.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "first_name")

    /**
     * Shared by chip_code and start_number. A JSON null here is kept as null, unlike the keys read
     * by stringAdapter, which fromJson rejects with unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chip_code")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "ranking_start")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "race_distance")

    /**
     * Uses the boxed Int type so that null can be held. It is used for current_position and order,
     * and both of those keys also clear a mask bit when they are seen.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "current_position")

    /**
     * Typed as nullable, so gender accepts JSON null with no check; the same holds for the
     * profile, event, race and last_passing adapters below.
     */
    private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val participantStateAdapter: JsonAdapter<ParticipantState> = moshi.adapter(ParticipantState::class.java, emptySet(), "state")

    private val positionsAdapter: JsonAdapter<Positions> = moshi.adapter(Positions::class.java, emptySet(), "positions")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_following")

    private val participantProfileAdapter: JsonAdapter<ParticipantProfile?> = moshi.adapter(ParticipantProfile::class.java, emptySet(), "profile")

    private val participantEventAdapter: JsonAdapter<ParticipantEvent?> = moshi.adapter(ParticipantEvent::class.java, emptySet(), "event")

    private val raceAdapter: JsonAdapter<Race?> = moshi.adapter(Race::class.java, emptySet(), "race")

    private val lastPassingAdapter: JsonAdapter<LastPassing?> = moshi.adapter(LastPassing::class.java, emptySet(), "last_passing")

    /**
     * Uses the boxed Boolean type and is shared by gps_enabled, can_be_followed and tracx_plus,
     * all of which may be null. Only tracx_plus also clears a mask bit.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "gps_enabled")

    @Volatile
    private var cachedConstructor: Constructor<Participant>? = null

    /**
     * Each property starts as null, so after the loop a null required value means its key never
     * appeared, which becomes missingProperty. A JSON null for a required key fails at once with
     * unexpectedNull instead. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Participant {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var chipCode: String? = null
        var startNumber: String? = null
        var start: ZonedDateTime? = null
        var rankingStart: ZonedDateTime? = null
        var finishTime: ZonedDateTime? = null
        var raceId: Long? = null
        var raceDistance: Double? = null
        var currentPosition: Int? = null
        var gender: Gender? = null
        var state: ParticipantState? = null
        var positions: Positions? = null
        var speed: Double? = null
        var isFollowing: Boolean? = null
        var isLinkedParticipant: Boolean? = null
        var profile: ParticipantProfile? = null
        var event: ParticipantEvent? = null
        var race: Race? = null
        var lastPassing: LastPassing? = null
        var pausedAt: ZonedDateTime? = null
        var order: Int? = null
        var gpsEnabled: Boolean? = null
        var canBeFollowed: Boolean? = null
        var tracxPlus: Boolean? = null
        // Cleared bits mark defaulted parameters that were present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested objects
                    // included, so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // Required non-null keys: an explicit JSON null throws here and names the key,
                // rather than being stored.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first_name", "first_name", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_name", "last_name", reader)
                3 -> chipCode = nullableStringAdapter.fromJson(reader)
                4 -> startNumber = nullableStringAdapter.fromJson(reader)
                5 -> start = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                6 -> rankingStart = nullableZonedDateTimeAdapter.fromJson(reader)
                7 -> finishTime = nullableZonedDateTimeAdapter.fromJson(reader)
                8 -> raceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("race_id", "race_id", reader)
                9 -> raceDistance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("race_distance", "race_distance", reader)
                10 -> {
                    currentPosition = nullableIntegerAdapter.fromJson(reader)
                    // Clears bit 10, the position of currentPosition among the constructor
                    // parameters. This marks the key as present even when its value was null, so
                    // an explicit null reaches the constructor as null and the default is not
                    // applied.
                    mask = mask and 0x400.inv()
                }
                11 -> gender = genderAdapter.fromJson(reader)
                12 -> state = participantStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                13 -> positions = positionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positions", "positions", reader)
                14 -> speed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed", reader)
                15 -> isFollowing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_following", "is_following", reader)
                16 -> isLinkedParticipant = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_linked_participant", "is_linked_participant", reader)
                17 -> profile = participantProfileAdapter.fromJson(reader)
                18 -> event = participantEventAdapter.fromJson(reader)
                19 -> race = raceAdapter.fromJson(reader)
                20 -> lastPassing = lastPassingAdapter.fromJson(reader)
                21 -> pausedAt = nullableZonedDateTimeAdapter.fromJson(reader)
                22 -> {
                    order = nullableIntegerAdapter.fromJson(reader)
                    // -4194305 is the inverse of 1 shl 22, so this clears bit 22 for order, which
                    // is parameter position 22.
                    mask = mask and -4194305
                }
                23 -> gpsEnabled = nullableBooleanAdapter.fromJson(reader)
                24 -> canBeFollowed = nullableBooleanAdapter.fromJson(reader)
                25 -> {
                    tracxPlus = nullableBooleanAdapter.fromJson(reader)
                    // -33554433 is the inverse of 1 shl 25, so this clears bit 25 for tracx_plus,
                    // which is parameter position 25.
                    mask = mask and -33554433
                }
            }
        }
        reader.endObject()

        // All defaulted parameters were read, so the primary constructor can be used
        if (mask == -37749761) {
            // The mask compared above equals -1 with bits 10, 22 and 25 cleared: 0x400 + 0x400000
            // + 0x2000000 = 37749760, and -1 minus that is -37749761. This path therefore runs
            // only when current_position, order and tracx_plus all appeared. Required values still
            // throw missingProperty here if their key was absent.
            return Participant(
                id ?: throw Util.missingProperty("id", "id", reader),
                firstName ?: throw Util.missingProperty("first_name", "first_name", reader),
                lastName ?: throw Util.missingProperty("last_name", "last_name", reader),
                chipCode,
                startNumber,
                start ?: throw Util.missingProperty("start", "start", reader),
                rankingStart,
                finishTime,
                raceId ?: throw Util.missingProperty("race_id", "race_id", reader),
                raceDistance ?: throw Util.missingProperty("race_distance", "race_distance", reader),
                currentPosition,
                gender,
                state ?: throw Util.missingProperty("state", "state", reader),
                positions ?: throw Util.missingProperty("positions", "positions", reader),
                speed ?: throw Util.missingProperty("speed", "speed", reader),
                isFollowing ?: throw Util.missingProperty("is_following", "is_following", reader),
                isLinkedParticipant ?: throw Util.missingProperty("is_linked_participant", "is_linked_participant", reader),
                profile,
                event,
                race,
                lastPassing,
                pausedAt,
                order,
                gpsEnabled,
                canBeFollowed,
                tracxPlus,
            )
        }

        // Otherwise go through the synthetic constructor that fills in default values
        val constructor = cachedConstructor ?: Participant::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java,
            ZonedDateTime::class.java, ZonedDateTime::class.java, ZonedDateTime::class.java, Long::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, Int::class.javaObjectType, Gender::class.java, ParticipantState::class.java,
            Positions::class.java, Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            ParticipantProfile::class.java, ParticipantEvent::class.java, Race::class.java, LastPassing::class.java,
            ZonedDateTime::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { cachedConstructor = it }

        // The parameter types in the lookup above must match Participant's parameters in order, or
        // getDeclaredConstructor throws NoSuchMethodException. The arguments mirror the primary
        // call, followed by the mask and then null for the marker slot. Bits still set in the mask
        // choose which parameters take their defaults. For example, JSON with current_position and
        // tracx_plus but no order gives -1 - 1024 - 33554432 = -33555457, which leaves bit 22 set,
        // so order gets its default.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            firstName ?: throw Util.missingProperty("first_name", "first_name", reader),
            lastName ?: throw Util.missingProperty("last_name", "last_name", reader),
            chipCode,
            startNumber,
            start ?: throw Util.missingProperty("start", "start", reader),
            rankingStart,
            finishTime,
            raceId ?: throw Util.missingProperty("race_id", "race_id", reader),
            raceDistance ?: throw Util.missingProperty("race_distance", "race_distance", reader),
            currentPosition,
            gender,
            state ?: throw Util.missingProperty("state", "state", reader),
            positions ?: throw Util.missingProperty("positions", "positions", reader),
            speed ?: throw Util.missingProperty("speed", "speed", reader),
            isFollowing ?: throw Util.missingProperty("is_following", "is_following", reader),
            isLinkedParticipant ?: throw Util.missingProperty("is_linked_participant", "is_linked_participant", reader),
            profile,
            event,
            race,
            lastPassing,
            pausedAt,
            order,
            gpsEnabled,
            canBeFollowed,
            tracxPlus,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: Participant?) {
        // A null Participant is rejected; callers that need null support must wrap this adapter
        // with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written in the same order as the options table. Nullable values go
        // through the nullable delegates, so null becomes a JSON null, and whether that key
        // appears at all depends on the writer's serializeNulls setting.
        writer.name("id"); longAdapter.toJson(writer, value.id)
        writer.name("first_name"); stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name"); stringAdapter.toJson(writer, value.lastName)
        writer.name("chip_code"); nullableStringAdapter.toJson(writer, value.chipCode)
        writer.name("start_number"); nullableStringAdapter.toJson(writer, value.startNumber)
        writer.name("start"); zonedDateTimeAdapter.toJson(writer, value.start)
        writer.name("ranking_start"); nullableZonedDateTimeAdapter.toJson(writer, value.rankingStart)
        writer.name("finish_time"); nullableZonedDateTimeAdapter.toJson(writer, value.finishTime)
        writer.name("race_id"); longAdapter.toJson(writer, value.raceId)
        writer.name("race_distance"); doubleAdapter.toJson(writer, value.raceDistance)
        writer.name("current_position"); nullableIntegerAdapter.toJson(writer, value.currentPosition)
        writer.name("gender"); genderAdapter.toJson(writer, value.gender)
        writer.name("state"); participantStateAdapter.toJson(writer, value.state)
        writer.name("positions"); positionsAdapter.toJson(writer, value.positions)
        writer.name("speed"); doubleAdapter.toJson(writer, value.speed)
        writer.name("is_following"); booleanAdapter.toJson(writer, value.isFollowing)
        writer.name("is_linked_participant"); booleanAdapter.toJson(writer, value.isLinkedParticipant)
        writer.name("profile"); participantProfileAdapter.toJson(writer, value.profile)
        writer.name("event"); participantEventAdapter.toJson(writer, value.event)
        writer.name("race"); raceAdapter.toJson(writer, value.race)
        writer.name("last_passing"); lastPassingAdapter.toJson(writer, value.lastPassing)
        writer.name("paused_at"); nullableZonedDateTimeAdapter.toJson(writer, value.pausedAt)
        writer.name("order"); nullableIntegerAdapter.toJson(writer, value.order)
        writer.name("gps_enabled"); nullableBooleanAdapter.toJson(writer, value.gpsEnabled)
        writer.name("can_be_followed"); nullableBooleanAdapter.toJson(writer, value.canBeFollowed)
        writer.name("tracx_plus"); nullableBooleanAdapter.toJson(writer, value.tracxPlus)
        writer.endObject()
    }

    /**
     * Label shown in debugging output; it has no effect on parsing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Participant)"
}
