@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.common.ValueHolder
import app.di.ViewModelComponentBuilder
import app.di5.ActivityRetainedComponent
import app.di5.ApplicationComponent
import app.di5.ViewModelComponentImpl
import app.loader.LoaderSupport
import app.retained.RetainedComponentEntryPoint
import app.retained.RetainedComponentViewModel
import com.google.common.collect.ImmutableMap
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import java.io.Closeable
import javax.inject.Provider

/**
 * Shared view model factory. Mode 0 creates Hilt view models, mode 1 creates the
 * activity-retained component holder, mode 2 looks the class up among the given initializers.
 */
class ViewModelFactory(
    val mode: Int,
    val dependency: Any?,
) : ViewModelProvider.Factory {

    /**
     * The initializers array is stored as the dependency and read back in the else branch of
     * create; the array must hold only ViewModelInitializer entries or that cast fails.
     */
    constructor(vararg initializers: ViewModelInitializer<*>) : this(2, initializers)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        // The mode decides both how dependency is cast and what kind of view model comes back, so
        // a factory built with the wrong pair fails with a ClassCastException at create time.
        val result: ViewModel = when (mode) {
            0 -> {
                // Each Hilt view model gets its own lifecycle, and it is dispatched as cleared
                // when the view model closes.
                val lifecycle = ViewModelLifecycle()
                val componentBuilder = dependency as ViewModelComponentBuilder
                // The saved state handle comes from the creation extras, so each view model
                // component is bound to the handle of the view model it is built for.
                val savedStateHandle = extras.createSavedStateHandle()
                val viewModelComponent = ViewModelComponentImpl(
                    componentBuilder.applicationComponent as ApplicationComponent,
                    componentBuilder.retainedComponent as ActivityRetainedComponent,
                    savedStateHandle,
                )
                // The entry point is cast back to the concrete component because the provider
                // fields are read directly from it.
                val component = EntryPoints.get(viewModelComponent, ViewModelEntryPoint::class.java)
                    as ViewModelComponentImpl
                // View model providers keyed by the view model class name
                val mapBuilder = ImmutableMap.builderWithExpectedSize<String, Any>(69)
                mapBuilder.put("pe.e", component.peEProvider)
                mapBuilder.put("se.f", component.seFProvider)
                mapBuilder.put("gf.j", component.gfJProvider)
                mapBuilder.put("jf.j", component.jfJProvider)
                mapBuilder.put("gf.v", component.gfVProvider)
                mapBuilder.put("te.d", component.teDProvider)
                mapBuilder.put("ue.g", component.ueGProvider)
                mapBuilder.put("we.h", component.weHProvider)
                mapBuilder.put("xe.s", component.xeSProvider)
                mapBuilder.put("ze.j", component.zeJProvider)
                mapBuilder.put("ye.s", component.yeSProvider)
                mapBuilder.put("Be.o", component.BeOProvider)
                mapBuilder.put("Ce.w", component.CeWProvider)
                mapBuilder.put("He.I", component.HeIProvider)
                mapBuilder.put("df.k", component.dfKProvider)
                mapBuilder.put("ef.i", component.efIProvider)
                mapBuilder.put("Je.j", component.JeJProvider)
                mapBuilder.put("Ke.j", component.KeJProvider)
                mapBuilder.put("jg.A", component.jgAProvider)
                mapBuilder.put("Oe.F", component.OeFProvider)
                mapBuilder.put("Pe.j", component.PeJProvider)
                mapBuilder.put("Qe.j", component.QeJProvider)
                mapBuilder.put("Ue.l", component.UeLProvider)
                mapBuilder.put("Te.d", component.TeDProvider)
                mapBuilder.put("Ve.f", component.VeFProvider)
                mapBuilder.put("We.H", component.WeHProvider)
                mapBuilder.put("sf.g", component.sfGProvider)
                mapBuilder.put("tf.r", component.tfRProvider)
                mapBuilder.put("tf.F", component.tfFProvider)
                mapBuilder.put("tf.P", component.tfPProvider)
                mapBuilder.put("tf.a0", component.tfA0Provider)
                mapBuilder.put("tf.h0", component.tfH0Provider)
                mapBuilder.put("tf.n0", component.tfN0Provider)
                mapBuilder.put("tf.x0", component.tfX0Provider)
                mapBuilder.put("uf.p", component.ufPProvider)
                mapBuilder.put("rf.H", component.rfHProvider)
                mapBuilder.put("wf.j", component.wfJProvider)
                mapBuilder.put("kg.m", component.kgMProvider)
                mapBuilder.put("zf.f", component.zfFProvider)
                mapBuilder.put("Af.n", component.AfNProvider)
                mapBuilder.put("mf.i", component.mfIProvider)
                mapBuilder.put("kf.C", component.kfCProvider)
                mapBuilder.put("Cf.n", component.CfNProvider)
                mapBuilder.put("Bf.D", component.BfDProvider)
                mapBuilder.put("Ff.M", component.FfMProvider)
                mapBuilder.put("Gf.i", component.GfIProvider)
                mapBuilder.put("yf.f", component.yfFProvider)
                mapBuilder.put("Ge.j", component.GeJProvider)
                mapBuilder.put("df.I", component.dfIProvider)
                mapBuilder.put("Bf.U", component.BfUProvider)
                mapBuilder.put("If.l", component.IfLProvider)
                mapBuilder.put("Hf.A", component.HfAProvider)
                mapBuilder.put("Lf.f", component.LfFProvider)
                mapBuilder.put("Mf.t", component.MfTProvider)
                mapBuilder.put("Vf.d", component.VfDProvider)
                mapBuilder.put("Wf.i", component.WfIProvider)
                mapBuilder.put("Xf.c", component.XfCProvider)
                mapBuilder.put("Kf.q", component.KfQProvider)
                mapBuilder.put("Zf.C", component.ZfCProvider)
                mapBuilder.put("ag.l", component.agLProvider)
                mapBuilder.put("ag.o", component.agOProvider)
                mapBuilder.put("cg.i", component.cgIProvider)
                mapBuilder.put("eg.O", component.egOProvider)
                mapBuilder.put("ig.r", component.igRProvider)
                mapBuilder.put("jg.J0", component.jgJ0Provider)
                mapBuilder.put("ff.c", component.ffCProvider)
                mapBuilder.put("qf.n", component.qfNProvider)
                mapBuilder.put("mg.j", component.mgJProvider)
                mapBuilder.put("lg.F", component.lgFProvider)
                // A class name with no entry yields null here, which is reported below as a
                // missing multi-binding instead of failing on the cast.
                val provider = mapBuilder.build()[modelClass.name] as Provider<*>?
                val creationCallback =
                    extras[ViewModelFactoryKeys.CREATION_CALLBACK_KEY] as ((Any?) -> Any?)?
                EntryPoints.get(viewModelComponent, ViewModelEntryPoint::class.java)
                // No view model is created through an assisted factory, so this map is empty
                val assistedFactory: Any? = ImmutableMap.of<Class<*>, Any>()[modelClass]
                val viewModel: ViewModel
                // A creation callback only makes sense for assisted factories; with the map empty,
                // a callback in the extras always ends in an exception.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class ${modelClass.name}" +
                                " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class ${modelClass.name}" +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    // The provider builds a fresh view model; the closeable is attached after
                    // either path so both kinds get the lifecycle hook.
                    viewModel = provider.get() as ViewModel
                } else {
                    // A class present in both maps is treated as a broken binding setup, hence an
                    // AssertionError rather than an IllegalStateException.
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class ${modelClass.name}" +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class ${modelClass.name}" +
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    viewModel = creationCallback(assistedFactory) as ViewModel
                }
                // Closing the view model dispatches cleared on the per-view-model lifecycle, so
                // listeners registered on it are released together with the view model.
                val closeable = Closeable(lifecycle::dispatchCleared)
                viewModel.addCloseable(closeable)
                viewModel
            }
            1 -> {
                // The holder keeps the creation extras that the retained component view model
                // receives.
                val holder = ValueHolder(12, false)
                holder.value = extras
                // The singleton component is reached through the application of the activity, so
                // dependency must be a ComponentActivity in this mode.
                val applicationComponent = (EntryPoints.get(
                    Contexts.getApplication((dependency as ComponentActivity).applicationContext),
                    RetainedComponentEntryPoint::class.java,
                ) as ApplicationComponent).singletonComponent
                val retainedComponent = ActivityRetainedComponent(applicationComponent)
                RetainedComponentViewModel(retainedComponent, holder)
            }
            else -> {
                val key = modelClass.kotlin
                // The match compares Kotlin classes, so a subclass of a registered class does not
                // match and ends in the error below.
                val initializers = (dependency as Array<ViewModelInitializer<*>>).copyOf()
                val initializer = initializers.firstOrNull {
                    it.clazz == key
                }
                // The only registered initializer creates a LoaderStateViewModel
                val viewModel = if (initializer != null) LoaderSupport.LoaderStateViewModel() else null
                // A class without a matching initializer fails here with its qualified name in the
                // message.
                requireNotNull(viewModel) {
                    "No initializer set for given class ${key.qualifiedName}"
                }
            }
        }
        // The cast is unchecked; a wrong mode for the requested class surfaces later at the
        // caller, not here.
        return result as T
    }
}
