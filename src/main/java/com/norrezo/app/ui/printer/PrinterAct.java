/*
 * Shows one printer's details and settings, loaded by the id in the launching intent, and sends
 * each change the user makes to the presenter. initView attaches the presenter and initListeners
 * starts the first load. Each loaded bean arrives in showPrinter, which keeps it and rebinds every
 * view and tap handler from it. showResultMessage, pull-to-refresh and onRestart each reload by
 * the same id. A logo change starts in the logo dialog, either through the camera after a
 * permission check or through a file picker, then passes through a square UCrop step and ends in
 * an upload.
 */
package com.norrezo.app.ui.printer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.jakewharton.rxbinding2.view.RxView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lanronex.base.ToolbarUtils;
import com.lanronex.base.pms.PmsMag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yalantis.ucrop.UCrop;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.R;
import com.norrezo.app.bean.PrinterMagBean;
import com.norrezo.app.api.AutoPrintState;
import com.norrezo.app.api.BuzzerType;
import com.norrezo.app.api.PowerState;
import com.norrezo.app.api.VolumeLevel;
import com.norrezo.app.api.SwitchState;
import com.norrezo.app.ui.printer.details.PrinterDetailsAct;
import com.norrezo.app.ui.printer.mag.edit.PrinterMagEditAct;
import com.norrezo.app.ui.printer.mag.edit.PrinterMagEditLogoDlg;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the view for PrinterContract. The presenter field pst is not assigned in this class,
 * so it must be set from outside before initView, which calls attach on it without a check.
 */
public final class PrinterAct extends AppBaseAct implements PrinterContract.View {

  /**
   * Holds createIntent, which stores the id under "printer_id". Every method here reads the id
   * back with that key and a default of 0.
   */
  public static final Companion Companion = new Companion();

  /**
   * Lazy, so the lookups run on first use, after the layout exists. The order of this array
   * decides which volume value each button stands for, because buttons and values are matched by
   * index.
   */
  private final Lazy soundLevelBtnsLazy = LazyKt.lazy(new Function0<Button[]>() {
    @Override
    public Button[] invoke() {
      return new Button[]{(Button) findView(R.id.printer_sound_level_one_btn),
        (Button) findView(R.id.printer_sound_level_two_btn),
        (Button) findView(R.id.printer_sound_level_thr_btn)};
    }
  });

  /**
   * Must have as many entries as the button array: updateSoundLevel loops over this length and
   * indexes the buttons with it, so a longer array would run past the end of the buttons.
   */
  private final Lazy soundLevelValuesLazy = LazyKt.lazy(SoundLevelsProvider.instance);

  /**
   * Built on the first tap that shows it and reused after that, so the three actions are wired
   * only once.
   */
  private final Lazy printerMagEditLogoDlgLazy = LazyKt.lazy(new Function0<PrinterMagEditLogoDlg>() {
    @Override
    public PrinterMagEditLogoDlg invoke() {
      PrinterMagEditLogoDlg dialog = PrinterMagEditLogoDlg.Companion.newInstance();
      // Taking a photo needs the runtime permissions first; the camera opens once they are granted
      dialog.setConfirmAction(new Function0<Unit>() {
        @Override
        public Unit invoke() {
          getPmsMag().requestPermissions(R.array.cm_pms_array, R.array.cm_pms_name_array);
          return Unit.INSTANCE;
        }
      });
      dialog.setGalleryAction(new Function0<Unit>() {
        @Override
        public Unit invoke() {
          openImagePicker();
          return Unit.INSTANCE;
        }
      });
      dialog.setDeleteAction(new Function0<Unit>() {
        @Override
        public Unit invoke() {
          // Reads the field at tap time, so the action uses the bean from the latest load rather
          // than the one current when the dialog was built.
          PrinterMagBean bean = printerMagBean;
          if (bean != null && bean.getMkey() != null && bean.getCode() != null) {
            getPresenter().deletePrinterLogo(bean.getCode(), bean.getMkey());
          } else {
            showToastById(R.string.action_error);
          }
          return Unit.INSTANCE;
        }
      });
      return dialog;
    }
  });

