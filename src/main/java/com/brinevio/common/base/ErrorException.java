/*
 * Throwable carrying an error category and an optional message; the string-only constructor marks
 * the error as CUSTOM.
 */
package com.brinevio.common.base;

/**
 * description:  error 异常
 */

public class ErrorException extends Throwable{

    public Error error;
    /**
     * Held in this field rather than passed to Throwable, so getMessage() returns null and callers
     * read this field.
     */
    public String message;

    public ErrorException(String message){
        this.error= Error.CUSTOM;
        this.message= message;
    }

    public ErrorException(Error error){
        this.error= error;
    }

    public ErrorException(Error error, String message){
        this.error= error;
        this.message= message;
    }

    public enum Error{
        NETWORK, SYSTEM, CUSTOM
    }

    public static ErrorException builder(Error error) {
        return new ErrorException(error);
    }

}
