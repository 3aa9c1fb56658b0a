package com.brivaza.news24.utils;

/**
 * Reports only whether a web-service call succeeded; no response data is passed.
 */
public interface WSCallerVersionListener {
     void onGetResponse(boolean isSuccess);
}
