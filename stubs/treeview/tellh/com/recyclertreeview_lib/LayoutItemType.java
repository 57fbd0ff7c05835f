// Replacement for the RecyclerTreeView library (not served): a tree node's content names the row layout it is drawn with.
package tellh.com.recyclertreeview_lib;

public interface LayoutItemType {
    int getLayoutId();
}
