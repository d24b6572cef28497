/*
 * Converts an inflated fragment view into its FragmentVeldezoForgotPasswordBinding through the
 * generated static bind, for use wherever a View-to-binding function is expected.
 */
package forgotpassword

import android.view.View
import nu.veldezo.sportid.databinding.FragmentVeldezoForgotPasswordBinding

public object VeldezoForgotPasswordBinder : Function1<View, FragmentVeldezoForgotPasswordBinding> {
    public override fun invoke(p0: View): FragmentVeldezoForgotPasswordBinding {
        return FragmentVeldezoForgotPasswordBinding.bind(p0)
    }

}
