/*
 * Collects per-network heartbeat statistics and picks the heartbeat interval. recordWakeup and
 * recordPingPong each keep a cached record keyed by digest, policy type and interval, reload it
 * from PolicyDatabase when that key changes, bump its counters and write it back. Once a record's
 * insertTime is three days old, all stored rows for its digest are uploaded through
 * CoroutineUtils.uploadTinyData and deleted, and the cached record restarts. getHeartbeatInterval
 * fills the interval field from SharedPreferences, so it must run first for records to carry the
 * current interval. Recording happens only while isPolicyEnabled holds, paused is false and digest
 * is non-empty.
 */
package app.heartbeat;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.heartbeat.config.ConfigManager;
import app.heartbeat.config.RegionManager;
import app.util.CoroutineUtils;

public abstract class HeartbeatPolicy implements HeartbeatListener, HeartbeatCallback, HeartbeatTimer {
    public Context context;
    public PingPongRecord pingPongRecord;
    public WakeupRecord wakeupRecord;
    /**
     * Both record methods do nothing while this is true; volatile so a change made on another
     * thread is seen on the next call.
     */
    public volatile boolean paused = false;
    /**
     * Names the network being measured; records are keyed and deleted by it, an empty value turns
     * recording off, and a value starting with "M-" gets its own check in getHeartbeatInterval.
     */
    public String digest = "";
    /**
     * Stays -1 until getHeartbeatInterval finds a stored interval for the digest; it is part of
     * every record key and is what lifeTime grows by per recorded event.
     */
    public long interval = -1;
    public SharedPreferences prefs;
    /**
     * Taken once at construction; isPolicyEnabled checks network availability again on every call
     * rather than reading this field.
     */
    public boolean enabled;

    public HeartbeatPolicy(Context context) {
        this.context = context;
        this.enabled = NetworkUtils.isAvailable(context);
        // Holds the per-digest intervals and the keep_short_hb_effective_time deadline.
        this.prefs = this.context.getSharedPreferences("hb_record", Context.MODE_PRIVATE);
    }

