package com.melmerix.hub.logistics.activities.jobs.routebook;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListAdapter;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.jobs.JobListActivity;
import com.melmerix.hub.logistics.adapter.Adapter_RouteBook;
import com.melmerix.hub.logistics.databinding.ActivityRoutebookBinding;

import logistics.hub.melmerix.com.hublib.data.dao.RouteBookDAO;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_RouteBook;
import logistics.hub.smartx.com.hublib.async.TaskRouteBookCancelReserveRoute;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmation;

/**
 * Route book list: the routes reserved on this device. The menu reserves another one (dock, then
 * route); a row opens its custodians, and a row's button cancels its reservation.
 */
public class RouteBookActivity extends JobListActivity implements Adapter_RouteBook.IAdapter_Actions {

    private ActivityRoutebookBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRoutebookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupList(R.string.app_menu_route_book, binding.lvItems, binding.tvNoItemsAvaiable);
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> {
            Vo_RouteBook route = (Vo_RouteBook) parent.getItemAtPosition(position);
            startActivity(new Intent(this, RouteBookCustodyActivity.class)
                    .putExtra(RouteBookCustodyActivity.SELECTED_DOCK, route.getDock())
                    .putExtra(RouteBookCustodyActivity.SELECTED_ROUTE, route.getRoute())
                    .putExtra(RouteBookCustodyActivity.SELECTED_ROUTE_CODE, route.getCode()));
        });
    }

    @Override
    protected ListAdapter listAdapter() {
        return new Adapter_RouteBook(this, RouteBookDAO.listRouteBookAdapter(), this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.app_bar_add_route, Menu.NONE, R.string.app_route_book_select_dock)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.app_bar_add_route) {
            startActivity(new Intent(this, RouteBookDockActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnButtonCancelClick(Vo_RouteBook mRoute) {
        AppMessages.messageConfirm(this, getString(R.string.app_route_book_cancel_confirm, mRoute.getRoute()), new DialogMessageConfirmation.OnDialogMessage() {
            @Override
            public void onYesClick() {
                new TaskRouteBookCancelReserveRoute(RouteBookActivity.this, R.string.app_route_book_cancel_wait, mRoute.getCode(), isDone -> {
                    if (!isDone) {
                        AppMessages.messageError(RouteBookActivity.this, R.string.app_route_book_cancel_error, null);
                        return;
                    }
                    RouteBookDAO.removeByShippingCode(mRoute.getCode());
                    loadList();
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            @Override
            public void onNoClick() {
            }
        });
    }
}
