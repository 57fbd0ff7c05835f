// Stand-in for the desugar runtime's j$.util.stream.Collector (the desugar library is not served; this JVM has java.util streams).
package j$.util.stream;

public interface Collector<T, A, R> {
}
