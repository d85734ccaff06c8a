/*
 * Holds the Dagger Android types for injecting ExampleAct: a subcomponent interface and the
 * abstract builder that creates it.
 */
package com.lanronex.base;

import com.lanronex.base.example.ExampleAct;

import dagger.android.AndroidInjector;

// ExampleAct 的注入器及其 Builder
public abstract class ExampleActModule {

    public interface ExampleActSubcomponent extends AndroidInjector<ExampleAct> {

        abstract class ExampleActSubcomponentBuilder extends AndroidInjector.Builder<ExampleAct> {
        }
    }
}
