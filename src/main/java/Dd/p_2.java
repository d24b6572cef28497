/*
 * Keeps the state of a suspended g_2.g call and resumes that call on the g_2 instance d, which is
 * captured at construction.
 */
package Dd;

public final class p_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public g_2 a;
    public Object b;
    public Object c;
    public int e;
    public final g_2 d;

    public p_2(g_2 g_, kotlin.coroutines.Continuation d_) {
        super(d_);
        d = g_;
    }

    @Override
    public final Object invokeSuspend(Object c) {
        this.c = c;
        // Setting the sign bit of e marks this frame as resuming.
        e |= 0x80000000;
        return d.g(null, this);
    }
}
