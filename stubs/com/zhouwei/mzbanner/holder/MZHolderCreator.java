/*
 * Stand-in for MZBanner (com.zhouwei.mzbanner), which no registry serves: makes a holder for each
 * banner page. Written from the app's calls.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
