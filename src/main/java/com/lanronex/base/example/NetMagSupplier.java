/*
 * Function handed to kotlin's lazy so that the presenter's repository is created only on its first
 * use.
 */
package com.lanronex.base.example;

import kotlin.jvm.functions.Function0;

final class NetMagSupplier implements Function0<ExampleRepository> {

    public static final NetMagSupplier INSTANCE = new NetMagSupplier();

    @Override
    public ExampleRepository invoke() {

        return new ExampleRepository();
    }
}
