/*
 * Hilt base for the featured article fragment, a plain Fragment using the featured layout. It
 * lazily creates one FragmentComponentManager and wraps the attached context for Hilt. On the
 * first attach it only casts the generated component to FeaturedArticleFragmentInjector and this
 * to FeaturedArticleFragment. getContext, inflation and the view model factory hand out Hilt
 * wrappers from the same manager.
 */
package nu.veldezo.event_core.feature.article;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import articleinjection.FeaturedArticleFragmentInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public abstract class Hilt_FeaturedArticleFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Cached component manager for this fragment
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * A lock for making sure that componentManager is only generated once by a single thread
     */
    public final Object componentManagerLock = new Object();
    /**
     * Becomes true only when the wrapper is made with the getContext fix disabled; getContext then
     * keeps returning the wrapper after detach.
     */
    public boolean contextInjected;
    /**
     * Flips on the first attach so neither onAttach overload looks up the component twice.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;

    public Hilt_FeaturedArticleFragment() {
        // Passes the featured article layout id to Fragment's constructor.
        super(R.layout.article_featured);
    }

    /**
     * Returns the generated component that is used to inject the dependencies of this fragment
     */
    @Override
    public final Object generatedComponent() {
        // Two null checks with the volatile field: the outer one avoids locking after setup, and
        // the inner one prevents duplicate managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Gives null before attach unless a wrapper was made with the fix disabled; afterwards it
        // returns the shared wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initContextWrapper();
            return componentContext;
        }
    }

    public final void initContextWrapper() {
        // Runs its body once; the first wrapper and flag value are kept for later attaches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The cached wrapper must come from this activity; attaching to another one fails instead
        // of reusing the old wrapper.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                        + "retained.");

        initContextWrapper();
        if (!injected) {
            injected = true;
            FeaturedArticleFragmentInjector component = (FeaturedArticleFragmentInjector) generatedComponent();
            FeaturedArticleFragment fragment = (FeaturedArticleFragment) this;
            // Only checks types: getClass throws on a null component, and no field on the fragment
            // is set.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Matches the Activity overload without its check; the injected flag skips repeated work.
        initContextWrapper();
        if (!injected) {
            injected = true;
            FeaturedArticleFragmentInjector component = (FeaturedArticleFragmentInjector) generatedComponent();
            FeaturedArticleFragment fragment = (FeaturedArticleFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // Every inflater this fragment uses is a clone bound to a Hilt wrapper of the inflater's
        // own context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models resolve through Hilt's factory; others go to the default one it wraps.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
