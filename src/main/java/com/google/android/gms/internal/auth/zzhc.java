/*
 * Checks whether the bytes from index i2 up to i3 (exclusive) form well-formed UTF-8. It returns 0
 * when they do, -1 on a malformed sequence, and a nonzero value when the range ends partway
 * through a multi-byte character. The first argument is not read.
 */
package com.google.android.gms.internal.auth;

final class zzhc extends zzhb {
    zzhc() {
    }

    final int zza(int i, byte[] bArr, int i2, int i3) {
        int i4;
        // Skips leading ASCII bytes, which are non-negative as signed bytes.
        while (true) {
            i4 = 0;
            if (i2 >= i3) {
                break;
            } else if (bArr[i2] < 0) {
                break;
            } else {
                i2++;
            }
        }
        if (i2 >= i3) {
            return 0;
        }
        while (i2 < i3) {
            int i5 = i2 + 1;
            byte b = bArr[i2];
            if (b < 0) {
                // Bytes below -32 start a two-byte sequence; if the range ends right after such a
                // lead, the lead byte itself is returned.
                if (b < -32) {
                    if (i5 >= i3) {
                        return b;
                    }
                    // Leads -64 and -63 could only give overlong encodings.
                    if (b < -62) {
                        return -1;
                    }
                    i2 += 2;
                    // Continuation bytes lie in -128..-65, so anything greater fails.
                    if (bArr[i5] > -65) {
                        return -1;
                    }
                } else if (b < -16) {
                    if (i5 >= i3 - 1) {
                        return zzhd.access$6100(bArr, i5, i3);
                    }
                    int i6 = i2 + 2;
                    byte b2 = bArr[i5];
                    // Rejects overlong forms after lead -32 and surrogate code points after lead
                    // -19.
                    if (b2 > -65 || ((b == -32 && b2 < -96) || (b == -19 && b2 >= -96))) {
                        return -1;
                    }
                    i2 += 3;
                    if (bArr[i6] > -65) {
                        return -1;
                    }
                } else if (i5 >= i3 - 2) {
                    return zzhd.access$6100(bArr, i5, i3);
                } else {
                    int i7 = i2 + 2;
                    byte b3 = bArr[i5];
                    // Rejects second bytes that make the code point overlong or above the Unicode
                    // maximum.
                    if (b3 > -65 || (((b << 28) + (b3 + 112)) >> 30) != 0) {
                        return -1;
                    }
                    int i8 = i2 + 3;
                    if (bArr[i7] > -65) {
                        return -1;
                    }
                    i2 += 4;
                    if (bArr[i8] > -65) {
                        return -1;
                    }
                }
            } else {
                i2 = i5;
            }
        }
        return i4;
    }
}
