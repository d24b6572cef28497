/*
 * Supplies the SQL text for a Room shared statement, picking one of thirty statements by the
 * queryId fixed at construction. SharedSQLiteStatement compiles the text that createQuery returns
 * and reuses it across acquire and release calls, so one instance stands for one statement. Most
 * of the statements are deletes; two update queue_item rows to claim work or hand it back.
 */
package app.chat.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class DeleteStatement extends SharedSQLiteStatement {
    public final int queryId;

    public DeleteStatement(RoomDatabase appDatabase, int i) {
        super(appDatabase);
        this.queryId = i;
    }

    @Override
    public final String createQuery() {
        // Ids 0 to 28 pick their own case, and any other value, negative ones included, falls to
        // the rankings_cache delete. For example, 4 gives DELETE FROM user and 40 gives DELETE
        // FROM rankings_cache.
        switch (this.queryId) {
            case 0:
                return "DELETE FROM chat_message where uuid = ?";
            case 1:
                return "DELETE FROM survey_answer WHERE  chatId = ? AND surveyQuestionId = ?";
            case 2:
                // Claims work: bind 1 is the token, bind 2 the cutoff time and bind 3 the row
                // limit. The lowest ids among READY, untaken, due rows become PROCESSING under
                // that token, so a limit of 5 claims at most five rows.
                return "UPDATE queue_item SET pickupToken = ?, status = 'PROCESSING' WHERE id IN (SELECT id FROM queue_item WHERE pickupToken IS null AND status = 'READY' AND executeAt <= ? ORDER BY id LIMIT ?)";
            case 3:
                // Puts claimed PROCESSING rows whose executeAt is at or before the single bound
                // time back to READY and clears their token.
                return "UPDATE queue_item SET pickupToken = null, status = 'READY' WHERE pickupToken IS NOT null AND status = 'PROCESSING' and executeAt <= ?";
            case 4:
                return "DELETE FROM user";
            case 5:
                return "DELETE FROM anonymous_settings";
            case 6:
                return "DELETE FROM article";
            case 7:
                return "DELETE FROM contact_info";
            case 8:
                return "DELETE FROM event WHERE id=?";
            case 9:
                return "DELETE FROM event";
            case 10:
                return "DELETE FROM event_filter";
            case 11:
                return "DELETE FROM events_overview";
            case 12:
                return "DELETE FROM favourite_events_cache";
            case 13:
                return "DELETE FROM gps_live_tracking_session";
            case 14:
                return "DELETE FROM list_shortcuts_cache WHERE eventId=?";
            case 15:
                return "DELETE FROM live_passing WHERE chip_code = ? AND race_id = ?";
            case 16:
                return "DELETE FROM live_passing";
            case 17:
                return "DELETE FROM live_passing WHERE participant_id = ?";
            case 18:
                return "DELETE FROM notifications_cache";
            case 19:
                return "DELETE FROM participant WHERE id = ?";
            case 20:
                return "DELETE FROM participant";
            case 21:
                return "DELETE FROM participant_multisport_stats";
            case 22:
                return "DELETE FROM participant_passings";
            case 23:
                return "DELETE FROM participant_splits";
            case 24:
                return "DELETE FROM poi_cache";
            case 25:
                return "DELETE FROM profile";
            case 26:
                return "DELETE FROM race";
            case 27:
                return "DELETE FROM ranking_filter WHERE eventId = ?";
            case 28:
                return "DELETE FROM ranking_filter";
            default:
                return "DELETE FROM rankings_cache";
        }
    }
}
