package android.device;

public final class BuildConfig {
	public static final boolean	DEBUG				= true;							
	public static final String	LIBRARY_PACKAGE_NAME= "android.device";
	public static final String	BUILD_TYPE			= "debug";						
}
