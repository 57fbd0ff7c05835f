/*
 * Finds the given item's first beacon with device model 2 and closes the screen with an error if
 * there is none. A spinner lists every MessageType in enum order; choosing one sets mType and
 * shows only the inputs that type uses. Send passes the trimmed inputs, the device's integration
 * id and mType to TaskSendMessage on the thread pool, closing the screen on success and keeping it
 * open with an error on failure.
 */
package com.melmerix.hub.logistics.activities.item;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.databinding.DialogLayoutSendMessageBinding;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskSendMessage;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.data.dao.ItemDAO;
import logistics.hub.melmerix.com.hublib.data.dao.ObjBeaconDAO;
import logistics.hub.melmerix.com.hublib.model.app.Item;
import logistics.hub.smartx.com.hublib.model.app.MessageType;
import logistics.hub.smartx.com.hublib.model.app.ObjBeacon;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;

/**
 * Sends a command or message (MessageType) to the smart-tag device of one item (extra ITEM_ID):
 * the item's beacon of device model 2, addressed by its integration id.
 */
public class ItemSendMessageActivity extends BaseLocalActivity {

    private DialogLayoutSendMessageBinding binding;
    /**
     * onCreate returns early while this is null, so send() can rely on it being set.
     */
    private ObjBeacon mDevice;
    /**
     * Set by showType and read by send() to pick the arguments and the command.
     */
    private MessageType mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLayoutSendMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra gives id 0.
        Item item = ItemDAO.selectItem(getIntent().getIntExtra("ITEM_ID", 0));
        if (item != null) {
            for (ObjBeacon beacon : ObjBeaconDAO.listByItem(item.getId())) {
                // The null check comes first because == 2 unboxes the Integer and would throw on
                // null; the first match in list order wins.
                if (beacon.getDeviceModel() != null && beacon.getDeviceModel() == 2) {
                    mDevice = beacon;
                    break;
                }
            }
        }
        if (mDevice == null) {
            showToastError(R.string.app_send_message_no_device);
            finish();
            return;
        }

        // The item comes from the caller, so the item search row is not needed.
        binding.layoutScan.setVisibility(View.GONE);
        // item is not null here, since a null item leaves mDevice null and the method has already
        // returned.
        binding.tvItemName.setText(item.getNamed());
        binding.btViewItem.setOnClickListener(v -> showItemView(item.getId()));

        List<String> titles = new ArrayList<>();
        // Titles are added in enum order, so a spinner position is also the index into
        // MessageType.values().
        for (MessageType type : MessageType.values()) titles.add(type.getTitle(this));
        binding.messageType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, titles));
        binding.messageType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showType(MessageType.values()[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        // Called directly so mType and the fields are set before the spinner reports any
        // selection.
        showType(MessageType.values()[0]);

        binding.btCancel.setOnClickListener(v -> finish());
        binding.btSend.setOnClickListener(v -> send());
    }

    /**
     * Shows the fields the type's attributes take: a text (or frequency) for most, an index and a
     * phone number for sosNumber, none for the plain commands.
     */
    private void showType(MessageType type) {
        mType = type;
        binding.textView25.setText(type.getDescription(this));
        boolean sos = type == MessageType.sosNumber;
        // Only these five types show the text field; e.g. sosNumber shows both fields, message
        // shows one, and a plain command shows none.
        boolean text = sos || type == MessageType.message || type == MessageType.custom
                || type == MessageType.findAsset || type == MessageType.positionPeriodic;
        binding.messageContainer.setVisibility(text ? View.VISIBLE : View.GONE);
        // The same field is labelled as a phone number for sosNumber and as text for every other
        // type.
        binding.value1.setText(sos ? R.string.app_send_message_phone : R.string.app_send_message_text);
        binding.value2Container.setVisibility(sos ? View.VISIBLE : View.GONE);
        binding.value2.setText(R.string.app_send_message_index);
    }

    private void send() {
        // Both fields are read whatever the type; a hidden field keeps any text typed before the
        // type was changed.
        String message = binding.etMessage.getText().toString().trim();
        String index = binding.etIndex.getText().toString().trim();
        // sosNumber takes the index first and the phone number second.
        new TaskSendMessage(this, R.string.sendMessageSendingData,
                mType == MessageType.sosNumber ? index : message, message,
                mDevice.getIntegrationId(), mType, sentMessage -> {
                    // A null reply counts as a failure and keeps the screen open, so the user can
                    // send again.
                    if (sentMessage == null) {
                        AppMessages.messageError(this, R.string.app_send_message_error, null);
                    } else {
                        showToast(getString(R.string.app_send_message_sent));
                        finish();
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Scanner and push callbacks from the base activity have no use on this screen.
     */
    @Override
    public void OnFirebaseMessageReceived(Intent intent) { }

    @Override
    public void OnDataWedgeReceiveMessage(String scanData) { }

    @Override
    public void OnScannerError(AppInit.SCAN_ERROR error, String message) { }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readerList) { }

    @Override
    public void OnScannerRFIDResult(List<BarcodeReader> readerList, Integer requestCode) { }
}
