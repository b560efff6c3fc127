/*
 * Keeps the app's records in SQLite, one table per kind. A save builds ContentValues with the
 * row's lookup columns and hands them to replace(), which adds the Java-serialized record as
 * "data" and inserts with CONFLICT_REPLACE, so a second save under the same key overwrites the
 * row. Reads select "data" first and go through query() or first(), which deserialize each blob
 * and drop any that fail. Most list saves clear their table first, so the table mirrors the last
 * list given. query, count and replace are synchronized on this instance, as are most public
 * methods that change several rows.
 */
package net.calnovan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elvavan.cnmeach.module.personalinfo.User;
import com.elvavan.cnmeach.module.piazza.Tweet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.dalrira.Account;
import net.dalrira.AdInfo;
import net.dalrira.Ball;
import net.dalrira.BaseScene;
import net.dalrira.DateRecords;
import net.dalrira.Gifts;
import net.dalrira.LookUser;
import net.dalrira.Message;
import net.dalrira.MyApproachedTerms;
import net.dalrira.Prop;
import net.dalrira.RechargeInfo;
import net.dalrira.Skill;

/**
 * The local database behind App.dbUtil: one table per kind of record. Each row keeps the columns
 * that the lookups need and the whole record, serialized, in "data".
 */
public class DBUtil extends SQLiteOpenHelper {

    public static final String DB_NAME = "meach.db";
    /**
     * onUpgrade re-runs onCreate, whose IF NOT EXISTS only adds missing tables; a changed column
     * list in TABLES never reaches a table that already exists.
     */
    private static final int VERSION = 1;
    /**
     * Rows per page for the LIMIT/OFFSET lookups; the offset they take counts rows, not pages.
     */
    private static final int PAGE_SIZE = 20;

    /** Favorite lists kept in the favorite table. */
    public static final int FAVORITE_FOR_MY = 0;
    public static final int FAVORITE_TO_MY = 1;
    public static final int MY_FAVORITES = 2;
    public static final int FAVORITE_HISTORY = 3;

    /**
     * Each entry is the text that follows CREATE TABLE IF NOT EXISTS. Every table except
     * system_setting has a data BLOB for the serialized record; system_setting has none, so it is
     * written directly and not through replace().
     */
    private static final String[] TABLES = {
            "chat_history (jid TEXT PRIMARY KEY, last_time INTEGER, data BLOB)",
            "chat_message (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id TEXT UNIQUE, jid TEXT, readed INTEGER, data BLOB)",
            "ball_history (ball_id TEXT PRIMARY KEY, data BLOB)",
            "gifts (id TEXT PRIMARY KEY, category_id TEXT, idx INTEGER, data BLOB)",
            "my_gifts (id TEXT PRIMARY KEY, data BLOB)",
            "gift_category (idx INTEGER PRIMARY KEY, data BLOB)",
            "props (id TEXT PRIMARY KEY, prop TEXT, prop_type TEXT, prop_level INTEGER, data BLOB)",
            "scenes (item_id TEXT PRIMARY KEY, data BLOB)",
            "skills (skid TEXT PRIMARY KEY, data BLOB)",
            "approached_terms (id INTEGER PRIMARY KEY, body TEXT, data BLOB)",
            "plaza_tweet (id INTEGER, org INTEGER, data BLOB, PRIMARY KEY (id, org))",
            "home_ads (_id INTEGER PRIMARY KEY AUTOINCREMENT, data BLOB)",
            "look_users (jid TEXT PRIMARY KEY, data BLOB)",
            "recharge (order_id TEXT PRIMARY KEY, data BLOB)",
            "account (username TEXT PRIMARY KEY, data BLOB)",
            "system_setting (name TEXT PRIMARY KEY, value TEXT)",
            "favorite (jid TEXT, kind INTEGER, nick TEXT, hot INTEGER, data BLOB, PRIMARY KEY (jid, kind))" };

