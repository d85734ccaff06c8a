/*
 * Completion step of the resend countdown: once the ticks finish, it puts the resend label back on
 * the code button and enables it again so another code can be requested. The activity is used only
 * to look up that string resource.
 */
package com.norrezo.app.ui.me.profile.edit;

import android.widget.TextView;

import com.norrezo.app.R;

final class CountdownFinishAction implements io.reactivex.functions.Action {
	final TextView         textView;
	final MeEditProfileAc  activity;
	final boolean          failed;
	final String           msg;
	
	CountdownFinishAction(TextView textView, MeEditProfileAc activity, boolean failed, String msg) {
		this.textView = textView;
		this.activity = activity;
		this.failed = failed;
		this.msg = msg;
	}
	
	@Override public final void run() {
		textView.setText(activity.getText(R.string.me_edit_profile_pwd_verification_re_code_str));
		// Re-enabling undoes the disable applied when a code was requested on the password
		// verification screen.
		textView.setEnabled(true);
	}
}
