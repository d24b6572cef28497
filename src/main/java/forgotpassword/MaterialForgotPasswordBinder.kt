/*
 * Converts an inflated fragment view into its FragmentMaterialForgotPasswordBinding through the
 * generated static bind, for use wherever a View-to-binding function is expected.
 */
package forgotpassword

import android.view.View
import nu.veldezo.sportid.databinding.FragmentMaterialForgotPasswordBinding

public object MaterialForgotPasswordBinder : Function1<View, FragmentMaterialForgotPasswordBinding> {
    public override fun invoke(p0: View): FragmentMaterialForgotPasswordBinding {
        return FragmentMaterialForgotPasswordBinding.bind(p0)
    }

}
