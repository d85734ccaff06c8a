/*
 * Creates a new AppApi on each invoke. Because it is a no-argument Kotlin function, its shared
 * INSTANCE is given to LazyKt.lazy in PrinterPresenter, so each presenter uses one AppApi.
 */
package com.norrezo.app.ui.printer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.api.AppApi;

final class PrinterNetApiFactory extends Lambda implements Function0 {

        public static final PrinterNetApiFactory INSTANCE;

        @Override
        public Object invoke() { return this.createNetApi(); }

        public final AppApi createNetApi() { return new AppApi(); }

        PrinterNetApiFactory() { super(0); }

        static{ INSTANCE = new PrinterNetApiFactory(); }
}
