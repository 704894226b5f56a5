/*
 * Holds the featured product's fields exactly as the server sent them, with no parsing or checks.
 */
package com.rd.tbjf.http.bean;

/**
 * The featured product of the home page answer; every value is kept as the server's string.
 */
public class ProductItemBean {
	/**
	 * Every field is a String that starts null. Values that look numeric must be parsed by the
	 * caller, and a field the JSON leaves out reaches its getter as null.
	 */
	private String borrowId;
	private String name;
	private String type;
	private String status;
	private String productStatus;
	private String brType;
	private String isNewHand;
	private String account;
	private String accountYes;
	/**
	 * Callers doing arithmetic need both a null check and a number-format check here, since
	 * nothing in this class converts or validates the text.
	 */
	private String apr;
	private String isday;
	private String timeLimitDay;
	private String timeLimit;
	private String lowestAccount;
	private String tenderTimes;
	private String preSaleTimeDes;
	private String flowCount;
	private String flowMoney;
	private String lastRepayTime;
	private String style;

	public String getBorrowId() {
		return borrowId;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getStatus() {
		return status;
	}

	public String getProductStatus() {
		return productStatus;
	}

	public String getBrType() {
		return brType;
	}

	public String getIsNewHand() {
		return isNewHand;
	}

	public String getAccount() {
		return account;
	}

	public String getAccountYes() {
		return accountYes;
	}

	public String getApr() {
		return apr;
	}

	public String getIsday() {
		return isday;
	}

	public String getTimeLimitDay() {
		return timeLimitDay;
	}

	public String getTimeLimit() {
		return timeLimit;
	}

	public String getLowestAccount() {
		return lowestAccount;
	}

	public String getTenderTimes() {
		return tenderTimes;
	}

	public String getPreSaleTimeDes() {
		return preSaleTimeDes;
	}

	public String getFlowCount() {
		return flowCount;
	}

	public String getFlowMoney() {
		return flowMoney;
	}

	public String getLastRepayTime() {
		return lastRepayTime;
	}

	public String getStyle() {
		return style;
	}
}
