/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core.QRCodeView), which no registry serves:
 * the scanner view. The camera is a device this stand-in does not drive: start/stop camera, spot
 * and the scan style are kept as state and the scan frame is drawn, but no preview frames come.
 * A frame handed to onPreviewFrame (where a camera's frames would arrive) is decoded for real by
 * the subclass, and a code found while the camera is on and spotting goes to the delegate.
 * Written from the app's calls.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class QRCodeView extends View {

    public interface Delegate {
        /** A code was read (null when a picture held none). */
        void onScanQRCodeSuccess(String result);

        /** The camera could not be opened; this stand-in opens none, so it never reports this. */
        void onScanQRCodeOpenCameraError();
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate delegate;
    private boolean cameraStarted;
    private boolean scanRectShown;
    private boolean spotting;
    private boolean barcodeStyle;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    /** Stopping the camera also ends spotting and takes the scan frame away. */
    public void stopCamera() {
        spotting = false;
        scanRectShown = false;
        cameraStarted = false;
        invalidate();
    }

    public void showScanRect() {
        scanRectShown = true;
        invalidate();
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void changeToScanQRCodeStyle() {
        barcodeStyle = false;
        invalidate();
    }

    public void changeToScanBarcodeStyle() {
        barcodeStyle = true;
        invalidate();
    }

    protected boolean isBarcodeStyle() {
        return barcodeStyle;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * Where the camera's preview frames would arrive. While the camera is on and spotting, the
     * frame is decoded; the first code found stops spotting and goes to the delegate.
     */
    public void onPreviewFrame(Bitmap frame) {
        if (!cameraStarted || !spotting || delegate == null) {
            return;
        }
        String result = processBitmap(frame);
        if (result != null) {
            stopSpot();
            delegate.onScanQRCodeSuccess(result);
        }
    }

    /** Decodes one frame in the current scan style; null when it holds no code. */
    protected abstract String processBitmap(Bitmap frame);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!scanRectShown) {
            return;
        }
        // A square frame for QR codes, a wide low one for bar codes, in the middle of the view.
        float width = barcodeStyle ? getWidth() * 0.8f : Math.min(getWidth(), getHeight()) * 0.6f;
        float height = barcodeStyle ? width / 3 : width;
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        canvas.drawRect(left, top, left + width, top + height, framePaint);
    }
}