    public DBUtil(Context context) {
        this(context, DB_NAME);
    }

    public DBUtil(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            // Because of IF NOT EXISTS, repeated runs from onUpgrade and createChatHistory leave
            // existing tables and their rows alone.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    // ---- serialization ----

    private static byte[] toBytes(Object o) {
        // If a record is not Serializable, itself or any field it reaches, writeObject throws and
        // the save fails with IllegalStateException; no partial blob is stored.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(o);
            out.close();
            return bos.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object fromBytes(byte[] b) {
        // Any failure, such as a null blob or one whose class no longer matches its stored form,
        // yields null, which readers treat as no record.
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(b));
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> ArrayList<T> query(String sql, String... args) {
        ArrayList<T> list = new ArrayList<T>();
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        try {
            while (c.moveToNext()) {
                Object o = fromBytes(c.getBlob(0));
                if (o != null) {
                    list.add((T) o);
                }
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * Returns null when no row deserializes; otherwise the first row in the query's order, after
     * reading every matching row.
     */
    private <T> T first(String sql, String... args) {
        ArrayList<T> list = query(sql, args);
        return list.isEmpty() ? null : list.get(0);
    }

    private synchronized int count(String sql, String... args) {
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        try {
            // Returns 0 when the query returns no row.
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * Adds "data" to the caller's values. CONFLICT_REPLACE deletes any row that clashes on the
     * primary key or a UNIQUE column and inserts a new one, so in AUTOINCREMENT tables the
     * replaced row gets a new _id.
     */
    private synchronized void replace(String table, ContentValues values, Object record) {
        values.put("data", toBytes(record));
        getWritableDatabase().insertWithOnConflict(table, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Null keys and arguments become "", because Android rejects null bind arguments; as a result,
     * all records with a null key share the "" key.
     */
    private static String str(String s) {
        return s == null ? "" : s;
    }

    // ---- chat history (one DateRecords per partner jid) and its messages ----

    /** Makes sure the chat history tables exist (called by the data upgrade). */
    public void createChatHistory() {
        // Runs onCreate, so it creates every missing table, not only the chat ones.
        onCreate(getWritableDatabase());
    }

    /** Whether the store has the chat history table (one from before it needs the data upgrade). */
    public boolean hasChatHistory() {
        // Looks the table up in sqlite_master, with the table name passed as a bind argument.
        return count("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", "chat_history") > 0;
    }

    public void saveDateRecord(DateRecords record) {
        ContentValues v = new ContentValues();
        v.put("jid", str(record.getJid()));
        // last_time only orders the history lists; the row is keyed by jid alone.
        v.put("last_time", record.getLastMsgTime());
        replace("chat_history", v, record);
    }

    public DateRecords getDateRecordByJid(String jid) {
        return first("SELECT data FROM chat_history WHERE jid = ?", str(jid));
    }

    public ArrayList<DateRecords> loadAllChatHistory() {
        return query("SELECT data FROM chat_history ORDER BY last_time DESC");
    }

    public ArrayList<DateRecords> loadAllChatHistoryByOffset(int offset) {
        // Newest first; for example, offset 40 returns the 41st to 60th most recent conversations.
        return query("SELECT data FROM chat_history ORDER BY last_time DESC LIMIT ? OFFSET ?",
                String.valueOf(PAGE_SIZE), String.valueOf(offset));
    }

    public int getChatHistoryCount() {
        return count("SELECT COUNT(*) FROM chat_history");
    }

    public synchronized void deleteChatHistoryItem(DateRecords record, boolean withMessages) {
        String jid = str(record.getJid());
        getWritableDatabase().delete("chat_history", "jid = ?", new String[] { jid });
        if (withMessages) {
            // Without this, the conversation's messages stay in chat_message and reappear if a
            // record with the same jid is saved later.
            getWritableDatabase().delete("chat_message", "jid = ?", new String[] { jid });
        }
    }

    public void deleteDelHisRecordByJid(String jid) {
        // A throwaway record that only carries the jid into deleteChatHistoryItem, which also
        // removes the messages.
        DateRecords record = new DateRecords();
        record.setJid(jid);
        deleteChatHistoryItem(record, true);
    }

    public synchronized void deleteAllChatHistory() {
        getWritableDatabase().delete("chat_history", null, null);
        getWritableDatabase().delete("chat_message", null, null);
    }

    public synchronized void setDateRecordMsgStatus(String jid, boolean unread) {
        // Reads, changes and saves under this instance's lock, so no other synchronized writer can
        // run in between; nothing happens when the jid has no record.
        DateRecords record = getDateRecordByJid(jid);
        if (record != null) {
            record.setIsExistUnreadMsg(unread);
            saveDateRecord(record);
        }
    }

    public synchronized void setChatHistoryAllMessageReaded() {
        for (DateRecords record : loadAllChatHistory()) {
            record.setIsExistUnreadMsg(false);
            // Changes only the serialized records; the messages' readed column is left to
            // updateAllRecordMessageReaded.
            record.unreadMsgCount = 0;
            saveDateRecord(record);
        }
    }

    public synchronized void setAllDateRecordAppointting(boolean appointting) {
        for (DateRecords record : loadAllChatHistory()) {
            record.setAppointtingState(appointting);
            saveDateRecord(record);
        }
    }

    public void saveDateRecordMessage(Message message) {
        ContentValues v = new ContentValues();
        // Rows without a msg_id leave the column NULL, and SQLite's UNIQUE allows many NULLs, so
        // each such message gets a new row.
        if (message.getMsgId() != null) {
            v.put("msg_id", message.getMsgId());
        }
        v.put("jid", str(message.getJid()));
        v.put("readed", message.getDisplayed() ? 1 : 0);
        if (message.getMsgId() != null) {
            v.put("data", toBytes(message));
            // Updating in place keeps the row's _id, which loadDateRecordMessages orders by;
            // replacing would give the message a new _id and move it to the end of its chat. The
            // update also refreshes the readed column from the message.
            if (getWritableDatabase().update("chat_message", v, "msg_id = ?",
                    new String[] { message.getMsgId() }) > 0) {
                return;
            }
        }
        // Reached when there is no msg_id or no row had it; a row with this msg_id added in the
        // meantime would be replaced here.
        replace("chat_message", v, message);
    }

    /** The messages of one chat, oldest first, read as the readed column says. */
    public synchronized ArrayList<Message> loadDateRecordMessages(String jid) {
        ArrayList<Message> list = new ArrayList<Message>();
        Cursor c = getReadableDatabase().rawQuery("SELECT data, readed FROM chat_message WHERE jid = ? ORDER BY _id",
                new String[] { str(jid) });
        try {
            while (c.moveToNext()) {
                Message message = (Message) fromBytes(c.getBlob(0));
                if (message != null) {
                    // The readed column overrides the flag stored in the blob, because the bulk
                    // read-marking methods below change only the column.
                    message.setDisplayed(c.getInt(1) == 1);
                    list.add(message);
                }
            }
        } finally {
            c.close();
        }
        return list;
    }

    public synchronized void updateAllRecordMessageReaded() {
        ContentValues v = new ContentValues();
        v.put("readed", 1);
        // Marks every message of every chat; the blobs keep their old flag, which is overridden on
        // load.
        getWritableDatabase().update("chat_message", v, null, null);
    }

    /** Marks the messages of the system conversation read. */
    public synchronized void updateSystemMessageByType() {
        ContentValues v = new ContentValues();
        v.put("readed", 1);
        getWritableDatabase().update("chat_message", v, "jid = ?",
                new String[] { DateRecords.SYSTEM_CHAT_HISTORY_JID });
    }

    public void saveMyDatingBallHistory(Ball ball) {
        ContentValues v = new ContentValues();
        v.put("ball_id", str(ball.getBallid()));
        replace("ball_history", v, ball);
    }

    // ---- gifts ----

    public synchronized void saveCurGiftsList(ArrayList<Gifts> gifts) {
        SQLiteDatabase db = getWritableDatabase();
        // Clearing and inserting share one transaction: if a save throws, endTransaction runs
        // without setTransactionSuccessful, everything rolls back and the old list stays.
        db.beginTransaction();
        try {
            db.delete("gifts", null, null);
            for (int i = 0; i < gifts.size(); i++) {
                Gifts gift = gifts.get(i);
                ContentValues v = new ContentValues();
                v.put("id", str(gift.getId()));
                v.put("category_id", gift.getCategoryId());
                // Stores the list position so loadCurGiftsListByCategory keeps the given order
                // within a category: gifts A (category 2), B (1) and C (2) get idx 0, 1 and 2 and
                // load as B, A, C.
                v.put("idx", i);
                replace("gifts", v, gift);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public Gifts loadCurGiftById(String id) {
        return first("SELECT data FROM gifts WHERE id = ?", str(id));
    }

    public ArrayList<Gifts> loadCurGiftsListByCategory() {
        return query("SELECT data FROM gifts ORDER BY category_id, idx");
    }

    /** True when a stored gift lacks its category, so the catalogue must be fetched again. */
    public boolean checkGiftListNullColumn() {
        // Catches both a NULL and an empty category_id.
        return count("SELECT COUNT(*) FROM gifts WHERE category_id IS NULL OR category_id = ''") > 0;
    }

    public synchronized void saveMyGiftsList(ArrayList<Gifts> gifts) {
        // Unlike saveCurGiftsList, there is no transaction here, so a save that fails partway
        // leaves the table part-filled.
        getWritableDatabase().delete("my_gifts", null, null);
        for (Gifts gift : gifts) {
            ContentValues v = new ContentValues();
            v.put("id", str(gift.getId()));
            replace("my_gifts", v, gift);
        }
    }

    public synchronized void saveGiftCategory(List<?> categories) {
        getWritableDatabase().delete("gift_category", null, null);
        for (int i = 0; i < categories.size(); i++) {
            ContentValues v = new ContentValues();
            // The position in the given list is also the primary key, so getAllGiftCategory
            // returns the categories in that order.
            v.put("idx", i);
            replace("gift_category", v, categories.get(i));
        }
    }

    public ArrayList<Object> getAllGiftCategory() {
        return query("SELECT data FROM gift_category ORDER BY idx");
    }

    // ---- props ----

    public synchronized void savePropsMallList(List<Prop> props) {
        // The table is cleared first; when several props share a value, the lookups below return
        // the first match.
        getWritableDatabase().delete("props", null, null);
        for (Prop prop : props) {
            ContentValues v = new ContentValues();
            v.put("id", str(prop.getId()));
            v.put("prop", prop.getProp());
            v.put("prop_type", prop.getPropType());
            v.put("prop_level", prop.getPropLevel());
            replace("props", v, prop);
        }
    }

    public Prop getPropByProp(String prop) {
        return first("SELECT data FROM props WHERE prop = ?", str(prop));
    }

    public Prop getPropsByPropType(String type) {
        return first("SELECT data FROM props WHERE prop_type = ?", str(type));
    }

    public Prop getPropByPropTypeAndPropLevel(String type, String level) {
        // level is bound as text, but prop_level's INTEGER affinity makes SQLite compare it as a
        // number, so "3" matches a stored 3.
        return first("SELECT data FROM props WHERE prop_type = ? AND prop_level = ?", str(type),
                str(level));
    }

    // ---- scenes, recharge orders, account, settings ----

    public void saveDynamic(BaseScene scene) {
        ContentValues v = new ContentValues();
        v.put("item_id", str(scene.getItemId()));
        replace("scenes", v, scene);
    }

    public void saveRechargeRecord(RechargeInfo info) {
        ContentValues v = new ContentValues();
        v.put("order_id", str(info.getOrderNumber()));
        replace("recharge", v, info);
    }

    public synchronized void deletRechargeRecordByOrderId(String orderId) {
        getWritableDatabase().delete("recharge", "order_id = ?", new String[] { str(orderId) });
    }

    public void saveMyAccount(Account account) {
        ContentValues v = new ContentValues();
        v.put("username", str(account.getUsername()));
        // The table is emptied first, so it holds at most one account, the last one saved.
        getWritableDatabase().delete("account", null, null);
        replace("account", v, account);
    }

    /** The account saved by the last login or logout; an empty one when none was saved. */
    public Account loadMyAccount() {
        ArrayList<Account> list = query("SELECT data FROM account");
        // Returns an empty Account rather than null, so callers can read it without a null check.
        return list.isEmpty() ? new Account() : list.get(0);
    }

    /** Whether the user logged off, as saveSystemSetting stored it. */
    public synchronized boolean loadUserLogoff() {
        Cursor c = getReadableDatabase().rawQuery("SELECT value FROM system_setting WHERE name = ?",
                new String[] { "isUserLogoff" });
        try {
            // Returns false when the setting was never saved or holds anything other than "true".
            return c.moveToNext() && Boolean.parseBoolean(c.getString(0));
        } finally {
            c.close();
        }
    }

    public synchronized void saveSystemSetting(boolean isUserLogoff) {
        ContentValues v = new ContentValues();
        v.put("name", "isUserLogoff");
        v.put("value", String.valueOf(isUserLogoff));
        // Keyed by name, so each save overwrites the single isUserLogoff row.
        getWritableDatabase().insertWithOnConflict("system_setting", null, v,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    // ---- favorites (users kept per list kind) ----

    /** Keeps the users of a favourite list of the given kind (the server's answer). */
    public void saveFavorites(List<User> users, int kind) {
        // Merges with what is stored: nothing is cleared, and a user already in this kind is
        // overwritten. nick is used by the search and hot by the ordering by popularity.
        for (User user : users) {
            ContentValues v = new ContentValues();
            v.put("jid", str(user.getJid()));
            v.put("kind", kind);
            v.put("nick", user.getNick());
            v.put("hot", user.getHotdegree());
            replace("favorite", v, user);
        }
    }

    public synchronized void deleteFavorite(String jid, int kind) {
        getWritableDatabase().delete("favorite", "jid = ? AND kind = ?", new String[] { str(jid), String.valueOf(kind) });
    }

    public ArrayList<User> getAllFavoriteForMyList(int offset) {
        // There is no ORDER BY, so page order is whatever SQLite returns; each page holds
        // PAGE_SIZE rows starting offset rows in.
        return query("SELECT data FROM favorite WHERE kind = ? LIMIT ? OFFSET ?",
                String.valueOf(FAVORITE_FOR_MY), String.valueOf(PAGE_SIZE), String.valueOf(offset));
    }

    public ArrayList<User> getAllFavoriteForMyListByHot(int offset) {
        return query("SELECT data FROM favorite WHERE kind = ? ORDER BY hot DESC LIMIT ? OFFSET ?",
                String.valueOf(FAVORITE_FOR_MY), String.valueOf(PAGE_SIZE), String.valueOf(offset));
    }

    public ArrayList<User> SearchFavoriteForMyList(String keyword) {
        // A substring match: % or _ in the keyword act as wildcards, and a null keyword gives
        // "%%", which matches every non-null nick.
        return query("SELECT data FROM favorite WHERE kind = ? AND nick LIKE ?",
                String.valueOf(FAVORITE_FOR_MY), "%" + str(keyword) + "%");
    }

    private int favoriteCount(int kind) {
        return count("SELECT COUNT(*) FROM favorite WHERE kind = ?", String.valueOf(kind));
    }

    public int getFavotiteForMyCount() {
        return favoriteCount(FAVORITE_FOR_MY);
    }

    public int getFavotiteToMyCount2() {
        return favoriteCount(FAVORITE_TO_MY);
    }

    public int getMyFavoritesCount2() {
        return favoriteCount(MY_FAVORITES);
    }

    public int getFavotiteHistoryCount() {
        return favoriteCount(FAVORITE_HISTORY);
    }

    // ---- skills, common words, plaza tweets, discover cache ----

    public void saveSkill(Skill skill) {
        ContentValues v = new ContentValues();
        v.put("skid", str(skill.getSkid()));
        replace("skills", v, skill);
    }

    public void saveApproachedTerms(MyApproachedTerms terms) {
        ContentValues v = new ContentValues();
        v.put("id", terms.getId());
        v.put("body", terms.getBody());
        replace("approached_terms", v, terms);
    }

    public boolean getApproachedTermsIsExist(String body) {
        // Compares body exactly, so a phrase can be checked before it is saved again.
        return count("SELECT COUNT(*) FROM approached_terms WHERE body = ?", str(body)) > 0;
    }

    public ArrayList<MyApproachedTerms> getMyApproachedTermsList() {
        return query("SELECT data FROM approached_terms ORDER BY id");
    }

    /** Replaces the stored first page of the plaza (org 0) or the org plaza (org 1). */
    private synchronized void savePlazaTweets(List<Tweet> tweets, int org) {
        // Clears only this org's rows, so the two plaza lists share the table without touching
        // each other; the (id, org) key lets one tweet appear in both.
        getWritableDatabase().delete("plaza_tweet", "org = ?", new String[] { String.valueOf(org) });
        for (Tweet tweet : tweets) {
            savePlazaTweet(tweet, org);
        }
    }

    private void savePlazaTweet(Tweet tweet, int org) {
        ContentValues v = new ContentValues();
        v.put("id", tweet.getId());
        v.put("org", org);
        replace("plaza_tweet", v, tweet);
    }

    public void batchInsertPlazaTweetList(List<Tweet> tweets) {
        savePlazaTweets(tweets, 0);
    }

    public ArrayList<Tweet> getAllPlazaTweetList() {
        // rowid order is insertion order here: after the delete, SQLite gives each new row a rowid
        // one above the largest, so the page comes back in the order it was saved.
        return query("SELECT data FROM plaza_tweet WHERE org = 0 ORDER BY rowid");
    }

    public void updatePlazaTweetListForOrg(List<Tweet> tweets) {
        savePlazaTweets(tweets, 1);
    }

    public void updatePlazaTweetForOrg(Tweet tweet) {
        savePlazaTweet(tweet, 1);
    }

    /** Replaces the discover tab's stored ads and look users with a new reply's. */
    public synchronized void saveFaxianLookData(List<AdInfo> ads, List<LookUser> users) {
        getWritableDatabase().delete("home_ads", null, null);
        getWritableDatabase().delete("look_users", null, null);
        for (AdInfo ad : ads) {
            // home_ads has only its AUTOINCREMENT key, so empty values plus the blob are enough;
            // _id then keeps the ads in list order for getHomeAds.
            replace("home_ads", new ContentValues(), ad);
        }
        for (LookUser user : users) {
            ContentValues v = new ContentValues();
            v.put("jid", str(user.getJid()));
            replace("look_users", v, user);
        }
    }

    public ArrayList<AdInfo> getHomeAds() {
        return query("SELECT data FROM home_ads ORDER BY _id");
    }

    public ArrayList<LookUser> getFaxianLookUsers() {
        // There is no ORDER BY, so users come back in whatever order SQLite returns them.
        return query("SELECT data FROM look_users");
    }
}
