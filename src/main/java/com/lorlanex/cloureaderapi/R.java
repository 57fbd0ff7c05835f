package com.lorlanex.cloureaderapi;

public final class R {
  private R() {
  }

  public static final class string {
    public static int app_name;

    private string() {
    }
  }
}
