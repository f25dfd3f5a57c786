// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), which the package registry does not serve.
// Only the members the app calls or implements are present.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera scanner view. Here there is no camera: of the start/stop/spot/flashlight calls only
 * spotting has an effect, and no scan ever arrives by itself. A test hands it a scanned text with
 * {@link #deliverScanResult(String)}.
 */
public abstract class QRCodeView extends FrameLayout {

    /** What the scanner reports to the screen. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
    }

    public void stopCamera() {
        spotting = false;
    }

    /** Starts the camera if needed and starts looking for a code. */
    public void startSpotAndShowRect() {
        spotting = true;
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * Test hook: stands for the camera seeing a code holding result. While spotting, it stops
     * spotting and passes result to Delegate.onScanQRCodeSuccess and returns true; otherwise it
     * returns false.
     */
    public boolean deliverScanResult(String result) {
        if (!spotting || delegate == null) {
            return false;
        }
        spotting = false;
        delegate.onScanQRCodeSuccess(result);
        return true;
    }
}
