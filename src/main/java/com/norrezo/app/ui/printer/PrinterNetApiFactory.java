package com.norrezo.app.ui.printer;

import c.d.a.Function0;
import c.d.b.Lambda;

import com.norrezo.app.api.AppApi;

/**
 * Zero-argument function used by the lazy netMag property; every invoke returns a new AppApi.
 */
final class PrinterNetApiFactory extends Lambda implements Function0 {

        public static final PrinterNetApiFactory INSTANCE;

        @Override
        public Object invoke() { return this.createNetApi(); }

        public final AppApi createNetApi() { return new AppApi(); }

        PrinterNetApiFactory() { super(0); }

        static{ INSTANCE = new PrinterNetApiFactory(); }
}
