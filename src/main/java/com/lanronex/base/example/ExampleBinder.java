package com.lanronex.base.example;

public final class ExampleBinder {

    /**
     * Writes the public field directly; must run before initListeners reads pst.
     */
    public static void setPresenter(ExampleAct act, ExampleContract.ExamplePresenter p) {

        act.pst = p;
    }

    public static void setFragment(ExampleAct act, ExampleFgm f) {

        act.fgm = f;
    }
}
