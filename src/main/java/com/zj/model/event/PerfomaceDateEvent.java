/*
 * Event carrying a date picked on the performance page as separate year, month and day ints; this
 * class does not fix whether month counts from 0 or 1.
 */
package com.zj.model.event;

/**
 * 业绩页选择的日期
 */
public class PerfomaceDateEvent {

    public int year;
    public int month;
    public int day;

    public PerfomaceDateEvent(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
