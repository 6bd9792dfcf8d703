/*
 * Public string fields for result, messages, last login and token.
 */
package com.dortevel.catalog.beans;

public class ResponseDetail {
    public String errorMsg;
    public String result;
    public String msg;
    public String last_login;
    public String auth_token;
}
