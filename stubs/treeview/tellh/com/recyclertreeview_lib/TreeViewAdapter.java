// Replacement for the RecyclerTreeView library (not served): shows the roots and the children of expanded nodes; a click expands or collapses.
package tellh.com.recyclertreeview_lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeNodeListener {
        /** Returns true when it handled the click, so the node is not expanded or collapsed. */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    private final List<? extends TreeViewBinder> viewBinders;
    private List<TreeNode> roots = new ArrayList<>();
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        refresh(nodes);
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    public void refresh(List<TreeNode> nodes) {
        roots = nodes == null ? new ArrayList<>() : nodes;
        rebuild();
    }

    private void rebuild() {
        displayNodes.clear();
        for (TreeNode node : roots) add(node);
        notifyDataSetChanged();
    }

    private void add(TreeNode node) {
        displayNodes.add(node);
        if (node.isExpand()) {
            for (Object child : node.getChildList()) add((TreeNode) child);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).provideViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        holder.itemView.setOnClickListener(v -> onNodeClick(holder));
        binderFor(node.getContent().getLayoutId()).bindView(holder, position, node);
    }

    private void onNodeClick(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= displayNodes.size()) return;
        TreeNode node = displayNodes.get(position);
        if (onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder)) return;
        if (node.isLeaf()) return;
        // What is on screen decides, so a listener that already changed the flag does not undo the click.
        boolean shown = position + 1 < displayNodes.size() && node.getChildList().contains(displayNodes.get(position + 1));
        if (shown) node.collapse();
        else node.expand();
        // Every toggle rebuilds the whole list and calls notifyDataSetChanged, whereas the library
        // inserts or removes only the child rows with item-range notifications.
        rebuild();
        if (onTreeNodeListener != null) onTreeNodeListener.onToggle(!shown, holder);
    }

    private TreeViewBinder binderFor(int layoutId) {
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == layoutId) return binder;
        }
        throw new IllegalStateException("No binder for layout " + layoutId);
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }
}
