/*
 * Holds four private string fields and declares no methods or constructors.
 */
package com.rd.tbjf.http.bean;

public class MyBalanceItemBean {
private String date;
private String title;
private String money;
private String latestBalance;
}
