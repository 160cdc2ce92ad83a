// Stand-in: androidx.core's ContextCompat under the name some callers use.
package content;

import androidx.core.content.ContextCompat;

public final class ColorCompat extends ContextCompat {
}
