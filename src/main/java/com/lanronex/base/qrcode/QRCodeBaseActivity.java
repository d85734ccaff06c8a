/*
 * Base activity for QR scanning that subclasses complete by supplying the QRCodeView and handling
 * results. The view is created lazily through createQRCodeView on first use, registered as
 * delegate in initListeners, and stopped and released across onPause, onStop and onDestroy. Images
 * picked from the gallery are resolved to a file path, decoded off the main thread, and reported
 * through onScanResult or onDecodeError.
 */
package com.lanronex.base.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.lanronex.base.R;
import com.lanronex.base.BaseAct;
import com.lanronex.base.date.UriPathKt;

import java.util.HashMap;

public abstract class QRCodeBaseActivity extends BaseAct implements QRCodeView.Delegate {

    /**
     * Request code matched in onActivityResult to tell gallery picks apart from other results.
     */
    private static final int REQUEST_CODE_CHOOSE_QR_CODE_FROM_GALLERY = 384;
    /**
     * createQRCodeView runs only once, on the first getQRCodeView call; later calls return the
     * same view.
     */
    private final Lazy qrCodeViewLazy = LazyKt.lazy(new QRCodeViewFactory());
    final class QRCodeViewFactory extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return fetchQRCodeView();
        }

        public final QRCodeView fetchQRCodeView() {
            return createQRCodeView();
        }

        QRCodeViewFactory() {
            super(0);
        }
    }

    private final QRCodeView getQRCodeView() {
        return (QRCodeView) qrCodeViewLazy.getValue();
    }

    @Override
    protected void initListeners() {
        // Routes the view's scan callbacks to this activity, which implements QRCodeView.Delegate.
        getQRCodeView().setDelegate(this);
    }

    @Override
    protected void onPause() {
        // Pausing stops recognition but leaves the camera open until onStop.
        getQRCodeView().stopSpot();
        super.onPause();
    }

    @Override
    protected void onStop() {
        getQRCodeView().stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getQRCodeView().onDestroy();
        super.onDestroy();
    }

    public abstract QRCodeView createQRCodeView();
    /* ********* camera related ********* */

    /* (re)starts the scanner */
    public final void startScanning() {
        Log.i("jojo", "启动了吗");
        // All three steps run on each call, so this also recovers after onPause stopped
        // recognition or onStop closed the camera.
        getQRCodeView().startCamera();
        getQRCodeView().showScanRect();
        getQRCodeView().startSpot();
    }

    /* switches the scanner between the QR code and the barcode style */
    public final void setQRCodeStyle(boolean qrCodeStyle) {
        if (qrCodeStyle) {
            getQRCodeView().changeToScanQRCodeStyle();
        } else {
            getQRCodeView().changeToScanBarcodeStyle();
        }
    }

    /* ********* gallery related  ********* */

    /* start gallery to choose image */
    public final void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The chooser limits the pick to openable image content, and the result comes back to
        // onActivityResult with code 384.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_local_img_title_str)),
                REQUEST_CODE_CHOOSE_QR_CODE_FROM_GALLERY);
    }

    /*
     * decode the selected image by the user. This activity result is listened
     * when calling openImagePicker()
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Scanning restarts on every result, including cancelled picks and other request codes,
        // because leaving for the picker took the activity through onPause.
        startScanning();

        if (requestCode == REQUEST_CODE_CHOOSE_QR_CODE_FROM_GALLERY &&
                resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The path is resolved by UriPathKt.getPath; a null result ends processing
                    // without calling onDecodeError.
                    String picturePath = UriPathKt.getPath(uri, this);

                    if (picturePath != null) {
                        // Decoding runs on the io scheduler and the result is delivered on the
                        // main thread, so onScanResult and onDecodeError can touch views.
                        Observable.create(new PathSource(picturePath))
                                .map(PathDecoder.INSTANCE)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) {
                                        handleDecodedContent((String)o);
                                    }

                                    public final void handleDecodedContent(String content) {
                                        Intrinsics.checkExpressionValueIsNotNull(content, "it");
                                        QRCodeBaseActivity.this.onScanResult(content);
                                    }
                                }, new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) {
                                        handleDecodeError((Throwable)o);
                                    }

                                    public final void handleDecodeError(Throwable ignored) {
                                        // The throwable is dropped, so subclasses only learn that
                                        // decoding failed; if the decoder yields null, RxJava's
                                        // map signals a NullPointerException that also arrives
                                        // here.
                                        QRCodeBaseActivity.this.onDecodeError();
                                    }
                                });
                    }
                }
            }
        }
    }

    public abstract void onScanResult(String qrContent);
    public abstract void onDecodeError();
    /**
     * Lazily created id-to-View cache used by findView.
     */
    private HashMap viewCache;

    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A lookup that returns null is stored as null, which reads as absent, so a missing id is
        // searched again on each call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    final  class PathSource implements ObservableOnSubscribe<String> {
        final String path;
        @Override
        public final void subscribe(ObservableEmitter<String> emitter) {
            Intrinsics.checkParameterIsNotNull(emitter, "it");
            // Emits the one path captured at construction; each new subscription emits it again.
            emitter.onNext(path);
        }

        PathSource(String path) {
            this.path = path;
        }
    }

    static final class PathDecoder implements Function<Object, Object> {
        public static final QRCodeBaseActivity.PathDecoder INSTANCE = new QRCodeBaseActivity.PathDecoder();

        @Override
        public Object apply(Object o) {
            return decodePath((String) o);
        }

        public final String decodePath(String path) {
            Intrinsics.checkParameterIsNotNull(path, "it");
            // The decode is synchronous, which is why it runs inside map on the io thread rather
            // than on the main thread.
            return QRCodeDecoder.syncDecodeQRCode(path);
        }

    }
}
