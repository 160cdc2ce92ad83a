// Stand-in: kotlin-stdlib's empty list under the name some callers use.
package kotlinsupport;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyLists {
    public static final List EMPTY = CollectionsKt.emptyList();
}
