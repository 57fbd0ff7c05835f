/*
 * Builds the Details tab. It reads the delivery id from its arguments, loads that FlowManager row,
 * and hands UtilsCard one label-and-value card per field, with the layout_delivery_details
 * container. The cards are built only when rootView is first inflated. Later onCreateView calls
 * return the cached view, so cards are not added twice. If no row matches the id, the container
 * stays empty.
 */
package com.melmerix.hub.logistics.activities.jobs.delivery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;

import logistics.hub.smartx.com.hublib.activities.FragmentSupport;
import logistics.hub.smartx.com.hublib.data.dao.JobTypeDAO;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager_Table;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.Item_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobType;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.melmerix.com.hublib.model.app.User_Table;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ItemView;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsCard;

/**
 * Fragment arguments come from newInstance, which here is given the activity's intent extras.
 */
public class DeliveryFragmentDetails extends FragmentSupport {

    ////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////       D E C L A R A T I O N S       /////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////

    // ------------------------ Controls ------------------------
    private LinearLayout layout_delivery_details;

    ////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////       I N I T I A L I Z A T I O N       ///////////////////
    ////////////////////////////////////////////////////////////////////////////////////////
    public DeliveryFragmentDetails() {
    }

    public static DeliveryFragmentDetails newInstance(Bundle args) {
        DeliveryFragmentDetails fragment = new DeliveryFragmentDetails();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept between calls, so the inflate and the card building below run once for
        // each fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_delivery_details, container, false);
            mContext = inflater.getContext();

            layout_delivery_details = rootView.findViewById(R.id.layout_delivery_details);


            // getLong returns 0 if DELIVERY_ID is missing, and then no row is found and no cards
            // are made.
            createDeliveryDetails(getArguments().getLong(DeliveryDetailActivity.DELIVERY_ID));
        }

        return rootView;
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////    M E T H O D S    /////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////
    private void createDeliveryDetails(Long deliveryId) {
        // This is the same lookup the activity makes in mountScreen, repeated here so the fragment
        // does not depend on the activity's state.
        FlowManager dfMng = SQLite.select().from(FlowManager.class).where(FlowManager_Table.id.eq(deliveryId)).querySingle();

        if (dfMng != null) {
            /** GET USER ASSIGNED */
            User user = SQLite.select().from(User.class).where(User_Table.id.eq(Integer.valueOf(dfMng.getUserAssignedId() != null ? dfMng.getUserAssignedId().intValue() : 0))).querySingle();
            // A null vehicle id becomes 0 and is narrowed to int for the query. If no Item row has
            // that id, vehicle stays null and the transport card shows N/A.
            Item vehicle = SQLite.select().from(Item.class).where(Item_Table.id.eq(Integer.valueOf(dfMng.getDeliveryVehicleId() != null ? dfMng.getDeliveryVehicleId().intValue() : 0))).querySingle();

            // The order of these calls is the order in which the cards are handed to UtilsCard:
            // code, order, description, job type, transport, dates, status, notes.
            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_delivery_code), dfMng.getIdentifier1()));
            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_delivery_order), dfMng.getIdentifier2()));
            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_delivery_description), dfMng.getSubject()));
            // The job type card appears only when the row has a job type id. If the id is set but
            // JobTypeDAO finds nothing, the card still appears with N/A.
            if (dfMng.getJobTypeId() != null) {
                JobType jobType = JobTypeDAO.getJobType(dfMng.getJobTypeId());
                UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_work_order_job_type), jobType == null ? "N/A" : jobType.getName()));
            }
            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_delivery_transport), vehicle != null ? vehicle.getName() : "N/A"));
            // Both dates go through DateUtils.formatDateTimeToString before they are shown.
            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_delivery_request_date), DateUtils.formatDateTimeToString(dfMng.getRequestedDate())));
            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_delivery_scheduled_date), DateUtils.formatDateTimeToString(dfMng.getScheduledDate())));
            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_delivery_status), dfMng.getStatus()));
            UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_delivery_notes), dfMng.getInstructions()));
        }
    }
}
