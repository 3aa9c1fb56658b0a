package com.brivaza.news24.utils;

/**
 * Reports only whether the store has a newer version than the installed one; no response data is
 * passed.
 */
public interface WSCallerVersionListener {
     void onGetResponse(boolean isNewerVersion);
}
