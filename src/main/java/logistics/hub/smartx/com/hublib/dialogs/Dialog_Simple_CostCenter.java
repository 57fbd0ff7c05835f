/*
 * Picker dialog for CostCenter rows built on Dialog_Simple_Base. The constructor opens it at once
 * with an empty search, and load and getName supply the rows and their labels.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.content.Context;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.CostCenterDAO;
import logistics.hub.melmerix.com.hublib.model.app.CostCenter;

/**
 * Picks one CostCenter; the list and the search come from CostCenterDAO.
 */
public class Dialog_Simple_CostCenter extends Dialog_Simple_Base<CostCenter> {

    public Dialog_Simple_CostCenter(Context context, CostCenter selection, Integer title, boolean showClear, final IDialogResult response) {
        super(context, selection, title, showClear, response);
        show("");
    }

    @Override
    List<CostCenter> load(String search) {
        // Empty text takes the unfiltered getCostCenter list, and a null search would throw on
        // isEmpty.
        return search.isEmpty() ? CostCenterDAO.getCostCenter() : CostCenterDAO.findCostCenter(search);
    }

    @Override
    String getName(CostCenter item) {
        return item.getName();
    }
}
