/*
 * Holds a tag string and the Application for the library, set up through the nested Builder.
 * Create the Builder with both values, change them with its setters if needed, then call build()
 * to copy them into an AppConfig whose fields cannot be changed.
 */
package logistics.hub.smartx.com.hublib.config;

import android.app.Application;

public class AppConfig {
    private final String TAG;
    private final Application application;

    /**
     * Package-private, so outside code obtains instances through Builder.build().
     */
    AppConfig(Builder builder) {
        this.TAG = builder.TAG;
        this.application = builder.application;
    }

    public String getTAG() {
        return TAG;
    }

    public Application getApplication() {
        return application;
    }

    public static class Builder {
        private String TAG;
        private Application application;

        public Builder(String TAG, Application application){
            this.TAG = TAG;
            this.application = application;
        }

        public String getTAG() {
            return TAG;
        }

        public void setTAG(String TAG) {
            this.TAG = TAG;
        }

        public Application getApplication() {
            return application;
        }

        public void setApplication(Application application) {
            this.application = application;
        }

        /**
         * Each call makes a new AppConfig from the builder's current values; later setter calls
         * leave configs already built unchanged.
         */
        public AppConfig build(){
            return new AppConfig(this);
        }
    }
}
