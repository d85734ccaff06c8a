/*
 * Zero-argument Kotlin function that builds a new AppApi; the presenter hands the shared INSTANCE
 * to LazyKt.lazy, which calls invoke on first use.
 */
package com.norrezo.app.ui.me.profile.edit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.norrezo.app.api.AppApi;

final class NetMagFactory
  extends Lambda
  implements Function0
{
  public static final NetMagFactory INSTANCE = new NetMagFactory();
  
  NetMagFactory()
  {
    super(0);
  }
  
  public final AppApi createNetMag()
  {
    return new AppApi();
  }
  
  @Override
  public Object invoke()
  {
    return createNetMag();
  }
}
