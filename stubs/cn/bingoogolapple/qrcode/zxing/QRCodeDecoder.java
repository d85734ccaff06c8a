/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.zxing.QRCodeDecoder), which no registry serves:
 * reads a QR code or bar code from a picture with zxing. Written from the app's calls.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public final class QRCodeDecoder {

    private QRCodeDecoder() {
    }

    /** The text of the code in the picture file, or null when the file holds no readable code. */
    public static String syncDecodeQRCode(String picturePath) {
        return syncDecodeQRCode(BitmapFactory.decodeFile(picturePath));
    }

    /** The text of the code in the bitmap (any format zxing reads), or null when there is none. */
    public static String syncDecodeQRCode(Bitmap bitmap) {
        return decode(bitmap, EnumSet.allOf(BarcodeFormat.class));
    }

    static String decode(Bitmap bitmap, Collection<BarcodeFormat> formats) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        // The local binarizer suits photos; the global one catches plain, evenly lit codes it misses.
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            try {
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
            } catch (ReaderException again) {
                return null;
            }
        }
    }
}
