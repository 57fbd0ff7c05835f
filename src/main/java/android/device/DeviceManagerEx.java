/*
 * Wraps a remote profile service so apps can change system settings, USB, mounting, camera and
 * custom intents. It reaches the service in one of two ways. On API 29 and above, the no-argument
 * constructor looks up a binder through the hidden ServiceManager. Otherwise, bindService binds to
 * the service by intent and reports success to an InitListener. Both paths fill three shared
 * fields: profileManagerPlus, and the two sub-managers taken from it. Every public call first runs
 * checkServiceAlive. If no proxy is available, it returns a fixed fallback value instead of
 * throwing.
 */
package android.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.obrovik.usdkplus.IApplicationManager;
import com.obrovik.usdkplus.IDeviceManagerEx;
import com.obrovik.usdkplus.IProfileManagerPlus;

import java.lang.reflect.Method;

public class DeviceManagerEx {
    private ServiceConnection mConnection;
    /**
     * This proxy and deviceManagerEx are obtained from profileManagerPlus. They stay null until a
     * connection succeeds, and the public methods test deviceManagerEx for that.
     */
    private IApplicationManager applicationManagerEx;		
    private IDeviceManagerEx deviceManagerEx;				
    private IProfileManagerPlus profileManagerPlus;			
    /**
     * This is the raw binder that checkServiceAlive probes. It is set by getService or by
     * onServiceConnected.
     */
    private IBinder mIBinder;								
    private IBinder.DeathRecipient mDeathRecipient;			
    /**
     * Holds the context used for binding and unbinding, and the listener told when a bind
     * succeeds. While mContext is null, checkServiceAlive recovers with getService instead of
     * rebinding.
     */
    private Context mContext;								
    private InitListener mListener;							

    /**
     * Only stores the context. Callers must still call bindService before any proxy exists.
     */
    public DeviceManagerEx(Context context) {
        // When the linked service dies, the proxy is dropped and the service is rebound with the
        // saved context and listener. If mContext is null, that rebind does nothing.
        this.mDeathRecipient = new IBinder.DeathRecipient() {
            public void binderDied() {
                if (DeviceManagerEx.this.profileManagerPlus == null) {
                    LogUtil.e("profileManagerPlus is null");
                    return;
                }

                DeviceManagerEx.this.profileManagerPlus.asBinder().unlinkToDeath(DeviceManagerEx.this.mDeathRecipient, 0);
                DeviceManagerEx.this.profileManagerPlus = null;
                LogUtil.d("binderDied");
                Intent it = (new Intent("com.obrovik.usdkplus.profileserviceplus")).setPackage("com.obrovik.usdk.profile");
                DeviceManagerEx.this.bindService(DeviceManagerEx.this.mContext, DeviceManagerEx.this.mListener);
            }
        };
        this.mContext = context;
    }



