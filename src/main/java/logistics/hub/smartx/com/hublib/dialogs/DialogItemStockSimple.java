/*
 * Full-screen dialog for picking one ItemStock from the list passed in. Unlike the Item picker,
 * typing does not query anything: each text change is handed to the adapter's own Filter, which
 * works on the rows the adapter already holds. Tapping a row passes that entry to the callback and
 * closes the dialog.
 */
package logistics.hub.smartx.com.hublib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.adapter.Adapter_ItemStockSimple_Item;
import logistics.hub.melmerix.com.hublib.model.app.ItemStock;
import logistics.hub.melmerix.com.hublib.model.app.Zone;

/**
 * Dialog simples para selecionar um estoque de item a partir de uma lista filtrável.
 */
public class DialogItemStockSimple extends Dialog {

    private ListView lv_items;
    private EditText et_search;
    private Adapter_ItemStockSimple_Item adapter;
    private Zone mLocation;
    private Integer defaultImage;

    public DialogItemStockSimple(Context context, final Integer defaultImage, Zone mLocation, List<ItemStock> unidades, final IDialogItemSimple response) {
        super(context);
        this.defaultImage = defaultImage;
        this.mLocation = mLocation;
        // The no-title feature has to be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_layout_item_simple);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        try {
            this.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        lv_items = findViewById(R.id.lv_items);
        // The adapter gets its own copy of the caller's list.
        adapter = new Adapter_ItemStockSimple_Item(context, new ArrayList<>(unidades));
        lv_items.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i refers to the rows the list view currently shows, and getItem is
                // asked for that same position.
                ItemStock unidade = (ItemStock) lv_items.getAdapter().getItem(i);
                if (response != null)
                    response.OnDialogItemSimple(unidade);

                // Runs whether or not a callback was given.
                dismiss();
            }
        });

        //configurar TextWatcher no EditText para detectar quando o texto mudar e aplicar o filtro
        //no Adapter
        et_search = findViewById(R.id.et_search);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is upper-cased but not trimmed, e.g. " ab" goes to the filter as " AB".
                // Filter.filter does its work on a background thread and publishes the result
                // later, so the list updates after the call returns.
                adapter.getFilter().filter(s.toString().toUpperCase());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * One callback with the chosen entry; closing the dialog without a pick calls nothing.
     */
    public interface IDialogItemSimple {
        void OnDialogItemSimple(ItemStock item);
    }


}
