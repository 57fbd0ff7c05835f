// Stand-in for the desugar runtime's j$.util.DesugarArrays (the desugar library is not served; this JVM has java.util streams, so no desugared stream is made).
package j$.util;

import j$.util.stream.Stream;

public final class DesugarArrays {
    public static <T> Stream<T> stream(T[] array) {
        // Always throws, where desugar's version returns a stream over the array.
        throw new UnsupportedOperationException("desugared streams: use java.util.Arrays.stream on this runtime");
    }
}
