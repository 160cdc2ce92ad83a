// Stand-in: androidx.core's ContextCompat under the name some callers use.
package compat;

import androidx.core.content.ContextCompat;

public final class ResourceCompat extends ContextCompat {
}
