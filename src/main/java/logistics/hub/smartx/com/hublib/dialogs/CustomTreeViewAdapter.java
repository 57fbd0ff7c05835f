/*
 * Tree-view adapter that turns on stable ids for its rows.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import java.util.List;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

class CustomTreeViewAdapter extends TreeViewAdapter {
    public CustomTreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        super(nodes, viewBinders);
        this.setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so expanding a node above a row changes that row's id.
        return position;
    }
}
