package register

import nu.veldezo.sportid.databinding.FragmentVeldezoRegisterBinding

/**
 * A function reference to the binding's static bind, with arity 1 and a JVM signature that must
 * match bind exactly.
 */
class RegisterBindingFunction2(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), rc.Function1<android.view.View, FragmentVeldezoRegisterBinding> {
    override fun invoke(p0: android.view.View): FragmentVeldezoRegisterBinding = FragmentVeldezoRegisterBinding.bind(p0)
    companion object {
        // One shared instance, so every use inflates through the same bind reference.
        val BIND = RegisterBindingFunction2(1, FragmentVeldezoRegisterBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/sportid/databinding/FragmentVeldezoRegisterBinding;", 0)
    }
}
