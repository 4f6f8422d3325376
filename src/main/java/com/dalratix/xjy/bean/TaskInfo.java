/*
 * Declares an empty serializable bean holding only its version.
 */
package com.dalratix.xjy.bean;

import java.io.Serializable;

public class TaskInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
