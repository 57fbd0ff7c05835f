/*
 * Full-screen dialog that lists the distinct route names from RouteBookDAO.listRouteDistinct and
 * reports the one the user taps. A tap calls OnRouteBookSelected and then dismiss; because the
 * overridden dismiss calls OnRouteBookCancel before closing, a selection produces
 * OnRouteBookSelected followed by OnRouteBookCancel, while any other close produces only
 * OnRouteBookCancel. Listeners must therefore not treat the cancel callback as meaning that
 * nothing was chosen.
 */
package com.melmerix.hub.logistics.activities.jobs.routebook;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.adapter.Adapter_RouteBook_RouteName;

import logistics.hub.melmerix.com.hublib.data.dao.RouteBookDAO;

public class RouteBookRouteSelectDialog extends Dialog {

    private ListView lv_items;
    private EditText et_search;
    private IRouteBookRouteSelectDialog iRouteBookRouteSelectDialog;

    protected RouteBookRouteSelectDialog(Context context, IRouteBookRouteSelectDialog listener) {
        super(context);

        iRouteBookRouteSelectDialog = listener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_routebook_dialog_layout_select_route);

        //FORÇAR FullScreen
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        lv_items = (ListView) findViewById(R.id.lv_items);
        et_search = (EditText) findViewById(R.id.et_search);

        try {
            getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
            setCancelable(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        implementMethods();
    }

    private void implementMethods() {
        Adapter_RouteBook_RouteName adapter = new Adapter_RouteBook_RouteName(getContext(), RouteBookDAO.listRouteDistinct());
        lv_items.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        lv_items.setOnItemClickListener((adapterView, itemView, i, l) -> {
            String route = (String) lv_items.getAdapter().getItem(i);

            // With no listener, a tap does nothing and the dialog stays open.
            if (iRouteBookRouteSelectDialog != null) {
                iRouteBookRouteSelectDialog.OnRouteBookSelected(route);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Runs on every dismissal, including the one that follows a selection.
        if (iRouteBookRouteSelectDialog != null) {
            iRouteBookRouteSelectDialog.OnRouteBookCancel();
        }
        super.dismiss();
    }

    public interface IRouteBookRouteSelectDialog {
        /**
         * Receives the tapped route name.
         */
        void OnRouteBookSelected(String selectedDock);

        void OnRouteBookCancel();
    }
}
