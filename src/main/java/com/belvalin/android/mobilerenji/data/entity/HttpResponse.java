package com.belvalin.android.mobilerenji.data.entity;

/**
 * Envelope of every JSON-RPC answer: {"code":"0","result":...,"error":{"message":"..."}}. Code "0"
 * is success; any other code comes with an error message.
 */
public class HttpResponse<T> {

    private String code;
    private T result;
    private Error error;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    /**
     * Only the code decides; a successful envelope may still carry a null result.
     */
    public boolean isSuccessful() {
        return "0".equals(code);
    }

    /**
     * The error part of the envelope. The server fills it when code is not "0".
     */
    public static class Error {

        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
