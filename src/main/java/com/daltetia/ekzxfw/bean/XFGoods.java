/*
 * Pairs an MCGoods with a count num and is marked Serializable for Java serialization.
 */
package com.daltetia.ekzxfw.bean;

import com.daltetia.common.proto.MCGoods;

import java.io.Serializable;

public class XFGoods implements Serializable{

    public MCGoods goods;

    public int num = 0;

    public XFGoods(MCGoods goods, int num){

        this.goods = goods;

        this.num = num;

    }
}