  /**
   * The first callback runs only once the permissions are granted, which is why it opens the
   * camera. The second shows the message string it receives as a toast. onPause and onRestart
   * forward to this object.
   */
  private final Lazy pmsMagLazy = LazyKt.lazy(new Function0<PmsMag>() {
    @Override
    public PmsMag invoke() {
      return new PmsMag(PrinterAct.this, new Function0<Unit>() {
        @Override
        public Unit invoke() {
          openCamera();
          return Unit.INSTANCE;
        }
      }, new Function1<String, Unit>() {
        @Override
        public Unit invoke(String it) {
          showToast(it);
          return Unit.INSTANCE;
        }
      });
    }
  });



  /**
   * Content URI of the file the camera writes into. It is kept from openCamera until the result
   * for request 821, where it becomes the crop source.
   */
  private Uri pendingPhotoUri;

  /**
   * Latest bean passed to showPrinter. It stays null until the first load, which is why the delete
   * action and the crop result check it.
   */
  private PrinterMagBean printerMagBean;

  /**
   * Maps view ids to views for findView. It is created on the first lookup.
   */
  private HashMap viewCache;


  @Override
  protected int getLayoutId() {
    return R.layout.printer_act;
  }

  public PrinterContract.Presenter pst;

  public final PrinterContract.Presenter getPresenter() {
    return pst;
  }

  @Override
  protected void initView(final Bundle savedInstanceState) {
    // Attaches before any load is started, so results always have a view to reach.
    pst.attach(this);

    String printer_title_str = getString(R.string.printer_title_str);
    ToolbarUtils.initToolbar(this,printer_title_str);
  }

  @Override
  protected void initListeners() {
    ((SmartRefreshLayout) findView(R.id.printer_refresh)).setOnRefreshListener(new OnRefreshListener() {
      @Override
      public final void onRefresh(RefreshLayout refreshLayout) {
        // Refreshes by the same id. hideLoading then stops the refresh spinner.
        getPresenter().loadPrinter(getIntent().getIntExtra("printer_id",0));
      }
    });

    // First load. An intent without the id asks for printer 0.
    pst.loadPrinter(getIntent().getIntExtra("printer_id",0));
  }

  @Override
  public void showPrinter(final PrinterMagBean printerMagBean) {

    // These handlers capture the parameter rather than this field, so handlers from an earlier
    // load keep the bean they were made with.
    this.printerMagBean = printerMagBean;

    ((SimpleDraweeView) findView(R.id.printer_snap_img)).setImageURI(com.lanronex.base.net.NetConfig.Companion.parseUri(printerMagBean.getLogo()), this);

    // The image and the update-logo text both open the logo dialog, and only when the printer has
    // a code. throttleFirst passes a tap, then drops further taps for 500 ms, so a double tap
    // shows the dialog once.
    RxView.clicks((SimpleDraweeView) findView(R.id.printer_snap_img)).throttleFirst(500L, TimeUnit.MILLISECONDS)
      .subscribe(new Consumer<Object>() {
        @Override
        public final void accept(Object it) {
          if (printerMagBean.getCode() != null) {
            getPrinterMagEditLogoDlg().show(getSupportFragmentManager(), PrinterMagEditLogoDlg.class.getSimpleName());
          }
        }
      });

    RxView.clicks((TextView) findView(R.id.printer_update_logo_tv)).throttleFirst(500L, TimeUnit.MILLISECONDS)
      .subscribe( new Consumer<Object>() {
        @Override
        public final void accept(Object it) {
          if (printerMagBean.getCode() != null) {
            getPrinterMagEditLogoDlg().show(getSupportFragmentManager(), PrinterMagEditLogoDlg.class.getSimpleName());
          }
        }
      });

    ((TextView) findView(R.id.printer_name_tv)).setText(getString(R.string.printer_name_str,
      printerMagBean.getName() != null ? printerMagBean.getName() : getText(R.string.printer_null_value_str)));

    // The name editor receives the current name, or the null-value text when there is none.
    RxView.clicks((TextView)findView(R.id.printer_name_tv)).throttleFirst(500L,TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
      @Override
      public final void accept(Object it) {
        startActivity(PrinterMagEditAct.Companion.createNameIntent(PrinterAct.this,
          getIntent().getIntExtra("printer_id",0), printerMagBean.getName()!=null ? printerMagBean.getName() : getString(R.string.printer_null_value_str)
          ));
      }
    });

