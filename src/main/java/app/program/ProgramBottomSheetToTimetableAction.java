/*
 * Navigation action from the program bottom sheet to the timetable. It carries one race id as a
 * long under the key "raceId", and its equality and hash code depend only on that id.
 */
package app.program;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class ProgramBottomSheetToTimetableAction implements NavDirections {
    public final long raceId;

    public ProgramBottomSheetToTimetableAction(final long raceId) {
        this.raceId = raceId;
    }

    @Override
    public final Bundle getArguments() {
        // Creates a new Bundle on each call; the timetable destination must read the same key
        // name.
        Bundle result = new Bundle();
        result.putLong("raceId", this.raceId);
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_programBottomSheetFragment_to_timetableFragment;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ProgramBottomSheetToTimetableAction)) {
            return false;
        } else {
            ProgramBottomSheetToTimetableAction that = (ProgramBottomSheetToTimetableAction)object;
            return this.raceId == that.raceId;
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits together, so raceId 42 hashes to 42.
        return Long.hashCode(this.raceId);
    }

    @Override
    public final String toString() {
        // For raceId 42 this gives ActionProgramBottomSheetFragmentToTimetableFragment(raceId=42).
        StringBuilder builder = new StringBuilder("ActionProgramBottomSheetFragmentToTimetableFragment(raceId=");
        builder.append(this.raceId).append(")");
        return builder.toString();
    }
}
