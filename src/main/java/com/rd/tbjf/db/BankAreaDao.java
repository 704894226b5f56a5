/*
 * Caches a bank list and a parent-linked area table in the local SQLite database opened through
 * QianDbHelper. Saving banks replaces the table's contents, and resetting areas wipes that table
 * and refills it from a fixed set of statements. The loaders return each row as a map keyed by
 * column name. Every method opens the database and closes it before returning; cursor is a field
 * that each load reassigns.
 */
package com.rd.tbjf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.tools.AreaBankSql;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 *         描述：缓存Dao
 */
public class BankAreaDao {

    /**
     * Built with the fixed database name, so it always opens at DATABASE_VERSION.
     */
    private QianDbHelper dbHelper;

    private Cursor cursor;

    public BankAreaDao(Context context) {
        super();
        this.dbHelper = new QianDbHelper(context, QianDbHelper.DATABASE_NAME);

    }

    /**
     * An empty list leaves the stored banks untouched rather than clearing them. A non-empty list
     * deletes every row first, so afterwards the table holds only the given entries. A key missing
     * from a map stores null in that column.
     */
    public void saveBanks(List<Map<String, String>> array) {

        if (array.size() > 0) {
            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
            sqLiteDatabase.execSQL("delete from  " + QianDbHelper.BANKTB);
            for (int i = 0; i < array.size(); i++) {
                ContentValues contentValues = new ContentValues();
                Map<String, String> bank = array.get(i);
                contentValues.put("id", bank.get("id"));
                contentValues.put("account", bank.get("account"));
                contentValues.put("bankName", bank.get("bankName"));
                contentValues.put("bankId", bank.get("bankId"));
                sqLiteDatabase.insert(QianDbHelper.BANKTB, null, contentValues);
            }
            sqLiteDatabase.close();
        }
    }

    public List<Map<String, String>> loadBanks() {

        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();

        // There is no selection and no ORDER BY, so every row is returned in an unspecified order.
        // The indexes 0 to 3 read below follow the order of this projection array.
        cursor = sqLiteDatabase.query(QianDbHelper.BANKTB, new String[]{
                        "id", "account", "bankName", "bankId"},
                null, null, null,
                null, null);
        List<Map<String, String>> banks = new ArrayList<>();
        while (cursor.moveToNext()) {
            Map<String, String> map = new HashMap<>();
            map.put("id", cursor.getString(0));
            map.put("account", cursor.getString(1));
            map.put("bankName", cursor.getString(2));
            map.put("bankId", cursor.getString(3));
            banks.add(map);
        }
        cursor.close();
        sqLiteDatabase.close();
        return banks;


    }

    /*
    * 同步省市缓存
    * */
    public void resetAreas() {

        // Clears the area table and then runs AreaBankSql.STATEMENTS in array order, so the table
        // ends up holding only what those statements write.
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from  " + QianDbHelper.AREA_BANK);
        for (int i = 0; i < AreaBankSql.STATEMENTS.length; i++) {
            sqLiteDatabase.execSQL(AreaBankSql.STATEMENTS[i]);

        }
        sqLiteDatabase.close();
    }

    public List<Map<String, String>> loadProvinces() {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();

        // Selects the top-level rows, those whose pid text equals "001". Each row keeps its own
        // pid in the map.
        cursor = sqLiteDatabase.query(QianDbHelper.AREA_BANK, new String[]{
                        "id", "nid", "pid", "name"},
                "pid = ?", new String[]{"001"}, null,
                null, null);
        List<Map<String, String>> areas = new ArrayList<>();
        while (cursor.moveToNext()) {
            Map<String, String> map = new HashMap<>();
            map.put("id", cursor.getString(0));
            map.put("nid", cursor.getString(1));
            map.put("pid", cursor.getString(2));
            map.put("name", cursor.getString(3));
            areas.add(map);
        }
        cursor.close();
        sqLiteDatabase.close();
        return areas;
    }
    public List<Map<String, String>> loadAreasByParent(String pid) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        System.out.println("城市的pid = " + pid);

        // Returns the rows whose pid equals the given value, and an unmatched value yields an
        // empty list. Android rejects a null bind argument, so pid must not be null.
        cursor = sqLiteDatabase.query(QianDbHelper.AREA_BANK, new String[]{
                        "id", "nid", "pid", "name"},
                "pid = ? ", new String[]{pid}, null,
                null, null);
        List<Map<String, String>> areas = new ArrayList<>();
        while (cursor.moveToNext()) {
            Map<String, String> map = new HashMap<>();
            map.put("id", cursor.getString(0));
            map.put("nid", cursor.getString(1));
            map.put("pid", cursor.getString(2));
            map.put("name", cursor.getString(3));
            areas.add(map);
        }
        cursor.close();
        sqLiteDatabase.close();
        return areas;
    }
}
