/*
 * Opens the local search-history database. On first creation it builds a history table and a
 * writable view over it, and inserts and deletes on the view pass through its triggers into the
 * table.
 */
package com.telvolor.smsq.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Search history. The view communityname shows each stored keyword as both name and comName, and
// its row key as both _id and id, so every statement of WeiGuanZhuSearchActivity reads it as written.
public class RecordSQLiteCommunitylishi extends SQLiteOpenHelper {

    public RecordSQLiteCommunitylishi(Context context) {
        // Version 1 of lishi.db; onCreate runs only when the file does not yet exist.
        super(context, "lishi.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table history(_id integer primary key autoincrement, name text)");
        db.execSQL("create view communityname as select _id, _id as id, name, name as comName from history");
        // Only new.comName is copied and the key comes from autoincrement, so an insert that gives
        // only name stores null.
        db.execSQL("create trigger history_insert instead of insert on communityname"
                + " begin insert into history(name) values(new.comName); end");
        db.execSQL("create trigger history_delete instead of delete on communityname"
                + " begin delete from history where _id = old._id; end");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
