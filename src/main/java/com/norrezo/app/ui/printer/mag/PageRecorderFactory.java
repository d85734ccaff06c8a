/*
 * Zero-argument function object that builds a fresh RequestCounter on each invoke;
 * PrinterListPresenter wraps INSTANCE in LazyKt.lazy to get the one page counter its paging
 * requests share.
 */
package com.norrezo.app.ui.printer.mag;

import com.lanronex.base.net.RequestCounter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PageRecorderFactory extends Lambda
        implements Function0
{
    public static final PageRecorderFactory INSTANCE = new PageRecorderFactory();

    PageRecorderFactory()
    {
        super(0);
    }

    @Override
    public Object invoke()
    {
        return createPageRecorder();
    }

    public final RequestCounter createPageRecorder()
    {
        return new RequestCounter();
    }
}
