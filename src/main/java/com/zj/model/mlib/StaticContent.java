/*
 * Bucket names and URL host prefixes, paired in BUCKET_CONFIG, whose row index equals the tag
 * constants. Column 0 is the bucket and column 1 the host that object keys are appended to.
 */
package com.zj.model.mlib;

/**
 * 常量
 */
public class StaticContent {
    public static final String PUBLIC_BUCKET_NAME = "bplan-pic";
    public static final String SECURITY_BUCKET_NAME = "bplan-security-pic";
    public static final String PUBLIC_URL_HOST = "https://public-pic.example/";
    public static final String SECURITY_URL_HOST = "https://security-pic.example/";

    public static final int BUCKET_CONFIT_TAG_PUBLIC = 0;
    public static final int BUCKET_CONFIT_TAG_SECURITY = 1;
    public static final String[][] BUCKET_CONFIG = {
            {PUBLIC_BUCKET_NAME, PUBLIC_URL_HOST},
            {SECURITY_BUCKET_NAME, SECURITY_URL_HOST},
    };
}
