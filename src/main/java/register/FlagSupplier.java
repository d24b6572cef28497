/*
 * Supplies one configuration value from the Google Play services measurement library, picked by
 * the int given at construction. c() switches on that kind, reads the matching holder field
 * through its b() call, and returns the value as a Boolean, as a Long, or as an int narrowed from
 * a Long. The other interface methods carry no logic: a() and k0() return null, and w() only
 * rejects a null argument.
 */
package register;

import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E2_2;
import com.google.android.gms.internal.measurement.F2_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.G2_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.H2_2;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.I2_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.J2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.P2_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.Q2_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.S2_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.measurement.internal.E_2;
import com.google.android.gms.measurement.internal.G_2;

import java.util.List;

public final class FlagSupplier implements M7.a_2, m7.i_2, com.google.android.gms.measurement.internal.f_2, E_2 {

    /**
     * Kind 4 has no explicit case in c(), so this shared instance always answers with the default
     * branch's int value.
     */
    public static final FlagSupplier SHARED = new FlagSupplier(4);
    /**
     * Kinds 7 to 28 each have their own branch in c(), and every other value, negatives included,
     * falls to the default.
     */
    public final int kind;

    public FlagSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a(M7.m_2 container) {
        // Returns null for every container, whatever is passed.
        return null;
    }

    // Reads the measurement flag selected by kind.
    @Override
    public Object c() {
        // Branches that return a Boolean call getClass() on the value first, so a null flag throws
        // NullPointerException here instead of reaching the caller. A value of another type fails
        // the cast with ClassCastException.
        switch (this.kind) {
            case 7:
                {
                    List list = G_2.a;
                    d3_2 flags = (d3_2) c3_2.b.a.a;
                    Boolean bool = (Boolean) e3_2.a.b();
                    bool.getClass();
                    return bool;
                }
            case 8:
                {
                    List list = G_2.a;
                    d3_2 flags = (d3_2) c3_2.b.a.a;
                    Boolean bool = (Boolean) e3_2.c.b();
                    bool.getClass();
                    return bool;
                }
            case 9:
                {
                    List list = G_2.a;
                    c4_2 flags = (c4_2) b4_2.b.a.a;
                    Boolean bool = (Boolean) d4_2.a.b();
                    bool.getClass();
                    return bool;
                }
            case 10:
                {
                    List list = G_2.a;
                    R2_2 flags = (R2_2) Q2_2.b.a.a;
                    // The Long is narrowed with an int cast, which keeps only the low 32 bits, so
                    // 3000000000 becomes -1294967296. The result is boxed as an Integer, not a
                    // Long.
                    return (int) ((Long) S2_2.a.b()).longValue();
                }
            case 11:
                {
                    List list = G_2.a;
                    a3_2 flags = (a3_2) Z2_2.b.a.a;
                    Boolean bool = (Boolean) b3_2.b.b();
                    bool.getClass();
                    return bool;
                }
            case 12:
                {
                    List list = G_2.a;
                    Q3_2 flags = (Q3_2) P3_2.b.a.a;
                    Boolean bool = (Boolean) R3_2.a.b();
                    bool.getClass();
                    return bool;
                }
            case 13:
                {
                    List list = G_2.a;
                    // Cases 13 to 16 all read from X3_2 and differ only in the field consulted: c,
                    // h, f and b.
                    V3_2.b.get();
                    Boolean bool = (Boolean) X3_2.c.b();
                    bool.getClass();
                    return bool;
                }
            case 14:
                {
                    List list = G_2.a;
                    V3_2.b.get();
                    Boolean bool = (Boolean) X3_2.h.b();
                    bool.getClass();
                    return bool;
                }
            case 15:
                {
                    List list = G_2.a;
                    V3_2.b.get();
                    Boolean bool = (Boolean) X3_2.f.b();
                    bool.getClass();
                    return bool;
                }
            case 16:
                {
                    List list = G_2.a;
                    V3_2.b.get();
                    Boolean bool = (Boolean) X3_2.b.b();
                    bool.getClass();
                    return bool;
                }
            case 17:
                {
                    List list = G_2.a;
                    F2_2 flags = (F2_2) E2_2.b.a.a;
                    Boolean bool = (Boolean) G2_2.a.b();
                    bool.getClass();
                    return bool;
                }
            case 18:
                {
                    List list = G_2.a;
                    // Cases 18 and 19 both read from F3_2, using fields f and h.
                    D3_2.b.get();
                    Boolean bool = (Boolean) F3_2.f.b();
                    bool.getClass();
                    return bool;
                }
            case 19:
                {
                    List list = G_2.a;
                    D3_2.b.get();
                    Boolean bool = (Boolean) F3_2.h.b();
                    bool.getClass();
                    return bool;
                }
            case 20:
                {
                    List list = G_2.a;
                    N2_2.b.get();
                    // Uses the same int narrowing as case 10. Cases 20 and 26 and the default read
                    // different P2_2 fields, and each of them returns an Integer.
                    return (int) ((Long) P2_2.k0.b()).longValue();
                }
            case 21:
                {
                    List list = G_2.a;
                    H3_2 flags = (H3_2) G3_2.b.a.a;
                    Boolean bool = (Boolean) I3_2.a.b();
                    bool.getClass();
                    return bool;
                }
            case 22:
                {
                    N3_2 flags = (N3_2) M3_2.b.a.a;
                    Boolean bool = (Boolean) O3_2.a.b();
                    bool.getClass();
                    return bool;
                }
            case 23:
                {
                    List list = G_2.a;
                    K3_2 flags = (K3_2) J3_2.b.a.a;
                    Boolean bool = (Boolean) L3_2.a.b();
                    bool.getClass();
                    return bool;
                }
            case 24:
                {
                    List list = G_2.a;
                    N2_2.b.get();
                    // Unlike the other P2_2 branches, this one returns the Long unnarrowed after a
                    // null check, so callers get a Long for kind 24 but an Integer for kinds 10,
                    // 20 and 26 and the default.
                    Long value = (Long) P2_2.a.b();
                    value.getClass();
                    return value;
                }
            case 25:
                {
                    j3_2 flags = (j3_2) i3_2.b.a.a;
                    Boolean bool = (Boolean) k3_2.a.b();
                    bool.getClass();
                    return bool;
                }
            case 26:
                {
                    List list = G_2.a;
                    N2_2.b.get();
                    return (int) ((Long) P2_2.i0.b()).longValue();
                }
            case 27:
                {
                    I2_2 flags = (I2_2) H2_2.b.a.a;
                    Boolean bool = (Boolean) J2.b.b();
                    bool.getClass();
                    return bool;
                }
            case 28:
                {
                    p3_2 flags = (p3_2) o3_2.b.a.a;
                    Boolean bool = (Boolean) q3_2.a.b();
                    bool.getClass();
                    return bool;
                }
            default:
                {
                    List list = G_2.a;
                    N2_2.b.get();
                    // Reached for kind 4 and for any kind below 7 or above 28. A value outside the
                    // int range wraps as it does in case 10.
                    return (int) ((Long) P2_2.h0.b()).longValue();
                }
        }
    }

    @Override
    public String k0(String str, String str2) {
        // Ignores both arguments and always returns null.
        return null;
    }

    @Override
    public void w(E7.b_2 value) {
        // Only a null check: a null value throws NullPointerException, while any other value is
        // accepted and nothing else happens.
        value.getClass();
    }
}
