/*
 * Supplies, as a lazy initializer, the VolumeLevel values at indexes one to three, which
 * PrinterAct pairs in order with its three sound level buttons.
 */
package com.norrezo.app.ui.printer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.api.VolumeLevel;

final class SoundLevelsProvider extends Lambda<VolumeLevel[]> implements Function0<VolumeLevel[]> {
  public static final SoundLevelsProvider instance = new SoundLevelsProvider();

  // Every level except the first one
  @Override
  public final VolumeLevel[] invoke() {
    VolumeLevel[] levels = VolumeLevel.values();
    return new VolumeLevel[]{levels[1], levels[2], levels[3]};
  }

  SoundLevelsProvider() {
    super(0);
  }
}
