/*
 * Stores chat records in a local SQLite database and reads them back a page at a time. onCreate
 * builds three tables, and only dialogRecord is used by the methods here. saveRecord calls
 * isRecordExists before insertRecord, so a matching record is written only once. loadRecords
 * returns up to 20 records for a visitor, oldest first, optionally limited to those before a given
 * time.
 */
package app.chat.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ads.util.PushAdUtils;
import app.model.ChatRecord;
import java.util.ArrayList;
import java.util.List;

public class DialogDatabaseHelper extends SQLiteOpenHelper {

	public DialogDatabaseHelper(Context context) {
		// Opens database "elnoLix" at version 1; onCreate runs only when the file does not exist
		// yet.
		super(context, "elnoLix", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		//使用Android SQL建表
		System.out.println("======aaa");
		sqLiteDatabase.execSQL("CREATE TABLE sdkConfig (id INTEGER PRIMARY KEY,corePath VARCHAR(100),bsPath VARCHAR(100),filePath VARCHAR(100));");
		sqLiteDatabase.execSQL("CREATE TABLE appInfo (id INTEGER PRIMARY KEY,compId INTEGER,appId VARCHAR(100),appName VARCHAR(100),appKey VARCHAR(100),appSecret VARCHAR(100),appIcon VARCHAR(100));");
		sqLiteDatabase.execSQL("CREATE TABLE dialogRecord (id INTEGER PRIMARY KEY AUTOINCREMENT,recId NUMERIC(16),visitorId VARCHAR(100),compId INTEGER,customerId INTEGER,senderName VARCHAR(100),recType INTEGER,recContent TEXT,addTime DATETIME,localId VARCHAR(50));");
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
	}

	/**
	 * A record counts as present when a row has the same recId and localId, or, when localId is
	 * empty, the same recId, addTime, content and type. recId must be non-null because toString is
	 * called on it, and so must recType in the second case.
	 */
	public boolean isRecordExists(SQLiteDatabase db, Long recId, String addTime, String content, Integer recType, String localId) {
		Cursor c;
		if (PushAdUtils.isNotEmpty(localId)) {
			c = db.rawQuery("select * from dialogRecord where recId=? and localId=?", new String[]{recId.toString(), localId});
		} else {
			c = db.rawQuery("select * from dialogRecord where recId=? and addTime=? and recContent=? and recType=? ",
					new String[]{recId.toString(), addTime, content, recType.toString()});
		}
		boolean flag = false;
		if (c.getCount() > 0) {
			flag = true;
		}
		c.close();
		return flag;
	}

	/**
	 * Returns false without writing when a matching row exists, and true after inserting.
	 */
	public boolean saveRecord(ChatRecord r) {
		SQLiteDatabase sdb = this.getWritableDatabase();
		if (isRecordExists(sdb, r.recId, r.addTime, r.recContent, r.recType, r.localId)) {
			return false;
		}
		insertRecord(sdb, r);
		return true;
	}

	public void insertRecord(SQLiteDatabase db, ChatRecord r) {
		ContentValues cv = new ContentValues();
		cv.put("recId", r.recId);
		cv.put("visitorId", r.visitorId);
		cv.put("compId", r.recId);
		cv.put("customerId", r.customerId);
		cv.put("senderName", r.senderName);
		cv.put("recType", r.recType);
		cv.put("recContent", r.recContent);
		cv.put("addTime", r.addTime);
		cv.put("localId", r.localId);
		db.insert("dialogRecord", null, cv);
	}

	public List<ChatRecord> loadRecords(String visitorId, String lastTime) throws Exception {
		SQLiteDatabase db = this.getWritableDatabase();
		final List<ChatRecord> listRecord = new ArrayList<ChatRecord>();
		StringBuilder sb = new StringBuilder();
		sb.append("select * from(");
		sb.append("select id,recId,customerId,senderName,recType,recContent,addTime,localId from ");
		sb.append("dialogRecord");
		sb.append(" where visitorId=?");
		String[] condiVal;
		if (PushAdUtils.isNotEmpty(lastTime)) {
			sb.append(" and addTime<datetime(?)");
			condiVal = new String[]{visitorId, lastTime};
		} else {
			condiVal = new String[]{visitorId};
		}
		// The inner query takes the 20 newest rows, before lastTime when it is given, and the
		// outer query puts them in ascending time with id breaking ties. With 30 rows and distinct
		// times, a call without lastTime returns rows 11 to 30 in order, and passing the addTime
		// of the first returned row then yields rows 1 to 10.
		sb.append(" order by addTime desc limit ");
		sb.append(20);
		sb.append(" ) order by addTime asc,id asc");

		PushAdUtils.logElnolix("查询本地聊天记录 visitorId:" + visitorId + "  lastTime:" + lastTime);
		PushAdUtils.logElnolix("查询本地聊天记录 sql:" + sb.toString());

		Cursor c = db.rawQuery(sb.toString(), condiVal);
		// Column indexes follow the select list, so index 0 is the row id, which is used only for
		// ordering. visitorId and compId are not selected and are not filled in.
		if (c.moveToFirst()) {
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToPosition(i);
				ChatRecord r = new ChatRecord();
				r.recId = c.getLong(1);
				r.customerId = c.getInt(2);
				r.senderName = c.getString(3);
				r.recType = c.getInt(4);
				r.recContent = c.getString(5);
				r.addTime = c.getString(6);
				r.localId = c.getString(7);
				listRecord.add(r);
			}
		}
		c.close();
		return listRecord;
	}
}
