// Stand-in for the desugar runtime's j$.util.Optional (the desugar library is not served; this JVM has java.util streams).
package j$.util;

public final class Optional {
}
