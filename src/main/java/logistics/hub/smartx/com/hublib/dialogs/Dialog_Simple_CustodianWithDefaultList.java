/*
 * Picker of Custodian rows on Dialog_Simple_Base that searches the list handed to the constructor
 * instead of a DAO. load filters that list in memory and getName labels each row.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.melmerix.com.hublib.model.app.Custodian;

/**
 * Picks one Custodian of the list the caller gives; the search filters that list.
 */
public class Dialog_Simple_CustodianWithDefaultList extends Dialog_Simple_Base<Custodian> {

    private final List<Custodian> custodians;

    public Dialog_Simple_CustodianWithDefaultList(Context context, Custodian selection, Integer title, boolean showClear, List<Custodian> custodians, final IDialogResult response) {
        super(context, selection, title, showClear, response);
        // Assigned before show("") is called, because load iterates this list.
        this.custodians = custodians;
        show("");
    }

    @Override
    List<Custodian> load(String search) {
        List<Custodian> items = new ArrayList<>();
        for (Custodian custodian : custodians) {
            // An empty search keeps every entry in the caller's order; otherwise the inherited
            // matches tests the text against name and code.
            if (search.isEmpty() || matches(search, custodian.getName(), custodian.getCode())) items.add(custodian);
        }
        return items;
    }

    @Override
    String getName(Custodian item) {
        return item.getName();
    }
}
