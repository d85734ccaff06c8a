/*
 * Binds the stored user into the profile rows and drives the avatar change. The avatar dialog
 * either asks PmsMag for camera permissions, whose grant callback opens the camera with a
 * FileProvider output, or opens a content chooser. Either result, request 821 or 820, is cropped
 * by UCrop to a square of at most 300 pixels, and the path of the cropped file goes to
 * presenter.uploadAvatar. AvatarUploadCallback then calls onAvatarUploaded, which shows a toast
 * and reloads the user; ProfileUserCallback calls showUserInfo, which stores and rebinds the user.
 * The presenter must be set before initView attaches it, and it is detached in onDestroy.
 */
package com.norrezo.app.ui.me.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.widget.TextView;


import kotlin.Unit;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanronex.base.ToolbarUtils;
import com.lanronex.base.date.UtilsKt;
import com.lanronex.base.net.NetConfig;
import com.lanronex.base.pms.PmsMag;
import com.yalantis.ucrop.UCrop;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.bean.UserBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.ui.common.CopyMsgDlg;
import com.norrezo.app.ui.common.CopyType;
import com.norrezo.app.ui.me.profile.edit.MeEditProfileAc;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Profile screen: the stored user's avatar, id and API key. Tapping the avatar picks a new one
 * (camera or picture, cropped, then uploaded), the key row copies the key, the password row opens
 * the change-password screen.
 */
public final class MeProfileAct extends AppBaseAct implements MeProfileContract.ProfileView {

    public static final Companion Companion = new Companion();

    /**
     * Set through MeProfileActBinder; initView uses it at once, so it must be set before then.
     */
    public MeProfileContract.ProfilePresenter presenter;

    private final MeEditProfileAvatarDlg avatarDlg = MeEditProfileAvatarDlg.FACTORY.newInstance();

    private final CopyMsgDlg copyMsgDlg = CopyMsgDlg.FACTORY.create();

    /**
     * Asks for the camera permissions; once granted the camera opens, a refusal shows its message.
     */
    private PmsMag pmsMag;

    /**
     * Output of the camera, read back when request 821 returns.
     */
    private Uri pendingPhotoUri;

    @Override
    protected int getLayoutId() {
        return R.layout.me_profile_act;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Attaching comes first, so the presenter has a view before any upload or reload can run.
        presenter.attach(this);
        ToolbarUtils.initToolbar(this, getString(R.string.me_profile_title_str));
        // The first lambda runs once the permissions are granted and opens the camera; the second
        // shows the refusal message as a toast.
        pmsMag = new PmsMag(this, () -> {
            openCamera();
            return Unit.INSTANCE;
        }, msg -> {
            showToast(msg);
            return Unit.INSTANCE;
        });
        // The camera opens only through pmsMag's grant callback, never directly from the dialog.
        avatarDlg.setCameraAction(() -> {
            pmsMag.requestPermissions(R.array.cm_pms_array, R.array.cm_pms_name_array);
            return Unit.INSTANCE;
        });
        avatarDlg.setGalleryAction(() -> {
            openImagePicker();
            return Unit.INSTANCE;
        });
        ((TextView) findCachedViewById(AppResources.ViewIds.me_profile_bar_title_tv)).setText(R.string.me_profile_avatar_title_str);
        ((TextView) findCachedViewById(AppResources.ViewIds.me_profile_id_bar).findViewById(AppResources.ViewIds.me_bar_title_tv)).setText(R.string.me_profile_id_title_str);
        ((TextView) findCachedViewById(AppResources.ViewIds.me_profile_apikey).findViewById(AppResources.ViewIds.me_bar_title_tv)).setText(R.string.me_profile_apikey_title_str);
        ((TextView) findCachedViewById(AppResources.ViewIds.me_profile_pwd_bar).findViewById(AppResources.ViewIds.me_bar_title_tv)).setText(R.string.me_profile_pwd_title_str);
        // Without a stored user, the rows keep only their titles until showUserInfo binds one.
        UserBean user = LocalDataMag.Companion.getINSTANCE().getUser();
        if (user != null) {
            bindUser(user);
        }
    }

