// Stand-in for the desugar runtime's j$.util.stream.BaseStream (the desugar library is not served; this JVM has java.util streams).
package j$.util.stream;

public interface BaseStream<T, S extends BaseStream<T, S>> {
}
