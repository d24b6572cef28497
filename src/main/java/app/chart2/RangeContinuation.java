/*
 * Saved state for a suspended RangeLayer.update call, keeping its locals and step label. On
 * resumption it stores the result and calls update again with itself.
 */
package app.chart2;

import coroutines.ContinuationImpl;

import extras.ExtraStore;

public final class RangeContinuation extends ContinuationImpl {
    public RangeLayer layer;
    public ExtraStore extraStore;
    public Object result;
    public int label;
    public final RangeLayer owner;

    public RangeContinuation(RangeLayer owner,ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its other bits, then re-enters update with null and
        // 0f.
        label |= Integer.MIN_VALUE;
        return RangeLayer.update(owner, null, 0f, this);
    }
}
