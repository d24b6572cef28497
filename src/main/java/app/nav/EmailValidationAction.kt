/*
 * Describes a global navigation to the email validation destination, and puts the email into a new
 * Bundle under the "email" key each time arguments is read.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id as Id

public data class EmailValidationAction(
  public val email: String,
) : NavDirections {
  public override val actionId: Int
    get() = Id.action_global_emailValidationFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("email", this.email)
      return result
    }

  public override fun toString(): String = "ActionGlobalEmailValidationFragment(email=$email)"
}
