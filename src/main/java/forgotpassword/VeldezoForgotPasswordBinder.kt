package forgotpassword

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.sportid.databinding.FragmentVeldezoForgotPasswordBinding

/**
 * Function reference to this binding's static bind, arity 1, usable as a View-to-binding function.
 */
public object VeldezoForgotPasswordBinder : FunctionReferenceImpl(
    1,
    FragmentVeldezoForgotPasswordBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lnu/veldezo/sportid/databinding/FragmentVeldezoForgotPasswordBinding;",
    0,
), Function1<View, FragmentVeldezoForgotPasswordBinding> {
    public override fun invoke(p0: View): FragmentVeldezoForgotPasswordBinding {
        // Binds to the given view.
        return FragmentVeldezoForgotPasswordBinding.bind(p0)
    }

}
