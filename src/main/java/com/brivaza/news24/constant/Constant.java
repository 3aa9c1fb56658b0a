/*
 * String constants for the two language values and a loading label.
 */
package com.brivaza.news24.constant;

public class Constant {


    public static final String LANGUAGE_E="english";
    public static final String LANGUAGE_H="hindi";


    //progress

    public static final String EMPTY="Loading";
}
