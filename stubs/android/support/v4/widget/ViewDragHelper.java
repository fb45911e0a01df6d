// Stand-in for the support library's ViewDragHelper (android.support.v4.widget.ViewDragHelper): only a type that callers cast to.
package android.support.v4.widget;

public class ViewDragHelper {
    private ViewDragHelper() {
    }
}
