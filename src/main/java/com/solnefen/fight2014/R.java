package com.solnefen.fight2014;

public final class R {
}
