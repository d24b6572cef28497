/*
 * Wraps the view binding's bind method as a one-argument function object, so code that expects a
 * View-to-binding function can take the shared BIND instance.
 */
package register

import nu.veldezo.sportid.databinding.FragmentVeldezoRegisterBinding

class VeldezoRegisterBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<android.view.View, Any?> {
    override fun invoke(p0: android.view.View): FragmentVeldezoRegisterBinding = FragmentVeldezoRegisterBinding.bind(p0)
    companion object {
        // Arity 1 and the JVM signature string describe the referenced bind(View) method.
        val BIND = VeldezoRegisterBindingFunction(1, FragmentVeldezoRegisterBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/sportid/databinding/FragmentVeldezoRegisterBinding;", 0)
    }
}
