package com.norrezo.app.ui.printer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.net.PrinterSoundLevel;

/**
 * Supplies the selectable sound levels for the level buttons.
 */
final class SoundLevelsProvider extends Lambda implements Function0<PrinterSoundLevel[]> {
  public static final SoundLevelsProvider instance = new SoundLevelsProvider();

  // Every level except the first one
  @Override
  public final PrinterSoundLevel[] invoke() {
    PrinterSoundLevel[] levels = PrinterSoundLevel.values();
    return new PrinterSoundLevel[]{levels[1], levels[2], levels[3]};
  }

  SoundLevelsProvider() {
    super(0);
  }
}
