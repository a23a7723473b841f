/*
 * Stores crop life span survey records in one local SQLite table and reads them back or deletes
 * them by row id. The helper creates the table on first open. A caller must call openDB before any
 * insert, query or delete, because those methods use the shared sqliteDBInstance handle instead of
 * opening their own. closeDB releases that handle. Each record is written as one row of string
 * values, listed by id, type and crop name for display, fetched in full by id and type, and
 * removed by id.
 */
package com.fenridor.croplifespan.Activities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DB_eCropLifeBooking extends SQLiteOpenHelper {

    private static final String DBname = "CLS_RECORDS_R_2024";
    private static final String TBNAME_Crop_Life_Span_Data = "crop_life_span_data";

    /**
     * Passed to SQLiteOpenHelper; raising it makes the platform call onUpgrade on devices holding
     * an older database, and onUpgrade has an empty body, so the existing table is left as it was.
     */
    public static final int dbversion = 3;

    /**
     * cur is reassigned by both query methods and handed to the caller, who owns the cursor and
     * closes it.
     */
    Cursor cursor = null, cur = null, cursor1 = null;
    int res = 0, result = 0;

    public static final String COLUMN_ID = "id";
    static final String COL1_District_Name = "District_Name";
    static final String COL2_District_Code = "cr_dist_code";
    static final String COL3_Mandal_Name = "Mandal_Name";
    static final String COL4_Mandal_Code = "cr_mand_code";
    static final String COL5_Village_Name = "Village_Name";
    static final String COL6_Village_Code = "cr_vcode";
    static final String COL7_wbdcode = "wb_dcode";
    static final String COL8_imei_Code = "imei";
    static final String COL9_userid = "userid";
    static final String COL10_longitude = "longitude";
    static final String COL11_latitude = "latitude";
    static final String COL12_cr_year = "cr_year";
    static final String COL13_season = "cr_season";
    static final String COL14_cropcode = "crop_code";
    static final String COL15_cr_stagecode = "cr_stagecode";
    static final String COL16_photo1 = "photo1";
    static final String COL17_photo2 = "photo2";
    static final String COL18_photo3 = "photo3";
    static final String COL19_CLSType = "cls_type";
    static final String COL20_cropname = "cropname";
    static final String COL21_cropstagename = "cropstagename";
    static final String COL22_etl = "etl";
    static final String COL23_intensity = "intensity";
    static final String COL24_crop_sown_ext = "crop_sown_ext";
    static final String COL25_crop_ext_affect = "crop_ext_affect";
    static final String COL26_selectedvcode = "selected_vcode";

    /**
     * Shared handle for every read and write. It is null until openDB and again after closeDB, and
     * the data methods dereference it directly, so they only work between those two calls.
     */
    private SQLiteDatabase sqliteDBInstance = null;

    public DB_eCropLifeBooking(Context context) {
        super(context, DBname, null, dbversion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // create table if not exists makes a repeat run harmless. The three photo columns are
        // declared blob and every other value is text; the district, mandal and village name
        // constants have no column in this table.
        db.execSQL("create table if not exists " + TBNAME_Crop_Life_Span_Data + "("
                +COLUMN_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
                +COL2_District_Code+" text, "
                +COL4_Mandal_Code+" text, "
                +COL6_Village_Code+" text, "
                +COL19_CLSType+" text,"
                +COL9_userid+" text, "
                +COL7_wbdcode+" text, "
                +COL8_imei_Code  +" text, "
                +COL10_longitude  +" text, "
                +COL11_latitude  +" text, "
                +COL13_season  +" text, "
                +COL12_cr_year  +" text, "
                +COL20_cropname+" text, "
                +COL21_cropstagename+" text, "
                +COL14_cropcode+" text, "
                +COL15_cr_stagecode+" text, "
                +COL16_photo1+" blob, "
                +COL17_photo2+" blob, "
                +COL18_photo3+" blob,"
                +COL22_etl+" text,"
                +COL23_intensity+" text,"
                +COL24_crop_sown_ext+" text,"
                +COL25_crop_ext_affect+" text,"
                +COL26_selectedvcode+" text)"
        );

    }

    /**
     * The handle is opened once until closeDB. A later call reuses the open handle whatever writeDB
     * says, so openDB(false) followed by openDB(true) still gives the readable handle.
     */
    public void openDB(boolean writeDB) throws SQLException {
        if (sqliteDBInstance == null) {
            if (writeDB)
                sqliteDBInstance = this.getWritableDatabase();
            else
                sqliteDBInstance = this.getReadableDatabase();
        }
    }

    public void closeDB() {
        if (sqliteDBInstance != null && sqliteDBInstance.isOpen())
            sqliteDBInstance.close();
        // Clearing the field even when the handle was already closed lets the next openDB open a
        // fresh handle instead of reusing a closed one.
        sqliteDBInstance = null;
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 when the insert fails; a null
     * argument is stored as SQL NULL. Arguments map to columns by name, not by table order, e.g.
     * strvscode goes to cr_vcode and strSelectedvcode to selected_vcode.
     */
    public long insertdataofcls(String strdcode, String strmcode, String strvscode, String imeiNo, String strCropId,
                                String strSelectedCropStage, String strLoggedIn, String strLong, String strLat,
                                String strPhoto1, String strPhoto2, String strPhoto3, String activeYear, String activeSeason,
                                String strwbdcode, String strCLSType, String strcropName, String strCropStageName, String stretl,
                                String strintensity, String strcropsownext, String strcropextaffect, String strSelectedvcode) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL2_District_Code, strdcode);
        contentValues.put(COL4_Mandal_Code, strmcode);
        contentValues.put(COL6_Village_Code, strvscode);
        contentValues.put(COL8_imei_Code, imeiNo);
        contentValues.put(COL14_cropcode, strCropId);
        contentValues.put(COL15_cr_stagecode, strSelectedCropStage);
        contentValues.put(COL9_userid, strLoggedIn);
        contentValues.put(COL10_longitude, strLong);
        contentValues.put(COL11_latitude, strLat);
        // The photo values are strings put into blob columns; a column declared blob does no type
        // conversion, so SQLite keeps them as text.
        contentValues.put(COL16_photo1, strPhoto1);
        contentValues.put(COL17_photo2, strPhoto2);
        contentValues.put(COL18_photo3, strPhoto3);
        contentValues.put(COL12_cr_year, activeYear);
        contentValues.put(COL13_season, activeSeason);
        contentValues.put(COL7_wbdcode, strwbdcode);
        contentValues.put(COL19_CLSType, strCLSType);
        contentValues.put(COL20_cropname, strcropName);
        contentValues.put(COL21_cropstagename, strCropStageName);
        contentValues.put(COL22_etl,stretl);
        contentValues.put(COL23_intensity,strintensity);
        contentValues.put(COL24_crop_sown_ext,strcropsownext);
        contentValues.put(COL25_crop_ext_affect,strcropextaffect);
        contentValues.put(COL26_selectedvcode,strSelectedvcode);


        return sqliteDBInstance.insert(TBNAME_Crop_Life_Span_Data, null, contentValues);
    }

    /**
     * Returns id, cls_type and cropname for every row with no filter, in the order SQLite yields
     * them.
     */
    public Cursor toDiplayDownloadedCLSData(){
        String qry = "select "+COLUMN_ID+","+COL19_CLSType+","+COL20_cropname+" from "+TBNAME_Crop_Life_Span_Data;
        cur = sqliteDBInstance.rawQuery(qry, null);
        return cur;
    }
    /**
     * Both values are bound as ? parameters, so a row matches only when its id and cls_type both
     * equal them; String.valueOf on a null argument yields the text "null", which matches no
     * numeric id.
     */
    public Cursor toRetrieveDownloadedCLSData(String strid, String strClsType){
        String qry = "select * from "+TBNAME_Crop_Life_Span_Data+" where "+COLUMN_ID+" = ?"+" and "+COL19_CLSType+" = ?";
        cur = sqliteDBInstance.rawQuery(qry, new String[]{String.valueOf(strid), String.valueOf(strClsType)});
        return cur;
    }

    /**
     * Removes the row whose id is strColid and returns the cursor of the delete statement, which
     * holds no rows. A null id becomes 0, which AUTOINCREMENT ids starting at 1 never match, so
     * nothing is deleted; a non-numeric id throws NumberFormatException.
     */
    public Cursor deleteCLSData(String strColid) {
        int columnId = 0;
        if (strColid == null) {
            columnId = 0;
        } else {
            columnId = Integer.parseInt(strColid);
        }
        // columnId is an int from parseInt, so only an integer can reach the concatenated
        // statement.
        String qry = "delete from "+TBNAME_Crop_Life_Span_Data+" where "+COLUMN_ID+" = "+columnId;
        // the delete runs when the cursor is stepped through by the dump below
        Cursor cur = sqliteDBInstance.rawQuery(qry, null);
        Log.e("Database", DatabaseUtils.dumpCursorToString(cur));
        return cur;
    }
}
