/*
 * Defines the schema of the four tables and opens the database file through SQLiteOpenHelper,
 * creating the tables when the file is first created. DBHelper uses the table name constants; the
 * column constants repeat the names in the CREATE statements. onUpgrade is empty, so a version
 * change leaves the existing tables as they are.
 */
package com.evsavo.bankdbsapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

public class SqliteHelper extends SQLiteOpenHelper {

    /**
     * These strings must match the literal table names in createTable, which does not use the
     * constants.
     */
    static public final String TB_FORBBIDEN = "db_forbbiden";
    static public final String TB_HOME_NEW = "db_home_new";
    static public final String TB_ADMIN_NEW = "db_admin_new";
    static public final String TB_SECTION_NEW = "db_section_new";

    //id
    static public final String HOME_NEW_ID = "new_id";
    static public final String HOME_LIKE_ID = "like_id";
    static public final String HOME_TOPIC_ID = "topic_id";
    static public final String HOME_NEWS_ID = "news_id";
    static public final String HOME_QUALITY_ID = "quality_id";
    static public final String NOTICE_NOTICE_ID = "notice_notice_id";
    static public final String NOTICE_NEWS_ID = "notice_news_id";

    /**
     * ADMIN_NEWS_ID and ADMIN_TOPIC_ID hold the same strings as the HOME ones because both tables
     * use those column names.
     */
    public static final String ADMIN_REPORT_ID = "report_id";
    public static final String ADMIN_NEWS_ID = "news_id";
    public static final String ADMIN_NOTICE_ID = "notice_id";
    public static final String ADMIN_TOPIC_ID = "topic_id";

    public SqliteHelper(Context context, String name, int version) {
        super(context, name, null, version);
        // Calling getWritableDatabase here opens the file right away on the calling thread, so on
        // a new install onCreate runs inside this constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SQLiteDatabase db = getWritableDatabase();
            db.enableWriteAheadLogging();//支持多线程访问
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create tables
        createTable(db);
    }

    /**
     * IF NOT EXISTS makes each statement harmless if the table exists. db_forbbiden has no key, so
     * repeated pairs are kept; the home and admin tables allow one row per user, the section table
     * one row per (user, section). Ids are stored as text defaulting to '0'.
     */
    private void createTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS db_forbbiden("
                + "post_id text ,"
                + "user_id text "
                + ")";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS db_home_new("
                + "user_id text PRIMARY KEY,"
                + "new_id text DEFAULT '0',"
                + "like_id text DEFAULT '0',"
                + "topic_id text DEFAULT '0',"
                + "news_id text DEFAULT '0',"
                + "quality_id text DEFAULT '0',"
                + "notice_notice_id text DEFAULT '0',"
                + "notice_news_id text DEFAULT '0'"
                + ")";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS db_admin_new("
                + "user_id text PRIMARY KEY,"
                + "report_id text DEFAULT '0',"
                + "news_id text DEFAULT '0',"
                + "notice_id text DEFAULT '0',"
                + "topic_id text DEFAULT '0'"
                + ")";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS db_section_new("
                + "user_id text DEFAULT '0',"
                + "section_id text DEFAULT '0',"
                + "new_id text DEFAULT '0',"
                + "quality_id text DEFAULT '0',"
                + "topic_id text DEFAULT '0',"
                + "news_id text DEFAULT '0',"
                + "PRIMARY KEY (user_id,section_id)"
                + ")";
        db.execSQL(sql);
    }

    /**
     * Empty: for an existing file with a lower stored version, only this runs, not onCreate, so no
     * table is created or changed.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
