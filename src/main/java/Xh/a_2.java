/*
 * Abstract base that declares only abstract members plus two empty constructors, so a concrete
 * subclass supplies every result. Most accessors return b_2 or d_2 instances, D, k and l return
 * long values from a LocalDate or int arguments, and m, J and K(DateTimeZone) expose a zone and
 * further a_2 instances.
 */
package Xh;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public abstract class a_2 {
    public a_2() {}

    public abstract b_2 A();

    public abstract b_2 B();

    public abstract d_2 C();

    public abstract long D(LocalDate date, long time);

    public abstract b_2 E();

    public abstract d_2 F();

    public abstract b_2 G();

    public abstract b_2 H();

    public abstract d_2 I();

    public abstract a_2 J();

    public abstract a_2 K(DateTimeZone zone);

    public abstract b_2 L();

    public abstract b_2 M();

    public abstract b_2 N();

    public abstract d_2 O();

    public abstract d_2 a();

    public abstract b_2 b();

    public abstract b_2 c();

    public abstract b_2 d();

    public abstract b_2 e();

    public abstract b_2 f();

    public abstract b_2 g();

    public abstract d_2 h();

    public abstract b_2 i();

    public abstract d_2 j();

    public abstract long k(int value);

    public abstract long l(int first, int second, int third, int fourth);

    public abstract DateTimeZone m();

    public abstract b_2 n();

    public abstract d_2 o();

    public abstract b_2 p();

    public abstract b_2 q();

    public abstract d_2 r();

    public abstract d_2 s();

    public abstract b_2 t();

    /**
     * Redeclared abstract so each concrete subclass must write its own toString instead of
     * inheriting Object's.
     */
    @Override
    public abstract String toString();

    public abstract b_2 u();

    public abstract b_2 v();

    public abstract b_2 w();

    public abstract d_2 x();

    public abstract b_2 y();

    public abstract d_2 z();

    /**
     * The int argument is not read; this builds the same state as the no-arg constructor.
     */
    public a_2(int i) {}
}
