package Dd;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class x_2 extends jc.j_2 implements rc.n_2 {
    public int a;

    @Override
    public final hc.d_2 create(Object o, hc.d_2 d_) {
        x_2 x_ = new x_2(2, d_);
        // Stores the incoming number so invokeSuspend can test it later.
        x_.a = ((Number) o).intValue();
        return x_;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int intValue = ((Number) o).intValue();
        hc.d_2 d_ = (hc.d_2) o1;
        // Each call builds a fresh instance, so no state is shared between invocations.
        return ((x_2) create(Integer.valueOf(intValue), d_)).invokeSuspend(dc.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x8.b_2.E(o);
        // True only for strictly positive counts; zero and negatives give false.
        return a > 0;
    }

    public x_2(int i, hc.d_2 d_) {
        super(i, d_);
    }
}
