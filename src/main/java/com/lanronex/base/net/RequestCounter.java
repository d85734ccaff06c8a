/*
 * Counts requests starting from one: increment adds one, reset puts the count back to one and
 * returns that value, and getCount reads it.
 */
package com.lanronex.base.net;

public final class RequestCounter {

    private final int initialCount;

    private int count;


    public synchronized final int reset() {
        return count = initialCount;
    }

    public synchronized final void increment() {
        count = count + 1;
    }

    public final int getCount() {
        return this.count;
    }
    public RequestCounter() {
        this.initialCount = 1;
        this.count = this.initialCount;
    }
}