    ((TextView) findView(R.id.printer_id_tv)).setText(getString(R.string.printer_id_str, printerMagBean.getCode() != null ? printerMagBean.getCode() : getText(R.string.printer_null_value_str)));

    ((TextView) findView(R.id.printer_key_show_tv)).setSelected(true);
    // The key is marked selected just before this check, so each load starts with the key masked.
    // Selected means masked, and the toggle text then offers to show it.
    if (((TextView) findView(R.id.printer_key_show_tv)).isSelected()) {
      ((TextView) findView(R.id.printer_key_tv)).setText(getString(R.string.printer_keys_str,getText(R.string.printer_keys_hind_str)));
      ((TextView) findView(R.id.printer_key_show_tv)).setText(getText(R.string.printer_key_show_title_str));
    } else {
      ((TextView) findView(R.id.printer_key_tv)).setText(getString(R.string.printer_keys_str,
        printerMagBean.getMkey() == null ? getText(R.string.printer_null_value_str) : printerMagBean.getMkey()
        ));

      ((TextView) findView(R.id.printer_key_show_tv)).setText(getText(R.string.printer_key_hind_title_str));
    }

    ((TextView) findView(R.id.printer_week_print_tv)).setText(getString(R.string.pinter_print_str,
      printerMagBean.getWeekPrint() == null ? "0" : printerMagBean.getWeekPrint()));

    ((TextView) findView(R.id.printer_today_print_tv)).setText(getString(R.string.pinter_print_str,
      printerMagBean.getTodayPrint() == null ? "0" : printerMagBean.getTodayPrint()));

    ((TextView) findView(R.id.printer_no_print_tv)).setText(getString(R.string.pinter_print_str,
      printerMagBean.getTodayNotPrint() == null ? "0" : printerMagBean.getTodayNotPrint()));

    // Toggles between showing the key and hiding it
    RxView.clicks((TextView) findView(R.id.printer_key_show_tv)).throttleFirst(500L,TimeUnit.MILLISECONDS).map(new Function<Object,Boolean>(){
      // Flips the selected state and passes the new state on. For example, a masked key (selected)
      // becomes unselected, so the subscriber takes the else branch and writes the real key, or
      // the null-value text.
      @Override
      public final Boolean apply(Object it) {
        TextView printer_key_show_tv = (TextView) findView(R.id.printer_key_show_tv);
        printer_key_show_tv.setSelected(!printer_key_show_tv.isSelected());
        return Boolean.valueOf(printer_key_show_tv.isSelected());
      }
    }).subscribe(new Consumer<Boolean>() {
      @Override
      public final void accept(Boolean it) {
        if (it) {
          ((TextView) findView(R.id.printer_key_tv)).setText(getString(R.string.printer_keys_str, getText(R.string.printer_keys_hind_str)));
          ((TextView) findView(R.id.printer_key_show_tv)).setText(getText(R.string.printer_key_show_title_str));
        } else {
          ((TextView) findView(R.id.printer_key_tv)).setText(getString(R.string.printer_keys_str,
            printerMagBean.getMkey()==null ? getText(R.string.printer_null_value_str) : printerMagBean.getMkey()
          ));
          ((TextView) findView(R.id.printer_key_show_tv)).setText(getText(R.string.printer_key_hind_title_str));
        }
      }
    });

