/*
 * Keeps the state of a suspended m_2.b call and resumes that call on the m_2 instance c, which is
 * captured at construction.
 */
package Dd;

public final class l_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object a;
    public int b;
    public m_2 d;
    public j_2 e;
    public final m_2 c;

    public l_2(m_2 m_, kotlin.coroutines.Continuation d_) {
        super(d_);
        c = m_;
    }

    @Override
    public final Object invokeSuspend(Object a) {
        this.a = a;
        // Setting the sign bit of b marks this frame as resuming.
        b |= 0x80000000;
        return c.b(null, this);
    }
}
