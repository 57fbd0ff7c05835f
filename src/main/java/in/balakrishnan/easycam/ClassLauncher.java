/*
 * Starts activities named by a fully qualified class name, loading the class through the context's
 * class loader and launching it with an explicit intent, optionally with extras.
 */
package in.balakrishnan.easycam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ClassLauncher {
    private final Context context;

    public ClassLauncher(Context context) {
        this.context = context;
    }

    public void launchActivity(String activityClass) throws Exception {

        Intent intent = new Intent(context, getActivityClass(activityClass));
        context.startActivity(intent);
    }
    public void launchActivity(String activityClass, Bundle bundle) throws Exception {

        Intent intent = new Intent(context, getActivityClass(activityClass));
        // The bundle's entries are copied into the intent's extras before the start.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private Class<? extends Activity> getActivityClass(String activityClassName) throws Exception {

        // An unknown name makes loadClass throw ClassNotFoundException, which both launch methods
        // pass on.
        ClassLoader classLoader = context.getClassLoader();
        // unchecked: the loaded class is not verified to be an Activity here
        return (Class<? extends Activity>) classLoader.loadClass(activityClassName);
    }

}
