/*
 * Gives the route map fragment its injection setup. The first onAttach wraps the host context,
 * then calls inject(), which gets the component from a FragmentComponentManager created on first
 * use. getContext() and onGetLayoutInflater hand out wrapped contexts, so views and lookups inside
 * the fragment see the wrapper instead of the bare host. Both onAttach overloads call inject(),
 * and the injected flag makes the second call do nothing.
 */
package nu.veldezo.event_core.feature.route

import analytics2.Analytics
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.Preconditions
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.flags.FragmentGetContextFix
import app.di5.FragmentComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import routemap.RouteMapFragment_GeneratedInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_RouteMapFragment : Fragment(R.layout.fragment_route_map), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var disableContextWrapper = false
    private var contextWrapper: ContextWrapper? = null
    protected var injected: Boolean = false

    /**
     * Double-checked locking: only the first caller creates the manager, and later calls skip the
     * lock.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null while the fragment has no host context, unless an earlier ensureContextWrapper
     * set disableContextWrapper; otherwise it returns the wrapper, creating it on first use.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !disableContextWrapper) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Creates the wrapper only once, so a later attach keeps the first wrapper; the flag is read
     * from the same base context at that moment.
     */
    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    /**
     * Views inflated by this fragment get the wrapped context rather than the inflater's own.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseLayoutInflater = getLayoutInflater(savedInstanceState)
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this))
    }

    protected open fun inject() {
        if (!injected) {
            injected = true
            val injector = generatedComponent() as RouteMapFragment_GeneratedInjector
            this as RouteMapFragment
            (injector as FragmentComponent).singletonComponent.provider4.get() as Analytics
        }
    }

    /**
     * Once a wrapper exists, its activity must be the one passed in here; a different activity
     * makes checkState throw with the message below.
     */
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        inject()
    }
}