    @Override
    protected void initListeners() {
        RxView.clicks(findCachedViewById(AppResources.ViewIds.me_profile_avatar_root)).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(it -> avatarDlg.show(getSupportFragmentManager(), MeEditProfileAvatarDlg.class.getSimpleName()));
        RxView.clicks(findCachedViewById(AppResources.ViewIds.me_profile_apikey)).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(it -> {
                    UserBean user = LocalDataMag.Companion.getINSTANCE().getUser();
                    // When no user or API key is stored, nothing is copied and no dialog is shown.
                    if (user != null && user.getApiKey() != null) {
                        UtilsKt.copyToClipboard(this, user.getApiKey());
                        copyMsgDlg.showWithType(getSupportFragmentManager(), CopyMsgDlg.class.getSimpleName(), CopyType.COPY_API_KEY_TYPE);
                    }
                });
        RxView.clicks(findCachedViewById(AppResources.ViewIds.me_profile_pwd_bar)).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(it -> startActivity(MeEditProfileAc.Companion.createIntent(this, 281)));
    }

    /**
     * Fills the avatar image and the id and API key rows; initView and showUserInfo both use it.
     */
    private void bindUser(UserBean user) {
        ((SimpleDraweeView) findCachedViewById(AppResources.ViewIds.me_profile_avatar_img)).setImageURI(NetConfig.Companion.parseUri(user.getAvatar()), this);
        ((TextView) findCachedViewById(AppResources.ViewIds.me_profile_id_bar).findViewById(AppResources.ViewIds.me_bar_content)).setText(user.getId());
        ((TextView) findCachedViewById(AppResources.ViewIds.me_profile_apikey).findViewById(AppResources.ViewIds.me_bar_content)).setText(user.getApiKey());
    }

    /**
     * The upload's message is shown, then the user is loaded again so the new avatar appears.
     */
    @Override
    public void onAvatarUploaded(String msg) {
        showToast(msg);
        presenter.loadUserInfo();
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        // Saving before binding keeps the stored user in step with what the screen shows, so a
        // later key copy uses the new data.
        LocalDataMag.Companion.getINSTANCE().saveUser(userBean);
        bindUser(userBean);
    }

    private void openImagePicker() {
        Intent choiceIntent = new Intent();
        choiceIntent.setType("image/*");
        choiceIntent.setAction("android.intent.action.GET_CONTENT");
        choiceIntent.addCategory("android.intent.category.OPENABLE");
        // Request code 820 marks the chooser result in onActivityResult.
        startActivityForResult(Intent.createChooser(choiceIntent, getString(R.string.select_local_img_title_str)), 820);
    }

    private void openCamera() {
        Intent photoIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The authority must match a FileProvider entry, or getUriForFile throws; the URI is kept
        // because the camera writes to it and the 821 result reads it back from this field.
        pendingPhotoUri = FileProvider.getUriForFile(this, "com.norrezo.app.fileprovider", createAvatarFile());
        photoIntent.putExtra("output", pendingPhotoUri);
        // The output extra makes the camera write the photo to pendingPhotoUri instead of
        // returning it in the result intent.
        startActivityForResult(photoIntent, 821);
    }

    private File createAvatarFile() {
        // The time in milliseconds makes each file name new, so a crop output never overwrites its
        // own source file.
        return new File(getExternalCacheDir(), "avatar_file_name" + System.currentTimeMillis() + ".jpg");
    }

    // 820: picture chosen, 821: photo taken, UCrop.REQUEST_CROP: UCrop result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result of any request ends here without cropping or uploading.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 820 && data != null) {
            // The chosen picture is cropped to a 1:1 ratio, at most 300 by 300 pixels, into a new
            // cache file; start returns through UCrop.REQUEST_CROP.
            UCrop.of(data.getData(), Uri.fromFile(createAvatarFile())).withAspectRatio(1.0F, 1.0F).withMaxResultSize(300, 300).start(this);
        } else if (requestCode == 821 && pendingPhotoUri != null) {
            // A photo taken with the camera goes through the same crop as a chosen picture.
            UCrop.of(pendingPhotoUri, Uri.fromFile(createAvatarFile())).withAspectRatio(1.0F, 1.0F).withMaxResultSize(300, 300).start(this);
        } else if (requestCode == UCrop.REQUEST_CROP && data != null) {
            Uri output = UCrop.getOutput(data);
            // uploadAvatar takes a file path, so a crop output without a path is dropped.
            if (output != null && output.getPath() != null) {
                presenter.uploadAvatar(output.getPath());
            }
        }
    }

    @Override
    protected void onPause() {
        // PmsMag is told of pause and restart so it can follow the permission flow across the
        // system dialog or settings screen.
        pmsMag.onPause();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        pmsMag.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops late answers from reaching this destroyed screen.
        presenter.detach();
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, MeProfileAct.class);
        }
    }
}
