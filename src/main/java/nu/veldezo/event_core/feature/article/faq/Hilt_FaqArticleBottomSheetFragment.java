/*
 * Binds the FAQ article bottom sheet to a Hilt fragment component. The component is built lazily
 * on first use. The fragment's context and layout inflater are wrapped so that lookups reach that
 * component, and view models get Hilt's fragment factory. The wrapper is taken from the base
 * context at the first attach, so getContext only returns it once the fragment has been attached.
 * The injection block runs once per instance, guarded by a flag that both onAttach overloads
 * share.
 */
package nu.veldezo.event_core.feature.article.faq;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;


import faqarticle.FaqArticleBottomSheetFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FaqArticleBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager<Object> {

    /**
     * Built at most once by generatedComponent; volatile so a thread that skips the lock still
     * sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Created once from the base context and never reset, so a later attach keeps the first
     * wrapper; onAttach(Activity) checks that the activity still matches.
     */
    public ContextWrapper componentContext;
    /**
     * Set from the context-fix flag; when true, getContext keeps returning the wrapper even after
     * the base context turns null.
     */
    public boolean fallbackToParentContext;
    /**
     * Shared by both onAttach overloads so the injection step runs once per instance even if both
     * are called.
     */
    public boolean injected = false;

    /**
     * Passes the sheet's layout resource id to the base class.
     */
    public Hilt_FaqArticleBottomSheetFragment() {
        super(R.layout.fragment_faq_article_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two racing threads from each building one.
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
        // Example: after detach the base context is null; with fallbackToParentContext false this
        // returns null, and with it true the cached wrapper is returned.
        if (super.getContext() == null && !fallbackToParentContext) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackToParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            FaqArticleBottomSheetFragment_GeneratedInjector injector =
                    (FaqArticleBottomSheetFragment_GeneratedInjector) generatedComponent();
            FaqArticleBottomSheetFragment fragment = (FaqArticleBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A first attach passes because no wrapper exists yet; a reattach under a different
        // activity fails here with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            FaqArticleBottomSheetFragment_GeneratedInjector injector =
                    (FaqArticleBottomSheetFragment_GeneratedInjector) generatedComponent();
            FaqArticleBottomSheetFragment fragment = (FaqArticleBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the wrapper as their context, so lookups from them
        // reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt view models can be created, with other view models still
        // served by the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
