/*
 * Stores the game's persistent values in a local SQLite database of seven small tables: profile,
 * diamonds, level upgrade, design, opponent, stats and time. Each table has an auto-increment id
 * and mostly integer columns, and every table gets the same four operations: insert a row, fetch a
 * row by id as a Cursor, count rows, and update a row by id. onCreate builds the schema the first
 * time the database file is opened, and onUpgrade wipes and rebuilds it when DB_VERSION rises.
 * Column names in the insert and update methods are string literals that must match the constants
 * used in onCreate.
 */
package com.pritario.yatch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseDB extends SQLiteOpenHelper {

    /**
     * File name of the database in the app's private databases directory; changing it means
     * starting from an empty database.
     */
    private static final String DB_NAME = "point_numbers_db";

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open, which drops every
     * table and all data in it.
     */
    private static final int DB_VERSION = 1;

    private static final String PROFILE_TABLE = "info";

    /**
     * These column names are repeated as string literals in insert_profile and update_profile, so
     * a rename must change every place.
     */
    private static final String PID_COLUMN = "id";
    private static final String PNAME_COLUMN = "name";
    private static final String PDP_COLUMN = "dpnum";
    private static final String LEVEL_COLUMN = "level";


    private static final String DIAMONDS_TABLE = "reward";

    private static final String TID_COLUMN = "id";
    private static final String D_COLUMN = "diamonds";



    private static final String UPGRADE_TABLE = "level_upgrade";

    private static final String LID_COLUMN = "id";
    private static final String UPGRADE_COLUMN = "upgrade";
    private static final String REWARD_COLUMN = "rew";


    private static final String DESIGN_TABLE = "design";
    private static final String DID_COLUMN = "id";
    private static final String DICE_COLUMN = "dice";
    private static final String THEME_COLUMN = "theme";



    private static final String OPPONENT_TABLE = "opponent";

    private static final String OID_COLUMN = "id";
    private static final String OPP_COLUMN = "opp";


    private static final String STATS_TABLE = "stats";
    private static final String SID_COLUMN = "id";
    private static final String GAME_PLAYED = "game";
    private static final String GAME_WINS = "wins";
    private static final String MAX_SCORE = "max";
    private static final String GAME_PLAYED_MULTI = "opp_game";
    private static final String GAME_WINS_MULTI = "opp_wins";
    private static final String MAX_SCORE_MULTI = "opp_max";


    private static final String TIME_TABLE = "time";
    private static final String ID_COLUMN = "id";
    private static final String TIME_COLUMN = "hour";

    /**
     * Opening is lazy: the file is created and onCreate runs only on the first getWritableDatabase
     * or getReadableDatabase call, not here.
     */
    public DatabaseDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);

    }

    /**
     * Runs once, when the database file does not exist yet; all seven tables are created in one
     * pass, so the read and count methods can assume every table exists.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT gives the first row id 1 and never reuses the id of a deleted row. The
        // declared type STRING has numeric affinity under SQLite's type rules, so a name made only
        // of digits is stored as a number.
        String query = "CREATE TABLE " + PROFILE_TABLE + " (" +
                PID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                PNAME_COLUMN + " STRING, " +
                PDP_COLUMN + " INTEGER, " +
                LEVEL_COLUMN + " INTEGER" +
                ")";
        db.execSQL(query);

        String query1 = "CREATE TABLE " + DIAMONDS_TABLE + " (" +
                TID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                D_COLUMN + " INTEGER" +
                ")";
        db.execSQL(query1);

        String query2 = "CREATE TABLE " + UPGRADE_TABLE + " (" +
                LID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                UPGRADE_COLUMN + " INTEGER, " +
                REWARD_COLUMN + " INTEGER" +
                ")";
        db.execSQL(query2);

        String query3 = "CREATE TABLE " + DESIGN_TABLE + " (" +
                DID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DICE_COLUMN + " INTEGER, " +
                THEME_COLUMN + " INTEGER" +
                ")";
        db.execSQL(query3);

        String query4 = "CREATE TABLE " + OPPONENT_TABLE + " (" +
                OID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                OPP_COLUMN + " INTEGER" +
                ")";
        db.execSQL(query4);

        // Two parallel sets of three counters, game, wins and max, and the same three prefixed
        // with opp_; each insert or update writes all six.
        String query5 = "CREATE TABLE " + STATS_TABLE + " (" +
                SID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                GAME_PLAYED + " INTEGER, " +
                GAME_WINS + " INTEGER, " +
                MAX_SCORE + " INTEGER, " +
                GAME_PLAYED_MULTI + " INTEGER, " +
                GAME_WINS_MULTI + " INTEGER, " +
                MAX_SCORE_MULTI + " INTEGER" +
                ")";
        db.execSQL(query5);

        String query6 = "CREATE TABLE " + TIME_TABLE + " (" +
                ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                TIME_COLUMN + " INTEGER" +
                ")";
        db.execSQL(query6);



    }
    /**
     * Adds a new row on each call because the database assigns the id, so repeated calls add rows
     * rather than replace one. A null argument is stored as SQL NULL. After the close below, the
     * next call on this helper opens the database again.
     */
    public void insert_profile(String name, Integer dpnum,Integer level) {
        SQLiteDatabase pdb = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("name",name);
        cv.put("dpnum", dpnum);
        cv.put("level",level);
        pdb.insert(PROFILE_TABLE,null,cv);
        // job done so, close
        pdb.close();
    }
    /**
     * Same pattern as insert_profile, for the single diamonds column.
     */
    public void insert_diamonds(Integer diamonds) {
        SQLiteDatabase ddb = this.getWritableDatabase();
        ContentValues cv1 = new ContentValues();
        cv1.put("diamonds", diamonds);
        ddb.insert(DIAMONDS_TABLE,null,cv1);
        // job done so, close
        ddb.close();
    }
    public void insert_upgrade(Integer upgrade,Integer rew) {
        SQLiteDatabase udb = this.getWritableDatabase();
        ContentValues cv2 = new ContentValues();
        cv2.put("upgrade", upgrade);
        cv2.put("rew", rew);
        udb.insert(UPGRADE_TABLE,null,cv2);
        // job done so, close
        udb.close();
    }
    public void insert_design(Integer dice,Integer theme) {
        SQLiteDatabase dsdb = this.getWritableDatabase();
        ContentValues cv3 = new ContentValues();
        cv3.put("dice", dice);
        cv3.put("theme", theme);
        dsdb.insert(DESIGN_TABLE,null,cv3);
        // job done so, close
        dsdb.close();
    }
    public void insert_opp(Integer opp) {
        SQLiteDatabase odb = this.getWritableDatabase();
        ContentValues cv4 = new ContentValues();
        cv4.put("opp",opp);
        odb.insert(OPPONENT_TABLE,null,cv4);
        // job done so, close
        odb.close();
    }
    /**
     * Arguments map in order to game, wins, max, opp_game, opp_wins and opp_max; swapping two
     * Integer arguments still compiles but stores values in the wrong columns.
     */
    public void insert_stats(Integer game,Integer wins,Integer max,Integer opp_game,Integer opp_wins,Integer opp_max) {
        SQLiteDatabase sdb = this.getWritableDatabase();
        ContentValues cv5 = new ContentValues();
        cv5.put("game", game);
        cv5.put("wins", wins);
        cv5.put("max", max);
        cv5.put("opp_game",opp_game);
        cv5.put("opp_wins", opp_wins);
        cv5.put("opp_max", opp_max);
        sdb.insert(STATS_TABLE,null,cv5);
        // job done so, close
        sdb.close();
    }
    public void insert_time(Integer hour) {
        SQLiteDatabase timedb = this.getWritableDatabase();
        ContentValues cv6 = new ContentValues();
        cv6.put("hour", hour);
        timedb.insert(TIME_TABLE,null,cv6);
        // job done so, close
        timedb.close();
    }
    /**
     * Returns all columns of the row with this id, or an empty cursor if there is none; the id is
     * an int, so concatenation yields a plain numeric literal, e.g. getprofile(1) runs select *
     * from info where id=1. The caller owns the cursor and must close it; the database stays open
     * because the cursor reads from it.
     */
    public Cursor getprofile (int id){
        SQLiteDatabase gp = this.getWritableDatabase();
        return gp.rawQuery("select * from info where id=" + id+"",null);
    }
    /**
     * The literal table names in these queries (reward, level_upgrade, design, opponent, stats,
     * time) repeat the constants and must be kept in step with them.
     */
    public Cursor getdiamonds (int id){
        SQLiteDatabase gd = this.getWritableDatabase();
        return gd.rawQuery("select * from reward where id=" + id+"",null);
    }
    public Cursor getupgrade (int id){
        SQLiteDatabase gu = this.getWritableDatabase();
        return gu.rawQuery("select * from level_upgrade where id=" + id+"",null);
    }
    public Cursor getdesign (int id){
        SQLiteDatabase gds = this.getWritableDatabase();
        return gds.rawQuery("select * from design where id=" + id+"",null);
    }
    public Cursor getopp (int id){
        SQLiteDatabase go = this.getWritableDatabase();
        return go.rawQuery("select * from opponent where id=" + id+"",null);
    }
    public Cursor getstats (int id){
        SQLiteDatabase gs = this.getWritableDatabase();
        return gs.rawQuery("select * from stats where id=" + id+"",null);
    }
    public Cursor gettime (int id){
        SQLiteDatabase gt = this.getWritableDatabase();
        return gt.rawQuery("select * from time where id=" + id+"",null);
    }

    /**
     * count(*) always yields exactly one row, so moveToFirst succeeds and the result is 0 for an
     * empty table; a count of 0 means the get and update methods have no row to find.
     */
    public int numberOfprofileRows() {
        SQLiteDatabase np1 = this.getReadableDatabase();
        Cursor cursor1 = np1.rawQuery("SELECT count(*) FROM " + PROFILE_TABLE, null);
        cursor1.moveToFirst();
        int count = cursor1.getInt(0);
        // Only the cursor is closed; the readable database stays open for later calls.
        cursor1.close();
        return count;
    }
    public int numberOfdiamondsRows() {
        SQLiteDatabase nd = this.getReadableDatabase();
        Cursor cursor2 = nd.rawQuery("SELECT count(*) FROM " + DIAMONDS_TABLE, null);
        cursor2.moveToFirst();
        int count = cursor2.getInt(0);
        cursor2.close();
        return count;
    }
    public int numberOfupgradeRows() {
        SQLiteDatabase nu = this.getReadableDatabase();
        Cursor cursor3 = nu.rawQuery("SELECT count(*) FROM " + UPGRADE_TABLE, null);
        cursor3.moveToFirst();
        int count = cursor3.getInt(0);
        cursor3.close();
        return count;
    }
    public int numberOfdesignRows() {
        SQLiteDatabase nds = this.getReadableDatabase();
        Cursor cursor4 = nds.rawQuery("SELECT count(*) FROM " + DESIGN_TABLE, null);
        cursor4.moveToFirst();
        int count = cursor4.getInt(0);
        cursor4.close();
        return count;
    }
    public int numberOfoppRows() {
        SQLiteDatabase no = this.getReadableDatabase();
        Cursor cursor5 = no.rawQuery("SELECT count(*) FROM " + OPPONENT_TABLE, null);
        cursor5.moveToFirst();
        int count = cursor5.getInt(0);
        cursor5.close();
        return count;
    }
    public int numberOfstatsRows() {
        SQLiteDatabase ns = this.getReadableDatabase();
        Cursor cursor6 = ns.rawQuery("SELECT count(*) FROM " + STATS_TABLE, null);
        cursor6.moveToFirst();
        int count = cursor6.getInt(0);
        cursor6.close();
        return count;
    }
    public int numberOftimeRows() {
        SQLiteDatabase nt = this.getReadableDatabase();
        Cursor cursor7 = nt.rawQuery("SELECT count(*) FROM " + TIME_TABLE, null);
        cursor7.moveToFirst();
        int count = cursor7.getInt(0);
        cursor7.close();
        return count;
    }

    /**
     * Overwrites name, dpnum and level of the row with this id; putting id into the values writes
     * back the same value, so the key does not change. update reports how many rows changed, but
     * this method returns true in every case, including when no row has that id.
     */
    public boolean update_profile(Integer id ,String name,Integer dpnum,Integer level){
        SQLiteDatabase upp = this.getWritableDatabase();
        ContentValues up1 = new ContentValues();
        up1.put("id",id);
        up1.put("name",name);
        up1.put("dpnum", dpnum);
        up1.put("level", level);

        // The id goes in as a bind argument for the id = ? placeholder, not concatenated into the
        // SQL.
        upp.update(PROFILE_TABLE,up1,"id = ? ",new String[] {Integer.toString(id)} );
        return true;
    }
    /**
     * As in every update method, a null id throws NullPointerException when unboxed for
     * Integer.toString, before anything is written.
     */
    public boolean update_diamonds(Integer id , Integer diamonds){
        SQLiteDatabase ud = this.getWritableDatabase();
        ContentValues ud1 = new ContentValues();
        ud1.put("id",id);
        ud1.put("diamonds", diamonds);
        ud.update(DIAMONDS_TABLE,ud1,"id = ? ",new String[] {Integer.toString(id)} );
        return true;
    }
    public boolean update_upgrade(Integer id , Integer upgrade , Integer rew){
        SQLiteDatabase uup = this.getWritableDatabase();
        ContentValues ud2 = new ContentValues();
        ud2.put("id",id);
        ud2.put("upgrade", upgrade);
        ud2.put("rew", rew);
        uup.update(UPGRADE_TABLE,ud2,"id = ? ",new String[] { Integer.toString(id)} );
        return true;
    }
    public boolean update_design(Integer id , Integer dice,Integer theme){
        SQLiteDatabase uds = this.getWritableDatabase();
        ContentValues ud3 = new ContentValues();
        ud3.put("id",id);
        ud3.put("dice",dice);
        ud3.put("theme", theme);
        uds.update(DESIGN_TABLE,ud3,"id = ? ",new String[] {Integer.toString(id)} );
        return true;
    }
    public boolean update_opp(Integer id , Integer opp){
        SQLiteDatabase uop = this.getWritableDatabase();
        ContentValues ud4 = new ContentValues();
        ud4.put("id",id);
        ud4.put("opp", opp);
        uop.update(OPPONENT_TABLE,ud4,"id = ? ",new String[] {Integer.toString(id)} );
        return true;
    }
    /**
     * Writes all six counters at once, so a caller changing one must pass the other five with
     * their current values, or they are overwritten.
     */
    public boolean update_stats(Integer id,Integer game,Integer wins,Integer max,Integer opp_game,Integer opp_wins,Integer opp_max){
        SQLiteDatabase ust = this.getWritableDatabase();
        ContentValues ud5 = new ContentValues();
        ud5.put("id",id);
        ud5.put("game",game);
        ud5.put("wins",wins);
        ud5.put("max", max);
        ud5.put("opp_game",opp_game);
        ud5.put("opp_wins",opp_wins);
        ud5.put("opp_max", opp_max);
        ust.update(STATS_TABLE,ud5,"id = ? ",new String[] {Integer.toString(id)} );
        return true;
    }
    public boolean update_time(Integer id , Integer hour){
        SQLiteDatabase ut = this.getWritableDatabase();
        ContentValues ud6 = new ContentValues();
        ud6.put("id",id);
        ud6.put("hour", hour);
        ut.update(TIME_TABLE,ud6,"id = ? ",new String[] {Integer.toString(id)} );
        return true;
    }

    /**
     * Runs when DB_VERSION is higher than the stored version: drops every table, losing all saved
     * data, then calls onCreate to rebuild the empty schema. IF EXISTS keeps a missing table from
     * making it fail.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + PROFILE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DIAMONDS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + UPGRADE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DESIGN_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + OPPONENT_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + STATS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TIME_TABLE);
        onCreate(db);
    }
}
