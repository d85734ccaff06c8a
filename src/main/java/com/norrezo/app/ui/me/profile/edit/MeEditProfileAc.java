/*
 * Serves ten profile and password screens from one activity, picking one by the integer
 * "edit_type" extra in initView. Each case inflates its own ViewStub, with name, email, address
 * and company sharing one common stub, and sets the toolbar title. It then wires click streams
 * throttled to 500 ms whose filters show a toast and drop the tap while a required field is empty,
 * and otherwise hand the field text to the presenter. The presenter answers through the view
 * callbacks, which show toasts, run a 60-second resend countdown on a code button, or start the
 * next screen. Password verification leads to the phone screen (279), code verification leads to
 * forget-password (290), and onDestroy detaches the presenter and stops the countdown.
 */
package com.norrezo.app.ui.me.profile.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lanronex.base.ToolbarUtils;
import com.lanronex.base.net.NetConfig;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.bean.UserBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.ui.main.MainAct;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 编辑用户资料界面，按 edit_type 复用同一界面
 */
public final class MeEditProfileAc extends AppBaseAct implements ProfileEditContract.ProfileEditView {
	
	/**
	 * Holds createIntent so other screens can build the intent for a chosen edit type.
	 */
	public static final Companion Companion  = new Companion();
	
	/**
	 * The type code read in initView; it also picks which screen the forget-password link and the
	 * verification callbacks open next.
	 */
	private int                                          editType;
	/**
	 * Must be set before initView runs, since initView calls attach on it first thing.
	 */
	public ProfileEditContract.ProfileEditPresenter      presenter;
	/**
	 * The single running resend countdown: replaced after each successful send and disposed before
	 * a new one starts and in onDestroy.
	 */
	private        io.reactivex.disposables.Disposable                      countdownDisposable;
	/**
	 * Created lazily by findViewCached and maps a view id to its view.
	 */
	private        HashMap                               viewCache;
	
	public final ProfileEditContract.ProfileEditPresenter getPresenter() {
		return presenter;
	}
	
	@Override protected int getLayoutId() {
		return R.layout.me_edit_profile_act;
	}
	
	@Override protected void initListeners() { //不使用
	}
	
	/**
	 * Every empty-field filter calls this with the not-null message.
	 */
	public static final void showStringToast(MeEditProfileAc activity, int id) {
		activity.showToastById(id);
	}
	
	@Override protected void initView(Bundle state) {
		presenter.attach(this);
		// A missing extra reads as 0, which matches no case, so the default branch throws.
		editType = getIntent().getIntExtra("edit_type", 0);
		final String title;
		switch (editType) {
			// For example, type 280 inflates the common stub with the name hint and uses the name
			// title.
			case 280:
				initNameView();
				title = getString(R.string.me_edit_profile_name_title_str);
				break;
			case 278:
				initEmailView();
				title = getString(R.string.me_edit_profile_email_title_str);
				break;
			case 279:
				initPhoneView();
				title = getString(R.string.me_edit_profile_phone_title_str);
				break;
			case 277:
				initAddressView();
				title = getString(R.string.me_edit_profile_address_title_str);
				break;
			case 281:
				initPwdView();
				title = getString(R.string.me_edit_profile_pwd_title_str);
				break;
			case 276:
				initCompanyView();
				title = getString(R.string.me_edit_profile_company_title_str);
				break;
			case 291:
				initPhoneVerificationView();
				title = getString(R.string.me_edit_profile_phone_verification_title_str);
				break;
			case 290:
				initPwdForgetView();
				title = getString(R.string.me_edit_profile_pwd_forget_title_str);
				break;
			case 289:
				initPwdVerificationView();
				title = getString(R.string.me_edit_profile_pwd_verification_title_str);
				break;
			case 288:
				initAvatarView();
				title = getString(R.string.me_edit_profile_avatar_title_str);
				break;
			default:
				// Writing throw here lets the compiler treat this branch as ending, so title is
				// definitely assigned before the toolbar call; sneakyThrow itself raises the
				// checked exception without initView declaring it.
				throw sneakyThrow(new IllegalAccessException("MeEditProfileAc not this type " + editType));
		}
		// Reached only after a case has assigned title.
		ToolbarUtils.initToolbar(this, title);
	}
	
