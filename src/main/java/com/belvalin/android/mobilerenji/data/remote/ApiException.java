/*
 * Unchecked error carrying a server or empty-result message to subscribers.
 */
package com.belvalin.android.mobilerenji.data.remote;

public class ApiException extends RuntimeException {

  public ApiException(String message) {
    super(message);
  }
}
