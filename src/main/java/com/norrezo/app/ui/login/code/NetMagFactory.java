package com.norrezo.app.ui.login.code;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.net.AppNetMag;

/**
 * A single shared instance supplies a new AppNetMag to each lazy delegate that uses it.
 */
final class NetMagFactory extends Lambda implements Function0 {
  public static final NetMagFactory INSTANCE = new NetMagFactory();

  public final AppNetMag createNetService() {
    return new AppNetMag();
  }

  @Override
  public Object invoke() {
    return createNetService();
  }

  NetMagFactory() {
    super(0);
  }
}
