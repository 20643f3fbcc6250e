package com.jalnedor.service.fcss;

public final class R {
  private R() {
  }
}
