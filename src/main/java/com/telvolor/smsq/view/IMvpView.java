/*
 * Generic callback pair through which a presenter reports the outcome of a request to a screen.
 */
package com.telvolor.smsq.view;

/**
 * What a screen gets back from its presenter: tag is the server's Code (1 is success) and flag is
 * the number the caller passed with the request.
 */
public interface IMvpView<T> {
    void callBackSuccess(T result, int tag, int flag);

    void callBackError(T result, Object extra, int tag);
}
