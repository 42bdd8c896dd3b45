/*
 * Keeps alarms in one SQLite table, one row of fourteen columns per AlarmItem: an auto-assigned
 * _ID, label, hour, minute, enabled, repeat and duration, and one 1/0 flag per weekday from Sunday
 * to Saturday. insert and update write an item's fields. getAll and getById read rows back by
 * column position into new AlarmItem objects, turning stored integers into booleans through
 * toBoolean. Weekday flags travel as a seven-entry Boolean list whose index 0 is Sunday. onCreate
 * builds the schema, and onUpgrade rebuilds it from scratch.
 */
package app.alarm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class AlarmDatabase extends SQLiteOpenHelper {
    /**
     * Set to ALARMREC_ALARM by the constructor and spliced into every statement, so the schema and
     * all queries name the same table.
     */
    public final String tableName;

    /**
     * _ID is left out of the column list so AUTOINCREMENT assigns it. The item's recordId is
     * neither read nor updated with the new id.
     */
    public final void insert(AlarmItem alarmItem) {
        // Values are passed as bound arguments, so quotes in the label need no escaping.
        // repeatDays must hold at least seven entries or get() throws. The repeat flag is written
        // to IS_REPEAT.
        getWritableDatabase().execSQL(new StringBuffer().append(" INSERT INTO " + this.tableName + " ( ").append(" LABEL, HOUR_OF_DAY, MINUTE, IS_ENABLED, IS_REPEAT, DURATION, REP_SUN, REP_MON, REP_TUE, REP_WED, REP_THU, REP_FRI, REP_SAT )").append(" VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )").toString(), new Object[]{alarmItem.label, Integer.valueOf(alarmItem.hour), Integer.valueOf(alarmItem.minute), Integer.valueOf(alarmItem.enabled ? 1 : 0), Integer.valueOf(alarmItem.repeat ? 1 : 0), Integer.valueOf(alarmItem.durationMinutes), Integer.valueOf(alarmItem.repeatDays.get(0).booleanValue() ? 1 : 0), Integer.valueOf(alarmItem.repeatDays.get(1).booleanValue() ? 1 : 0), Integer.valueOf(alarmItem.repeatDays.get(2).booleanValue() ? 1 : 0), Integer.valueOf(alarmItem.repeatDays.get(3).booleanValue() ? 1 : 0), Integer.valueOf(alarmItem.repeatDays.get(4).booleanValue() ? 1 : 0), Integer.valueOf(alarmItem.repeatDays.get(5).booleanValue() ? 1 : 0), Integer.valueOf(alarmItem.repeatDays.get(6).booleanValue() ? 1 : 0)});
    }

    /**
     * Rewrites every column of the row whose _ID equals recordId. Putting _ID sets it to the value
     * it already has, so the key does not change. If no row has that id, nothing is written and no
     * error is raised.
     */
    public final void update(AlarmItem alarmItem) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("_ID", Integer.valueOf(alarmItem.recordId));
        contentValues.put("LABEL", alarmItem.label);
        contentValues.put("HOUR_OF_DAY", Integer.valueOf(alarmItem.hour));
        contentValues.put("MINUTE", Integer.valueOf(alarmItem.minute));
        contentValues.put("IS_ENABLED", Integer.valueOf(alarmItem.enabled ? 1 : 0));
        contentValues.put("IS_REPEAT", Integer.valueOf(alarmItem.repeat ? 1 : 0));
        contentValues.put("DURATION", Integer.valueOf(alarmItem.durationMinutes));
        // The day flags go in as Boolean objects rather than the 1/0 ints used above. Android
        // binds a Boolean as 1 or 0, so toBoolean reads them back the same way.
        contentValues.put("REP_SUN", alarmItem.repeatDays.get(0));
        contentValues.put("REP_MON", alarmItem.repeatDays.get(1));
        contentValues.put("REP_TUE", alarmItem.repeatDays.get(2));
        contentValues.put("REP_WED", alarmItem.repeatDays.get(3));
        contentValues.put("REP_THU", alarmItem.repeatDays.get(4));
        contentValues.put("REP_FRI", alarmItem.repeatDays.get(5));
        contentValues.put("REP_SAT", alarmItem.repeatDays.get(6));
        // The int id is spliced into the clause, so recordId 5 gives _ID=5. The count of changed
        // rows is dropped.
        writableDatabase.update(this.tableName, contentValues, "_ID=" + alarmItem.recordId, null);
    }

    public AlarmDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.tableName = "ALARMREC_ALARM";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Declaring _ID as INTEGER PRIMARY KEY AUTOINCREMENT means an id from a deleted row is
        // never reused. Every other column is nullable and has no default.
        db.execSQL(new StringBuffer().append(" CREATE TABLE " + this.tableName + " ( ").append(" _ID INTEGER PRIMARY KEY AUTOINCREMENT, ").append(" LABEL TEXT, ").append(" HOUR_OF_DAY INTEGER, ").append(" MINUTE INTEGER, ").append(" IS_ENABLED INTEGER, ").append(" IS_REPEAT INTEGER, ").append(" DURATION INTEGER, ").append(" REP_SUN INTEGER, ").append(" REP_MON INTEGER, ").append(" REP_TUE INTEGER, ").append(" REP_WED INTEGER, ").append(" REP_THU INTEGER, ").append(" REP_FRI INTEGER, ").append(" REP_SAT INTEGER )").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every stored alarm, and onCreate then builds it empty, so no
        // rows survive a version change.
        db.execSQL("DROP TABLE IF EXISTS " + this.tableName);
        onCreate(db);
    }

    public final List<AlarmItem> getAll() {
        // Columns are named explicitly, so the cursor indexes below follow this list: 0 is _ID, 7
        // is REP_SUN, 13 is REP_SAT. With no ORDER BY, rows come in whatever order SQLite returns
        // them, and an empty table gives an empty list.
        String query = new StringBuffer().append(" SELECT _ID, LABEL, HOUR_OF_DAY, MINUTE, IS_ENABLED, IS_REPEAT, DURATION, REP_SUN, REP_MON, REP_TUE, REP_WED, REP_THU, REP_FRI, REP_SAT FROM " + this.tableName + ' ').toString();
        Cursor rawQuery = getReadableDatabase().rawQuery(query, null);
        List<AlarmItem> alarms = new ArrayList<>();
        while (rawQuery.moveToNext()) {
            AlarmItem alarmItem = new AlarmItem();
            // Each row gets its own seven-entry list prefilled with false, so the set calls by
            // index stay in range and no two items share a list.
            ArrayList<Boolean> repeatDays = new ArrayList<>(7);
            for (int i = 0; i < 7; i++) {
                repeatDays.add(Boolean.valueOf(false));
            }
            alarmItem.recordId = rawQuery.getInt(0);
            alarmItem.label = rawQuery.getString(1);
            alarmItem.hour = rawQuery.getInt(2);
            alarmItem.minute = rawQuery.getInt(3);
            alarmItem.enabled = toBoolean(rawQuery.getInt(4));
            alarmItem.repeat = toBoolean(rawQuery.getInt(5));
            alarmItem.durationMinutes = rawQuery.getInt(6);
            repeatDays.set(0, Boolean.valueOf(toBoolean(rawQuery.getInt(7))));
            repeatDays.set(1, Boolean.valueOf(toBoolean(rawQuery.getInt(8))));
            repeatDays.set(2, Boolean.valueOf(toBoolean(rawQuery.getInt(9))));
            repeatDays.set(3, Boolean.valueOf(toBoolean(rawQuery.getInt(10))));
            repeatDays.set(4, Boolean.valueOf(toBoolean(rawQuery.getInt(11))));
            repeatDays.set(5, Boolean.valueOf(toBoolean(rawQuery.getInt(12))));
            repeatDays.set(6, Boolean.valueOf(toBoolean(rawQuery.getInt(13))));
            alarmItem.repeatDays = repeatDays;
            alarms.add(alarmItem);
        }
        rawQuery.close();
        return alarms;
    }

    // Flags are stored as 1/0 integers
    public final boolean toBoolean(int value) {
        // Only exactly 1 counts as true; 0, 2 or -1 all give false.
        return value == 1;
    }

    /**
     * Returns a new AlarmItem even when no row matches, with its fields left at the AlarmItem
     * defaults. _ID is the primary key, so at most one row matches and the loop fills the item at
     * most once.
     */
    public final AlarmItem getById(int id) {
        String query = new StringBuffer().append(" SELECT _ID, LABEL, HOUR_OF_DAY, MINUTE, IS_ENABLED, IS_REPEAT, DURATION, REP_SUN, REP_MON, REP_TUE, REP_WED, REP_THU, REP_FRI, REP_SAT FROM " + this.tableName + " WHERE _ID = " + id).toString();
        Cursor rawQuery = getReadableDatabase().rawQuery(query, null);
        AlarmItem alarmItem = new AlarmItem();
        while (rawQuery.moveToNext()) {
            ArrayList<Boolean> repeatDays = new ArrayList<>(7);
            for (int i = 0; i < 7; i++) {
                repeatDays.add(Boolean.valueOf(false));
            }
            alarmItem.recordId = rawQuery.getInt(0);
            alarmItem.label = rawQuery.getString(1);
            alarmItem.hour = rawQuery.getInt(2);
            alarmItem.minute = rawQuery.getInt(3);
            alarmItem.enabled = toBoolean(rawQuery.getInt(4));
            alarmItem.repeat = toBoolean(rawQuery.getInt(5));
            alarmItem.durationMinutes = rawQuery.getInt(6);
            repeatDays.set(0, Boolean.valueOf(toBoolean(rawQuery.getInt(7))));
            repeatDays.set(1, Boolean.valueOf(toBoolean(rawQuery.getInt(8))));
            repeatDays.set(2, Boolean.valueOf(toBoolean(rawQuery.getInt(9))));
            repeatDays.set(3, Boolean.valueOf(toBoolean(rawQuery.getInt(10))));
            repeatDays.set(4, Boolean.valueOf(toBoolean(rawQuery.getInt(11))));
            repeatDays.set(5, Boolean.valueOf(toBoolean(rawQuery.getInt(12))));
            repeatDays.set(6, Boolean.valueOf(toBoolean(rawQuery.getInt(13))));
            alarmItem.repeatDays = repeatDays;
        }
        rawQuery.close();
        return alarmItem;
    }
}
