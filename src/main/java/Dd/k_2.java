/*
 * Holds the saved locals and resume point for a suspended O_2.g call, and re-enters that call with
 * null arguments when it resumes.
 */
package Dd;

public final class k_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public j_2 a;
    public Cd.r_2 b;
    public Cd.a_2 c;
    public boolean d;
    public Object e;
    public int f;

    @Override
    public final Object invokeSuspend(Object e) {
        this.e = e;
        // Setting the sign bit of f marks this frame as one being resumed.
        f |= 0x80000000;
        return O_2.g(null, null, false, this);
    }

    public k_2(kotlin.coroutines.Continuation d_) {
        super(d_);
    }
}
