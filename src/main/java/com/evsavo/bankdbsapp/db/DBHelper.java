/*
 * Gives the app one shared entry point to a local SQLite database that stores, per user, a list of
 * post ids and three tables of latest-seen id strings (home, admin and per section). initDBHelper
 * must run with a Context before any other database method, because each read and write goes
 * through the SqliteHelper it creates; close drops that helper, so later calls need a fresh
 * initDBHelper. The insertOrUpdate methods query for an existing row and then dispatch to the
 * matching update or insert method. The get methods fold the matching row into a NewBean.
 */
package com.evsavo.bankdbsapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evsavo.bankdbsapp.bean.NewBean;

import java.util.ArrayList;
import java.util.List;

public class DBHelper {
    /**
     * Null until initDBHelper runs and again after close; the database methods dereference it with
     * no check, so calling them outside that window throws NullPointerException.
     */
    private SqliteHelper dbHelper;
    static private String DB_NAME = "dbs.db";
    /**
     * Passed to SqliteHelper; SQLiteOpenHelper compares it with the version stored in the file to
     * choose between onCreate, onUpgrade or neither.
     */
    static private int DB_VERSION = 2;

    /**
     * Holder idiom: the JVM loads this nested class, and so builds the single DBHelper, only on
     * the first getInstance call, and class initialization makes that creation thread safe.
     */
    private static class DBHelperInstance {
        private final static DBHelper instance = new DBHelper();
    }

    public static DBHelper getInstance() {
        return DBHelperInstance.instance;
    }

    private DBHelper() {

    }

    /**
     * Only the first call, or the first after close, creates the helper; a Context passed later is
     * ignored. On API 11 and above the SqliteHelper constructor opens the database file at once.
     */
    public void initDBHelper(Context context) {
        if(dbHelper == null) {
            this.dbHelper = new SqliteHelper(context, DB_NAME, DB_VERSION);
        }
    }

    public SqliteHelper getSqliteHelperInstance(){
        return dbHelper;
    }

    /**
     * getWritableDatabase reopens the database if it is not open, then it is closed along with the
     * helper; clearing the field lets initDBHelper build a new one.
     */
    public void close(){
        dbHelper.getWritableDatabase().close();
        dbHelper.close();
        dbHelper = null;
    }

    /**
     * Adds one (post_id, user_id) row, first deleting the whole forbidden table, for all users,
     * when delFlag is true. Delete and insert share one transaction: if execSQL throws,
     * endTransaction in finally rolls back before false is returned. The table has no key, so
     * replace finds no conflict and the same pair can be stored more than once.
     */
    public boolean insertForbbidenList(String post_id,String user_id, boolean delFlag){

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();

        try {
            if(delFlag){
                //先清空数据
                String deleteleSql = "delete from " + SqliteHelper.TB_FORBBIDEN;
                db.execSQL(deleteleSql);
            }
            ContentValues values = new ContentValues();
            values.put("post_id", post_id);
            values.put("user_id", user_id);
            db.replace(SqliteHelper.TB_FORBBIDEN, null, values);
            db.setTransactionSuccessful();
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }finally{
            db.endTransaction();
        }

        return true;
    }

