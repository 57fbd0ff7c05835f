/*
 * Picker over the categories that CategoryDAO returns for one mode, filtered in memory by name or
 * code.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.CategoryDAO;
import logistics.hub.melmerix.com.hublib.model.app.Category;

/**
 * Picks one Category among those of the type given as mode (for example the production-order categories).
 */
public class Dialog_Simple_Category extends Dialog_Simple_Base<Category> {

    private final int mode;

    public Dialog_Simple_Category(Context context, Category selection, Integer title, boolean showClear, int mode, final IDialogResult response) {
        super(context, selection, title, showClear, response);
        this.mode = mode;
        // Runs only after mode is stored, because load reads mode and the base constructor has not
        // filled the list.
        show("");
    }

    @Override
    List<Category> load(String search) {
        List<Category> items = new ArrayList<>();
        // The DAO is queried again on every reload and the results are filtered here. An empty
        // search keeps every category.
        for (Category category : CategoryDAO.getCategories(mode)) {
            if (search.isEmpty() || matches(search, category.getName(), category.getCode())) items.add(category);
        }
        return items;
    }

    @Override
    String getName(Category item) {
        return item.getName();
    }
}
