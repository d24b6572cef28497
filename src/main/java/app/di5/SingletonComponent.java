package app.di5;

import I3.ByteBufferHolder;

import app.main.MainActivityInjector;

import app.splash.SplashActivityInjector;

import com.google.common.collect.B0_2;
import com.google.common.collect.t_2;

/**
 * Component that serves the activity-level injectors and builds the view model key map below.
 */
public final class SingletonComponent
        implements Xa.a_2,
        Xa.h_2,
        Ya.g_2,
        ab.a_2,
        MainActivityInjector,
        SplashActivityInjector {
    public final ActivityComponent activityComponent;
    public final ApplicationComponent singletonComponent;
    public final SingletonComponent self;

    public SingletonComponent(final ApplicationComponent singletonComponent, final ActivityComponent activityComponent) {
        // Keeps a reference to this instance alongside the two parent components passed in.
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    // Keys of all view models, by their class names
    public final dagger.internal.b_2 a() {
        // The expected size of 69 equals the number of put calls below; adding or removing a key
        // means changing 69 here and in the holder capacity.
        t_2.c(69, "expectedSize");
        // Capacity 69 matches the entry count, so the builder is sized once for all keys.
        ByteBufferHolder builder = new ByteBufferHolder(69);
        // Each key is a class name mapped to true; keys must be unique, since this is one map.
        builder.put("pe.e", true);
        builder.put("se.f", true);
        builder.put("gf.j", true);
        builder.put("jf.j", true);
        builder.put("gf.v", true);
        builder.put("te.d", true);
        builder.put("ue.g", true);
        builder.put("we.h", true);
        builder.put("xe.s", true);
        builder.put("ze.j", true);
        builder.put("ye.s", true);
        builder.put("Be.o", true);
        builder.put("Ce.w", true);
        builder.put("He.I", true);
        builder.put("df.k", true);
        builder.put("ef.i", true);
        builder.put("Je.j", true);
        builder.put("Ke.j", true);
        builder.put("jg.A", true);
        builder.put("Oe.F", true);
        builder.put("Pe.j", true);
        builder.put("Qe.j", true);
        builder.put("Ue.l", true);
        builder.put("Te.d", true);
        builder.put("Ve.f", true);
        builder.put("We.H", true);
        builder.put("sf.g", true);
        builder.put("tf.r", true);
        builder.put("tf.F", true);
        builder.put("tf.P", true);
        builder.put("tf.a0", true);
        builder.put("tf.h0", true);
        builder.put("tf.n0", true);
        builder.put("tf.x0", true);
        builder.put("uf.p", true);
        builder.put("rf.H", true);
        builder.put("wf.j", true);
        builder.put("kg.m", true);
        builder.put("zf.f", true);
        builder.put("Af.n", true);
        builder.put("mf.i", true);
        builder.put("kf.C", true);
        builder.put("Cf.n", true);
        builder.put("Bf.D", true);
        builder.put("Ff.M", true);
        builder.put("Gf.i", true);
        builder.put("yf.f", true);
        builder.put("Ge.j", true);
        builder.put("df.I", true);
        builder.put("Bf.U", true);
        builder.put("If.l", true);
        builder.put("Hf.A", true);
        builder.put("Lf.f", true);
        builder.put("Mf.t", true);
        builder.put("Vf.d", true);
        builder.put("Wf.i", true);
        builder.put("Xf.c", true);
        builder.put("Kf.q", true);
        builder.put("Zf.C", true);
        builder.put("ag.l", true);
        builder.put("ag.o", true);
        builder.put("cg.i", true);
        builder.put("eg.O", true);
        builder.put("ig.r", true);
        builder.put("jg.J0", true);
        builder.put("ff.c", true);
        builder.put("qf.n", true);
        builder.put("mg.j", true);
        builder.put("lg.F", true);
        // The finished map is built from all 69 entries and wrapped, so a fresh instance comes
        // back on every call.
        B0_2 map = builder.build();
        return new dagger.internal.b_2(map);
    }
}