    public DeviceManagerEx() {
        this.mDeathRecipient = new IBinder.DeathRecipient() {
            public void binderDied() {
                if (DeviceManagerEx.this.profileManagerPlus == null) {
                    LogUtil.e("profileManagerPlus is null");
                    return;
                }

                DeviceManagerEx.this.profileManagerPlus.asBinder().unlinkToDeath(DeviceManagerEx.this.mDeathRecipient, 0);
                DeviceManagerEx.this.profileManagerPlus = null;
                LogUtil.d("binderDied");
                Intent it = (new Intent("com.obrovik.usdkplus.profileserviceplus")).setPackage("com.obrovik.usdk.profile");
                DeviceManagerEx.this.bindService(DeviceManagerEx.this.mContext, DeviceManagerEx.this.mListener);
            }
        };
        // The ServiceManager lookup is used only on API 29 or higher. Below that, a stack trace is
        // printed and every proxy stays null, so all calls return their fallbacks.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            getService();
        } else {
            try {
                throw new Exception("Android 9.0 and below can only be initialized using the DeviceManagerEx(Context context) method");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * A null context is ignored. Any earlier connection is unbound first, so one instance holds
     * only one binding. The proxies are set later, on the main thread, in onServiceConnected.
     */
    public void bindService(Context context, InitListener listener) {
        if (context == null) {
        } else {
            if (this.mConnection != null) {
                try {
                    // Unbinding a connection the system no longer knows throws
                    // IllegalArgumentException. That case is logged and then ignored.
                    this.mContext.unbindService(this.mConnection);
                } catch (IllegalArgumentException e) {
                    LogUtil.e("unbindService " + e);
                }
                this.mConnection = null;
            }
            this.mContext = context;
            this.mListener = listener;
            Intent it = (new Intent("com.obrovik.usdkplus.profileserviceplus")).setPackage("com.obrovik.usdk.profile");
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is started if it is not running.
            this.mContext.bindService(it, this.mConnection = new ServiceConnection() {
                public void onServiceConnected(ComponentName name, IBinder service) {
                    DeviceManagerEx.this.mIBinder = service;

                    try {
                        LogUtil.d("bindService linkToDeath");
                        // Registering for death lets binderDied rebind automatically if the remote
                        // process exits.
                        DeviceManagerEx.this.mIBinder.linkToDeath(DeviceManagerEx.this.mDeathRecipient, 0);
                    } catch (RemoteException e) {
                        LogUtil.e("Unable to linkToDeath" + e);
                    }

                    try {
                        if (DeviceManagerEx.this.mIBinder == null) {
                            LogUtil.e("DeviceManager USDKProfileServicePlus is null");
                            return;
                        }

                        DeviceManagerEx.this.profileManagerPlus = IProfileManagerPlus.Stub.asInterface(DeviceManagerEx.this.mIBinder);
                        if (DeviceManagerEx.this.profileManagerPlus == null) {
                            LogUtil.e("DeviceManager IProfileManagerPlus is null");
                            return;
                        }

                        // The listener gets SUCCESS only after both sub-managers are fetched. Any
                        // exception here means it is never called, and no failure state is
                        // reported.
                        DeviceManagerEx.this.deviceManagerEx = IDeviceManagerEx.Stub.asInterface(DeviceManagerEx.this.profileManagerPlus.getDeviceManagerExIBinder());
                        DeviceManagerEx.this.applicationManagerEx = IApplicationManager.Stub.asInterface(DeviceManagerEx.this.profileManagerPlus.getApplicationManagerIBinder());
                        DeviceManagerEx.this.mListener.onState(InitListener.STATUS.SUCCESS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                public void onServiceDisconnected(ComponentName name) {
                }
            }, 1);
        }

    }

    /**
     * Finds the service binder through reflection, because ServiceManager is not public API. It
     * returns early if the binder or profile proxy is null. If one sub-manager binder is null,
     * that proxy keeps its old value.
     */
    private void getService() {
        try {
            Class serviceManager = Class.forName("android.os.ServiceManager");
            Method getService = serviceManager.getMethod("getService", new Class[]{String.class});
            // The method is static, so the target passed to invoke is not used.
            this.mIBinder = (IBinder)getService.invoke(serviceManager, new Object[]{"USDKPlus"});
            if (this.mIBinder == null) {
                return;
            }

            this.profileManagerPlus = IProfileManagerPlus.Stub.asInterface(this.mIBinder);
            if (this.profileManagerPlus == null) {
                return;
            }

            IBinder deviceMangerAsBinder = this.profileManagerPlus.getDeviceManagerExIBinder();
            if (deviceMangerAsBinder != null) {
                this.deviceManagerEx = IDeviceManagerEx.Stub.asInterface(deviceMangerAsBinder);
            }

            IBinder applicationMangerAsBinder = this.profileManagerPlus.getApplicationManagerIBinder();
            if (applicationMangerAsBinder != null) {
                this.applicationManagerEx = IApplicationManager.Stub.asInterface(applicationMangerAsBinder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Does nothing while the binder is alive. Otherwise it reconnects: with getService when no
     * context was given, or by rebinding when a context and listener exist. Rebinding is
     * asynchronous, so the call that triggered it still works with whatever proxies are set at
     * that moment.
     */
    private void checkServiceAlive() {
        if (this.mIBinder != null && this.mIBinder.isBinderAlive()) {
        } else {
            if (this.mContext == null) {
                LogUtil.e("checkServiceAlive mContext is null getService");
                this.getService();
            } else if (this.mListener != null) {
                LogUtil.e("checkServiceAlive bindService");
                this.bindService(this.mContext, this.mListener);
            } else {
                // Reached when a context exists but no listener has been set. The exception is
                // created only to print a stack trace.
                try {
                    throw new Exception("The 'bindService' method must be called first");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    


    /**
     * Returns the value the service gives for key. It returns "" when the service is unavailable
     * or the remote call fails.
     */
    public String getSystemCongfig(String key) {
        this.checkServiceAlive();
        if (this.deviceManagerEx == null) {
            return "";
        }

        try {
            return this.deviceManagerEx.getSystemCongfig(key);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Forwards the key and value unchanged. It does nothing when not connected, and a
     * RemoteException is only printed.
     */
    public void setSystemConfig(String key,String value) {
        this.checkServiceAlive();
        if (this.deviceManagerEx == null) {
            return;
        }

        try {
            this.deviceManagerEx.setSystemConfig(key,value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes the flag straight to the service. It does nothing when not connected.
     */
    public void controlUSBOnlyMtp(boolean status) {
        this.checkServiceAlive();
        if (this.deviceManagerEx == null) {
            return;
        }

        try {
            this.deviceManagerEx.controlUSBOnlyMtp(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes the flag straight to the service. It does nothing when not connected.
     */
    public void enableMount(boolean status) {
        this.checkServiceAlive();
        if (this.deviceManagerEx == null) {
            return;
        }

        try {
            this.deviceManagerEx.enableMount(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the service's result. Being disconnected and a RemoteException both give false, so
     * false does not show which of these happened.
     */
    public boolean sendSystemBroadcast(Intent intent) {
        this.checkServiceAlive();
        if (this.deviceManagerEx == null) {
            return false;
        } else {
            try {
                return this.deviceManagerEx.sendSystemBroadcast(intent);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
    }


    /**
     * Passes the flag straight to the service. It does nothing when not connected.
     */
    public void controlCamera(boolean status) {
        this.checkServiceAlive();
        if (this.deviceManagerEx == null) {
            return;
        }

        try {
            this.deviceManagerEx.controlCamera(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Hands the intent to the service unchanged. It does nothing when not connected.
     */
    public void setCustomApi(Intent intent) {
        this.checkServiceAlive();
        if (this.deviceManagerEx == null) {
            return;
        }

        try {
            this.deviceManagerEx.setCustomApi(intent);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the service's intent for id. It returns an empty Intent, never null from this layer,
     * when disconnected or when the call fails.
     */
    public Intent getCustomApi(String id) {
        this.checkServiceAlive();
        if (this.deviceManagerEx == null) {
            return new Intent();
        } else {
            try {
                return this.deviceManagerEx.getCustomApi(id);
            } catch (RemoteException e) {
                e.printStackTrace();
                return new Intent();
            }
        }
    }

}
