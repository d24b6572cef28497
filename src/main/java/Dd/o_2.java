/*
 * Keeps the state of a suspended B0.e_2.g call and resumes that call on the instance c, which is
 * captured at construction.
 */
package Dd;

public final class o_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public B0.e_2 a;
    public Object b;
    public int d;
    public final B0.e_2 c;

    public o_2(B0.e_2 e_, kotlin.coroutines.Continuation d_) {
        super(d_);
        c = e_;
    }

    @Override
    public final Object invokeSuspend(Object b) {
        this.b = b;
        // Setting the sign bit of d marks this frame as resuming.
        d |= 0x80000000;
        return c.g(null, this);
    }
}
