/*
 * Scans QR codes and barcodes and hands the decoded text on to the add presenter. Permissions are
 * requested in initListeners through a PmsMag that is built lazily on first use. PmsMag is given
 * two callbacks: one binds the three mode buttons and starts scanning, the other shows a toast
 * with the message it receives. Text that isUrl accepts opens a web screen, and any other text
 * goes to presenter.addByQr. Closing the loading dialog, decode failures and camera errors all
 * call startScanning again. onPrinterAdded ends the screen. The presenter must be assigned before
 * initView runs, because initView attaches to it.
 */
package com.norrezo.app.ui.index.add.qr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanronex.base.ToolbarUtils;
import com.lanronex.base.date.UtilsKt;
import com.lanronex.base.pms.PmsMag;
import com.lanronex.base.qrcode.QRCodeBaseActivity;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.ui.index.add.AddContract;
import com.norrezo.app.ui.web.WebToolBarAct;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class IndexQRActivity extends QRCodeBaseActivity implements AddContract.View {

  /**
   * Created on the first findView call and maps view ids to the views already found. A lookup that
   * returned null is stored too, but get still returns null, so the next call searches again.
   */
  private HashMap viewCache;
  public static final Navigator COMPANION = new Navigator(null);
  /**
   * Assigned from outside before initView. initView, onScanResult, onScanQRCodeSuccess and
   * onDestroy all use it without a null check.
   */
  public AddContract.Presenter presenter;
  /**
   * The PmsMag and both of its callbacks are created on the first getPmsMag call, not when the
   * activity is constructed, so they capture a fully built activity.
   */
  private final Lazy pmsMagLazy;

  public IndexQRActivity() {
    // Supplies the lazy delegate. Both nested callback classes are inner classes so they can call
    // methods on the enclosing activity.
    final class PmsFactory extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        return create();
      }

      public final PmsMag create() {
        final class ScanActions extends Lambda implements Function0 {
          @Override
          public Object invoke() {
            bindScanGroups();
            return Unit.INSTANCE;

          }

          public final void bindScanGroups() {
            // throttleFirst accepts a click and then drops every click for the next 500 ms, so two
            // taps 200 ms apart switch modes only once.
            RxView.clicks(findView(AppResources.ViewIds.zxing_qr_group)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
              @Override
              public final void accept(Object it) {
                // The QR button also restarts scanning, while the bar button only changes the
                // style.
                IndexQRActivity.this.setQRCodeStyle(true);
                IndexQRActivity.this.startScanning();
              }
            });
            RxView.clicks(findView(AppResources.ViewIds.zxing_bar_group)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
              @Override
              public final void accept(Object it) {
                setQRCodeStyle(false);
              }
            });
            RxView.clicks(findView(AppResources.ViewIds.zxing_local_group)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
              @Override
              public final void accept(Object it) {
                openImagePicker();
              }
            });
            // Scanning starts as soon as the three buttons are bound, without waiting for a tap.
            startScanning();
          }

          ScanActions() {
            super(0);
          }
        }

        final class PmsFailedCallback extends Lambda implements Function1 {
          @Override
          public Object invoke(Object message) {
            onFailed((String) message);
            return Unit.INSTANCE;
          }

          public final void onFailed(String it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Goes through the static helper because this callback cannot call the activity's
            // toast method directly.
            IndexQRActivity.showToastFor(IndexQRActivity.this, it);
          }

          PmsFailedCallback() {
            super(1);
          }
        }

        return new PmsMag(IndexQRActivity.this, new ScanActions(), new PmsFailedCallback());
      }

      PmsFactory() {
        super(0);
      }
    }

    // LazyKt.lazy without a mode argument is synchronized, so only one PmsMag is built even if two
    // threads ask for it.
    this.pmsMagLazy = LazyKt.lazy(new PmsFactory());
  }

  // Lets the nested callbacks show a toast on this activity.
  public static final void showToastFor(IndexQRActivity activity, String msg) {
    activity.showToast(msg);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.app_them_color), 0);
  }

  @Override
  protected void initListeners() {
    super.initListeners();
    // The two arrays list the permissions and their display names, which PmsMag receives as a
    // pair.
    this.getPmsMag().requestPermissions(R.array.cm_pms_array, R.array.cm_pms_name_array);
  }

  @Override
  public QRCodeView createQRCodeView() {
    // The cast and the not-null check both depend on zxing_act holding a ZXingView with this id; a
    // missing view throws here.
    ZXingView qrCodeView = (ZXingView) this.findView(AppResources.ViewIds.zxing_view);
    Intrinsics.checkExpressionValueIsNotNull(qrCodeView, "zxing_view");
    return qrCodeView;
  }

  @Override
  public void onScanResult(String msg) {
    Intrinsics.checkParameterIsNotNull(msg, "msg");
    this.presenter.addByQr(msg);
  }

  @Override
  public void onDecodeError() {
    // After a picked image fails to decode, live camera scanning resumes so the screen is not left
    // idle.
    this.showToastById(R.string.zxing_scan_local_error_str);
    this.startScanning();
  }

  @Override
  public void onScanQRCodeSuccess(String msg) {
    // A null result is ignored and does not restart scanning.
    if (msg != null) {
      // This test picks the route: text that isUrl accepts opens WebToolBarAct, and any other text
      // is added through the presenter.
      if (UtilsKt.isUrl(msg)) {
        this.startActivity(WebToolBarAct.companion.createIntent(this, msg));
      } else {
        // The loading dialog is shown before the request. When it closes, the dismissDialog
        // override starts scanning again.
        this.showLoadingDialog();
        presenter.addByQr(msg);
      }
    }
  }

  @Override
  public void onScanQRCodeOpenCameraError() {
    this.showToastById(R.string.zxing_scan_code_error_str);
    this.startScanning();
  }

  @Override
  public void dismissDialog() {
    super.dismissDialog();
    // Every close of the loading dialog resumes scanning, so the camera is active again when the
    // user stays on this screen.
    this.startScanning();
  }

  @Override
  public void onPrinterAdded(String msg) {
    Intrinsics.checkParameterIsNotNull(msg, "msg");
    this.showToast(msg);
    // After a successful add the toast is shown and the scanner closes.
    this.finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.zxing_act;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Attaches first so that callbacks arriving later can reach this view.
    presenter.attach(this);
    String title = this.getString(R.string.index_add_pop_qr_str);
    Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.index_add_pop_qr_str)");
    ToolbarUtils.initToolbar(this, title);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Lets PmsMag track that the activity left the foreground.
    this.getPmsMag().onPause();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    this.getPmsMag().onRestart();
    // Scanning resumes on return only when the permissions are granted, for example after the user
    // comes back from another screen with access allowed.
    if (this.getPmsMag().isGranted()) {
      this.startScanning();
    }
  }

  @Override
  protected void onDestroy() {
    // Detaches before the base teardown so the presenter stops calling back into a destroyed
    // activity.
    presenter.detach();
    super.onDestroy();
  }

  private final PmsMag getPmsMag() {
    return (PmsMag) this.pmsMagLazy.getValue();
  }

  public View findView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  public static final class Navigator {

    private Navigator() {

    }

    public Navigator(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Builds the intent that opens this scanner. The context must be non-null, or the check
     * throws.
     */
    public final Intent createIntent(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      return new Intent(context, IndexQRActivity.class);
    }
  }
}
