/*
 * Value object that pairs a users list with a map of invited phone numbers. Equality, hash and
 * text form all use both fields, so two instances with equal contents compare equal.
 */
package app.chat.content;

import java.util.AbstractMap;
import java.util.ArrayList;

public final class UsersInfoContent {

    public final ArrayList users;

    public final AbstractMap invitedPhoneNumbers;

    public UsersInfoContent(ArrayList arrayList, AbstractMap abstractMap) {
        this.users = arrayList;
        this.invitedPhoneNumbers = abstractMap;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UsersInfoContent) && this.users.equals(((UsersInfoContent) obj).users) && this.invitedPhoneNumbers.equals(((UsersInfoContent) obj).invitedPhoneNumbers);
        }
        return true;
    }

    public final int hashCode() {
        // Computed as the users hash times 31 plus the map's hash; a null field in this instance
        // makes equals and hashCode throw.
        return this.invitedPhoneNumbers.hashCode() + (this.users.hashCode() * 31);
    }

    public final String toString() {
        return "UsersInfoContent(users=" + this.users + ", invitedPhoneNumbers=" + this.invitedPhoneNumbers + ")";
    }
}
