package com.zj.presenter;

/**
 * 测试
 */

public class TestPresnter {
}
