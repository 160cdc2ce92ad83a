// Stand-in: kotlin-stdlib's ArraysKt.toList under the name some callers use.
package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ArrayHelpers {
    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }
}
