/*
 * Process-wide singleton holding one SdkConfig session, an SdkClient created from it and a
 * DialogDatabaseHelper, all built once from the application context. It reads and writes chat rows
 * in the dialogRecord table: loading, saving, batch saving, updating and finding by localId. It
 * also sends requests for messages, answer feedback and transfer to manual service. Each request
 * needs compInfo and a non-empty recId from client.config. It exposes session values such as logo,
 * file path, portrait and status too. MessageSyncTask reaches it through getInstance to batch-save
 * records and to rewrite recalled ones.
 */
package app.session;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import cn.jalsavel.core.KSService;

import app.ads.util.PushAdUtils;
import app.callback.MapCallback;
import app.callback.ReplyCallback;
import app.callback.SendCallback;
import app.model.ChatRecord;
import app.chat.storage.DialogDatabaseHelper;
import app.sdk.HumanTransferCallback;
import app.sdk.RobotFormFeedbackCallback;
import app.sdk.SdkClient;
import app.sdk.SdkConfig;
import app.sdk.SendMessageCallback;

import common.util.text.outline.StringHelper;

import e.n.a.a.g.e_2;
import e.n.a.a.g.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatManager {
    /**
     * Assigned only by getInstance, the first time it finds no instance.
     */
    public static ChatManager instance;

    public SdkConfig session;
    public Context context;
    public DialogDatabaseHelper dbHelper;
    public SdkClient client;
    public Handler handler;

    
    /**
     * session is created before client because SdkClient takes this same session object as an
     * argument.
     */
    public ChatManager(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.session = new SdkConfig();
        this.client = new SdkClient(context, this.session);
        this.dbHelper = new DialogDatabaseHelper(context);
    }
    
    public static ChatManager getInstance(Context context) {
        // Double-checked locking: the outer check skips the lock once an instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    // The first caller's application context is kept for the life of the
                    // singleton, whichever component made the call.
                    instance = new ChatManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
    
    /** 获取聊天记录列表 */
    public List loadRecords(String keyword) {
        List result = new ArrayList();
        try{
            // Loads the current visitor's rows filtered by keyword and flattens each ChatRecord
            // into a map with seven keys. An exception returns the rows converted so far, which
            // may be an empty list.
            List records = this.dbHelper.loadRecords(this.session.getVisitorId(this.context), keyword);
            for (Iterator it = records.iterator(); it.hasNext();) {
                ChatRecord record = (ChatRecord) it.next();
                Map row = new HashMap();
                row.put("recId", record.recId);
                row.put("customerId", record.customerId);
                row.put("senderName", record.senderName);
                row.put("recType", record.recType);
                row.put("recContent", record.recContent);
                row.put("addTime", record.addTime);
                row.put("localId",record.localId);
                result.add(row);
            }
        }catch(Exception e){}
            return result;
    }

    public void sendMessage(String content, MapCallback callback){
        SdkClient client = this.client;
        String sensitiveWordsStr = client.config.sensitiveWords;
        boolean isSensitiveWord = false;
        if(!PushAdUtils.isEmpty(sensitiveWordsStr)){
            //校验是否是敏感词
            String[] sensitiveWords = sensitiveWordsStr.split("\\|");
            String sensitiveWord = "";
            for(int i=0; i<sensitiveWords.length; i++) {
                String sensWord = sensitiveWords[i];
                int idx = content.indexOf(sensWord);
                if(idx != -1){
                    sensitiveWord = StringHelper.joinWith(sensitiveWord, sensWord,",");
                    isSensitiveWord = true;
                }
            }
            if(isSensitiveWord){
                // Every matched word is reported through onError, and no request is sent;
                // substring removes the last character of the joined list.
                callback.onError("当前消息包含屏蔽敏感词【"+sensitiveWord.substring(0,sensitiveWord.length()-1)+"】,无法成功发送");
                return;
            }
        }
        StringBuilder urlBuilder = new StringBuilder();
        String url = StringHelper.buildUrl (client.config.info,"bsPath",urlBuilder,"/app/sendMessage.do");
        Map compInfo = client.config.compInfo;
        Map extra = client.config.extra;
        String recId = PushAdUtils.toSafeString(client.config.getRecId());
        //发送消息参数为空不发送
        if (compInfo != null && !PushAdUtils.isEmpty(recId)) {
            ArrayList files = new ArrayList();
            LinkedHashMap params = StringHelper.newParams("recId",recId);
            // The compId, appId, appKey and appSecret values from compInfo are placed into params
            // through StringHelper, after recId and before content.
            params.put("appSecret", StringHelper.putAndGet(params, "appKey",
                    StringHelper.putAndGet(params, "appId",
                    StringHelper.copyValue(compInfo, "compId", params, "compId", "appId"), compInfo, "appKey"), compInfo,
                    "appSecret"));
            params.put("content", PushAdUtils.toSafeString(content));
            // solveStatus defaults to "0" and is replaced by extra's solve_status only when extra
            // is not null.
            String solveStatus = "0";
            if(extra!=null)
                solveStatus = PushAdUtils.toSafeString(extra.get("solve_status"));
            params.put("solveStatus",solveStatus);
            e_2 requestParams = new e_2(url, null, params, null, files,0);
            f_2 requestSender = new f_2(requestParams);
            // The outcome reaches the caller's MapCallback through a SendMessageCallback built
            // with the client.
            requestSender.a (new SendMessageCallback(client,callback));
        }
    }

    /**
     * Uses the same compInfo and recId guard as sendMessage, with no sensitive-word check. It
     * sends faqId, type, localId, solveStatus and the visitor id, and reports through
     * RobotFormFeedbackCallback.
     */
    public void answerFeedback(String faqId,String type,String localId,SendCallback callback){
        SdkClient client = this.client;
        StringBuilder urlBuilder = new StringBuilder();
        String url = StringHelper.buildUrl (client.config.info,"bsPath",urlBuilder,"/app/answerFeedback");
        Map compInfo = client.config.compInfo;
        String recId = PushAdUtils.toSafeString(client.config.getRecId());
        //标记答案是否有价值参数为空不发送
        if (compInfo != null && !PushAdUtils.isEmpty(recId)) {
            Map extra = client.config.extra;
            String solveStatus = "0";
            if(extra!=null)
                solveStatus = PushAdUtils.toSafeString(extra.get("solve_status"));
            ArrayList files = new ArrayList();
            LinkedHashMap params = StringHelper.newParams("compId", PushAdUtils.toSafeString(compInfo.get("compId")));
            params.put("appSecret", StringHelper.putAndGet(params, "appKey",
                    StringHelper.copyValue(compInfo, "appId", params, "appId", "appKey"), compInfo, "appSecret"));
            params.put("visitorId", client.config.getVisitorId(client.context));
            params.put("recId",recId);
            params.put("faqId",faqId);
            params.put("type",type);
            params.put("solveStatus",solveStatus);
            params.put("localId",localId);
            e_2 requestParams = new e_2(url, null, params, null, files,0);
            f_2 requestSender = new f_2(requestParams);
            requestSender.a (new RobotFormFeedbackCallback(client,callback));
        }
    }

    /**
     * Uses the same guard and credentials as answerFeedback but sends only visitorId and recId;
     * HumanTransferCallback passes the result to the ReplyCallback.
     */
    public void robotToManual(ReplyCallback callback){

        SdkClient client = this.client;
        StringBuilder urlBuilder = new StringBuilder();
        String url = StringHelper.buildUrl (client.config.info,"bsPath",urlBuilder,"/app/robotToManualService");
        Map compInfo = client.config.compInfo;
        String recId = PushAdUtils.toSafeString(client.config.getRecId());
        //发送消息参数为空不发送
        if (compInfo != null && !PushAdUtils.isEmpty(recId)) {
            ArrayList files = new ArrayList();
            LinkedHashMap params = StringHelper.newParams("compId", PushAdUtils.toSafeString(compInfo.get("compId")));
            params.put("appSecret", StringHelper.putAndGet(params, "appKey",
                    StringHelper.copyValue(compInfo, "appId", params, "appId", "appKey"), compInfo, "appSecret"));
            params.put("visitorId", client.config.getVisitorId(client.context));
            params.put("recId",recId);
            e_2 requestParams = new e_2(url, null, params, null, files,0);
            f_2 requestSender = new f_2(requestParams);
            requestSender.a (new HumanTransferCallback(client,callback));
        }
    }

    /**
     * 获取公司Logo
     */
    public String getCompLogo() {
        // Reads session.info directly, so info must already be set; a missing key yields whatever
        // toSafeString gives for null.
        return PushAdUtils.toSafeString(this.session.info.get("compLogo"));
    }
    
    /**
     * 获取文件路径
     */
    public String getFilePath() {
        return PushAdUtils.toSafeString(this.session.info.get("filePath"));
    }
    
    /**
     * 获取会话信息
     */
    public SdkConfig getSession() {
        return this.session;
    }
    
    /**
     * Starts KSService through the application context held by this manager.
     */
    public void startService(){
        Intent intent = new Intent(this.context, KSService.class);
        context.startService(intent);
    }
    
    public String getPortrait(Integer customerId){
        // A null id returns "" at once, and a missing customer map throws inside the try, which
        // also returns "".
        if(customerId==null)
            return "";
        try{
            Map customer = this.session.getCustomer(customerId);
            return PushAdUtils.toSafeString(customer.get("portrait"));
        }catch(Exception e){}
            return "";
    }

    public Integer getCurStatus(){
        Map statusInfo = this.session.statusInfo;
        // Returns null until statusInfo has been set.
        if(statusInfo!=null)
            return PushAdUtils.toInteger(statusInfo.get("curStatus"));
        return null;
    }

    // 保存访客消息
    public boolean saveVisitorMessage(Map record) {
        try {
            ChatRecord soRecord = new ChatRecord();
            soRecord.recId = this.session.getRecId();
            soRecord.visitorId = this.session.getVisitorId(this.context);
            Map statusInfo = this.session.statusInfo;
            soRecord.customerId = statusInfo!=null?PushAdUtils.toInteger(statusInfo.get("curCsId")):null;
            soRecord.senderName = PushAdUtils.toSafeString(record.get("senderName"));
            soRecord.recType = PushAdUtils.toInteger(record.get("recType"));
            soRecord.recContent = PushAdUtils.toSafeString(record.get("recContent"));
            soRecord.addTime = PushAdUtils.toSafeString(record.get("addTime"));
            soRecord.localId = PushAdUtils.toSafeString(record.get("localId"));
            return this.dbHelper.saveRecord(soRecord);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    //修改访客消息状态
    public boolean updateRecord(ChatRecord record, String localId){
        // Overwrites every column of the rows matching the localId argument, which may differ from
        // record.localId. It returns true whatever the number of rows changed, and exceptions
        // propagate to the caller.
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("recId", record.recId);
        values.put("visitorId", record.visitorId);
        values.put("compId", record.recId);
        values.put("customerId", record.customerId);
        values.put("senderName", record.senderName);
        values.put("recType", record.recType);
        values.put("recContent", record.recContent);
        values.put("addTime", record.addTime);
        values.put("localId", record.localId);
        db.update("dialogRecord", values, "localId=?", new String[]{StringHelper.concat(localId,"")});
        return true;
    }

    public boolean saveMessages(List<ChatRecord> records) {
        // Returns true only if at least one record was new and inserted without error; after an
        // error, only if an earlier batch was committed.
        if(records.size() == 0) return false;
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        boolean success = false;
        boolean committed = false;
        int batchCount = 0;

        try {
            db.beginTransaction();
            for (int i = 0; i< records.size(); i++) {
                ChatRecord record = (ChatRecord)records.get(i);
                // Rows matching on recId, addTime, content, recType and localId are skipped and
                // count toward neither the batch nor the result.
                if (this.dbHelper.isRecordExists(db,record.recId, record.addTime ,record.recContent, record.recType,record.localId)) {
                    continue;
                }
                this.dbHelper.insertRecord(db,record);

                // The open transaction is committed and a new one begun, so a later error rolls
                // back only the current batch. Trace: the counter is still 0 at the first insert,
                // so the first commit follows the 51st insert, then the counter restarts at 1, and
                // the next commit follows insert 101.
                if (batchCount >= 50) {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    committed = true;
                    db.beginTransaction();
                    batchCount = 0;
                }
                batchCount++;
                success = true;
            }
            // Marks the last batch; endTransaction in finally then commits it, or rolls it back if
            // an exception skipped this line.
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            // 出错时返回已保存的结果
            success = committed;
        } finally {
            // Ends whichever transaction is open, after the loop finishes or fails.
            db.endTransaction();
        }

        return success;
    }
    
    /**
     * 根据消息id获取聊天记录
     * @param localId 消息id
     */
    public ChatRecord findRecord(String localId){
        // A null or empty localId returns null without a query. Columns are read by position 1 to
        // 9, so the dialogRecord column order must match those indexes, and only the first
        // matching row is returned.
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        if (PushAdUtils.isNotEmpty(localId)) {
            Cursor cursor = db.rawQuery("select * from dialogRecord where localId=?", new String[]{localId});
            if(cursor.getCount() > 0) {
                ChatRecord record = new ChatRecord();
                cursor.moveToPosition(0);
                record.recId = cursor.getLong(1);
                record.visitorId = cursor.getString(2);
                cursor.getInt(3);
                record.customerId = cursor.getInt(4);
                record.senderName = cursor.getString(5);
                record.recType = cursor.getInt(6);
                record.recContent = cursor.getString(7);
                record.addTime = cursor.getString(8);
                record.localId = cursor.getString(9);
                cursor.close();
                return record;
            }
            cursor.close();
        }
        return null;
    }
    
}
