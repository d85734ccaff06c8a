/*
 * Dagger factory for the details presenter: create returns one shared factory instance, while get
 * and createPresenter build a new PrinterDetailsPresenterImpl on every call.
 */
package com.norrezo.app.ui.printer.details;

import dagger.internal.Factory;

public final class PrinterDetailsPresenterFactory implements Factory<PrinterDetailsPresenterImpl> {

	private static final PrinterDetailsPresenterFactory INSTANCE = new PrinterDetailsPresenterFactory();

	@Override
	public PrinterDetailsPresenterImpl get() {
		return createPresenter();
	}

	public PrinterDetailsPresenterImpl createPresenter() {
		return new PrinterDetailsPresenterImpl();
	}

	public static PrinterDetailsPresenterFactory create() {
		return INSTANCE;
	}
}
