/*
 * Marker type for data sources that adds no members to BaseNetItf.
 */
package com.lanronex.base;

import com.lanronex.base.net.BaseNetItf;

public interface BaseDataSource<P> extends BaseNetItf {
}
