package com.solmetro.plat.bridge.auth;

/**
 * Styles in which OAuth parameters can be located in an HTTP request.
 */
public enum ParameterStyle {
    /** OAuth parameters are transmitted in the HTTP Authorization request header */
    AUTHORIZATION_HEADER,
    /** OAuth parameters are transmitted in the HTTP request body. */
    BODY,
    /** OAuth parameters are transmitted in the HTTP request URL query string. */
    QUERY_STRING;
}
