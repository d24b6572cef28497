package Xh;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.LocalDate;

public abstract class b_2 {
    public b_2() {}

    public long K(long time, int value) {
        return I(value, time);
    }

    /**
     * value is ignored: s(t, 7) and s(t, 0) both return p(t).
     */
    public int s(long time, int value) {
        return p(time);
    }

    public abstract boolean A();

    public abstract boolean B();

    public abstract long C(long time);

    public abstract long D(long time);

    public abstract long E(long time);

    public abstract long F(long time);

    public abstract long G(long time);

    public abstract long H(long time);

    public abstract long I(int value, long time);

    public abstract long J(long time, String text, Locale locale);

    public abstract long a(int value, long time);

    public abstract long b(long time, long amount);

    public abstract int c(long time);

    public abstract String d(int value, Locale locale);

    public abstract String e(long time, Locale locale);

    public abstract String f(LocalDate date, Locale locale);

    public abstract String g(int value, Locale locale);

    public abstract String h(long time, Locale locale);

    public abstract String i(LocalDate date, Locale locale);

    public abstract int j(long time, long otherTime);

    public abstract long k(long time, long otherTime);

    public abstract d_2 l();

    public abstract d_2 m();

    public abstract int n(Locale locale);

    public abstract int o();

    public abstract int p(long time);

    public abstract int q(LocalDate date);

    public abstract int r(LocalDate date, int[] values);

    public abstract int t();

    public abstract int u(LocalDate date);

    public abstract int v(LocalDate date, int[] values);

    public abstract String w();

    public abstract d_2 x();

    public abstract DateTimeFieldType y();

    public abstract boolean z(long time);

    /**
     * Ignores i and is equivalent to the no-arg constructor.
     */
    public b_2(int i) {}
}
