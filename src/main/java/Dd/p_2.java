package Dd;

public final class p_2 extends jc.c_2 {
    public g_2 a;
    public Object b;
    public Object c;
    public int e;
    public final g_2 d;

    public p_2(g_2 g_, hc.d_2 d_) {
        super(d_);
        d = g_;
    }

    @Override
    public final Object invokeSuspend(Object c) {
        this.c = c;
        // Sign bit flags resumption so d.g continues from the stored label.
        e |= 0x80000000;
        return d.g(null, this);
    }
}
