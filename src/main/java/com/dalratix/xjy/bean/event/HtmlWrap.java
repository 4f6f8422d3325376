/*
 * Immutable holder for one HTML string; instances come only from getInstance.
 */
package com.dalratix.xjy.bean.event;

public class HtmlWrap {
    public final String html;

    public static HtmlWrap getInstance(String html) {
        return new HtmlWrap(html);
    }

    private HtmlWrap(String html) {
        this.html = html;
    }
}
