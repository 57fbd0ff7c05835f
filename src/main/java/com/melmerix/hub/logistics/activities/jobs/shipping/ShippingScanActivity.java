/*
 * Runs the scan screen for one shipping job. It lists the job's category lines from the local
 * database, turns RFID scan results into web lookups, and records the returned items against those
 * lines. The job id and code come from the launching intent and are kept in fields that every
 * later database query and the push-message check depend on. Scans go through FindBarcodeList to
 * requestItemsFromWeb, whose callback upserts related-item rows, recounts each line and rebinds
 * the list. The approve button runs checkAndSave, which asks for a justification when any line's
 * found count differs from its expected total. saveAndSend then posts the whole job as JSON and,
 * on success, deletes the local job data and closes with RESULT_OK.
 */
package com.melmerix.hub.logistics.activities.jobs.shipping;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.activity.result.ActivityResult;
import androidx.core.text.HtmlCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.adapter.Adapter_Shipping_Scan_Item;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import logistics.hub.smartx.com.hublib.activities.BetterActivityResult;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.async.TaskFindItemsByTagGroupCategory;
import logistics.hub.smartx.com.hublib.async.TaskShippingApprove;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.smartx.com.hublib.data.dao.JobShippingDAO;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageConfirmationHtml;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.melmerix.com.hublib.model.app.JobShipping;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingItem;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingItem_Table;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingNFECode;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingRelatedItem;
import logistics.hub.melmerix.com.hublib.model.app.JobShippingRelatedItem_Table;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ShippingFindTags;
import logistics.hub.melmerix.com.hublib.model.appVO.Vo_ShippingFindTagsItems;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.smartx.com.hublib.utils.DateUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShippingScanActivity extends BaseLocalActivity {
	public static final  Integer NFE_CODE_RESULT    = 0x24;
	/**
	 * Intent extra keys for the job id, which is read as a long with 0 as the fallback, and for
	 * the job code, which is matched against push messages.
	 */
	public static final  String  JOB_SHIPMENT_ID    = "JOB_SHIPMENT_ID";
	public final static  String  JOB_SHIPMENT_CODE  = "JOB_SHIPMENT_CODE";
	private SwipeRefreshLayout pullToRefresh;
	private ListView lv_items;
	private Button bt_approve_shipment;
	/**
	 * Local id of the job being scanned; every DAO and SQLite query on this screen filters on it.
	 */
	private Long mJobSippingId;
	/**
	 * Job code compared, ignoring case, with the codes that arrive in push messages; if the extra
	 * was not supplied it is null and push messages are ignored.
	 */
	private String mJobSippingCode;
	/**
	 * Rebuilt rather than updated each time the list is reloaded, so item clicks always read from
	 * the latest list.
	 */
	private Adapter_Shipping_Scan_Item mAdapterShippingDetailItem;
	@Override
	public void OnFirebaseMessageReceived(Intent intent) {
		if(intent.getExtras() == null)
			return;
		if(!intent.hasExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbType"))
			return;
		if(!intent.hasExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbValues.codes"))
			return;
		try{
			// requireNonNull throws if the extra holds no list, and the catch below then closes
			// the screen as well.
			ArrayList<String> codes = new ArrayList<>(Objects.requireNonNull(intent.getStringArrayListExtra("com.melmerix.hub.logistics.firebase.FirebaseMessaging.FbValues.codes")));
			if(mJobSippingCode ==null || codes.isEmpty())
				return;
			for (String code : codes){
				if(code.equalsIgnoreCase(mJobSippingCode)){
					showToast(R.string.app_shipping_reserve_canceled_web);
					finish();
				}
			}
		}
		catch (Exception e){
			// Any failure while reading the message is treated as a reason to leave the screen.
			finish();
		}
	}
	@Override
	public void OnDataWedgeReceiveMessage(String message) {

	}
	@Override
	public void OnScannerError(AppInit.SCAN_ERROR err, String msg) {

	}
	@Override
	public void OnScannerRFIDResult(List<BarcodeReader> scanResult, Integer requestCode) {

	}
	@Override
	public void OnScannerRFIDResult(List<BarcodeReader> scanResult) {
		// The serial executor runs consecutive scan batches one after another instead of at the
		// same time.
		new FindBarcodeList(this,R.string.app_search_tags_dialog_wait,scanResult)
				.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shipping_scan);
		setupToolbar(this,R.id.toolbar,true,true,true, R.string.app_shipping_title, R.string.app_shipping_details_scan);
		pullToRefresh                     = findViewById(R.id.pullToRefresh);
		lv_items                          = findViewById(R.id.lv_items);
		bt_approve_shipment               = findViewById(R.id.bt_approve_shipment);
		implementMethods();
	}
	/**
	 * Reads the job from the intent, fills the list and wires the refresh, item-click and approve
	 * handlers. onCreate calls it only after the views are bound, because the handlers are set on
	 * those views.
	 */
	public void implementMethods(){
		createMenuSpeedDialView();
		if(!getIntent().hasExtra(JOB_SHIPMENT_ID))
			finish();
		mJobSippingId = getIntent().getLongExtra(JOB_SHIPMENT_ID,0);
		mJobSippingCode = getIntent().getStringExtra(JOB_SHIPMENT_CODE);
		// Both this call and mJobSippingId read the same extra with 0 as the fallback.
		loadInitListView(getIntent().getLongExtra(JOB_SHIPMENT_ID,0));
		/*PULL TO REFRESH*/
		pullToRefresh.setOnRefreshListener( ShippingScanActivity.this::doRefresh );
		/*LISTVIEW EVENT CLICK*/
		lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Opens the detail screen with the job id and line id, both of which
				// ShippingScanDetailActivity requires; the result it returns is not used.
				JobShippingItem selItem = mAdapterShippingDetailItem.getItem(position);
				if(selItem == null)
					return;
				Intent intent = new Intent(ShippingScanActivity.this, ShippingScanDetailActivity.class);
				intent.putExtra("JOB_ID",selItem.getJobShippingId());
				intent.putExtra("JOB_ITEM_ID",selItem.getId());
				activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
					@Override
					public void onActivityResult(ActivityResult result) {

					}
				});
			}
		});
		/*BUTTON APPROVE SHIPMENT*/
		bt_approve_shipment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// checkAndSave shows dialogs, so it is posted to the UI thread.
				ShippingScanActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						checkAndSave();
					}
				});
			}
		});

	}
	private void doRefresh(){
		/*
		* SE O PULL TO REFRESH FOR ATIVADO, TEM QUE DESATIVAR
		* PARA PARAR O LOADING
		*/
		pullToRefresh.setRefreshing(false);
	}
	private synchronized boolean findItemByBarcode(BarcodeReader readBarcode) {
		return false;
	}
	/*CLASS FOR ASSYNC SEARCH BARCODE READED*/
	private class FindBarcodeList extends AsyncService<Void, Void> {
		private List<BarcodeReader> mReaderList;
		public FindBarcodeList(Context theContext, int resWaitMessage, List<BarcodeReader> readerList) {
			super(theContext, resWaitMessage);
			this.mReaderList = readerList;
		}
		@Override
		protected void OnFinishRequest(Void result) {

		}
		@Override
		protected void OnFinishRequest(Void result, boolean isError) {

		}
		@Override
		protected Void doInBackground(Void... voids) {
			ShippingScanActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					List<BarcodeReader> readerNotFound = new ArrayList<>();
					for (BarcodeReader read : FindBarcodeList.this.mReaderList){
						// findItemByBarcode returns false as written, so each read is added to
						// readerNotFound and sent to the web lookup.
						if(!findItemByBarcode(read))
							readerNotFound.add(read);
					}
					/*REQUEST BARCODE FROM WEB*/
					if(!readerNotFound.isEmpty())
						requestItemsFromWeb(readerNotFound);
				}
			});
			return null;
		}
	}
	/**
	 * Builds the adapter from the job's stored lines; a database failure is only logged, and the
	 * list may then stay unbound.
	 */
	private void loadInitListView(Long jobId) {
		try{
			mAdapterShippingDetailItem = new Adapter_Shipping_Scan_Item(this, JobShippingDAO.getShippingItems(jobId));
			lv_items.setAdapter(mAdapterShippingDetailItem);
			mAdapterShippingDetailItem.notifyDataSetChanged();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Sends the unmatched codes to TaskFindItemsByTagGroupCategory and merges the categories and
	 * items it returns into the local job.
	 */
	private void requestItemsFromWeb(List<BarcodeReader> notFoundList){
		try{
			// Keys are trimmed barcodes, so repeated barcodes collapse to one entry holding the
			// last read's flag; the flag is true when the read has no beacon MAC address.
			Map<String,Boolean> barCodeList = new HashMap<>();
			for (BarcodeReader not : notFoundList){
				barCodeList.put(not.getBarcode().trim(),StringUtils.isEmpty(not.getBeaconMacAddress()));
			}
			if(barCodeList.isEmpty())
				return;
			new TaskFindItemsByTagGroupCategory(this,
					R.string.app_scan_item_search_tag_web,
					R.string.app_sync_item_import_message2,
					barCodeList,findItemByTagList -> {
				// A null or empty response leaves both the database and the list unchanged.
				if(findItemByTagList==null)
					return;
				if(findItemByTagList.isEmpty())
					return;
				List<JobShippingItem> mShippingItems = JobShippingDAO.getShippingItems(mJobSippingId);
				for (Vo_ShippingFindTags tag : findItemByTagList){
					// isExistsCategoryInList re-queries the database, so a category saved earlier
					// in this loop counts as existing, and a code repeated in the response adds
					// only one line.
					if(isExistsCategoryInList(tag.getCode()))
						continue;
					JobShippingItem item = new JobShippingItem();
					item.setJobShippingId(mJobSippingId);
					item.setCategoryId(tag.getId().intValue());
					item.setCategoryCode(tag.getCode());
					item.setCategoryName(tag.getName());
					// A category not on the job gets an expected total of 0 and is marked as an
					// error from the start. Any related item makes its count at least 1, so it is
					// still an error after the recount below.
					item.setCategoryTotal(0);
					item.setHasError(true);
					item.setAmountFoundScan(1);
					item.setCategoryInNFe(false);
					item.save();
					mShippingItems.add(item);
				}
				/*SALVA TODOS OS ITENS*/
				for (JobShippingItem item : mShippingItems){
					for (Vo_ShippingFindTags tag : findItemByTagList){
						if(tag.getItems() == null || tag.getItems().isEmpty())
							continue;
						if(!item.getCategoryCode().trim().equalsIgnoreCase(tag.getCode().trim()))
							continue;
						for (Vo_ShippingFindTagsItems items : tag.getItems()){
							// Looks up an existing row for this job, line and item, so rescanning
							// the same item updates that row instead of adding a second one.
							JobShippingRelatedItem findJobRelatedItem = SQLite.select()
									.from(JobShippingRelatedItem.class)
									.where(JobShippingRelatedItem_Table.jobShippingId.eq(item.getJobShippingId()))
									.and(JobShippingRelatedItem_Table.jobShippingItemId.eq(item.getId()))
									.and(JobShippingRelatedItem_Table.itemId.eq(items.getId()))
									.querySingle();
							if(findJobRelatedItem == null)
								findJobRelatedItem = new JobShippingRelatedItem();
							findJobRelatedItem.setJobShippingId(item.getJobShippingId());
							findJobRelatedItem.setJobShippingItemId(item.getId());
							findJobRelatedItem.setItemId(items.getId());
							// Stores the tag when the item was read by tag and its beacon
							// otherwise; the scan time is reset to now on every rescan.
							findJobRelatedItem.setTagBeacon(items.isTagRead()?items.getTag():items.getBeacon());
							findJobRelatedItem.setCreatedDate(new Date());
							findJobRelatedItem.save();
						}
						/*MARCAMOS ESSE ITEM QUE FOI VERIFICADO*/
						item.setAmountFoundScan(SQLite.select().from(JobShippingRelatedItem.class)
								.where(JobShippingRelatedItem_Table.jobShippingId.eq(item.getJobShippingId()))
								.and(JobShippingRelatedItem_Table.jobShippingItemId.eq(item.getId()))
								.queryList().size());
						/*se a qunatidade de itens que era pra encontrar for diferente, marcamos como erro*/
						item.setHasError(!item.getCategoryTotal().equals(item.getAmountFoundScan()));
						// The found count set above is the number of related rows for this line.
						// For example, an expected total of 5 with 3 rows saves hasError true,
						// while 5 rows saves false.
						item.save();
					}
				}
				// Reloads from the database so the list shows the recounted values and any lines
				// added above.
				List<JobShippingItem> mShippingItemsUpdate = JobShippingDAO.getShippingItems(mJobSippingId);
				/*REFRESCAMOS COM OS NOVOS ITENS ENCONTRADOS*/
				try{
					// A new adapter is bound rather than the old one being updated.
					mAdapterShippingDetailItem = new Adapter_Shipping_Scan_Item(this, mShippingItemsUpdate);
					lv_items.setAdapter(mAdapterShippingDetailItem);
					mAdapterShippingDetailItem.notifyDataSetChanged();
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		catch (Throwable e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns true at the first stored line whose code equals categoryCode ignoring case; a job
	 * with no lines returns false.
	 */
	private boolean isExistsCategoryInList(String categoryCode){
		boolean isExists = false;
		List<JobShippingItem> mShippingItems = JobShippingDAO.getShippingItems(mJobSippingId);
		for (JobShippingItem item : mShippingItems){
			isExists = item.getCategoryCode().equalsIgnoreCase(categoryCode);
			if(isExists)
				break;
		}
		return isExists;
	}

	/*SOLICITA CONFIRMAÇÃO DA OPERAÇÃO*/
	private void checkAndSave(){
		// Validates the job, detects divergence and chains the confirmation dialogs that lead to
		// saveAndSend.
		try{
			// If the job is missing from the local database, the approve error is shown and
			// nothing is sent.
			JobShipping mJobShipping = JobShippingDAO.getShipping(mJobSippingId);
			if(mJobShipping == null) {
				AppMessages.messageError(this, R.string.app_shipping_scan_approve_error, null);
				return;
			}
			List<JobShippingItem> mShippingItems = JobShippingDAO.getShippingItems(mJobSippingId);
			/*ANALISA SE TEM ITENS COM DIVERGENCIA*/
			boolean existsDiverging = false;
			for (JobShippingItem item : mShippingItems){
				// Objects.equals compares the boxed counts, so two nulls count as matching; a
				// single differing line is enough to require a justification.
				if(Objects.equals(item.getAmountFoundScan(), item.getCategoryTotal()))
					continue;
				existsDiverging =  true;
				break;
			}
			if(existsDiverging){
				// With divergence, the error-notes dialog first collects an error type and
				// justification text. The summary dialog then shows that text, and only Yes there
				// sends the job.
				new ShippingDialogErrorNotes(ShippingScanActivity.this, new ShippingDialogErrorNotes.OnShippingDialogErrorNotes() {
					@Override
					public void onConformClick(int typeError, String justificationCustomer) {
						AppMessages.messageConfirmHtml(ShippingScanActivity.this,
								generateConfirmMessage(mJobShipping,true,justificationCustomer),
								new DialogMessageConfirmationHtml.OnDialogMessage() {
									@Override
									public void onYesClick() {
										saveAndSend(mJobShipping,true,typeError,justificationCustomer);
									}
									@Override
									public void onNoClick() {

									}
								});

					}
					@Override
					public void onNoClick() {
					}
				}).show();
				return;
			}
			/*SOLICITA CONFIRMATION PARA FINALIZAR A OPERAÇÃO*/
			AppMessages.messageConfirmHtml(this,
					generateConfirmMessage(mJobShipping,false,""),
					new DialogMessageConfirmationHtml.OnDialogMessage() {
						@Override
						public void onYesClick() {
							// Without divergence, the type and text passed here are ignored;
							// saveAndSend sends -1 and an empty string instead.
							saveAndSend(mJobShipping,false,0,"");
						}
						@Override
						public void onNoClick() {

						}
					});
		}
		catch (Throwable e){
			e.printStackTrace();
		}
	}

	/*GRAVA A APROVAÇÃO OU CANCELA*/
	private void saveAndSend(JobShipping mJobShipping,boolean hasDivergence,int justificationType,String justificationText){
		// Builds the approval payload from the local tables and submits it through
		// TaskShippingApprove.
		try{
			/*OBTEM AS NOTAS FISCAIS*/
			JSONArray nfeCodeList = new JSONArray();
			// NFe code ids are sent as a flat array.
			List<JobShippingNFECode> nfeCodes = JobShippingDAO.getShippingNFECode(mJobSippingId);
			for (JobShippingNFECode nfe : nfeCodes)
				nfeCodeList.put(nfe.getNfeCodeId());
			/*OBTEM OS ITENS DE RELAÇÃO*/
			List<JobShippingItem> jobItemList  = new ArrayList<>(SQLite.select().from(JobShippingItem.class)
					.where(JobShippingItem_Table.jobShippingId.eq(mJobSippingId))
					.queryList());
			JSONArray items = new JSONArray();
			for (JobShippingItem item : jobItemList){
				List<JobShippingRelatedItem> jobItemRelatedList  = new ArrayList<>(SQLite.select().from(JobShippingRelatedItem.class)
						.where(JobShippingRelatedItem_Table.jobShippingId.eq(mJobSippingId))
						.and(JobShippingRelatedItem_Table.jobShippingItemId.eq(item.getId()))
						.queryList());
				/*ARRAY DE ITENS RELATED*/
				JSONObject object = new JSONObject();
				// Each line becomes one object carrying its category, expected total, found count
				// and its related items.
				object.accumulate("categoryId",item.getCategoryId());
				object.accumulate("categoryCode",item.getCategoryCode());
				object.accumulate("categoryTotal",item.getCategoryTotal());
				object.accumulate("itemsFound",item.getAmountFoundScan());
				JSONArray jobItemsRelated = new JSONArray();
				for(JobShippingRelatedItem itemRel : jobItemRelatedList){
					JSONObject obj = new JSONObject();
					obj.accumulate("itemId", itemRel.getItemId());
					obj.accumulate("tagBeacon", itemRel.getTagBeacon());
					obj.accumulate("scanDate", DateUtils.getDateInternationalComplete(itemRel.getCreatedDate()));
					// Latitude and longitude are read from the GPS tracker at send time. Every
					// related item in one submission therefore gets the same position, not the
					// position where it was scanned.
					obj.accumulate("latitude", String.valueOf(ApplicationSupport.getInstance().getGpsTracker().getLatitude()));
					obj.accumulate("longitude", String.valueOf(ApplicationSupport.getInstance().getGpsTracker().getLongitude()));
					// Each related item's hasError copies the flag of its line.
					obj.accumulate("hasError", item.isHasError());
					jobItemsRelated.put(obj);
				}
				object.accumulate("items",jobItemsRelated);
				items.put(object);
			}
			/*MONTA ARRAY FINAL*/
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("createdDate", DateUtils.getDateInternationalComplete(mJobShipping.getCreatedDate()));
			jsonObject.accumulate("shipmentNumber", mJobShipping.getShippingNumber());
			jsonObject.accumulate("vehicleItemId", mJobShipping.getObjItemId());
			jsonObject.accumulate("vehicleTagId", mJobShipping.getObjTagId());
			jsonObject.accumulate("truckLicense", mJobShipping.getTruckLicense());
			jsonObject.accumulate("nfeCodeList", nfeCodeList);
			jsonObject.accumulate("items", items);
			jsonObject.accumulate("hasError", hasDivergence);
			// The justification fields carry data only when there is divergence; otherwise -1 and
			// an empty string are sent.
			jsonObject.accumulate("justificationType", hasDivergence?justificationType:-1);
			jsonObject.accumulate("justificationText", hasDivergence?justificationText:"");
			/*TASK APROVA OPERAÇÃO DE EXPEDIÇÃO*/
			new TaskShippingApprove(this,
					R.string.app_shipping_scan_approve_wait,
					jsonObject, isSuccess -> {
				/*DELETA APONTAMENTOS DE EXPEDIÇÃO*/
				if(isSuccess){
					// Local job data is deleted only after the server accepts it; on failure it is
					// kept, so approval can be tried again.
					JobShippingDAO.delete(mJobSippingId);
					AppMessages.messageInformation(ShippingScanActivity.this, R.string.app_shipping_scan_approve_success, () -> {
						// RESULT_OK is set after the user dismisses the success message, and then
						// the screen closes.
						setResult(RESULT_OK);
						finish();
					});
				}
				else
					AppMessages.messageError(ShippingScanActivity.this, R.string.app_shipping_scan_approve_error, null);
			}).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/*GERA A MENSAGEM DE CONFIRMAÇÃO*/
	private Spanned generateConfirmMessage(JobShipping mJobShipping,boolean hasDivergence,String justificationError){
		// Builds the HTML summary for the confirmation dialog from the job header, the vehicle
		// item and the read total from JobShippingDAO.sumTotalItemsRead.
		Item itemVehicle = ItemDAO.selectItem(mJobShipping.getObjItemId());
		Integer totalItems = JobShippingDAO.sumTotalItemsRead(mJobShipping.getId());
		StringBuilder html = new StringBuilder();
		html.append("<html>");
		html.append("<center><h2>"+getString(R.string.app_shipping_document_confirm_operation_summary)+"</h2></center><br>");
		// A vehicle missing from the local item table shows as an empty name.
		html.append(getString(R.string.app_shipping_document_confirm_truck)+"<b><br>" + (itemVehicle==null?"":itemVehicle.getNamed()) + "</b><br><br>");
		html.append( getString(R.string.app_shipping_document_confirm_document) + "<br><b>" + mJobShipping.getShippingNumber() + "</b><br><br>");
		html.append( getString(R.string.app_shipping_document_confirm_invoice) + "<br><b>" + mJobShipping.getNfeCodeRelated() + "</b><br><br>");
		html.append( getString(R.string.app_shipping_document_confirm_finish_total_categories) + "<br><b>" + mJobShipping.getTotalItems() + "</b><br><br>");
		html.append( getString(R.string.app_shipping_document_confirm_finish_readed_total) + "<br><b>" + totalItems + "</b><br><br>");
		// The justification line is added only when there is divergence and the text is not empty.
		if(hasDivergence && !StringUtils.isEmpty(justificationError)){
			html.append( getString(R.string.app_shipping_document_confirm_finish_readed_total) + "<br><b>" + justificationError+ "</b><br><br>");

		}
		html.append( "<h4>"+getString(R.string.app_shipping_document_confirm_finish_loading)+"</h4>");

		html.append("</html>");
		// Flag 0 is HtmlCompat's legacy mode, which separates block elements with blank lines.
		return HtmlCompat.fromHtml(html.toString(),0);
	}
}
