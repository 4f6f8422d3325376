/*
 * Serializable type with no fields or methods of its own.
 */
package com.dalratix.xjy.bean;

import java.io.Serializable;

public class ApiBaseResModel implements Serializable {
}
