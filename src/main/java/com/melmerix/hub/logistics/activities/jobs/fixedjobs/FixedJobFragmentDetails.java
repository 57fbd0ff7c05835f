/*
 * Shows the details of one fixed job as a vertical stack of label and value cards. The job id
 * comes from the fragment arguments under "DELIVERY_ID". The job row is loaded from the local
 * database, along with the user it is assigned to and its vehicle item. Seven cards are then
 * appended to the details layout in a fixed order. If no job row matches, the layout stays empty.
 */
package com.melmerix.hub.logistics.activities.jobs.fixedjobs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;

import logistics.hub.smartx.com.hublib.activities.FragmentSupport;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager_Table;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.Item_Table;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.app.User_Table;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ItemView;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsCard;

public class FixedJobFragmentDetails extends FragmentSupport {

    private LinearLayout layout_delivery_details;

    public static FixedJobFragmentDetails newInstance(Bundle args) {
        FixedJobFragmentDetails fragment = new FixedJobFragmentDetails();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept and returned again on later calls, so the cards are created
        // only once and are not appended a second time when the view is rebuilt.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_fixed_job_details, container, false);

            mContext = inflater.getContext();

            layout_delivery_details = rootView.findViewById(R.id.layout_delivery_details);

            // Bundle.getLong returns 0 when the key is absent, so a missing argument looks up job
            // id 0.
            createDeliveryDetails(getArguments().getLong("DELIVERY_ID"));
        }

        return rootView;
    }

    /**
     * Each card is added by a separate createCard call, so the order of the calls below is the
     * order shown on screen.
     */
    private void createDeliveryDetails(Long deliveryId) {

        FlowManager delivery = SQLite.select()
                .from(FlowManager.class)
                .where(FlowManager_Table.id.eq(deliveryId))
                .querySingle();

        if (delivery != null) {

            // A null assigned-user id is replaced by 0 before the lookup, so the query still runs.
            // When no user row comes back, the card shows "N/A".
            User userAssigned = SQLite.select()
                    .from(User.class)
                    .where(User_Table.id.eq(delivery.getUserAssignedId() == null ? 0 : delivery.getUserAssignedId().intValue()))
                    .querySingle();

            // The vehicle is looked up in the same way, with a null id replaced by 0, but none of
            // the cards below uses the result.
            Item deliveryVehicle = SQLite.select()
                    .from(Item.class)
                    .where(Item_Table.id.eq(delivery.getDeliveryVehicleId() == null ? 0 : delivery.getDeliveryVehicleId().intValue()))
                    .querySingle();

            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_fixed_job_code), delivery.getIdentifier1()));

            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_fixed_job_description), delivery.getSubject()));

            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_fixed_job_assign_to), userAssigned == null ? "N/A" : userAssigned.getUserName()));

            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_fixed_job_request_date), DateUtils.formatDateTimeToString(delivery.getRequestedDate())));

            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_fixed_job_scheduled_date), DateUtils.formatDateTimeToString(delivery.getScheduledDate())));

            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_fixed_job_status), delivery.getStatus()));

            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_fixed_job_notes), delivery.getInstructions()));
        }
    }
}
