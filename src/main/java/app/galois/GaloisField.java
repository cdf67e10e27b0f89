/*
 * Does arithmetic in a binary finite field whose elements are the integers 0 to size−1. The
 * constructor builds exponent and log tables from the given polynomial, so multiply and inverse
 * become table lookups. Several fields are built once at class load, and two of them are also
 * exposed under second names. Each instance also holds zeroPoly and onePoly, BinaryBitmap objects
 * made over the field from the arrays {0} and {1}.
 */
package app.galois;

import polynomial.BinaryBitmap;

public final class GaloisField {
    public static final GaloisField Field1033;
    public static final GaloisField Field19;
    public static final GaloisField Field285;
    public static final GaloisField Field301;
    public static final GaloisField Field4201;
    public static final GaloisField Field67;
    public static final GaloisField dataField;
    public static final GaloisField defaultField;
    public final int[] expTable;
    public final int generatorBase;
    public final int[] logTable;
    public final BinaryBitmap onePoly;
    public final int primitivePoly;
    public final int size;
    public final BinaryBitmap zeroPoly;

    static {
        Field4201 = new GaloisField(4201, 4096, 1);
        Field1033 = new GaloisField(1033, 1024, 1);
        Field67 = new GaloisField(67, 64, 1);
        Field19 = new GaloisField(19, 16, 1);
        Field285 = new GaloisField(285, 256, 0);
        Field301 = new GaloisField(301, 256, 1);
        // defaultField and dataField are aliases of Field301 and Field67, not new instances.
        defaultField = Field301;
        dataField = Field67;
    }

    public GaloisField(int primitivePoly, int size, int generatorBase) {
        this.primitivePoly = primitivePoly;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // build the exponent and logarithm tables
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            // Each step doubles x; when the result reaches size, XOR with the polynomial and
            // masking by size−1 bring it back into range. For size 16 and polynomial 19, 1, 2, 4,
            // 8 is followed by (16^19)&15 = 3.
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitivePoly) & (size - 1);
            }
        }
        // The loop stops before the last exponent, so each log entry comes from its first
        // exponent; logTable[0] is never set and stays 0.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zeroPoly = new BinaryBitmap(this, new int[]{0});
        this.onePoly = new BinaryBitmap(this, new int[]{1});
    }

    public final int inverse(int a) {
        // Zero has no inverse, so it throws ArithmeticException; a must be between 1 and size−1.
        if ((a) == 0) {
            throw new ArithmeticException();
        }
        // Uses exp[size−1−log(a)]; in the size-16 field, a = 2 has log 1, so the result is
        // expTable[14].
        return this.expTable[(this.size - this.logTable[a]) - 1];
    }

    public final int multiply(int a, int b) {
        // Zero is handled before any lookup, since logTable has no real entry for 0.
        if ((a) == 0 || (b) == 0) {
            return 0;
        }
        int[] exp = this.expTable;
        int[] log = this.logTable;
        // Logs are added modulo size−1; in the size-16 field, 8 (log 3) times 4 (log 2) gives
        // expTable[5] = 6.
        return exp[(log[a] + log[b]) % (this.size - 1)];
    }

    @Override // java.lang.Object
    public final String toString() {
        // Field19, for example, prints as GF(0x13,16).
        return "GF(0x" + Integer.toHexString(this.primitivePoly) + ',' + this.size + ')';
    }
}
