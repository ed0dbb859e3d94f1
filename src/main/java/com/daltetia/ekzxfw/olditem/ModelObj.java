/*
 * Wraps one arbitrary object in a Serializable holder through its single public field.
 */
package com.daltetia.ekzxfw.olditem;

import java.io.Serializable;

public class ModelObj implements Serializable {
    public Object object;

    public ModelObj(Object obj) {
        this.object = obj;
    }
}
