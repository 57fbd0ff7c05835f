// Stand-in for the device platform's android.device.InitListener: told when the platform service is bound.
package android.device;

public interface InitListener {
    enum STATUS {SUCCESS}

    void onState(STATUS status);
}
