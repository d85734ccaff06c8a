package com.lanronex.base;

/**
 * Base view interface.
 */
public interface BaseView<T> {

    /**
     * Binds the presenter to its view; it is called before any request is made.
     */
    void attach(T view);

    /**
     * Ends the binding; pending work is released here.
     */
    void detach();
}
