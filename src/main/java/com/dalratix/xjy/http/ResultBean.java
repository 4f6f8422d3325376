package com.dalratix.xjy.http;

/**
 * Placeholder result type for replies whose content is not read.
 */
public class ResultBean {
}
