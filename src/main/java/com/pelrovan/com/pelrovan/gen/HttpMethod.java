/*
 * Two bare constants that carry no fields, methods or request logic.
 */
package com.pelrovan.com.pelrovan.gen;

/** The request methods that AdConfigClient sends. */
public enum HttpMethod {
    GET,
    POST
}
