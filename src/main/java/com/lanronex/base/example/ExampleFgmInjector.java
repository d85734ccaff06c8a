/*
 * Sets the fragment's presenter field; this is the member injection step the factory performs.
 */
package com.lanronex.base.example;

public final class ExampleFgmInjector {

    public static void injectPresenter(
            ExampleFgm instance,
            ExampleContract.ExamplePresenter presenter) {
        instance.pst = presenter;
    }
}
