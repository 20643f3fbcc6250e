package com.jalnedor.service.sp;

public final class R {
  private R() {
  }
}
