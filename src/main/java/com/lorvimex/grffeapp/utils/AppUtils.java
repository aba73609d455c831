package com.lorvimex.grffeapp.utils;

import com.grffe.app.R;

import unnamed.ApiCall;

public final class AppUtils {

    /**
     * The error's message (for an HTTP error, the server's), or the generic error text.
     */
    public static String getThrowableErrorMsg(Throwable error) {
        String message = error.getMessage();
        return message != null ? message : MyApplication.getInstance().getString(R.string.error);
    }

    /**
     * The HTTP code of an answer outside 2xx; 0 when no answer came.
     */
    public static int getErrorCode(Throwable error) {
        return error instanceof ApiCall.HttpError ? ((ApiCall.HttpError) error).code : 0;
    }
}
