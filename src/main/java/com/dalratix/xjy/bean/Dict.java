/*
 * Declares an empty bean type with no fields or methods.
 */
package com.dalratix.xjy.bean;

public class Dict {
}
