/*
 * Picker dialog for Custodian rows built on Dialog_Simple_Base. The constructor opens it at once
 * with an empty search, and load and getName supply the rows and their labels.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.content.Context;

import java.util.List;

import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;

/**
 * Picks one Custodian; the list and the search come from CustodianDAO.
 */
public class Dialog_Simple_Custodian extends Dialog_Simple_Base<Custodian> {

    public Dialog_Simple_Custodian(Context context, Custodian selection, Integer title, boolean showClear, final IDialogResult response) {
        super(context, selection, title, showClear, response);
        show("");
    }

    @Override
    List<Custodian> load(String search) {
        // A null search would throw on isEmpty, so callers pass empty text to get the full list.
        return search.isEmpty() ? CustodianDAO.getCustodians() : CustodianDAO.findCustodians(search);
    }

    @Override
    String getName(Custodian item) {
        return item.getName();
    }
}
