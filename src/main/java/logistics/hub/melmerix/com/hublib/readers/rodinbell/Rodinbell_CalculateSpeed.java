package logistics.hub.melmerix.com.hublib.readers.rodinbell;

public class Rodinbell_CalculateSpeed {

	// calculate the speed of readers at any time.
	public static long mStartTime = 0;
	public static long mTotalTime = 0;
	
}
