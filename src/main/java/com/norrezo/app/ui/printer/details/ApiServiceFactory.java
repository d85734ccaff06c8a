package com.norrezo.app.ui.printer.details;

import kotlin.jvm.functions.Function0;

import com.norrezo.app.api.AppApi;

/**
 * Creates the network manager for the lazy presenter field.
 */
final class ApiServiceFactory implements Function0<AppApi> {

  /**
   * This single stateless instance is shared; every invoke returns a new manager.
   */
  public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

  @Override
  public AppApi invoke() {
    return new AppApi();
  }

}
