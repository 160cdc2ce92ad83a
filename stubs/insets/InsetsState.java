// Stand-in for androidx.core's WindowInsetsCompat; its callers read nothing from it.
package insets;

public final class InsetsState {
}
