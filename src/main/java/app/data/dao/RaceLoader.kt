/*
 * Turns the rows returned by a prepared RoomSQLiteQuery into Race objects, with callMode choosing
 * whether one Race or a list is built and whether the query is released afterwards. call() runs
 * the query against dao.database and looks up each column by name. Text columns are converted
 * through tv.value, where tv is dao.settingsDao, and enum columns through RaceDao2's
 * string-to-enum helpers; the fourteen values are then passed to the Race constructor in a fixed
 * order. Every branch closes its cursor in a finally block. Mode 2, mode 3 and the default branch
 * also release the query there, while modes 0 and 1 leave that to finalize().
 */
package app.data.dao

import androidx.room.util.query

import androidx.room.util.getColumnIndex

import converters.JsonConverters
import androidx.room.RoomSQLiteQuery
import nu.veldezo.event_core.data.model.Race
import java.util.concurrent.Callable

/**
 * Holds the DAO that supplies both the database and the converters, the query to run, and the mode
 * number that picks the result shape. As a Callable, the read happens only when a holder invokes
 * call(), not when the object is built.
 */
class RaceLoader(
    val dao: RaceDao2,
    val query: RoomSQLiteQuery,
    val callMode: Int,
) : Callable<Any?> {

    /**
     * The return type is Any? because the branches return different shapes. Modes 0 and 3, and any
     * value other than 0 to 3, return a Race or null. Modes 1 and 2 return an ArrayList<Race>,
     * which is empty rather than null when no row matches. For example, callMode 7 falls to the
     * else branch and behaves like mode 3: it returns one Race or null, closes the cursor and
     * releases the query.
     */
    override fun call(): Any? {
        return when (callMode) {
            0 -> {
                // tv is only read through tv.value, which provides the conversions for start,
                // state, statistics, route and timelines. It is taken once before the cursor opens
                // and reused for every column of the row.
                val tv = dao.settingsDao
                // Runs the prepared statement on dao.database and returns a cursor over the
                // result. Passing false for the copy flag keeps the rows in the live cursor rather
                // than copying them into memory first.
                val raceEntityResultCursor = query(dao.database, query, false)
                // The try/finally closes the cursor on every exit: a normal return, a converter
                // result that triggers one of the IllegalStateExceptions below, or a failing
                // getter.
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // per-row code does not depend on the column order of the SELECT. Each index
                    // is later read with the typed getter that matches the Race parameter it
                    // feeds.
                    val idIndex = getColumnIndex(raceEntityResultCursor, "id")
                    val nameIndex = getColumnIndex(raceEntityResultCursor, "name")
                    val startIndex = getColumnIndex(raceEntityResultCursor, "start")
                    val distanceIndex = getColumnIndex(raceEntityResultCursor, "distance")
                    val stateIndex = getColumnIndex(raceEntityResultCursor, "state")
                    val sportIndex = getColumnIndex(raceEntityResultCursor, "sport")
                    val startTypeIndex = getColumnIndex(raceEntityResultCursor, "start_type")
                    val statisticsIndex = getColumnIndex(raceEntityResultCursor, "statistics")
                    val routeIndex = getColumnIndex(raceEntityResultCursor, "route")
                    val hasGpsTimelinesIndex = getColumnIndex(raceEntityResultCursor, "has_gps_timelines")
                    val timelinesIndex = getColumnIndex(raceEntityResultCursor, "timelines")
                    val registerUrlIndex = getColumnIndex(raceEntityResultCursor, "register_url")
                    val triggerTypeIndex = getColumnIndex(raceEntityResultCursor, "trigger_type")
                    // average_speed is not read into a local. It is read with getDouble directly
                    // inside the Race call, with no isNull check.
                    val averageSpeedIndex = getColumnIndex(raceEntityResultCursor, "average_speed")
                    var race: Race? = null
                    // moveToFirst returns false on an empty result, so race stays null and the
                    // caller gets null instead of an exception. If several rows match, only the
                    // first is read and the rest are ignored.
                    if (raceEntityResultCursor.moveToFirst()) {
                        val id = raceEntityResultCursor.getLong(idIndex)
                        val name = raceEntityResultCursor.getString(nameIndex)
                        // Nullable text columns are checked with isNull before getString. This way
                        // a SQL NULL reaches the converter as Kotlin null rather than whatever
                        // getString would yield.
                        val startValue = if (raceEntityResultCursor.isNull(startIndex)) null else raceEntityResultCursor.getString(startIndex)
                        // The converter's result is nullable, and Race needs a non-null
                        // ZonedDateTime. If the converter yields null, whether because the column
                        // was NULL or because its text could not be turned into a time, the elvis
                        // throw aborts the call, and finally still closes the cursor.
                        val zonedDateTime = tv.value.toZonedDateTime(startValue)
                            ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        // distance, like average_speed, is read with getDouble and has no isNull
                        // check, so the column is treated as a non-null number.
                        val distance = raceEntityResultCursor.getDouble(distanceIndex)
                        val stateValue = if (raceEntityResultCursor.isNull(stateIndex)) null else raceEntityResultCursor.getString(stateIndex)
                        val raceState = tv.value.toRaceState(stateValue)
                            ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                        // The aliases of dao only feed the helper calls that follow. Every enum
                        // helper receives the same dao instance as its first argument.
                        val raceDao = dao
                        // sport, start_type and trigger_type are read with getString and no isNull
                        // check. The raw text is then mapped to an enum constant by a static
                        // helper on RaceDao2.
                        val sportValue = raceEntityResultCursor.getString(sportIndex)
                        val sport = RaceDao2.__Sport_stringToEnum(raceDao, sportValue)
                        val raceDao2 = dao
                        val startTypeValue = raceEntityResultCursor.getString(startTypeIndex)
                        val raceStartType = RaceDao2.__RaceStartType_stringToEnum(raceDao2, startTypeValue)
                        val statisticsValue = if (raceEntityResultCursor.isNull(statisticsIndex)) null else raceEntityResultCursor.getString(statisticsIndex)
                        // statistics follows the same rule as start and state. A null from
                        // toRaceStats ends the whole read with an IllegalStateException instead of
                        // producing a Race.
                        val raceStats = tv.value.toRaceStats(statisticsValue)
                            ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                        val routeValue = if (raceEntityResultCursor.isNull(routeIndex)) null else raceEntityResultCursor.getString(routeIndex)
                        // Unlike the other converted columns, route has no elvis throw. A NULL or
                        // unconvertible route leaves featureCollectionGeometry null, and Race
                        // receives it as a nullable value.
                        val featureCollectionGeometry = tv.value.toFeatureCollectionGeometry(routeValue)
                        // has_gps_timelines is stored as an integer and turned into a boolean by
                        // comparing with zero. Any non-zero value, such as 1 or -1, becomes true;
                        // only 0 becomes false.
                        val hasGpsTimelines = raceEntityResultCursor.getInt(hasGpsTimelinesIndex) != 0
                        val timelinesValue = if (raceEntityResultCursor.isNull(timelinesIndex)) null else raceEntityResultCursor.getString(timelinesIndex)
                        // timelines must convert to a non-null list of timing loops. A null result
                        // throws, so an empty list has to come from the converter itself, not from
                        // a NULL column.
                        val timingLoops = tv.value.toTimingLoops(timelinesValue)
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                        // register_url is passed through as text without conversion, and stays
                        // null when the column is NULL.
                        val registerUrl = if (raceEntityResultCursor.isNull(registerUrlIndex)) null else raceEntityResultCursor.getString(registerUrlIndex)
                        val raceDao3 = dao
                        val triggerTypeValue = raceEntityResultCursor.getString(triggerTypeIndex)
                        val passingTriggerType = RaceDao2.__PassingTriggerType_stringToEnum(raceDao3, triggerTypeValue)
                        // Arguments are positional, so their order must stay in step with Race's
                        // constructor. The order is: id, name, start, distance, state, sport,
                        // start type, statistics, route, GPS flag, timing loops, register URL,
                        // trigger type, average speed. Swapping two parameters of the same type,
                        // such as distance and average speed, would still compile.
                        race = Race(
                            id,
                            name,
                            zonedDateTime,
                            distance,
                            raceState,
                            sport,
                            raceStartType,
                            raceStats,
                            featureCollectionGeometry,
                            hasGpsTimelines,
                            timingLoops,
                            registerUrl,
                            passingTriggerType,
                            raceEntityResultCursor.getDouble(averageSpeedIndex),
                        )
                    }
                    // Returning inside try still runs the finally block before the value leaves
                    // call(), so the cursor is closed by the time the caller sees the Race. This
                    // branch does not call query.release().
                    return race
                } finally {
                    raceEntityResultCursor.close()
                }
            }
            // Mode 1 reads every row into a list instead of only the first. Its column lookups and
            // null rules are the same as mode 0's.
            1 -> {
                val tv2 = dao.settingsDao
                // Each call in this mode opens a new cursor from the same unreleased query, so
                // repeated calls run the statement again against the current table contents.
                val raceEntityResultCursor2 = query(dao.database, query, false)
                try {
                    val idIndex = getColumnIndex(raceEntityResultCursor2, "id")
                    val nameIndex = getColumnIndex(raceEntityResultCursor2, "name")
                    val startIndex = getColumnIndex(raceEntityResultCursor2, "start")
                    val distanceIndex = getColumnIndex(raceEntityResultCursor2, "distance")
                    val stateIndex = getColumnIndex(raceEntityResultCursor2, "state")
                    val sportIndex = getColumnIndex(raceEntityResultCursor2, "sport")
                    val startTypeIndex = getColumnIndex(raceEntityResultCursor2, "start_type")
                    val statisticsIndex = getColumnIndex(raceEntityResultCursor2, "statistics")
                    val routeIndex = getColumnIndex(raceEntityResultCursor2, "route")
                    val hasGpsTimelinesIndex = getColumnIndex(raceEntityResultCursor2, "has_gps_timelines")
                    val timelinesIndex = getColumnIndex(raceEntityResultCursor2, "timelines")
                    val registerUrlIndex = getColumnIndex(raceEntityResultCursor2, "register_url")
                    val triggerTypeIndex = getColumnIndex(raceEntityResultCursor2, "trigger_type")
                    val averageSpeedIndex = getColumnIndex(raceEntityResultCursor2, "average_speed")
                    // getCount sets the list's initial capacity to the number of rows, so the list
                    // does not regrow while filling. For example, 12 rows gives capacity 12.
                    val races = ArrayList<Race>(raceEntityResultCursor2.getCount())
                    // A fresh cursor sits before the first row, so moveToNext visits the first row
                    // on its first call and returns false after the last. With no rows the body
                    // never runs and the list stays empty.
                    while (raceEntityResultCursor2.moveToNext()) {
                        // Each row is converted inline with the same rules as mode 0. A null from
                        // the start, state, statistics or timelines converter aborts the whole
                        // call, and the rows already added are dropped with the unreturned list.
                        // route and register_url may be null.
                        races.add(Race(
                            raceEntityResultCursor2.getLong(idIndex),
                            raceEntityResultCursor2.getString(nameIndex),
                            tv2.value.toZonedDateTime(if (raceEntityResultCursor2.isNull(startIndex)) null else raceEntityResultCursor2.getString(startIndex))
                                ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL."),
                            raceEntityResultCursor2.getDouble(distanceIndex),
                            tv2.value.toRaceState(if (raceEntityResultCursor2.isNull(stateIndex)) null else raceEntityResultCursor2.getString(stateIndex))
                                ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL."),
                            RaceDao2.__Sport_stringToEnum(dao, raceEntityResultCursor2.getString(sportIndex)),
                            RaceDao2.__RaceStartType_stringToEnum(dao, raceEntityResultCursor2.getString(startTypeIndex)),
                            tv2.value.toRaceStats(if (raceEntityResultCursor2.isNull(statisticsIndex)) null else raceEntityResultCursor2.getString(statisticsIndex))
                                ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL."),
                            tv2.value.toFeatureCollectionGeometry(if (raceEntityResultCursor2.isNull(routeIndex)) null else raceEntityResultCursor2.getString(routeIndex)),
                            raceEntityResultCursor2.getInt(hasGpsTimelinesIndex) != 0,
                            tv2.value.toTimingLoops(if (raceEntityResultCursor2.isNull(timelinesIndex)) null else raceEntityResultCursor2.getString(timelinesIndex))
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL."),
                            if (raceEntityResultCursor2.isNull(registerUrlIndex)) null else raceEntityResultCursor2.getString(registerUrlIndex),
                            RaceDao2.__PassingTriggerType_stringToEnum(dao, raceEntityResultCursor2.getString(triggerTypeIndex)),
                            raceEntityResultCursor2.getDouble(averageSpeedIndex),
                        ))
                    }
                    // The finally block closes the cursor before the list reaches the caller. The
                    // query itself is left unreleased in this mode.
                    return races
                } finally {
                    raceEntityResultCursor2.close()
                }
            }
            // Mode 2 builds the same list as mode 1 but releases the query once the cursor is
            // closed. After that release, the query is not to be run again through this loader.
            2 -> {
                val tv3 = dao.settingsDao
                val raceEntityResultCursor3 = query(dao.database, query, false)
                try {
                    val idIndex = getColumnIndex(raceEntityResultCursor3, "id")
                    val nameIndex = getColumnIndex(raceEntityResultCursor3, "name")
                    val startIndex = getColumnIndex(raceEntityResultCursor3, "start")
                    val distanceIndex = getColumnIndex(raceEntityResultCursor3, "distance")
                    val stateIndex = getColumnIndex(raceEntityResultCursor3, "state")
                    val sportIndex = getColumnIndex(raceEntityResultCursor3, "sport")
                    val startTypeIndex = getColumnIndex(raceEntityResultCursor3, "start_type")
                    val statisticsIndex = getColumnIndex(raceEntityResultCursor3, "statistics")
                    val routeIndex = getColumnIndex(raceEntityResultCursor3, "route")
                    val hasGpsTimelinesIndex = getColumnIndex(raceEntityResultCursor3, "has_gps_timelines")
                    val timelinesIndex = getColumnIndex(raceEntityResultCursor3, "timelines")
                    val registerUrlIndex = getColumnIndex(raceEntityResultCursor3, "register_url")
                    val triggerTypeIndex = getColumnIndex(raceEntityResultCursor3, "trigger_type")
                    val averageSpeedIndex = getColumnIndex(raceEntityResultCursor3, "average_speed")
                    val races = ArrayList<Race>(raceEntityResultCursor3.getCount())
                    // Iterates rows exactly as mode 1 does: starting before the first row and
                    // ending when moveToNext returns false.
                    while (raceEntityResultCursor3.moveToNext()) {
                        races.add(Race(
                            raceEntityResultCursor3.getLong(idIndex),
                            raceEntityResultCursor3.getString(nameIndex),
                            tv3.value.toZonedDateTime(if (raceEntityResultCursor3.isNull(startIndex)) null else raceEntityResultCursor3.getString(startIndex))
                                ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL."),
                            raceEntityResultCursor3.getDouble(distanceIndex),
                            tv3.value.toRaceState(if (raceEntityResultCursor3.isNull(stateIndex)) null else raceEntityResultCursor3.getString(stateIndex))
                                ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL."),
                            RaceDao2.__Sport_stringToEnum(dao, raceEntityResultCursor3.getString(sportIndex)),
                            RaceDao2.__RaceStartType_stringToEnum(dao, raceEntityResultCursor3.getString(startTypeIndex)),
                            tv3.value.toRaceStats(if (raceEntityResultCursor3.isNull(statisticsIndex)) null else raceEntityResultCursor3.getString(statisticsIndex))
                                ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL."),
                            tv3.value.toFeatureCollectionGeometry(if (raceEntityResultCursor3.isNull(routeIndex)) null else raceEntityResultCursor3.getString(routeIndex)),
                            raceEntityResultCursor3.getInt(hasGpsTimelinesIndex) != 0,
                            tv3.value.toTimingLoops(if (raceEntityResultCursor3.isNull(timelinesIndex)) null else raceEntityResultCursor3.getString(timelinesIndex))
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL."),
                            if (raceEntityResultCursor3.isNull(registerUrlIndex)) null else raceEntityResultCursor3.getString(registerUrlIndex),
                            RaceDao2.__PassingTriggerType_stringToEnum(dao, raceEntityResultCursor3.getString(triggerTypeIndex)),
                            raceEntityResultCursor3.getDouble(averageSpeedIndex),
                        ))
                    }
                    // The list leaves call() only after both the close and the release in finally
                    // have run.
                    return races
                } finally {
                    raceEntityResultCursor3.close()
                    // The release comes after the close, inside finally, so it happens whether the
                    // rows were read or a converter threw. RoomSQLiteQuery.release hands the
                    // statement back to Room's shared pool of queries.
                    query.release()
                }
            }
            // Mode 3 delegates to readRace(). That method reads a single Race the way mode 0 does
            // but also releases the query when done.
            3 -> readRace()
            else -> {
                // Any mode other than 0 to 3, including negative values, reads the first row into
                // a Race or returns null. It releases the query like mode 3, and its body repeats
                // readRace() step for step.
                val tv5 = dao.settingsDao
                val raceEntityResultCursor5 = query(dao.database, query, false)
                try {
                    val idIndex = getColumnIndex(raceEntityResultCursor5, "id")
                    val nameIndex = getColumnIndex(raceEntityResultCursor5, "name")
                    val startIndex = getColumnIndex(raceEntityResultCursor5, "start")
                    val distanceIndex = getColumnIndex(raceEntityResultCursor5, "distance")
                    val stateIndex = getColumnIndex(raceEntityResultCursor5, "state")
                    val sportIndex = getColumnIndex(raceEntityResultCursor5, "sport")
                    val startTypeIndex = getColumnIndex(raceEntityResultCursor5, "start_type")
                    val statisticsIndex = getColumnIndex(raceEntityResultCursor5, "statistics")
                    val routeIndex = getColumnIndex(raceEntityResultCursor5, "route")
                    val hasGpsTimelinesIndex = getColumnIndex(raceEntityResultCursor5, "has_gps_timelines")
                    val timelinesIndex = getColumnIndex(raceEntityResultCursor5, "timelines")
                    val registerUrlIndex = getColumnIndex(raceEntityResultCursor5, "register_url")
                    val triggerTypeIndex = getColumnIndex(raceEntityResultCursor5, "trigger_type")
                    val averageSpeedIndex = getColumnIndex(raceEntityResultCursor5, "average_speed")
                    var race: Race? = null
                    // As in mode 0, an empty result leaves race null, and when several rows match
                    // only the first one becomes a Race.
                    if (raceEntityResultCursor5.moveToFirst()) {
                        val id = raceEntityResultCursor5.getLong(idIndex)
                        val name = raceEntityResultCursor5.getString(nameIndex)
                        // start, state, statistics and timelines must each yield a non-null
                        // converted value, or the branch throws before any Race is built.
                        val startValue = if (raceEntityResultCursor5.isNull(startIndex)) null else raceEntityResultCursor5.getString(startIndex)
                        val zonedDateTime3 = tv5.value.toZonedDateTime(startValue)
                            ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        val distance3 = raceEntityResultCursor5.getDouble(distanceIndex)
                        val stateValue = if (raceEntityResultCursor5.isNull(stateIndex)) null else raceEntityResultCursor5.getString(stateIndex)
                        val raceState3 = tv5.value.toRaceState(stateValue)
                            ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                        // These aliases pass the same dao instance to each enum helper, just as in
                        // mode 0.
                        val raceDao6 = dao
                        val sportValue = raceEntityResultCursor5.getString(sportIndex)
                        val sport3 = RaceDao2.__Sport_stringToEnum(raceDao6, sportValue)
                        val raceDao2 = dao
                        val startTypeValue = raceEntityResultCursor5.getString(startTypeIndex)
                        val raceStartType3 = RaceDao2.__RaceStartType_stringToEnum(raceDao2, startTypeValue)
                        val statisticsValue = if (raceEntityResultCursor5.isNull(statisticsIndex)) null else raceEntityResultCursor5.getString(statisticsIndex)
                        val raceStats3 = tv5.value.toRaceStats(statisticsValue)
                            ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                        val routeValue = if (raceEntityResultCursor5.isNull(routeIndex)) null else raceEntityResultCursor5.getString(routeIndex)
                        val featureCollectionGeometry3 = tv5.value.toFeatureCollectionGeometry(routeValue)
                        // The same zero test applies here: a stored 0 gives false and any other
                        // integer gives true.
                        val hasGpsTimelines = raceEntityResultCursor5.getInt(hasGpsTimelinesIndex) != 0
                        val timelinesValue = if (raceEntityResultCursor5.isNull(timelinesIndex)) null else raceEntityResultCursor5.getString(timelinesIndex)
                        val timingLoops3 = tv5.value.toTimingLoops(timelinesValue)
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                        // register_url stays a plain nullable string, with no converter involved.
                        val registerUrl = if (raceEntityResultCursor5.isNull(registerUrlIndex)) null else raceEntityResultCursor5.getString(registerUrlIndex)
                        val raceDao7 = dao
                        val triggerTypeValue = raceEntityResultCursor5.getString(triggerTypeIndex)
                        val passingTriggerType3 = RaceDao2.__PassingTriggerType_stringToEnum(raceDao7, triggerTypeValue)
                        race = Race(
                            id,
                            name,
                            zonedDateTime3,
                            distance3,
                            raceState3,
                            sport3,
                            raceStartType3,
                            raceStats3,
                            featureCollectionGeometry3,
                            hasGpsTimelines,
                            timingLoops3,
                            registerUrl,
                            passingTriggerType3,
                            raceEntityResultCursor5.getDouble(averageSpeedIndex),
                        )
                    }
                    // Returns the Race, or null for an empty result, once finally has closed the
                    // cursor and released the query.
                    return race
                } finally {
                    raceEntityResultCursor5.close()
                    // Releasing here, after close, means a second call in this mode would run a
                    // query already returned to the pool.
                    query.release()
                }
            }
        }
    }

    /**
     * Reads only the first row into a Race, or returns null on an empty result, using the same
     * column and null rules as mode 0. Unlike mode 0, it releases the query in finally, so after
     * one call in mode 3 the query is no longer held by this loader.
     */
    private fun readRace(): Race? {
        val tv = dao.settingsDao
        // Opens a new cursor with the copy flag false, as every branch of call() does.
        val raceEntityResultCursor = query(dao.database, query, false)
        try {
            val idIndex = getColumnIndex(raceEntityResultCursor, "id")
            val nameIndex = getColumnIndex(raceEntityResultCursor, "name")
            val startIndex = getColumnIndex(raceEntityResultCursor, "start")
            val distanceIndex = getColumnIndex(raceEntityResultCursor, "distance")
            val stateIndex = getColumnIndex(raceEntityResultCursor, "state")
            val sportIndex = getColumnIndex(raceEntityResultCursor, "sport")
            val startTypeIndex = getColumnIndex(raceEntityResultCursor, "start_type")
            val statisticsIndex = getColumnIndex(raceEntityResultCursor, "statistics")
            val routeIndex = getColumnIndex(raceEntityResultCursor, "route")
            val hasGpsTimelinesIndex = getColumnIndex(raceEntityResultCursor, "has_gps_timelines")
            val timelinesIndex = getColumnIndex(raceEntityResultCursor, "timelines")
            val registerUrlIndex = getColumnIndex(raceEntityResultCursor, "register_url")
            val triggerTypeIndex = getColumnIndex(raceEntityResultCursor, "trigger_type")
            val averageSpeedIndex = getColumnIndex(raceEntityResultCursor, "average_speed")
            var race: Race? = null
            // moveToFirst both checks for an empty result and positions the cursor on the first
            // row read below.
            if (raceEntityResultCursor.moveToFirst()) {
                val id = raceEntityResultCursor.getLong(idIndex)
                val name = raceEntityResultCursor.getString(nameIndex)
                val startValue = if (raceEntityResultCursor.isNull(startIndex)) null else raceEntityResultCursor.getString(startIndex)
                // A null ZonedDateTime from the converter stops the read with an
                // IllegalStateException, and finally still closes the cursor and releases the
                // query.
                val zonedDateTime = tv.value.toZonedDateTime(startValue)
                    ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                val distance = raceEntityResultCursor.getDouble(distanceIndex)
                val stateValue = if (raceEntityResultCursor.isNull(stateIndex)) null else raceEntityResultCursor.getString(stateIndex)
                val raceState = tv.value.toRaceState(stateValue)
                    ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                val raceDao = dao
                val sportValue = raceEntityResultCursor.getString(sportIndex)
                val sport = RaceDao2.__Sport_stringToEnum(raceDao, sportValue)
                val raceDao2 = dao
                val startTypeValue = raceEntityResultCursor.getString(startTypeIndex)
                val raceStartType = RaceDao2.__RaceStartType_stringToEnum(raceDao2, startTypeValue)
                val statisticsValue = if (raceEntityResultCursor.isNull(statisticsIndex)) null else raceEntityResultCursor.getString(statisticsIndex)
                val raceStats = tv.value.toRaceStats(statisticsValue)
                    ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                val routeValue = if (raceEntityResultCursor.isNull(routeIndex)) null else raceEntityResultCursor.getString(routeIndex)
                // The route conversion is the only one allowed to produce null here, matching the
                // nullable route parameter of Race.
                val featureCollectionGeometry = tv.value.toFeatureCollectionGeometry(routeValue)
                // Turns the stored integer into a boolean by comparing with zero: 0 gives false
                // and any other value gives true.
                val hasGpsTimelines = raceEntityResultCursor.getInt(hasGpsTimelinesIndex) != 0
                val timelinesValue = if (raceEntityResultCursor.isNull(timelinesIndex)) null else raceEntityResultCursor.getString(timelinesIndex)
                val timingLoops = tv.value.toTimingLoops(timelinesValue)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                val registerUrl = if (raceEntityResultCursor.isNull(registerUrlIndex)) null else raceEntityResultCursor.getString(registerUrlIndex)
                val raceDao3 = dao
                val triggerTypeValue = raceEntityResultCursor.getString(triggerTypeIndex)
                // The trigger type goes through RaceDao2's enum helper, which is given the dao
                // instance in the same way as sport and start type.
                val passingTriggerType = RaceDao2.__PassingTriggerType_stringToEnum(raceDao3, triggerTypeValue)
                race = Race(
                    id,
                    name,
                    zonedDateTime,
                    distance,
                    raceState,
                    sport,
                    raceStartType,
                    raceStats,
                    featureCollectionGeometry,
                    hasGpsTimelines,
                    timingLoops,
                    registerUrl,
                    passingTriggerType,
                    raceEntityResultCursor.getDouble(averageSpeedIndex),
                )
            }
            // The finally block runs before this value reaches call(), so the cursor is closed and
            // the query released first.
            return race
        } finally {
            // The cursor is closed before the query is released, so the statement goes back to the
            // pool only after its cursor is done.
            raceEntityResultCursor.close()
            query.release()
        }
    }

    // Modes 0 and 1 keep their query open across calls and release it only when collected.
    protected fun finalize() {
        // finalize() runs when the garbage collector reclaims the loader, at no fixed time and
        // possibly on a separate finalizer thread. Only modes 0 and 1 release here, because the
        // other modes release inside call().
        when (callMode) {
            // In modes 0 and 1 the query is released whether or not call() was ever invoked, and
            // however many times it ran.
            0 -> query.release()
            1 -> query.release()
            else -> {
            }
        }
    }
}
