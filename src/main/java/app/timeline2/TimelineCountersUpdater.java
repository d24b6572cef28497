/*
 * Works as a five-argument callback that writes a long total and three int counts as decimal text
 * into four TextViews of the playback controls binding. The binding is fetched from the stored
 * TimelineViewModel on every call. The fifth argument is ignored.
 */
package app.timeline2;

import android.widget.TextView;

import app.binding3.PlaybackControlsBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function5;

public final class TimelineCountersUpdater implements Function5 {
    public final TimelineViewModel viewHolder;

    public TimelineCountersUpdater(TimelineViewModel timelineViewModel) {
        this.viewHolder = timelineViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object number) {
        // The first argument must be a Long and the next three must be Integers; a null in any of
        // them fails when it is unboxed.
        long total = (Long) p1;
        int firstCount = (Integer) p2;
        int secondCount = (Integer) p3;
        int thirdCount = (Integer) p4;
        PlaybackControlsBinding playbackControlsBinding = this.viewHolder.getBinding();
        ((TextView) playbackControlsBinding.secondView).setText(String.valueOf(total));
        TextView textView = (TextView) playbackControlsBinding.thirdView;
        textView.setText(String.valueOf(firstCount));
        TextView textView2 = (TextView) playbackControlsBinding.fourthView;
        textView2.setText(String.valueOf(secondCount));
        TextView textView3 = (TextView) playbackControlsBinding.fifthView;
        textView3.setText(String.valueOf(thirdCount));
        return Unit.INSTANCE;
    }
}
