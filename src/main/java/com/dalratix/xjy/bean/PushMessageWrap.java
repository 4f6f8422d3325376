/*
 * Type with no fields or methods; an instance carries only its class.
 */
package com.dalratix.xjy.bean;

public class PushMessageWrap {
}
