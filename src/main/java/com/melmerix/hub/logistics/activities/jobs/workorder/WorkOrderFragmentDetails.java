/*
 * Shows a read-only summary of one work order: on first view creation it reads the long
 * `DELIVERY_ID` argument and loads the matching `FlowManager` record. It then looks up that
 * record's job class, job type and receiving custodian, and adds one labelled card per field to
 * `layout_delivery_details`. Missing related records show as "N/A", and the notes card appears
 * only when instructions exist.
 */
package com.melmerix.hub.logistics.activities.jobs.workorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melmerix.hub.logistics.R;

import logistics.hub.smartx.com.hublib.activities.FragmentSupport;
import logistics.hub.melmerix.com.hublib.data.dao.CustodianDAO;
import logistics.hub.melmerix.com.hublib.data.dao.FlowManagerDao;
import logistics.hub.melmerix.com.hublib.data.dao.JobClassDAO;
import logistics.hub.smartx.com.hublib.data.dao.JobTypeDAO;
import logistics.hub.melmerix.com.hublib.model.app.Custodian;
import logistics.hub.melmerix.com.hublib.model.app.FlowManager;
import logistics.hub.melmerix.com.hublib.model.app.JobClass;
import logistics.hub.melmerix.com.hublib.model.app.JobType;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ItemView;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;
import logistics.hub.smartx.com.hublib.utils.UtilsCard;

public class WorkOrderFragmentDetails extends FragmentSupport {

    private LinearLayout layout_delivery_details;

    /**
     * The bundle should hold `DELIVERY_ID` as a long; `Bundle.getLong` yields 0 when the key is
     * absent, and that id then simply finds no record.
     */
    public static WorkOrderFragmentDetails newInstance(Bundle args) {
        WorkOrderFragmentDetails fragment = new WorkOrderFragmentDetails();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and card building run only while `rootView` is null, so a repeated call
        // returns the existing view without adding the cards a second time.
        if (rootView==null){
            rootView = inflater.inflate(R.layout.fragment_work_order_details,container,false);
            mContext = inflater.getContext();

            layout_delivery_details = rootView.findViewById(R.id.layout_delivery_details);

            Long deliveryId = getArguments().getLong("DELIVERY_ID");

            createDeliveryDetails(deliveryId);

        }
        return rootView;

    }

    /**
     * If no record matches the id, the method adds nothing and the layout stays as inflated.
     */
    private void createDeliveryDetails(Long deliveryId) {

        FlowManager flowManager = FlowManagerDao.getFlowManager(deliveryId);

        if (flowManager != null){

            JobClass jobClass = JobClassDAO.getJobClassType(flowManager.getJobClassId());
            JobType jobType = JobTypeDAO.getJobType(flowManager.getJobTypeId());
            // A null to-custody id is turned into 0 before `intValue()`, which would otherwise
            // throw; a custodian that is not found leaves the "N/A" default below.
            Custodian client = CustodianDAO.getCustodian(flowManager.getToCustodyId()==null?0:flowManager.getToCustodyId().intValue());

            String clientDetails = "N/A";

            if (client != null){
                // The localized phone label is passed in so the custodian's combined text can
                // label its phone number.
                clientDetails = client.getCompleteInfo(getString(R.string.app_work_order_job_phone_param));
            }

            // When the record exists, eight cards are always added; only the instructions card
            // below is conditional.
            UtilsCard.createCard(getContext(),layout_delivery_details,new Vo_ItemView(getString(R.string.app_work_order_job_number),flowManager.getIdentifier2()));
            UtilsCard.createCard(getContext(),layout_delivery_details,new Vo_ItemView(getString(R.string.app_work_order_description),flowManager.getSubject()));
            UtilsCard.createCard(getContext(),layout_delivery_details,new Vo_ItemView(getString(R.string.app_work_order_client_details),clientDetails));
            UtilsCard.createCard(getContext(),layout_delivery_details,new Vo_ItemView(getString(R.string.app_work_order_request_date),
                    DateUtils.formatDateTimeToString(flowManager.getRequestedDate())));
            UtilsCard.createCard(getContext(),layout_delivery_details,new Vo_ItemView(getString(R.string.app_work_order_start_date),
                    DateUtils.formatDateTimeToString(flowManager.getScheduledDate())));
            UtilsCard.createCard(getContext(),layout_delivery_details,new Vo_ItemView(getString(R.string.app_work_order_status),flowManager.getStatus()));
            // Job type and job class each fall back to "N/A" when their lookup returned null.
            UtilsCard.createCard(getContext(),layout_delivery_details,new Vo_ItemView(getString(R.string.app_work_order_job_type),jobType == null?"N/A":jobType.getName()));
            UtilsCard.createCard(getContext(),layout_delivery_details,new Vo_ItemView(getString(R.string.app_work_order_job_class),jobClass != null?jobClass.getName():"N/A"));

            // Null or empty instructions produce no notes card at all, rather than an empty one.
            if (!StringUtils.isEmpty(flowManager.getInstructions())) {
                UtilsCard.createCard(getContext(), layout_delivery_details, new Vo_ItemView(getString(R.string.app_work_order_notes), flowManager.getInstructions()));
            }
        }
    }

}
