/*
 * Supplies a new IndexAdapter each time it is invoked; IndexFgm uses it to build its adapter
 * lazily.
 */
package com.norrezo.app.ui.index;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AptFactory extends Lambda implements Function0 {
    public static final AptFactory INSTANCE = new AptFactory();

    AptFactory() {
        super(0);
    }

    @Override
    public final IndexAdapter invoke() {
        return new IndexAdapter();
    }
}