	/**
	 * 抛出受检异常而无需在方法上声明
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased at run time, so the cast checks nothing and the original Throwable is thrown
		// unchanged.
		throw (T) thrown;
	}
	
	private void initAvatarView() {
		// Only one stub is inflated per activity, and the view inflate returns is the root for
		// every later lookup on this screen.
		final View view = ((ViewStub) findViewById(AppResources.ViewIds.me_edit_profile_avatar_vs)).inflate();
		SimpleDraweeView avatarView = (SimpleDraweeView) view.findViewById(AppResources.ViewIds.me_edit_profile_avatar_img);
		UserBean bean = LocalDataMag.Companion.getINSTANCE().getUser();
		// With no stored user, a null avatar is passed to parseUri.
		avatarView.setImageURI(NetConfig.Companion.parseUri(bean != null ? bean.getAvatar() : null), this);
		RxView.clicks((Button) view.findViewById(AppResources.ViewIds.me_edit_profile_avatar_cm_btn)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(AvatarCameraClickConsumer.INSTANCE);
		RxView.clicks((Button) view.findViewById(AppResources.ViewIds.me_edit_profile_avatar_gl_btn)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(AvatarGalleryClickConsumer.INSTANCE);
	}
	
	private void initPwdView() {
		final View view = ((ViewStub) findViewById(AppResources.ViewIds.me_edit_profile_pwd_vs)).inflate();
		// The filters run in order and the first empty field stops the tap, so at most one toast
		// appears per tap. With old filled and new empty, the second filter toasts and the third
		// never runs.
		RxView.clicks((Button) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_commit_btn))
				.throttleFirst(500L, TimeUnit.MILLISECONDS)
				.filter(it -> {
					EditText oldEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_old_edit);
					// Text is not trimmed, so a field holding only spaces counts as filled.
					boolean empty = oldEdit.getText() == null || oldEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				})
				.filter(it -> {
					EditText newEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_new_edit);
					boolean empty = newEdit.getText() == null || newEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				})
				.filter(it -> {
					EditText renewEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_renew_edit);
					boolean empty = renewEdit.getText() == null || renewEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				}).subscribe(it -> {
					EditText oldPwdEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_old_edit);
					EditText newPwdEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_new_edit);
					EditText renewPwdEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_renew_edit);
					// The three texts go over exactly as typed; no comparison of new and repeated
					// password is made here.
					presenter.changePassword(oldPwdEdit.getText().toString(),
							newPwdEdit.getText().toString(),
							renewPwdEdit.getText().toString());
				});
		TextView tv = (TextView) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_forget_tv);
		// The forget link opens another instance of this activity as type 289, the password
		// verification screen.
		RxView.clicks(tv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(it -> startActivity(MeEditProfileAc.Companion.createIntent(this,
				289)));
	}
	
	private void initPwdVerificationView() {
		final View view = ((ViewStub) findViewById(AppResources.ViewIds.me_edit_profile_pwd_verification_vs)).inflate();
		TextView getBtn = (TextView) view.findViewById(AppResources.ViewIds.me_edit_proile_pwd_verification_recode_tv);
		RxView.clicks(getBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
				.filter(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds
							.me_edit_pwd_verification_phone_phone_edit);
					boolean empty = pEdit.getText() == null || pEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				}).subscribe(it -> {
			// Disabling the button blocks further code requests until onSendCodeResult re-enables
			// it on failure or the countdown finishes.
			getBtn.setEnabled(false);
			EditText phoneEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_pwd_verification_phone_phone_edit);
			// Type 289 tells onSendCodeResult to update this screen's resend button.
			presenter.sendSmsCode(phoneEdit.getText().toString(), 289);
		});
		Button commitBtn = (Button) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_verification_commit_btn);
		RxView.clicks(commitBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
				.filter(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_pwd_verification_phone_phone_edit);
					boolean empty = pEdit.getText() == null || pEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				})
				.filter(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_verification_code_edit);
					boolean empty = pEdit.getText() == null || pEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				})
				.subscribe(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds
							.me_edit_pwd_verification_phone_phone_edit);
					EditText codeEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_verification_code_edit);
					// Success comes back through onCodeVerified, which opens the forget-password
					// screen (290).
					presenter.verifyCode(pEdit.getText().toString(),
							codeEdit.getText().toString());
				});
	}
	
	private void initPwdForgetView() {
		final View view = ((ViewStub) findViewById(AppResources.ViewIds.me_edit_profile_pwd_forget_vs)).inflate();
		Button commitBtn = (Button) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_forget_commit_btn);
		RxView.clicks(commitBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
				.filter(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_forget_new_edit);
					boolean empty = pEdit.getText() == null || pEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				})
				.filter(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_renew_forget_edit);
					boolean empty = pEdit.getText() == null || pEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				})
				.subscribe(it -> {
					EditText newPwdEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_forget_new_edit);
					EditText renewPwdEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_pwd_renew_forget_edit);
					// Both texts are passed as typed; on success onPasswordSet toasts and opens
					// the main screen.
					presenter.setPassword(newPwdEdit.getText().toString(),
							renewPwdEdit.getText().toString());
				});
	}
	
	private void initNameView() {
		final View view = ((ViewStub) findViewById(AppResources.ViewIds.me_edit_profile_common_vs)).inflate();
		EditText valueEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_common_edit);
		// The common stub is shared by name, email, address and company; only the hint and the
		// presenter call differ.
		valueEdit.setHint(getText(R.string.me_edit_profile_name_title_str));
		Button commitBtn = (Button) view.findViewById(AppResources.ViewIds.me_edit_profile_common_btn);
		RxView.clicks(commitBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
				.filter(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_common_edit);
					boolean empty = pEdit.getText() == null || pEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				})
				.subscribe(it -> {
					EditText textEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_common_edit);
					presenter.updateNickName(textEdit.getText().toString());
				});
	}
	
	private void initPhoneView() {
		final View view = ((ViewStub) findViewById(AppResources.ViewIds.me_edit_profile_phone_vs)).inflate();
		TextView getBtn = (TextView) view.findViewById(AppResources.ViewIds.me_edit_proile_phone_recode_tv);
		RxView.clicks(getBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
				.filter(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_phone_phone_edit);
					boolean empty = pEdit.getText() == null || pEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				}).subscribe(it -> {
			EditText phoneEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_phone_phone_edit);
			// Type 279 ties the result to this screen's resend button in onSendCodeResult.
			presenter.sendSmsCode(phoneEdit.getText().toString(), 279);
		});
		Button commitBtn = (Button) view.findViewById(AppResources.ViewIds.me_edit_profile_phone_commit_btn);
		RxView.clicks(commitBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
				.filter(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_phone_phone_edit);
					boolean empty = pEdit.getText() == null || pEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				})
				.filter(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_phone_code_edit);
					boolean empty = pEdit.getText() == null || pEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				})
				.subscribe(it -> {
					EditText phoneEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_phone_phone_edit);
					EditText codeEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_phone_code_edit);
					// Success comes back through onPhoneChanged, which toasts and opens the main
					// screen.
					presenter.changePhone(phoneEdit.getText().toString(), codeEdit.getText().toString());
				});
	}
	
	private void initPhoneVerificationView() {
		final View view = ((ViewStub) findViewById(AppResources.ViewIds.me_edit_profile_phone_verification_vs)).inflate();
		Button btn = (Button) view.findViewById(AppResources.ViewIds.me_edit_profile_phone_verification_btn);
		RxView.clicks(btn).throttleFirst(500, TimeUnit.MILLISECONDS)
				.filter(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_phone_verification_edit);
					boolean empty = pEdit.getText() == null || pEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				})
				.subscribe(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_phone_verification_edit);
					// Success comes back through onPasswordVerified, which opens the phone screen
					// (279).
					presenter.verifyPassword(pEdit.getText().toString());
				});
	}
	
	private void initEmailView() {
		final View view = ((ViewStub) findViewById(AppResources.ViewIds.me_edit_profile_common_vs)).inflate();
		EditText valueEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_common_edit);
		valueEdit.setHint(getText(R.string.me_edit_profile_email_title_str));
		Button commitBtn = (Button) view.findViewById(AppResources.ViewIds.me_edit_profile_common_btn);
		RxView.clicks(commitBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
				.filter(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_common_edit);
					boolean empty = pEdit.getText() == null || pEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				})
				.subscribe(it -> {
					EditText textEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_common_edit);
					presenter.updateEmail(textEdit.getText().toString());
				});
	}
	
	private void initAddressView() {
		final View view = ((ViewStub) findViewById(AppResources.ViewIds.me_edit_profile_common_vs)).inflate();
		EditText valueEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_common_edit);
		valueEdit.setHint(getText(R.string.me_edit_profile_address_title_str));
		Button commitBtn = (Button) view.findViewById(AppResources.ViewIds.me_edit_profile_common_btn);
		RxView.clicks(commitBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
				.filter(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_common_edit);
					boolean empty = pEdit.getText() == null || pEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				})
				.subscribe(it -> {
					EditText textEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_common_edit);
					presenter.updateAddress(textEdit.getText().toString());
				});
	}
	
	private void initCompanyView() {
		final View view = ((ViewStub) findViewById(AppResources.ViewIds.me_edit_profile_common_vs)).inflate();
		EditText valueEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_common_edit);
		// Unlike the other common-stub screens, the hint comes from a separate company edit string
		// instead of the title string.
		valueEdit.setHint(getText(R.string.me_edit_profile_company_edit_str));
		Button commitBtn = (Button) view.findViewById(AppResources.ViewIds.me_edit_profile_common_btn);
		RxView.clicks(commitBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
				.filter(it -> {
					EditText pEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_common_edit);
					boolean empty = pEdit.getText() == null || pEdit.getText().length() == 0;
					if (empty) {
						showStringToast(this, R.string.me_edit_profile_not_null_str);
					}
					return !empty;
				})
				.subscribe(it -> {
					EditText textEdit = (EditText) view.findViewById(AppResources.ViewIds.me_edit_profile_common_edit);
					presenter.updateCompany(textEdit.getText().toString());
				});
	}
	
	@Override public void showToast(String message) {
		// Every message the presenter shows through this method also closes the screen; callbacks
		// that must stay open call super.showToast instead.
		super.showToast(message);
		finish();
	}
	
	@Override public void onSendCodeResult(String message, boolean failed, int type) {
		// Only types 279 and 289 map to a resend button; any other type leaves null and returns
		// with no effect.
		TextView getBtn = null;
		switch (type) {
		case 279:
			// Looked up from the activity through the cache, since the button sits inside
			// whichever stub was inflated.
			getBtn = (TextView) findViewCached(AppResources.ViewIds.me_edit_proile_phone_recode_tv);
			break;
		case 289:
			getBtn = (TextView) findViewCached(AppResources.ViewIds.me_edit_proile_pwd_verification_recode_tv);
			break;
		}
		TextView countdownView = getBtn;
		if (countdownView == null) return;
		// On failure the label and the enabled state come back at once with no countdown, and the
		// message is not shown.
		if (failed) {
			getBtn.setText(getText(R.string.me_edit_profile_pwd_verification_re_code_str));
			getBtn.setEnabled(true);
		} else {
			super.showToast(message);
			// Emits 1..60 once a second with no start delay, on a background scheduler, and
			// delivers on the Android main thread; the label reads 59 down to 0. A resend stops
			// the countdown already running.
			if (countdownDisposable != null) countdownDisposable.dispose();
			// All work happens in doOnNext and doOnComplete, on the main thread after observeOn,
			// so the bare subscribe only starts the flow. Once disposed, doOnComplete never runs
			// for that countdown.
			countdownDisposable = io.reactivex.Flowable.intervalRange(1L, 60L, 0L, 1L, TimeUnit.SECONDS)
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
					.doOnNext(new CountdownConsumer(countdownView))
					.doOnComplete(new CountdownFinishAction(countdownView, this, failed, message))
					.subscribe();
		}
	}
	
	@Override public void onCodeVerified() {
		// Starts a new instance as type 290; this instance is not finished.
		startActivity(MeEditProfileAc.Companion.createIntent(this, 290));
	}
	
	@Override public void onPasswordSet(String message) {
		super.showToast(message);
		// Toasts without finishing, then opens the main screen.
		startActivity(MainAct.Companion.createIntent(this));
	}
	
	@Override public void onPasswordVerified() {
		// Starts a new instance as type 279, the phone-change screen.
		startActivity(MeEditProfileAc.Companion.createIntent(this, 279));
	}
	
	@Override public void onPhoneChanged(String message) {
		super.showToast(message);
		startActivity(MainAct.Companion.createIntent(this));
	}
	
	@Override protected void onDestroy() {
		// Pairs with the attach at the start of initView.
		presenter.detach();
		// Null when no code was ever sent successfully.
		if (countdownDisposable != null) countdownDisposable.dispose();
		super.onDestroy();
	}
	
	public static final class Companion {
		private Companion() {}
		
		/**
		 * type must be one of the codes initView handles, or the new screen throws at start.
		 */
		public final Intent createIntent(Context context, int type) {
			Intent intent = new Intent(context, MeEditProfileAc.class);
			// The key must match the one initView reads, and the type must be a case it handles.
			intent.putExtra("edit_type", type);
			return intent;
		}
	}
	
	public View findViewCached(int viewId) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		// The int id is boxed to an Integer key; a null lookup result is stored but retried next
		// time, since get then returns null.
		View view = (View) this.viewCache.get(viewId);
		if (view == null) {
			view = findViewById(viewId);
			this.viewCache.put(viewId, view);
		}
		return view;
	}
}
