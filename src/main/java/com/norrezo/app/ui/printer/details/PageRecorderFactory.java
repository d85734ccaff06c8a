package com.norrezo.app.ui.printer.details;

import kotlin.jvm.functions.Function0;

import com.lanronex.base.net.RequestCounter;

/**
 * Creates the page recorder for the lazy presenter field.
 */
final class PageRecorderFactory implements Function0<RequestCounter> {

  /**
   * This single stateless instance is shared; each presenter gets its own recorder, so page state
   * is never shared between screens.
   */
  public static final PageRecorderFactory INSTANCE = new PageRecorderFactory();

  @Override
  public RequestCounter invoke() {
    return new RequestCounter();
  }

}