    /**
     * Creates the user's home row with only the given column set; the other id columns take their
     * '0' default. user_id is the primary key, so a second insert for the same user adds no row.
     */
    public boolean insertHomeNew(String user_id, String column, String data){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("user_id", user_id);
            values.put(column, data);
            db.insert(SqliteHelper.TB_HOME_NEW, null, values);
            db.setTransactionSuccessful();
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }finally{
            db.endTransaction();
        }
        return true;
    }

    /**
     * Upsert for one id column: whether the user already has a row decides between updateData and
     * insertHomeNew. Example: the first call for user "7" with new_id = "15" inserts (7, 15, '0',
     * ...); a later call with like_id = "3" updates only like_id. Returns true whatever the
     * delegate did.
     */
    public boolean insertOrUpdateHomeNew(String user_id, String column, String data){

        String sql = "SELECT * FROM " + SqliteHelper.TB_HOME_NEW + " WHERE user_id = ?";
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor rawQuery = db.rawQuery(sql, new String[]{String.valueOf(user_id)});
        // getCount runs the query; any matching row means the update path.
        if(rawQuery != null && rawQuery.getCount() > 0){
            updateData(user_id, column, data);
        }else{
            insertHomeNew(user_id, column, data);
        }
        // The cursor stays open during the write and is closed only afterwards.
        if(rawQuery != null){
            rawQuery.close();
        }
        return true;
    }

    /**
     * column is concatenated into the SQL text and must be a column of db_home_new; only the value
     * and user id are bound. A user with no row matches nothing, so nothing changes. Errors are
     * printed and the transaction rolls back, with no result returned to the caller.
     */
    public void updateData(String user_id, String column, String data) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            String sql = "UPDATE " + SqliteHelper.TB_HOME_NEW + " SET " + column + " = ? WHERE user_id = ?";
            db.execSQL(sql, new Object[]{data, String.valueOf(user_id)});
            db.setTransactionSuccessful();
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            db.endTransaction();
        }
    }

    /**
     * Collects post_id from each forbidden row of the user in cursor order; a user with no rows
     * gives an empty list.
     */
    public List<String> getForbbiden(String user_id) {
        List<String> list = new ArrayList<>();
        String sql = "SELECT * FROM " + SqliteHelper.TB_FORBBIDEN + " WHERE user_id = ?";
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor rawQuery = db.rawQuery(sql, new String[]{String.valueOf(user_id)});
        if(rawQuery != null){
            while(rawQuery.moveToNext()){
                list.add(rawQuery.getString(rawQuery.getColumnIndex("post_id")));
            }
            rawQuery.close();
        }
        return list;
    }

    /**
     * Fills a NewBean from the user's home row; with no row the bean keeps its initial values.
     * user_id is the primary key, so the loop runs at most once.
     */
    public NewBean getHomeNew(String user_id){
        NewBean newBean = new NewBean();
        String sql = "SELECT * FROM " + SqliteHelper.TB_HOME_NEW + " WHERE user_id = ?";
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor rawQuery = db.rawQuery(sql, new String[]{String.valueOf(user_id)});
        if(rawQuery != null){
            while(rawQuery.moveToNext()){
                newBean.setNew_id(rawQuery.getString(rawQuery.getColumnIndex("new_id")));
                newBean.setLike_id(rawQuery.getString(rawQuery.getColumnIndex("like_id")));
                newBean.setNews_id(rawQuery.getString(rawQuery.getColumnIndex("news_id")));
                newBean.setQuality_id(rawQuery.getString(rawQuery.getColumnIndex("quality_id")));
                newBean.setTopic_id(rawQuery.getString(rawQuery.getColumnIndex("topic_id")));
                // Column and setter names differ here: notice_notice_id feeds setNotice_id and
                // notice_news_id feeds setMsg_id.
                newBean.setNotice_id(rawQuery.getString(rawQuery.getColumnIndex("notice_notice_id")));
                newBean.setMsg_id(rawQuery.getString(rawQuery.getColumnIndex("notice_news_id")));
            }
            rawQuery.close();
        }
        return newBean;
    }

    /**
     * Deletes all rows of the named table outside any transaction; the name is concatenated into
     * the SQL, so a name that is not a table makes execSQL throw, which is caught and printed.
     */
    public void clearTableData(String table){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try{
            String sql = "delete  from " + table;
            db.execSQL(sql);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Admin counterpart of insertHomeNew: one row per user_id, and unset columns default to '0'.
     */
    public boolean insertAdminHomeNew(String user_id, String column, String data){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("user_id", user_id);
            values.put(column, data);
            db.insert(SqliteHelper.TB_ADMIN_NEW, null, values);
            db.setTransactionSuccessful();
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }finally{
            db.endTransaction();
        }
        return true;
    }

    /**
     * Same upsert as insertOrUpdateHomeNew against the admin table, and it also returns true in
     * every case.
     */
    public boolean insertOrUpdateAdminNew(String user_id, String column, String data){

        String sql = "SELECT * FROM " + SqliteHelper.TB_ADMIN_NEW + " WHERE user_id = ?";
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor rawQuery = db.rawQuery(sql, new String[]{String.valueOf(user_id)});
        if(rawQuery != null && rawQuery.getCount() > 0){
            updateAdminData(user_id, column, data);
        }else{
            insertAdminHomeNew(user_id, column, data);
        }
        if(rawQuery != null){
            rawQuery.close();
        }
        return true;
    }

    /**
     * As in updateData, column is concatenated into the SQL and must name a column of
     * db_admin_new.
     */
    public void updateAdminData(String user_id, String column, String data) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            String sql = "UPDATE " + SqliteHelper.TB_ADMIN_NEW + " SET " + column + " = ? WHERE user_id = ?";
            db.execSQL(sql, new Object[]{data, String.valueOf(user_id)});
            db.setTransactionSuccessful();
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            db.endTransaction();
        }
    }

    /**
     * Reads only the four admin columns; here the notice_id column feeds setNotice_id, and the
     * other bean fields keep their initial values.
     */
    public NewBean getAdminNew(String user_id){
        NewBean newBean = new NewBean();
        String sql = "SELECT * FROM " + SqliteHelper.TB_ADMIN_NEW + " WHERE user_id = ?";
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor rawQuery = db.rawQuery(sql, new String[]{String.valueOf(user_id)});
        if(rawQuery != null){
            while(rawQuery.moveToNext()){
                newBean.setNews_id(rawQuery.getString(rawQuery.getColumnIndex("news_id")));
                newBean.setNotice_id(rawQuery.getString(rawQuery.getColumnIndex("notice_id")));
                newBean.setTopic_id(rawQuery.getString(rawQuery.getColumnIndex("topic_id")));
                newBean.setReport_id(rawQuery.getString(rawQuery.getColumnIndex("report_id")));
            }
            rawQuery.close();
        }
        return newBean;
    }

    /**
     * Section rows are keyed by (user_id, section_id), so the existence check and the update both
     * filter on both values. Example: user "7" in sections "2" and "5" has two independent rows.
     */
    public boolean insertOrUpdateSectionNew(String user_id, String section_id, String column, String data){
        String sql = "SELECT * FROM " + SqliteHelper.TB_SECTION_NEW + " WHERE user_id = ? AND section_id = ?";
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor rawQuery = db.rawQuery(sql, new String[]{String.valueOf(user_id), String.valueOf(section_id)});
        if(rawQuery != null && rawQuery.getCount() > 0){
            updateSectionData(user_id, section_id, column, data);
        }else{
            insertSectionNew(user_id, section_id, column, data);
        }
        if(rawQuery != null){
            rawQuery.close();
        }
        return true;
    }

    /**
     * Stores both key parts with the one given column; the remaining ids default to '0'.
     */
    public boolean insertSectionNew(String user_id, String section_id, String column, String data){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("user_id", user_id);
            values.put("section_id", section_id);
            values.put(column, data);
            db.insert(SqliteHelper.TB_SECTION_NEW, null, values);
            db.setTransactionSuccessful();
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }finally{
            db.endTransaction();
        }
        return true;
    }

    /**
     * Changes only the row matching both user and section; column is concatenated into the SQL and
     * must name a column of db_section_new.
     */
    public void updateSectionData(String user_id, String section_id, String column, String data) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            String sql = "UPDATE " + SqliteHelper.TB_SECTION_NEW + " SET " + column + " = ? WHERE user_id = ? AND section_id = ?";
            db.execSQL(sql, new Object[]{data, String.valueOf(user_id), String.valueOf(section_id)});
            db.setTransactionSuccessful();
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            db.endTransaction();
        }
    }

    /**
     * Fills new_id, news_id, quality_id and topic_id from the matching section row; other bean
     * fields keep their initial values.
     */
    public NewBean getSectionNew(String user_id, String section_id){
        NewBean newBean = new NewBean();
        String sql = "SELECT * FROM " + SqliteHelper.TB_SECTION_NEW + " WHERE user_id = ? AND section_id = ?";
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor rawQuery = db.rawQuery(sql, new String[]{String.valueOf(user_id), String.valueOf(section_id)});
        if(rawQuery != null){
            while(rawQuery.moveToNext()){
                newBean.setNew_id(rawQuery.getString(rawQuery.getColumnIndex("new_id")));
                newBean.setNews_id(rawQuery.getString(rawQuery.getColumnIndex("news_id")));
                newBean.setQuality_id(rawQuery.getString(rawQuery.getColumnIndex("quality_id")));
                newBean.setTopic_id(rawQuery.getString(rawQuery.getColumnIndex("topic_id")));
            }
            rawQuery.close();
        }
        return newBean;
    }
}
