/*
 * Enumerates the sports an event can have. Each constant carries the JSON value Moshi maps it from
 * (its @Json name), a separate string key, drawable, string and color resource ids, and a
 * multi-sport flag. getColor turns the color id into an ARGB value. speedDifferenceThreshold picks
 * a per-sport number with a when over the constants. SportCount, SportSplits and
 * SportTransitionHeader all hold a Sport, and their adapters ask Moshi for a Sport adapter.
 */
package nu.veldezo.event_core.data.model

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.Json

enum class Sport(
	val key: String,
	@DrawableRes val iconRes: Int,
	@StringRes val nameRes: Int,
	@ColorRes val colorRes: Int,
	val isMultiSport: Boolean,
) {
	@Json(name = "running")
	RUNNING(
		key = "running",
		iconRes = R.drawable.ic_running,
		nameRes = R.string.sport_running,
		colorRes = R.color.running,
		isMultiSport = false,
	),

	@Json(name = "cycling")
	CYCLING(
		key = "cycling",
		iconRes = R.drawable.ic_cycling,
		nameRes = R.string.sport_cycling,
		colorRes = R.color.cycling,
		isMultiSport = false,
	),

	@Json(name = "swimming")
	SWIMMING(
		key = "swimming",
		iconRes = R.drawable.ic_swimming,
		nameRes = R.string.sport_swimming,
		colorRes = R.color.swimming,
		isMultiSport = false,
	),

	@Json(name = "walking")
	WALKING(
		key = "walking",
		iconRes = R.drawable.ic_walking,
		nameRes = R.string.sport_walking,
		colorRes = R.color.walking,
		isMultiSport = false,
	),

	@Json(name = "triathlon")
	TRIATHLON(
		key = "triathlon",
		iconRes = R.drawable.ic_triathlon,
		nameRes = R.string.sport_triathlon,
		colorRes = R.color.triathlon,
		isMultiSport = true,
	),

	@Json(name = "inline_skating")
	INLINE_SKATING(
		key = "inline_skating",
		iconRes = R.drawable.ic_inline_skating,
		nameRes = R.string.sport_inline_skating,
		colorRes = R.color.inline_skating,
		isMultiSport = false,
	),

	@Json(name = "ice_skating")
	ICE_SKATING(
		key = "ice_skating",
		iconRes = R.drawable.ic_ice_skating,
		nameRes = R.string.sport_ice_skating,
		colorRes = R.color.ice_skating,
		isMultiSport = false,
	),

	@Json(name = "obstacle_run")
	OBSTACLE_RUN(
		key = "obstacle_run",
		iconRes = R.drawable.ic_obstacle_run,
		nameRes = R.string.sport_obstacle_run,
		colorRes = R.color.obstacle_run,
		isMultiSport = false,
	),

	@Json(name = "duathlon")
	DUATHLON(
		key = "biathlon",
		iconRes = R.drawable.ic_biathlon,
		nameRes = R.string.sport_duathlon,
		colorRes = R.color.duathlon,
		isMultiSport = true,
	),

	@Json(name = "handcycle_race")
	HANDCYCLE_RACE(
		key = "handcycle_race",
		iconRes = R.drawable.ic_handcycle,
		nameRes = R.string.sport_handcycle,
		colorRes = R.color.handcycle_race,
		isMultiSport = false,
	),

	@Json(name = "wheelchair_race")
	WHEELCHAIR_RACE(
		key = "wheelchair_race",
		iconRes = R.drawable.ic_wheelchair_race,
		nameRes = R.string.sport_wheelchair,
		colorRes = R.color.wheelchair_race,
		isMultiSport = false,
	),

	@Json(name = "motorsport")
	MOTOR_SPORTS(
		key = "motorsport",
		iconRes = R.drawable.ic_motorsports,
		nameRes = R.string.motorsport,
		colorRes = R.color.motor_sports,
		isMultiSport = false,
	),

	@Json(name = "mountain_biking")
	MOUNTAIN_BIKE(
		key = "mountain_bike",
		iconRes = R.drawable.ic_mountain_bike,
		nameRes = R.string.mountain_biking,
		colorRes = R.color.mountain_biking,
		isMultiSport = false,
	),

	@Json(name = "cross_country_skiing_biathlon")
	CROSS_COUNTRY_SKIING_BIATHLON(
		key = "cross_country_skiing_biathlon",
		iconRes = R.drawable.ic_cross_country_skiing,
		nameRes = R.string.cross_country_skiing_biathlon,
		colorRes = R.color.cross_country_skiing_biathlon,
		isMultiSport = false,
	),

	@Json(name = "horse_racing")
	HORSE_RACING(
		key = "horse_riding",
		iconRes = R.drawable.ic_horseriding,
		nameRes = R.string.horse_racing,
		colorRes = R.color.horse_racing,
		isMultiSport = false,
	),

	@Json(name = "alpine_skiing_snowboard")
	ALPINE_SKIING_SNOWBOARD(
		key = "alpine_skiing_snowboard",
		iconRes = R.drawable.ic_alpine_skiing,
		nameRes = R.string.alpine_skiing_snowboard,
		colorRes = R.color.alpine_skiing_snowboard,
		isMultiSport = false,
	),

	@Json(name = "canoe_kayak")
	CANOE_KAYAK(
		key = "canoe_kayak",
		iconRes = R.drawable.ic_kayaking,
		nameRes = R.string.canoe_kayak,
		colorRes = R.color.canoe_kayak,
		isMultiSport = false,
	),

	@Json(name = "rowing")
	ROWING(
		key = "rowing",
		iconRes = R.drawable.ic_rowing,
		nameRes = R.string.rowing,
		colorRes = R.color.rowing,
		isMultiSport = false,
	),

	@Json(name = "snowboarding")
	SNOWBOARDING(
		key = "snowboard",
		iconRes = R.drawable.ic_snowboarding,
		nameRes = R.string.snowboarding,
		colorRes = R.color.snowboarding,
		isMultiSport = false,
	),

	@Json(name = "other")
	OTHER_SPORTS(
		key = "other",
		iconRes = R.drawable.ic_other_sports,
		nameRes = R.string.other_sports,
		colorRes = R.color.other_sports,
		isMultiSport = false,
	),

	/**
	 * Uses the same ic_triathlon icon as TRIATHLON, so the two differ only in name and color
	 * resources.
	 */
	@Json(name = "multisport")
	MULTISPORT(
		key = "multisport",
		iconRes = R.drawable.ic_triathlon,
		nameRes = R.string.sport_multisport,
		colorRes = R.color.multisport,
		isMultiSport = true,
	),

	UNKNOWN(
		key = "unknown",
		iconRes = R.drawable.ic_question_circle,
		nameRes = R.string.event_type_unknown,
		colorRes = R.color.unknown,
		isMultiSport = false,
	);

	/**
	 * Resolves colorRes through Context.getColor, styled for the context's theme, and returns a
	 * packed ARGB int rather than a resource id.
	 */
	@ColorInt
	fun getColor(context: Context) = context.getColor(colorRes)

	/**
	 * Computed on each read. 14 sports have their own value. TRIATHLON, HANDCYCLE_RACE,
	 * WHEELCHAIR_RACE, CROSS_COUNTRY_SKIING_BIATHLON, CANOE_KAYAK, ROWING, MULTISPORT and UNKNOWN
	 * fall to else, so ROWING yields 4.0 while RUNNING yields 4.2. Because of else, a newly added
	 * constant compiles without an entry and gets 4.0.
	 */
	val speedDifferenceThreshold: Double
		get() = when (this) {
			RUNNING -> 4.2
			CYCLING -> 16.7
			ICE_SKATING -> 16.7
			WALKING -> 2.8
			OBSTACLE_RUN -> 2.8
			SWIMMING -> 0.6
			DUATHLON -> 11.1
			INLINE_SKATING -> 11.1
			MOUNTAIN_BIKE -> 15.0
			ALPINE_SKIING_SNOWBOARD -> 20.0
			SNOWBOARDING -> 20.0
			MOTOR_SPORTS -> 50.0
			HORSE_RACING -> 8.0
			OTHER_SPORTS -> 10.0
			else -> 4.0
		}
}
