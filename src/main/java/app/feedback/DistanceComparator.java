/*
 * Orders RaceHighlight objects by distance from start with Kotlin's compareValues, which puts a
 * null value first; arguments of any other type fail the cast.
 */
package app.feedback;

import app.event.model.RaceHighlight;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DistanceComparator implements Comparator {
   @Override
   public final int compare(Object o, Object other) {
      return ComparisonsKt.compareValues(((RaceHighlight)o).getDistanceFromStart(), ((RaceHighlight)other).getDistanceFromStart());
   }
}
