/*
 * Fixed SQL inserts for the area table named by QianDbHelper.AREA_BANK. Every entry is one
 * complete statement with its values written in, and each province row comes before its cities.
 */
package com.app.tools;

import com.rd.tbjf.db.QianDbHelper;

/**
 * Rows of the province and city table that BankAreaDao.resetAreas replays. Provinces have pid
 * "001"; a city's pid is its province's nid.
 */
public class AreaBankSql {

	/**
	 * The column list here fixes the order of the four values in every row below.
	 */
	private static final String INSERT = "insert into " + QianDbHelper.AREA_BANK
			+ " (id, nid, pid, name) values ";

	/**
	 * The ids are unique and run from 1 to 16.
	 */
	public static final String[] STATEMENTS = {
			INSERT + "('1', '110000', '001', '北京市')",
			INSERT + "('2', '110100', '110000', '北京市')",
			INSERT + "('3', '310000', '001', '上海市')",
			INSERT + "('4', '310100', '310000', '上海市')",
			INSERT + "('5', '440000', '001', '广东省')",
			INSERT + "('6', '440100', '440000', '广州市')",
			INSERT + "('7', '440300', '440000', '深圳市')",
			INSERT + "('8', '440400', '440000', '珠海市')",
			INSERT + "('9', '330000', '001', '浙江省')",
			INSERT + "('10', '330100', '330000', '杭州市')",
			INSERT + "('11', '330200', '330000', '宁波市')",
			INSERT + "('12', '330300', '330000', '温州市')",
			INSERT + "('13', '320000', '001', '江苏省')",
			INSERT + "('14', '320100', '320000', '南京市')",
			INSERT + "('15', '320200', '320000', '无锡市')",
			INSERT + "('16', '320500', '320000', '苏州市')",
	};
}
