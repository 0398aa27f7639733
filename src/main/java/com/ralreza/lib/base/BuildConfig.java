package com.ralreza.lib.base;

public final class BuildConfig {
}