    @Override
    public void recordWakeup() {
        if (!isPolicyEnabled()) {
            return;
        }
        if (this.paused) {
            return;
        }
        if (TextUtils.isEmpty(this.digest)) {
            return;
        }
        // Stays empty when the screen is off, which is what marks a wakeup as effective; otherwise
        // it holds "screen_on".
        String reason = "";
        if (DeviceUtils.isScreenOn(this.context)) {
            reason += "screen_on";
        }
        // By precedence this reads as: no cached record, or any key field differs, or the invalid
        // reason differs; the last test runs only when the record is non-null. E.g. a screen-off
        // wakeup after a screen-on one changes effectiveWakeup and reason, so the matching row is
        // looked up instead of reusing the cached record.
        if (this.wakeupRecord == null || this.wakeupRecord != null && (
                !this.wakeupRecord.digest.equals(this.digest)
                        || this.wakeupRecord.policyType != PolicyType.value
                        || this.wakeupRecord.interval != this.interval
                        || this.wakeupRecord.effectiveWakeup != TextUtils.isEmpty(reason))
                || !this.wakeupRecord.invalidReason.equals(reason)
                ) {

            PolicyDatabase db = PolicyDatabase.getInstance(context);
            WakeupRecord record = null;
            Cursor cursor = null;
            try {
                // Booleans are matched as 1 or 0, the way the row is stored when written below.
                String[] args = {digest, String.valueOf(PolicyType.value), String.valueOf(interval),
                        String.valueOf(TextUtils.isEmpty(reason) ? 1 : 0), reason};
                cursor = db.database.query("wakeup", null,
                        "digest=? and policy_type=? and interval=? and effective_wakeup=? and invalid_reason=? ",
                        args, null, null, null);
                // Only the first matching row is read.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    record = db.readWakeupRecord(digest, cursor);
                }
            } catch (Exception e) {
                // a failed lookup counts as no stored record
                record = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Null when no row matched, so the next step starts a fresh record.
            this.wakeupRecord = record;
        }
        if (this.wakeupRecord == null) {
            this.wakeupRecord = new WakeupRecord();
            this.wakeupRecord.digest = this.digest;
            this.wakeupRecord.policyType = PolicyType.value;
            this.wakeupRecord.interval = this.interval;
            this.wakeupRecord.insertTime = System.currentTimeMillis();
            this.wakeupRecord.lifeTime = 0;
            this.wakeupRecord.effectiveWakeup = TextUtils.isEmpty(reason);
            // Starts at 1 because this call is itself a wakeup.
            this.wakeupRecord.wakeupCount = 1;
            this.wakeupRecord.invalidReason = reason;
        } else {
            // lifeTime grows by one interval per wakeup; with interval 600000, three wakeups after
            // creation give 1800000.
            this.wakeupRecord.lifeTime = this.wakeupRecord.lifeTime + this.wakeupRecord.interval;
            this.wakeupRecord.wakeupCount = this.wakeupRecord.wakeupCount + 1;
        }
        long millis = System.currentTimeMillis();
        // records are kept for three days before being reported
        if (this.wakeupRecord.insertTime + 259200000L - millis > 0) {
            PolicyDatabase db = PolicyDatabase.getInstance(context);
            WakeupRecord record = this.wakeupRecord;
            if (record != null) {
                ContentValues values = new ContentValues();
                values.put("digest", record.digest);
                values.put("policy_type", Integer.valueOf(record.policyType));
                values.put("interval", Long.valueOf(record.interval));
                values.put("insert_time", Long.valueOf(record.insertTime));
                values.put("life_time", Long.valueOf(record.lifeTime));
                values.put("effective_wakeup", Boolean.valueOf(record.effectiveWakeup));
                values.put("wakeup_count", Integer.valueOf(record.wakeupCount));
                values.put("invalid_reason", record.invalidReason);
                String[] args = {record.digest, String.valueOf(record.policyType), String.valueOf(record.interval),
                        String.valueOf(record.effectiveWakeup ? 1 : 0), record.invalidReason};
                // Update and insert use the same five-column key as the lookup above, so the row
                // read back on a later reload is the one written here.
                if (db.exists("wakeup",
                        "digest=? and policy_type=? and interval=? and effective_wakeup=? and invalid_reason=?", args)) {
                    db.database.update("wakeup", values,
                            "digest=? and policy_type=? and interval=? and effective_wakeup=? and invalid_reason=?",
                            args);
                } else {
                    db.database.insert("wakeup", null, values);
                }
            }
        } else {
            // Report branch: every stored row for the digest, across all policy types, intervals
            // and reasons, goes into one upload.
            PolicyDatabase db = PolicyDatabase.getInstance(context);
            String recordDigest = this.wakeupRecord.digest;
            List<WakeupRecord> wakeupRecords = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = db.database.query("wakeup", null, "digest=? ", new String[]{recordDigest},
                        null, null, null);
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        wakeupRecords.add(db.readWakeupRecord(recordDigest, cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // report whatever was read before the failure
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // The cached record is added separately because this call's increment was never
            // written to the table.
            wakeupRecords.add(this.wakeupRecord);

            Context paramContext = this.context;
            HashMap<String, String> params = new HashMap<>();
            StringBuilder data = new StringBuilder();
            for (WakeupRecord records : wakeupRecords) {
                data.append(records.toString());
            }
            params.put("wake_up_date", data.toString());
            CoroutineUtils.uploadTinyData(paramContext, "tiny_data_category_hb_policy", null, params);

            // Deleting by this.digest removes the rows just read, since the reload above keeps the
            // cached record's digest equal to it.
            PolicyDatabase.getInstance(context).delete("wakeup", "digest=?", new String[]{this.digest});
            // The record stays cached with zeroed counters and a new insertTime but is not written
            // now; the next wakeup raises its count to 1 and saves it, opening a new three-day
            // window.
            if (this.wakeupRecord != null) {
                this.wakeupRecord.insertTime = System.currentTimeMillis();
                this.wakeupRecord.lifeTime = 0;
                this.wakeupRecord.wakeupCount = 0;
            }
        }
    }

    @Override
    public void recordPingPong(boolean timeout, long duration) {
        if (!isPolicyEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(this.digest)) {
            return;
        }
        if (this.paused) {
            return;
        }

        // Pingpong records are keyed only by digest, policy type and interval, so timeouts and
        // pongs accumulate in one record.
        if (this.pingPongRecord == null || this.pingPongRecord != null && (
                !this.pingPongRecord.digest.equals(this.digest)
                        || this.pingPongRecord.policyType != PolicyType.value
                        || this.pingPongRecord.interval != this.interval
                )) {
            PolicyDatabase db = PolicyDatabase.getInstance(context);
            PingPongRecord record = null;
            Cursor cursor = null;
            try {
                String[] args = {digest, String.valueOf(PolicyType.value), String.valueOf(interval)};
                cursor = db.database.query("pingpong", null,
                        "digest=? and policy_type=? and interval=? ", args, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    record = db.readPingPongRecord(digest, cursor);
                }
            } catch (Exception e) {
                // a failed lookup counts as no stored record
                record = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            this.pingPongRecord = record;
        }
        if (this.pingPongRecord == null) {
            this.pingPongRecord = new PingPongRecord();
            this.pingPongRecord.digest = this.digest;
            this.pingPongRecord.policyType = PolicyType.value;
            this.pingPongRecord.interval = this.interval;
            this.pingPongRecord.insertTime = System.currentTimeMillis();
            this.pingPongRecord.lifeTime = 0;
            // Exactly one of the two counters starts at 1, depending on whether this ping timed
            // out.
            this.pingPongRecord.timeoutCount = timeout ? 1 : 0;
            this.pingPongRecord.pongCount = timeout ? 0 : 1;
            // Set only when the record is created; durations passed to later calls are not stored.
            this.pingPongRecord.fixedDuration = duration;
        } else {
            // Adds the interval cast to int, e.g. 600000 per ping at the default interval.
            this.pingPongRecord.lifeTime = this.pingPongRecord.lifeTime + (int) this.interval;

            if (timeout) {
                this.pingPongRecord.timeoutCount = this.pingPongRecord.timeoutCount + 1;
            } else {
                this.pingPongRecord.pongCount = this.pingPongRecord.pongCount + 1;
            }
        }

        if (this.pingPongRecord != null) {
            long millis = System.currentTimeMillis();
            // records are kept for three days before being reported
            if (this.pingPongRecord.insertTime + 259200000L - millis > 0) {
                PolicyDatabase db = PolicyDatabase.getInstance(context);
                PingPongRecord record = this.pingPongRecord;
                ContentValues values = new ContentValues();
                values.put("digest", record.digest);
                values.put("policy_type", Integer.valueOf(record.policyType));
                values.put("interval", Long.valueOf(record.interval));
                values.put("insert_time", Long.valueOf(record.insertTime));
                values.put("life_time", Long.valueOf(record.lifeTime));
                values.put("timeout_count", Integer.valueOf(record.timeoutCount));
                values.put("pong_count", Integer.valueOf(record.pongCount));
                values.put("fixed_duration", Long.valueOf(record.fixedDuration));
                String[] args = {record.digest, String.valueOf(record.policyType), String.valueOf(record.interval)};
                // Upsert keyed on the same three columns as the lookup above.
                if (db.exists("pingpong", "digest=? and policy_type=? and interval=?", args)) {
                    db.database.update("pingpong", values, "digest=? and policy_type=? and interval=?", args);
                } else {
                    db.database.insert("pingpong", null, values);
                }
            } else {
                // Report branch: all stored rows for the digest are uploaded under ping_pong_date
                // and deleted, then the cached counters reset; here the cached record itself is
                // not added to the upload.
                PolicyDatabase db = PolicyDatabase.getInstance(context);
                String recordDigest = this.pingPongRecord.digest;
                List<PingPongRecord> pingPongRecords = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor = db.database.query("pingpong", null, "digest=? ", new String[]{recordDigest},
                            null, null, null);
                    if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                        do {
                            pingPongRecords.add(db.readPingPongRecord(recordDigest, cursor));
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    // report whatever was read before the failure
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                Context ctx = this.context;
                HashMap<String, String> params = new HashMap<>();
                StringBuilder appendBuilder = new StringBuilder();
                for (PingPongRecord record : pingPongRecords) {
                    appendBuilder.append(record.toString());
                }

                params.put("ping_pong_date", appendBuilder.toString());
                CoroutineUtils.uploadTinyData(ctx, "tiny_data_category_hb_policy", null, params);
                PolicyDatabase.getInstance(context).delete("pingpong", "digest=?", new String[]{this.digest});
                if (this.pingPongRecord != null) {
                    this.pingPongRecord.insertTime = System.currentTimeMillis();
                    this.pingPongRecord.pongCount = 0;
                    this.pingPongRecord.timeoutCount = 0;
                    this.pingPongRecord.lifeTime = 0;
                }
            }
        }
    }

    public abstract long getBaseInterval();

    /**
     * Returns the stored per-digest interval when the adaptive path applies, else 600000 ms; only
     * the stored-value path updates the interval field. A digest starting with "M-" qualifies only
     * when config 119 is true, and then config 116 (default true) or an unexpired
     * keep_short_hb_effective_time deadline must hold. E.g. digest "W-1" with 116 false and no
     * deadline returns 600000 without reading prefs.
     */
    public long getHeartbeatInterval() {
        if (NetworkUtils.isSupported()) {
            // 119: IntelligentHeartbeatUseInMobileNetworkBoolean
            if (TextUtils.isEmpty(this.digest) || !this.digest.startsWith("M-") || this.digest.startsWith("M-") && ConfigManager.getInstance(this.context).getBoolean(119, false)) {
                // 116: IntelligentHeartbeatSwitchBoolean
                if (ConfigManager.getInstance(this.context).getBoolean(116, true)
                        || this.prefs.getLong("keep_short_hb_effective_time", -1) >= System.currentTimeMillis()) {
                    int interval;
                    // An empty digest passes the checks above but has no key to look up, so it
                    // always gets the default.
                    if (!TextUtils.isEmpty(digest)) {
                        try {
                            // A value stored under this key with another type makes getInt throw
                            // ClassCastException; the catch treats that, like a missing key, as
                            // -1.
                            interval = this.prefs.getInt(CoroutineUtils.getIntervalKey(digest), -1);
                        } catch (Throwable e) {
                            interval = -1;
                        }
                    } else {
                        interval = -1;
                    }
                    if (interval != -1) {
                        this.interval = interval;
                        return this.interval;
                    }
                }
            }
        }
        // ten minutes
        return 600000L;
    }

    /**
     * Gates both record methods: needs an available network, config 132 (default true) and the
     * region "China" from RegionManager; any other or null region turns recording off.
     */
    public final boolean isPolicyEnabled() {
        if (!NetworkUtils.isAvailable(this.context)) {
            return false;
        }
        // 132: HeartbeatDataComparisonCollectSwitchBoolean
        return ConfigManager.getInstance(this.context).getBoolean(132, true)
                && "China".equals(RegionManager.getInstance(this.context).getRegion());
    }

    public void keepShortHeartbeat(int expiration) {
        // expiration is in seconds; e.g. 300 stores now plus 300000 ms, and until then
        // getHeartbeatInterval uses the stored interval even when config 116 is false.
        long l = System.currentTimeMillis() + expiration * 1000;
        this.prefs.edit().putLong("keep_short_hb_effective_time", l).apply();
    }
}
