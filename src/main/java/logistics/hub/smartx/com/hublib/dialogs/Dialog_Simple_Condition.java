/*
 * Picker dialog for Condition rows built on Dialog_Simple_Base. The constructor opens it at once
 * with an empty search, and load and getName supply the rows and their labels.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.content.Context;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.ConditionDAO;
import logistics.hub.melmerix.com.hublib.model.app.Condition;

/**
 * Picks one Condition; the list and the search come from ConditionDAO.
 */
public class Dialog_Simple_Condition extends Dialog_Simple_Base<Condition> {

    public Dialog_Simple_Condition(Context context, Condition selection, Integer title, boolean showClear, final IDialogResult response) {
        super(context, selection, title, showClear, response);
        show("");
    }

    @Override
    List<Condition> load(String search) {
        // The search must not be null, since isEmpty on null would throw.
        return search.isEmpty() ? ConditionDAO.getConditions() : ConditionDAO.findConditions(search);
    }

    @Override
    String getName(Condition item) {
        return item.getName();
    }
}
