/*
 * Finishes the activity hosting the given chat fragment when the view is clicked; both type
 * branches do the same, so type never changes the outcome.
 */
package app.chat.helpers;

import android.app.Activity;
import android.view.View;

import com.garnoro.close.ui.chat.ChatFragment;

public final class FinishOnClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The fragment is read at click time, not at construction, so its current activity is the one
     * finished.
     */
    public final ChatFragment fragment;

    public FinishOnClickListener(ChatFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ChatFragment fragment = this.fragment;
                ChatFragment.Companion companion = ChatFragment.Companion;
                Activity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached from its activity, in
                // which case the click is ignored.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            default: {
                ChatFragment fragment = this.fragment;
                ChatFragment.Companion companion = ChatFragment.Companion;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
        }
    }
}
