// Stand-in for leanback's Row (no member is called).
package androidx.leanback.widget;

public class Row {
}
