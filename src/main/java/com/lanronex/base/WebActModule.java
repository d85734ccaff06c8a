/*
 * Same pattern for WebAct: a Dagger Android subcomponent interface plus its abstract
 * AndroidInjector builder.
 */
package com.lanronex.base;

import com.lanronex.base.web.WebAct;

import dagger.android.AndroidInjector;

// WebAct 的注入器及其 Builder
public abstract class WebActModule {

    public interface WebActSubcomponent extends AndroidInjector<WebAct> {
        abstract class WebActSubcomponentBuilder extends AndroidInjector.Builder<WebAct> {
        }
    }
}
