/*
 * The HTTP methods AjaxParams can build; any value other than GET is sent as a POST body.
 */
package com.ww.http.core;

public enum RequestMethod {
    GET, POST
}
