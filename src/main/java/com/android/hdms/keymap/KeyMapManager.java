/*
 * Manages key remapping records kept in a content provider, plus a global enable flag kept in a
 * system property. Reads turn cursor rows into KeyEntry objects, writes turn a KeyEntry into
 * ContentValues for insert, and deletes remove rows by keycode or remove every row. The enable
 * flag goes through a DeviceControlManager obtained from HDMSManager when the object is built;
 * without it the flag reads as false and writes return -1. Private helpers turn JSON strings into
 * activity or broadcast Intents that carry string extras in a Bundle. Provider exceptions are
 * caught and printed, so callers see null, an empty list or 0 instead of an exception.
 */
package com.android.hdms.keymap;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.android.hdms.HDMSManager;
import com.android.hdms.device.DeviceControlManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyMapManager{
    private Context mContext;
    private ContentResolver mResolver;
    private DeviceControlManager mDeviceControlManager;

    private static final String TAG = "KeyMapManager";
    /**
     * Gates both LogV and printBundle. It is true here, so verbose logs and extras dumps are on.
     */
    private static boolean DEBUG = true;

    /**
     * Static, so every instance shares it. disableInterception writes it, but isInterception()
     * reads the system property and not this field.
     */
    private static boolean isInterception = false;

    /**
     * One list reused by getKeyList: each call clears it, refills it and returns this same object.
     * A list a caller holds on to therefore changes on the next call.
     */
    private ArrayList<KeyEntry> mKeyList =null;

    public KeyMapManager(Context context) {
        mKeyList= new ArrayList<>();
        mContext = context;
        mResolver = mContext.getContentResolver();

        // Both methods that use this manager check it for null before use.
        mDeviceControlManager = (DeviceControlManager) HDMSManager.getInstance().getModuleManager(HDMSManager.MODULE_TYPE.DEVICE_CONTROL);
    }

    public void LogV(String info){
        if (DEBUG){
            Log.v(TAG, info);
        }
    }

    public boolean hasKeyEntry(int keycode){
        // Runs a full provider query through getKeyEntry, and returns false when no row matches
        // the keycode.
        return getKeyEntry(keycode)!=null;
    }

    public void delKeyEntry(int keycode) {
        try {
            // Removes every row with this keycode. Provider exceptions are printed and not passed
            // on, so the caller gets no signal that the delete failed.
            mResolver.delete(Constant.KEYMAP_CONTENT_URI, "keycode=?", new String[]{String.valueOf(keycode)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isInterception(){
        boolean realEnable = false;
        if (mDeviceControlManager!=null){
            // Only the exact string "true" counts as enabled. A missing property defaults to
            // "false", and without a DeviceControlManager the result is false.
            realEnable = "true".equals(mDeviceControlManager.getSystemProperty("persist.sys.map.enable", "false"));
        }
        return realEnable;
    }

    /**
     * Passing true writes "true" to the property and passing false writes "false". It returns -1
     * when there is no DeviceControlManager and 0 otherwise, and the static flag is updated even
     * when -1 is returned.
     */
    public int disableInterception(boolean enable){
        isInterception = enable;
        if(mDeviceControlManager!=null){
            mDeviceControlManager.setSystemProperty("persist.sys.map.enable", enable?"true":"false");
        }else{
            return -1;
        }
        return 0;
    }

    public KeyEntry getKeyEntry(int keycode) {
        KeyEntry keyEntry = null;
        Cursor cursor = null;
        try {
            // The projection from Constant.allProProjection fixes the column indices 0 to 8 that
            // are read below.
            cursor = mContext.getContentResolver().query(Constant.KEYMAP_CONTENT_URI, Constant.allProProjection,
                    Constant.COLUMNS_KEYCODE + "=?", new String[]{String.valueOf(keycode)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // If several rows share the keycode, each pass builds a new KeyEntry over the last
                // one, so the last row returned wins. With no matching row the result stays null.
                do {
                    keyEntry = new KeyEntry();
                    keyEntry.KEYCODE = cursor.getInt(0);
                    keyEntry.MAP_KEYCODE = cursor.getInt(1);
                    keyEntry.ACTIVITY = cursor.getString(2);
                    keyEntry.AC_EXTRA = cursor.getString(3);
                    keyEntry.BROADCAST_DOWN = cursor.getString(4);
                    keyEntry.BC_EXTRA_DOWN = cursor.getString(5);
                    keyEntry.BROADCAST_UP = cursor.getString(6);
                    keyEntry.BC_EXTRA_UP = cursor.getString(7);
                    keyEntry.TYPE = cursor.getInt(8);
                    Log.d("KeyMap","keycode = "+ keyEntry.toString());

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return keyEntry;
    }

    public void clearKeyEntry() {
        try {
            // Deletes each row whose _id is above 0, which removes the mapped rows without naming
            // their keycodes.
            mContext.getContentResolver().delete(Constant.KEYMAP_CONTENT_URI, "_id > ?",
                new String[]{String.valueOf(0)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<KeyEntry> getKeyList() {
        mKeyList.clear();
        Cursor cursor = null;
        try {
            // A null projection returns all columns in the provider's own order, so each value is
            // looked up by name with getColumnIndex instead of by position.
            cursor = mContext.getContentResolver().query(Constant.KEYMAP_CONTENT_URI, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    KeyEntry keyEntry = new KeyEntry();
                    keyEntry.KEYCODE = cursor.getInt(cursor.getColumnIndex(Constant.COLUMNS_KEYCODE));
                    keyEntry.MAP_KEYCODE = cursor.getInt(cursor.getColumnIndex(Constant.COLUMNS_MAP_KEYCODE));
                    keyEntry.ACTIVITY = cursor.getString(cursor.getColumnIndex(Constant.COLUMNS_ACTIVITY));
                    keyEntry.AC_EXTRA = cursor.getString(cursor.getColumnIndex(Constant.COLUMNS_AC_EXTRA));
                    keyEntry.BROADCAST_DOWN = cursor.getString(cursor.getColumnIndex(Constant.COLUMNS_BROADCAST_DOWN));
                    keyEntry.BC_EXTRA_DOWN = cursor.getString(cursor.getColumnIndex(Constant.COLUMNS_BC_EXTRA_DOWN));
                    keyEntry.BROADCAST_UP = cursor.getString(cursor.getColumnIndex(Constant.COLUMNS_BROADCAST_UP));
                    keyEntry.BC_EXTRA_UP = cursor.getString(cursor.getColumnIndex(Constant.COLUMNS_BC_EXTRA_UP));
                    keyEntry.TYPE = cursor.getInt(cursor.getColumnIndex(Constant.COLUMNS_TYPE));
                    Log.d("KeyMap","keycode = "+ keyEntry.toString());
                    mKeyList.add(keyEntry);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mKeyList;
    }

    public int mapKeyEntry(KeyEntry key) {
        try {
            // Keycode 0 is the default of a new KeyEntry, so an entry with no keycode set returns
            // -1 before anything is written.
            if (key.KEYCODE == 0){
                return -1;
            }
            // TYPE must equal exactly 1, 2 or 4; any other value returns -2 without writing.
            if (key.TYPE!= KeyEntry.TYPE_AC && key.TYPE!= KeyEntry.TYPE_BC && key.TYPE!= KeyEntry.TYPE_MAP){
                return -2;
            }

            ContentValues values = new ContentValues();
            values.put(Constant.COLUMNS_KEYCODE, key.KEYCODE);
            values.put(Constant.COLUMNS_MAP_KEYCODE, key.MAP_KEYCODE);
            values.put(Constant.COLUMNS_ACTIVITY, key.ACTIVITY);
            values.put(Constant.COLUMNS_AC_EXTRA, key.AC_EXTRA);
            values.put(Constant.COLUMNS_BROADCAST_DOWN, key.BROADCAST_DOWN);
            values.put(Constant.COLUMNS_BC_EXTRA_DOWN, key.BC_EXTRA_DOWN);
            values.put(Constant.COLUMNS_BROADCAST_UP, key.BROADCAST_UP);
            values.put(Constant.COLUMNS_BC_EXTRA_UP, key.BC_EXTRA_UP);
            values.put(Constant.COLUMNS_TYPE, key.TYPE);
            // The insert's result is not checked. Once validation passes, the method returns 0
            // even if the insert threw and the exception was printed.
            mContext.getContentResolver().insert(Constant.KEYMAP_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds a broadcast Intent from JSON info. The type must be "broadcast_down" or
     * "broadcast_up" and selects the nested object, but inside that object the action is always
     * read from the key "broadcast_down" and the extras from "bc_extra_down". Example: type
     * broadcast_up with {"broadcast_up":{"broadcast_down":"a.B","bc_extra_down":{"k":"v"}}} yields
     * an Intent with action "a.B" and extra k=v.
     */
    private Intent getBroadcast(String info,String type) {
        Intent intent = null;

        if (!Constant.COLUMNS_BROADCAST_DOWN.equals(type) &&
            !Constant.COLUMNS_BROADCAST_UP.equals(type)){
            LogV("undefined broadcast type:" + type);
            return intent;
        }

        JSONObject jb = getJSONObjectFromString(info);
        if(jb == null) {
            return intent;
        }

        try {
            // A missing type object or a missing action key throws JSONException, and the outer
            // catch below returns null.
            JSONObject jbs= jb.getJSONObject(type);
            String broadcastAction = jbs.getString(Constant.COLUMNS_BROADCAST_DOWN);
            LogV("broadcast type:" + type+",broadcast action:" + broadcastAction);
            if(broadcastAction==null || broadcastAction.isEmpty()) {
                LogV("broadcast action:" + broadcastAction +" 's=null");
                return intent;
            }

            intent = new Intent(broadcastAction);

            // Extras are optional. A missing "bc_extra_down" object is only logged, and the intent
            // is still returned without extras.
            try {
                JSONObject jsonExtras = jbs.getJSONObject(Constant.COLUMNS_BC_EXTRA_DOWN);
                Bundle extras = getExtrasFromJSON(jsonExtras);
                if (DEBUG) {
                    printBundle(extras, "broadcast-"+type);
                }
                if (extras != null) {
                    intent.putExtras(extras);
                }
            } catch (JSONException e) {
                Log.w(TAG, "JSONException!!!");
            }

        } catch (JSONException e) {
            Log.w(TAG, "JSONException!!!");
            return null;
        }

        return intent;
    }

    /**
     * Builds an activity Intent from JSON whose "action" value is either "<class> <package>",
     * which gives an explicit component, or a package name resolved to its launch intent. Extras
     * come from the "extras" object and are optional, as in getBroadcast.
     */
    private Intent getLauncherActivity(String info) {
        Intent intent = null;

        JSONObject jb = getJSONObjectFromString(info);
        if(jb == null) {
            return intent;
        }

        try {
            String activityName = jb.getString(Constant.KEY_INTENT_ACTION);

            ComponentName componentName = getComponentNameFromString(activityName);
            if (componentName != null) {
                intent = new Intent();
                intent.setComponent(componentName);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed from a Context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // Reached when the string has no space or has nothing after its first space.
                // getLaunchIntentForPackage returns null for a package with no launcher entry, and
                // the check just below handles that.
                intent = mContext.getPackageManager().getLaunchIntentForPackage(activityName);
            }

            if(intent == null) {
                LogV("activity action:" + activityName +" 's=null");
                return intent;
            }

            try {
                JSONObject jsonExtras = jb.getJSONObject(Constant.KEY_INTENT_EXTRAS);
                Bundle extras = getExtrasFromJSON(jsonExtras);
                if (DEBUG) {
                    printBundle(extras, "activity");
                }
                if (extras != null) {
                    intent.putExtras(extras);
                }
            } catch (JSONException e) {
                Log.w(TAG, "JSONException!!!");
            }
        } catch (JSONException e) {
            Log.w(TAG, "JSONException!!!");
            return null;
        }

        return intent;
    }

    private JSONObject getJSONObjectFromString(String jsonString) {
        JSONObject jb = null;
        // Null input, empty input and malformed JSON all return null, so callers need only a null
        // check.
        if(jsonString == null || jsonString.isEmpty()) {
            return jb;
        }
        try {
            jb = new JSONObject(jsonString);
        } catch (JSONException e) {
            Log.w(TAG, "JSONException!!!");
            return null;
        }
        return jb;
    }


    private void printBundle(Bundle extras, String info) {
        if(DEBUG) {
            // Every value is read with getString, which matches getExtrasFromJSON because it
            // stores only strings.
            Set<String> sets = extras.keySet();
            for (String key : sets) {
                Log.v(TAG, info + "-Extra Key=" + key + ", value=" + extras.getString(key));
            }
        }
    }

    private Bundle getExtrasFromJSON(JSONObject jsonExtras) {
        Bundle extras = null;
        if(jsonExtras != null) {
            try {
                extras = new Bundle();
                // Each value is cast to String, so every extra must be a JSON string. All of them
                // are stored as string extras.
                Iterator<String> keys = jsonExtras.keys();
                while(keys.hasNext()){
                    String key = keys.next();
                    String value = (String) jsonExtras.get(key);
                    extras.putString(key, value);
                }
            } catch (JSONException e) {
                Log.w(TAG, "JSONException!!!");
                return null;
            }
        }
        return extras;
    }

    // Parses "<class> <package>"; a class starting with '.' is relative to the package.
    private ComponentName getComponentNameFromString(String flat) {
        if (flat == null) {
            return null;
        }
        // Only the first space splits the string. For example, ".Main com.example.app" gives the
        // package "com.example.app" and the class "com.example.app.Main". A string with no space,
        // or with a space as its last character, returns null.
        final int sep = flat.indexOf(' ');
        ComponentName ret = null;
        if (sep >= 0 && sep+1 < flat.length()) {
            String cls = flat.substring(0, sep);
            String pkg = flat.substring(sep+1);
            if (cls.length()>0 && cls.charAt(0) == '.') {
                cls = pkg + cls;
            }
            ret = new ComponentName(pkg, cls);
        }
        return ret;
    }
}
