/*
 * Wraps a single String, which its only constructor sets.
 */
package com.zj.model.bean;

public class DataOther {

    public String data;

    public DataOther(String data){

        this.data = data;
    }
}
