/*
 * Animator listener that applies a stored max-lines limit to a TextView once an animation
 * finishes. The start, repeat and cancel callbacks do nothing.
 */
package app.event;

import android.animation.Animator;
import android.widget.TextView;

public final class MaxLinesAnimatorListener implements Animator.AnimatorListener {
    public final int maxLines;
    public final TextView textView;

    public MaxLinesAnimatorListener(TextView textView, int maxLines) {
        this.textView = textView;
        this.maxLines = maxLines;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The limit changes only at the end, never during the animation. Platform animators also
        // call onAnimationEnd after a cancel, so a cancelled animation applies the limit as well.
        this.textView.setMaxLines(this.maxLines);
    }
}
