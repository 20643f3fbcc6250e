package com.jalnedor.service.interceptor;

public final class R {
  private R() {
  }
}
