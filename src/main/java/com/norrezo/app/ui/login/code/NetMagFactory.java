package com.norrezo.app.ui.login.code;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.api.AppApi;

/**
 * A single shared instance supplies a new AppApi to each lazy delegate that uses it.
 */
final class NetMagFactory extends Lambda implements Function0 {
  public static final NetMagFactory INSTANCE = new NetMagFactory();

  public final AppApi createNetService() {
    return new AppApi();
  }

  @Override
  public Object invoke() {
    return createNetService();
  }

  NetMagFactory() {
    super(0);
  }
}
