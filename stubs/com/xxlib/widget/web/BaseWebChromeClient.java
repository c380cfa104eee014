/*
 * Stand-in for the maker's web widget library (com.xxlib.widget.web): the base chrome client of
 * its web pages; the platform's own behaviour.
 */
package com.xxlib.widget.web;

import android.webkit.WebChromeClient;

public class BaseWebChromeClient extends WebChromeClient {
}
