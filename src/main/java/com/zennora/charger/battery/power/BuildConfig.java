package com.zennora.charger.battery.power;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