    // The tap comes from whichever view the group references, since groupClicks merges them.
    groupClicks((Group) findView(R.id.printer_details_group)).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object it) {
                    startActivity(PrinterDetailsAct.Companion.newIntent(PrinterAct.this,
                      getIntent().getIntExtra("printer_id",0)));
                }
            });

    groupClicks((Group) findView(R.id.printer_cancel_no_print_group)).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object it) {
                  // Cancels the unprinted orders for this printer id.
                  getPresenter().cancelAllOrders(getIntent().getIntExtra("printer_id",0));
                }
            });

    ((TextView) findView(R.id.printer_print_max_tv)).setText(printerMagBean.getPrintMax() == null ? "0" : printerMagBean.getPrintMax());

    groupClicks((Group) findView(R.id.printer_number_print_group)).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object it) {
                    startActivity(PrinterMagEditAct.Companion.createMaxIntent(PrinterAct.this,
                      getIntent().getIntExtra("printer_id",0)));
                }
            });

    groupClicks((Group) findView(R.id.printer_input_print_group)).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object it) {
                    startActivity(PrinterMagEditAct.Companion.createInputIntent(PrinterAct.this,
                      getIntent().getIntExtra("printer_id",0)));
                }
            });

    ((Switch) findView(R.id.printer_commit_print_switch)).setChecked((printerMagBean.getOrderCommit() != null ? printerMagBean.getOrderCommit() :
      AutoPrintState.CLOSE.getState()) == AutoPrintState.OPEN.getState()
      );

    // This switch reacts to clicks rather than to checked changes, so the setChecked call above
    // never sends a request. A request goes out only when the bean has both key and code.
    RxView.clicks((Switch)findView(R.id.printer_commit_print_switch)).throttleFirst(500L, TimeUnit.MILLISECONDS)
      .subscribe(new Consumer<Object>() {
        @Override
        public final void accept(Object it) {
          if (printerMagBean.getMkey() != null && printerMagBean.getCode() != null) {
            getPresenter().toggleAutoPrint(printerMagBean.getMkey(), printerMagBean.getCode());
          }
        }
      });

    // The listener of the last load would otherwise answer this setChecked with a request
    ((Switch) findView(R.id.printer_key_print_switch)).setOnCheckedChangeListener(null);
    ((Switch) findView(R.id.printer_key_print_switch)).setChecked((printerMagBean.getKeyPrint() != null ? printerMagBean.getKeyPrint() :
      SwitchState.CLOSE.getState()) == SwitchState.OPEN.getState()
      );

    ((Switch) findView(R.id.printer_key_print_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Needs both key and code. Without them the switch still flips on screen, but nothing is
        // sent.
        if (printerMagBean.getMkey() != null && printerMagBean.getCode() != null) {
          getPresenter().setKeyPrint(getIntent().getIntExtra("printer_id",0),
            printerMagBean.getCode(), printerMagBean.getMkey(),
            (checked ? SwitchState.OPEN : SwitchState.CLOSE).getState()
            );
        }
      }
    });

    // With no sound type in the bean, horn counts as the type, so horn shows as selected and bee
    // does not. A type equal to neither leaves both unselected.
    Button printer_sound_bee_tv = (Button) findView(R.id.printer_sound_bee_tv);
    printer_sound_bee_tv.setSelected(
      (printerMagBean.getSoundPlayer() != null ? printerMagBean.getSoundPlayer() : BuzzerType.HORN.getType()) == BuzzerType.BEE.getType()
      );

    Button printer_sound_horn_tv = (Button) findView(R.id.printer_sound_horn_tv);
    printer_sound_horn_tv.setSelected(
      (printerMagBean.getSoundPlayer() != null ? printerMagBean.getSoundPlayer() : BuzzerType.HORN.getType()) == BuzzerType.HORN.getType()
      );

    // The buzzer buttons only send the request. Their selected state changes only when showPrinter
    // runs again.
    RxView.clicks((Button)findView(R.id.printer_sound_bee_tv)).throttleFirst(500L, TimeUnit.MILLISECONDS)
      .subscribe(new Consumer<Object>() {
        @Override
        public final void accept(Object it) {
          String printerCode = printerMagBean.getCode();
          if (printerCode != null) {
            getPresenter().setBuzzer(getIntent().getIntExtra("printer_id",0), printerCode, BuzzerType.BEE.getType());
          }
        }
      });

    RxView.clicks((Button)findView(R.id.printer_sound_horn_tv)).throttleFirst(500L, TimeUnit.MILLISECONDS)
      .subscribe(new Consumer<Object>() {
        @Override
        public final void accept(Object it) {

          String printerCode = printerMagBean.getCode();

          if (printerCode!= null) {
            getPresenter().setBuzzer(getIntent().getIntExtra("printer_id",0), printerCode, BuzzerType.HORN.getType());
          }
        }
      });

    ((Switch) findView(R.id.printer_sound_open_switch)).setOnCheckedChangeListener(null);
    ((Switch) findView(R.id.printer_sound_open_switch)).setChecked(
      (printerMagBean.getSoundLevel() != null ? printerMagBean.getSoundLevel() : PowerState.CLOSE.getState())
        >= PowerState.OPEN.getState()
      );

    ((Switch) findView(R.id.printer_sound_open_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Turning the switch on asks for volume level ONE and turning it off asks for OFF. When
      // loading, any level at or above the open state shows as on.
      @Override
      public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        String printerCode = printerMagBean.getCode();
        if (printerCode!= null) {
          getPresenter().setVolume(getIntent().getIntExtra("printer_id",0),
            printerCode, (checked ? VolumeLevel.ONE : VolumeLevel.OFF).getLevel());
        }

      }
    });

    // Subscribes one click stream for each level button.
    int len = getSoundLevelBtns().length ;

    for (int item = 0; item < len; ++item) {
      // Final copy of the loop index so the inner class can read it.
      final int index = item;

      RxView.clicks(getSoundLevelBtns()[item]).throttleFirst(500L,TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public final void accept(Object it) {
            String printerCode = printerMagBean.getCode() ;
            if (printerCode != null) {
              getPresenter().setVolume(getIntent().getIntExtra("printer_id",0),
                printerCode, getSoundLevelValues()[index].getLevel());
            }
            // Unlike the buzzer buttons, the level buttons update their selection at once, even
            // when the printer has no code and no request is sent.
            updateSoundLevel(getSoundLevelValues()[index].getLevel());
          }
        });
    }

    // A missing level counts as 0. Only a button whose value has level 0 or less is then selected.
    updateSoundLevel(printerMagBean.getSoundLevel() != null ? printerMagBean.getSoundLevel() : 0);
  }

  // Selects every level button up to the given level
  private final void updateSoundLevel(int level) {
    // Fills the buttons like a bar. For example, if the button levels are a < b < c and the given
    // level equals b, the first two buttons are selected and the third is not.
    int len = this.getSoundLevelValues().length;
    for (int item = 0; item < len; ++item) {
      Button button = getSoundLevelBtns()[item];
      button.setSelected(level >= getSoundLevelValues()[item].getLevel());
    }

  }

  // A Group never takes taps itself: the taps on the views it references stand for its clicks
  private io.reactivex.Observable<Object> groupClicks(Group group) {
    // Builds one click stream for each id the Group references and merges them, so a tap on any of
    // those views is emitted.
    java.util.List<io.reactivex.Observable<Object>> clicks = new java.util.ArrayList<>();
    for (int id : group.getReferencedIds()) {
      clicks.add(RxView.clicks(findViewById(id)));
    }
    return io.reactivex.Observable.merge(clicks);
  }

  private final void openImagePicker() {
    Intent choiceIntent = new Intent();
    choiceIntent.setType("image/*");
    choiceIntent.setAction("android.intent.action.GET_CONTENT");
    choiceIntent.addCategory("android.intent.category.OPENABLE");
    choiceIntent = Intent.createChooser(choiceIntent, this.getString(R.string.select_local_img_title_str));
    // Request 820 comes back to onActivityResult, which then starts the crop on the picked image.
    this.startActivityForResult(choiceIntent, 820);
  }


  /**
   * Runs only from the PmsMag grant callback, so the camera is started with the permissions
   * already held.
   */
  private final void openCamera() {
    Intent photoIntent = new Intent("android.media.action.IMAGE_CAPTURE");
    File logoCacheFile = createLogoFile();

      // The authority string must match a FileProvider declared in the manifest, or getUriForFile
      // fails.
      pendingPhotoUri = FileProvider.getUriForFile(this, "com.norrezo.app.fileprovider", logoCacheFile);
    // "output" is the extra that tells the camera app where to write the full-size photo, which is
    // why the result handler uses pendingPhotoUri instead of the returned data.
    photoIntent.putExtra("output", pendingPhotoUri);
    this.startActivityForResult(photoIntent, 821);
  }

  private final File createLogoFile() {
    // The timestamp gives each capture and each crop output its own file in the external cache
    // directory.
    return new File(this.getExternalCacheDir(), "logo_file_name" + System.currentTimeMillis() + ".jpg");
  }

  @Override
  public void showResultMessage(String msg) {
    this.showToast(msg);
      // Every result message is followed by a reload, so the screen shows the printer state after
      // the change.
      pst.loadPrinter(getIntent().getIntExtra("printer_id",0));
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
      ((SmartRefreshLayout) findView(R.id.printer_refresh)).finishRefresh();
  }

  // 820: image picked from storage, 821: photo taken with the camera, UCrop.REQUEST_CROP: UCrop result
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Uri output;
    // The picked image is cropped to a square of at most 300 x 300 before upload.
    if (requestCode == 820 && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        // Writes the crop to a fresh cache file. UCrop reports back under UCrop.REQUEST_CROP,
        // which the next branch handles.
        UCrop.of(data.getData(), Uri.fromFile(this.createLogoFile())).withAspectRatio(1.0F, 1.0F).withMaxResultSize(300, 300).start(this);
      }
    } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        output = UCrop.getOutput(data);
        if (output != null) {
          String outputPath = output.getPath();
          if (outputPath != null) {
            PrinterMagBean bean = this.printerMagBean;
            if (bean != null) {
              String printerCode = bean.getCode();
              if (printerCode != null) {
                  // Uploads from the local path of the cropped file. Nothing is sent if no bean
                  // has loaded or the bean has no code.
                  pst.uploadPrinterLogo(getIntent().getIntExtra("printer_id",0), printerCode, outputPath);
              }
            }
          }
        }
      }
    } else if (requestCode == 821 && resultCode == Activity.RESULT_OK) {
      // The camera result carries no image data, so the crop starts from the URI saved in
      // openCamera.
      output = this.pendingPhotoUri;
      if (output != null) {
        UCrop.of(output, Uri.fromFile(this.createLogoFile())).withAspectRatio(1.0F, 1.0F).withMaxResultSize(300, 300).start(this);
      }
    }

  }

  @Override
  protected void onPause() {
    // Forwards the lifecycle to the permission helper before the activity pauses.
    this.getPmsMag().onPause();
    super.onPause();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Reloading on restart shows changes made in the editors opened from this screen once the user
    // comes back.
    this.getPmsMag().onRestart();
      pst.loadPrinter(this.getIntent().getIntExtra("printer_id",0));
  }

  @Override
  protected void onDestroy() {
    // Detaches before the activity is destroyed, so the presenter stops calling back into it.
    pst.detach();
    super.onDestroy();
  }

  private final PmsMag getPmsMag() {
    return (PmsMag)this.pmsMagLazy.getValue();
  }

  private final Button[] getSoundLevelBtns() {
    return (Button[])this.soundLevelBtnsLazy.getValue();
  }

  private final VolumeLevel[] getSoundLevelValues() {
    return (VolumeLevel[])this.soundLevelValuesLazy.getValue();
  }


  private final PrinterMagEditLogoDlg getPrinterMagEditLogoDlg() {
    return (PrinterMagEditLogoDlg)this.printerMagEditLogoDlgLazy.getValue();
  }

  // Looks views up once and keeps them by id
  public View findView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    // A view the layout lacks is stored as null, so it is looked up again on the next call.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  public static final class Companion {

    private Companion() {
    }

    /**
     * Builds the intent that opens this screen for one printer id.
     */
    public final Intent createIntent(Context context, int printerId) {
      Intent intent = new Intent(context, PrinterAct.class);
      intent.putExtra("printer_id", printerId);
      return intent;
    }
  }
}
