/*
 * Dialog built in code that reads the bonded devices from the default Bluetooth adapter once, at
 * construction. It lists them through BluetoothDeviceModel.toString as name and MAC on two lines.
 * With no bonded devices, or when reading them fails, it shows a single none-paired text instead.
 * A tap first dismisses the dialog, then passes the chosen model to the listener.
 */
package logistics.hub.smartx.com.hublib.asciiprotocol;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;

/**
 * Lists the paired Bluetooth devices; tapping one hands it to the listener and closes the list.
 */
public class BluetoothDeviceListDialog extends Dialog {

    public interface IBluetoothDeviceListDialog {
        /**
         * The callback may throw: the dialog catches the exception and prints its stack trace, so
         * the error never reaches the caller.
         */
        void OnDeviceSelected(BluetoothDeviceModel device) throws Exception;
    }

    public BluetoothDeviceListDialog(Context context, IBluetoothDeviceListDialog listener) {
        // Defaults to a cancelable dialog.
        this(context, true, listener);
    }

    public BluetoothDeviceListDialog(Context context, boolean cancelable, IBluetoothDeviceListDialog listener) {
        super(context);
        setCancelable(cancelable);

        // Read once and not refreshed while the dialog is open, so a device paired later needs a
        // new dialog.
        final List<BluetoothDeviceModel> devices = pairedDevices();
        ListView listView = new ListView(context);
        TextView empty = new TextView(context);
        empty.setText(R.string.app_bluetooth_none_paired);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, devices));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            try {
                if (listener != null) listener.OnDeviceSelected(devices.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        setContentView(devices.isEmpty() ? empty : listView);
    }

    @SuppressLint("MissingPermission")
    private static List<BluetoothDeviceModel> pairedDevices() {
        List<BluetoothDeviceModel> devices = new ArrayList<>();
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && adapter.getBondedDevices() != null) {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    devices.add(new BluetoothDeviceModel(device.getName(), device.getAddress()));
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return devices;
    }
}
