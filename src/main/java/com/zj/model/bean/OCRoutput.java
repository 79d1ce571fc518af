/*
 * Any level may be null if absent, and dataValue is itself a JSON string that needs a second
 * parse.
 */
package com.zj.model.bean;

import java.util.List;

/**
 * 网关OCR返回：outputs[i].outputValue.dataValue为识别结果的json
 */
public class OCRoutput {

    public List<OutputsBean> outputs;

    public static class OutputsBean {
        public OutputValueBean outputValue;
    }

    public static class OutputValueBean {
        public String dataValue;
    }
}
