/*
 * One record serves both as a Moshi JSON type and as the Room row of table user. Non-null
 * properties (id, first_name, last_name, avatar) become NOT NULL columns and required JSON keys;
 * id is the primary key. Every other property may be null in both forms.
 */
package nu.veldezo.sportid.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import country.Country
import java.util.Date
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images

@JsonClass(generateAdapter = true)
@Entity(tableName = "user")
data class User(
    @PrimaryKey val id: Long,
    @Json(name = "first_name") val first_name: String,
    @Json(name = "last_name") val last_name: String,
    @ColumnInfo(name = "date_of_birth") @Json(name = "date_of_birth") val date_of_birth: Date?,
    @ColumnInfo(name = "email") val email: String?,
    @ColumnInfo(name = "country") val country: Country?,
    @ColumnInfo(name = "gender") val gender: Gender?,
    @ColumnInfo(name = "avatar") val avatar: Images,
    @ColumnInfo(name = "age") val age: Int?,
)
