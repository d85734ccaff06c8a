/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.zxing.ZXingView), which no registry serves:
 * the scanner view that reads frames with zxing, QR codes in the QR style and one-dimensional
 * bar codes in the bar code style. Written from the app's calls.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;

public class ZXingView extends QRCodeView {

    private static final EnumSet<BarcodeFormat> QR_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);
    private static final EnumSet<BarcodeFormat> BARCODE_FORMATS = EnumSet.of(BarcodeFormat.CODABAR,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.EAN_8,
            BarcodeFormat.EAN_13, BarcodeFormat.ITF, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E);

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processBitmap(Bitmap frame) {
        return QRCodeDecoder.decode(frame, isBarcodeStyle() ? BARCODE_FORMATS : QR_FORMATS);
    }
}
