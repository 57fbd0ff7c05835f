// Stand-in for the desugar runtime's j$.util.stream.DoubleStream (the desugar library is not served; this JVM has java.util streams).
package j$.util.stream;

public interface DoubleStream {
}
