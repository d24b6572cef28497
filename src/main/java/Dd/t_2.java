/*
 * Keeps the state of a suspended B0.e_2.g call and resumes that call on the instance d, which is
 * captured at construction.
 */
package Dd;

public final class t_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public B0.e_2 a;
    public Object b;
    public int c;
    public Object e;
    public final B0.e_2 d;

    public t_2(B0.e_2 e_, kotlin.coroutines.Continuation d_) {
        super(d_);
        d = e_;
    }

    @Override
    public final Object invokeSuspend(Object b) {
        this.b = b;
        // Setting the sign bit of c marks this frame as resuming.
        c |= 0x80000000;
        return d.g(null, this);
    }
}
