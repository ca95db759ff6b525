// Stand-in for the Facebook SDK (com.facebook.HttpMethod), not served here.
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
