package com.belvalin.android.mobilerenji.data.api.exception;

public class ApiException extends RuntimeException {

  /**
   * Holds the envelope's code as parsed by the response converter; the message comes from the
   * envelope's error.
   */
  private int code;

  public ApiException(String message, int code) {
    super(message);
    this.code = code;
  }

  /**
   * The envelope's code, e.g. 2 for the errors the screens show in a blocking dialog.
   */
  public int getCode() {
    return code;
  }
}
