package com.mj.lint.lintwrapper;

public final class R {
  private R() {}
}
