/*
 * Unchecked exception type that adds no fields, messages or methods.
 */
package com.belvalin.android.mobilerenji.data.api.exception;

public class ServerException extends RuntimeException {

}
