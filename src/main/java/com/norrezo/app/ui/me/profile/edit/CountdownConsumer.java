/*
 * Countdown tick handler that writes the seconds left out of 60 into the TextView it was built
 * with, once for each Long tick it receives.
 */
package com.norrezo.app.ui.me.profile.edit;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

final class CountdownConsumer<T> implements io.reactivex.functions.Consumer {
	final TextView textView;
	
	@Override public void accept(Object t) throws Exception {
		// Items must be Long ticks; any other type fails this cast with a ClassCastException.
		updateCountdown((Long) t);
	}
	
	public final void updateCountdown(Long it) throws Exception {
		// Tick 15 sets the label to "45".
		RxTextView.text(textView).accept(String.valueOf(60L - it.longValue()));
	}
	
	CountdownConsumer(TextView textView) {
		this.textView = textView;
	}
}
