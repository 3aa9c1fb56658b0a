/*
 * Key names under which Config stores the language and night-mode settings.
 */
package com.brivaza.news24.extra;

public class Details {

    public static final String LANG="lang";
    public static final String NIGHT_MODE="night";


}
