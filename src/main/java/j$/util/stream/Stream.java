/*
 * Declares a stream interface in j$.util.stream with the operations of a sequential element
 * stream: intermediate ones such as filter, map, sorted and limit return another Stream, and
 * terminal ones such as collect, reduce, count and forEach produce a result. Optional results use
 * j$.util.Optional. Only the static factory of has a body; every other member is abstract, and
 * many use raw types.
 */
package j$.util.stream;

import j$.util.DesugarArrays;
import j$.util.Optional;

import java.util.Comparator;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public interface Stream<T> extends BaseStream<T, Stream<T>> {
  /**
   * The varargs arrive as one array, which DesugarArrays.stream wraps; calling of() with no
   * arguments passes a zero-length array.
   */
  static <T> Stream<T> of(T... arr) {
    return DesugarArrays.stream(arr);
  }

  boolean allMatch(Predicate<? super T> predicate);

  boolean anyMatch(Predicate<? super T> predicate);

  <R, A> R collect(Collector<? super T, A, R> collector);

  <R> R collect(Supplier<R> supplier, BiConsumer<R, ? super T> biConsumer,
      BiConsumer<R, R> biConsumer2);

  long count();

  Stream<T> distinct();

  Stream<T> filter(Predicate<? super T> predicate);

  /**
   * findAny and findFirst return a raw j$.util.Optional.
   */
  Optional findAny();

  Optional findFirst();

  <R> Stream<R> flatMap(Function<? super T, ? extends Stream<? extends R>> function);

  DoubleStream flatMapToDouble(Function function);

  IntStream flatMapToInt(Function function);

  LongStream flatMapToLong(Function function);

  void forEach(Consumer<? super T> consumer);

  void forEachOrdered(Consumer consumer);

  Stream limit(long maxSize);

  <R> Stream<R> map(Function<? super T, ? extends R> function);

  DoubleStream mapToDouble(ToDoubleFunction toDoubleFunction);

  IntStream mapToInt(ToIntFunction toIntFunction);

  LongStream mapToLong(ToLongFunction toLongFunction);

  Optional max(Comparator comparator);

  Optional min(Comparator comparator);

  boolean noneMatch(Predicate predicate);

  Stream peek(Consumer consumer);

  Optional reduce(BinaryOperator binaryOperator);

  /**
   * The identity form returns T directly, unlike the single-argument reduce, which returns an
   * Optional.
   */
  T reduce(T t, BinaryOperator<T> binaryOperator);

  Object reduce(Object identity, BiFunction biFunction, BinaryOperator binaryOperator);

  Stream skip(long n);

  Stream sorted();

  Stream sorted(Comparator comparator);

  Object[] toArray();

  Object[] toArray(IntFunction intFunction);
}
