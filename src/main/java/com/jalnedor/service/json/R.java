package com.jalnedor.service.json;

public final class R {
  private R() {
  }
}
