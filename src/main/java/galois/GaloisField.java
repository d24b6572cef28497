/*
 * Keeps one shared INSTANCE whose tables turn multiplication and inversion into index additions,
 * with zero and one exposed as single-coefficient JsonReaderOptions tied to this field.
 */
package galois;

import app.events.JsonReaderOptions;

// Arithmetic over GF(929), backed by exponent/logarithm tables built from generator 3.
public final class GaloisField {
    public static final GaloisField INSTANCE = new GaloisField();
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final JsonReaderOptions zero;
    public final JsonReaderOptions one;

    public GaloisField() {
        int i = 1;
        for (int exponent = 0; exponent < 929; exponent++) {
            this.expTable[exponent] = i;
            i = (i * 3) % 929;
        }
        // Only 928 exponents are logged, so logTable[1] stays 0 and logTable[0] is never set.
        for (int exponent = 0; exponent < 928; exponent++) {
            this.logTable[this.expTable[exponent]] = exponent;
        }
        this.zero = new JsonReaderOptions(this, new int[]{0});
        this.one = new JsonReaderOptions(this, new int[]{1});
    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Index 928 - log(a) needs expTable[928], which holds 3^928 mod 929 = 1, so inverse(1) is
        // 1.
        return this.expTable[928 - this.logTable[a]];
    }

    public final int multiply(int a, int b) {
        return (a == 0 || b == 0) ? 0 : this.expTable[(this.logTable[a] + this.logTable[b]) % 928];
    }
}
