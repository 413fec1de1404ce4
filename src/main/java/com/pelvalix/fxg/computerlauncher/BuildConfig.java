package com.pelvalix.fxg.computerlauncher;

public final class BuildConfig {
}
