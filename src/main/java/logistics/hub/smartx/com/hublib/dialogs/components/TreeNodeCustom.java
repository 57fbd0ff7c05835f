package logistics.hub.smartx.com.hublib.dialogs.components;

import tellh.com.recyclertreeview_lib.LayoutItemType;
import tellh.com.recyclertreeview_lib.TreeNode;

/**
 * Tree node that also says whether picking it returns it to the caller (a zone can be picked, its site and area
 * only open).
 */
public class TreeNodeCustom<T extends LayoutItemType> extends TreeNode<T> {

    private boolean selectable;

    public TreeNodeCustom(T content, boolean selectable) {
        super(content);
        this.selectable = selectable;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
