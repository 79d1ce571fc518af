/*
 * Holds a text recognition result: a success flag, a request id, and recognised words, each with a
 * bounding rectangle and an int angle.
 */
package com.zj.model.bean;

import java.util.List;

public class ImageToTextBean {

    public boolean success;
    public String request_id;
    public List<RetBean> ret;

    public static class RetBean {
        public String word;
        public RectBean rect;

        public static class RectBean {
            public double top;
            public double left;
            public double width;
            public double height;
            public int angle;
        }
    }
}
