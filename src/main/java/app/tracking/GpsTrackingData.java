/*
 * Pairs a participant id with a race id as a final value object, with equality on both ids, a hash
 * that mixes them and a readable toString.
 */
package app.tracking;

public final class GpsTrackingData {

    public final long participantId;
    public final long raceId;

    public GpsTrackingData(long participantId, long raceId) {
        this.participantId = participantId;
        this.raceId = raceId;
    }

    @Override
    public final boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GpsTrackingData)) {
            return false;
        } else {
            GpsTrackingData gpsTrackingData = (GpsTrackingData) other;
            // Compares participantId first and only then raceId; both must match.
            if (this.participantId != gpsTrackingData.participantId) {
                return false;
            } else {
                return this.raceId == gpsTrackingData.raceId;
            }
        }
    }


    @Override
    public final int hashCode() {
        // Equals participantHash*31 + raceHash; participant 3 and race 4 give 3*31 + 4 = 97, while
        // swapping them gives 4*31 + 3 = 127, so order matters.
        return Long.hashCode(this.raceId) + (Long.hashCode(this.participantId) * 31);
    }


    @Override
    public final String toString() {
        // Produces text such as GpsTrackingData(participantId=3, raceId=4).
        long participantId = this.participantId;
        long raceId = this.raceId;
        StringBuilder builder = new StringBuilder("GpsTrackingData(participantId=");
        builder.append(participantId);
        builder.append(", raceId=");
        builder.append(raceId);
        builder.append(")");
        return builder.toString();
    }
}
