/*
 * Defines the schema of the local cache database, a bank table and an area table whose columns are
 * all text, and opens it through SQLiteOpenHelper. onCreate builds both tables the first time the
 * file is created. The version-change callback does nothing, so an existing file keeps its tables
 * and rows as they are.
 */
package com.rd.tbjf.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 *
 *         描述：缓存Helper
 */
public class QianDbHelper extends SQLiteOpenHelper {

	public static final String BANKTB = "BankTb";

	public static final String AREA_BANK = "area_bank";

	/**
	 * Each of these arrays holds one statement, and onCreate runs only index 0 of each.
	 */
	public static final String[] CREATE_TABLES_SQL_BANK = {
			"create table " + BANKTB + "(" + "id" + " varchar(20), "
					+ "account varchar(60), " + "bankName varchar(30), "
					+ "bankId varchar(20))",

	};
	public static final String[] CREATE_TABLES_SQL_AREA = {
			"create table " + AREA_BANK + "(" + "id" + " varchar(20), "
					+ "nid varchar(60), " + "pid varchar(30), "
					+ "name varchar(20))",

	};

	/**
	 * Raising this calls onUpgrade on devices that have an older file. Because onUpgrade is empty,
	 * that changes nothing.
	 */
	public static final int DATABASE_VERSION = 2;

	public static final String DATABASE_NAME = "qian.db";

	public QianDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                        int version) {
		super(context, name, factory, version);
	}

	public QianDbHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	/**
	 * Pins the version to DATABASE_VERSION.
	 */
	public QianDbHelper(Context context, String name) {
		this(context, name, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLES_SQL_BANK[0]);
		db.execSQL(CREATE_TABLES_SQL_AREA[0]);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
