/*
 * Request parameter names, kept as string constants for use as keys in calls.
 */
package com.brivaza.news24.transaction;

public class ParamName {


    public static final String ID = "id";


    public static final String Page_new = "page_name";

    public static final String PAGE_ID = "page_id";

    public static final String Page_comments = "page_comments";
}
