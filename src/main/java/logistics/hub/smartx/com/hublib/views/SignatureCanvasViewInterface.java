/*
 * Callbacks that deliver a finished signature, either as a Bitmap or as a Base64 string.
 */
package logistics.hub.smartx.com.hublib.views;

import android.graphics.Bitmap;

@SuppressWarnings("unused")
public interface SignatureCanvasViewInterface {
    void OnSignatureCanvasViewUpAsImage(Bitmap bitmap);
    void OnSignatureCanvasViewUpAsBase64(String base64);
}
