/*
 * Reads phone rows from the Contacts provider and keys them by a normalized number. Each read of
 * phoneContact runs a fresh query and builds a new map. When the cached user has an email, that
 * map is also stored in phoneContacts; otherwise an empty map is returned and phoneContacts is
 * left as it was.
 */
package app.chat5

import android.app.Application
import android.provider.ContactsContract
import event.model.ContactType
import com.garnoro.close.model.transfer.PhoneContact
import java.util.HashMap
import java.util.regex.Pattern

class PhoneContactsLoader(
    private val application: Application,
    private val appUserService: AppUserService
) {
    /**
     * Last map built by phoneContact; null until a read happens with an email present.
     */
    var phoneContacts: HashMap<String, PhoneContact>? = null

    val phoneContact: HashMap<String, PhoneContact>
        get() {
            val phoneContactMap = HashMap<String, PhoneContact>()
            val loggedAppUser = appUserService.cachedAppUser
            val loggedAppUserEmail = loggedAppUser?.email
            if (loggedAppUserEmail != null) {
                // Selects id, name, number (data1) and type (data2) of phone rows whose
                // account_type is not 'google'; a null cursor yields an empty map.
                val phoneCursor = application.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf<String>("_id",
                        "display_name",
                        "data1",
                        "data2",
                        "account_type"),
                    "account_type <> 'google' ",
                    null,
                    null)
                if (phoneCursor != null) {
                    if (phoneCursor.getCount() > 0) {
                        while (phoneCursor.moveToNext()) {
                            var idx: Int = phoneCursor.getColumnIndex("_id")
                            val id = phoneCursor.getString(idx)
                            idx = phoneCursor.getColumnIndex("display_name")
                            val name = phoneCursor.getString(idx)
                            idx = phoneCursor.getColumnIndex("data1")
                            val number = phoneCursor.getString(idx)
                            idx = phoneCursor.getColumnIndex("data2")
                            val contactType = phoneCursor.getInt(idx)

                            val phoneNumberType: ContactType
                            // 1, 2 and 3 are the provider's home, mobile and work type codes;
                            // every other value becomes OTHER.
                            when (contactType) {
                                1 -> phoneNumberType = ContactType.HOME
                                2 -> phoneNumberType = ContactType.MOBILE
                                3 -> phoneNumberType = ContactType.WORK
                                else -> phoneNumberType = ContactType.OTHER
                            }

                            // Uses loggedAppUserEmail as the prefix, e.g. "0 301-234" becomes
                            // "0301234" and ends as "+" + loggedAppUserEmail + "301234". "0049..."
                            // turns into "+49..." and is kept as is.
                            var phone = Pattern.compile("[^0-9+]").matcher(number).replaceAll("")
                            phone = Pattern.compile("^00").matcher(phone).replaceAll("+")
                            phone = Pattern.compile("^\\+" + loggedAppUserEmail + "0+").matcher(phone)
                                .replaceAll("+" + loggedAppUserEmail)
                            if (Pattern.compile("^0").matcher(phone).find()) {
                                phone = "+" + loggedAppUserEmail + Pattern.compile("^0")
                                    .matcher(phone)
                                    .replaceAll("")
                            } else if (Pattern.compile("^[1-9]").matcher(phone).find()) {
                                phone = "+$loggedAppUserEmail$phone"
                            }

                            // Rows that normalize to the same number overwrite each other, so the
                            // last row read wins.
                            phoneContactMap.put(phone, PhoneContact(id, name, phone, number, phoneNumberType))
                        }
                    }

                    phoneCursor.close()
                }

                phoneContacts = phoneContactMap
            }

            return phoneContactMap
        }
}
