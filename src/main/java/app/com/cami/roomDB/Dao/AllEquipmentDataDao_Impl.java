/*
 * Stores and reads equipment rows (an id and a name) in AllEquipmentDataTable through Room.
 * Insert, bulk insert, bulk update and clear each run their SQL inside their own transaction, so a
 * failure part-way rolls that whole call back. The adapters and the clear statement are compiled
 * against the database passed to the constructor and reused on every call. Reads come back as
 * LiveData that re-runs the full-table query whenever Room reports the table changed.
 */
package app.com.cami.roomDB.Dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.com.cami.roomDB.entity.AllEquipmentDataDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AllEquipmentDataDao_Impl extends AllEquipmentDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AllEquipmentDataDBModel> __insertionAdapterOfAllEquipmentDataDBModel;

  private final EntityDeletionOrUpdateAdapter<AllEquipmentDataDBModel> __updateAdapterOfAllEquipmentDataDBModel;

  private final SharedSQLiteStatement __preparedStmtOfClearData;

  public AllEquipmentDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllEquipmentDataDBModel = new EntityInsertionAdapter<AllEquipmentDataDBModel>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes a row that clashes on a key or unique constraint and writes this one
        // in its place; nullif writes an id of 0 as NULL, which for an integer rowid key makes
        // SQLite assign a fresh id.
        return "INSERT OR REPLACE INTO `AllEquipmentDataTable` (`EquipmentId`,`EquipmentName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AllEquipmentDataDBModel value) {
        // Parameters are 1-based and follow the column list above; a null name is bound as SQL
        // NULL rather than passed to bindString.
        stmt.bindLong(1, value.getEquipmentId());
        if (value.getEquipmentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEquipmentName());
        }
      }
    };
    this.__updateAdapterOfAllEquipmentDataDBModel = new EntityDeletionOrUpdateAdapter<AllEquipmentDataDBModel>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `AllEquipmentDataTable` SET `EquipmentId` = ?,`EquipmentName` = ? WHERE `EquipmentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AllEquipmentDataDBModel value) {
        stmt.bindLong(1, value.getEquipmentId());
        if (value.getEquipmentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEquipmentName());
        }
        // The id is bound twice: index 1 sets the column, index 3 picks the row, so an update only
        // ever touches the row that already has this id.
        stmt.bindLong(3, value.getEquipmentId());
      }
    };
    // Compiled once and handed out by acquire/release, so clearData does not prepare the DELETE
    // again on each call.
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AllEquipmentDataTable";
        return _query;
      }
    };
  }

  @Override
  public void insert(AllEquipmentDataDBModel singleItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAllEquipmentDataDBModel.insert(singleItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(ArrayList<AllEquipmentDataDBModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction: if any item throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every item.
      __insertionAdapterOfAllEquipmentDataDBModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(ArrayList<AllEquipmentDataDBModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per item and sums the changed rows; the count is dropped here, and an
      // item whose id matches no row changes nothing.
      __updateAdapterOfAllEquipmentDataDBModel.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even when the delete throws, so the next call can acquire the shared statement
      // again.
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AllEquipmentDataDBModel>> getAllEquipmentDataFromDB() {
    final String _sql = "SELECT * FROM AllEquipmentDataTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs again each time the invalidation tracker sees AllEquipmentDataTable
    // change, and the LiveData emits the fresh list; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AllEquipmentDataTable"}, false, new Callable<List<AllEquipmentDataDBModel>>() {
      @Override
      public List<AllEquipmentDataDBModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentId");
          final int _cursorIndexOfEquipmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentName");
          final List<AllEquipmentDataDBModel> _result = new ArrayList<AllEquipmentDataDBModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AllEquipmentDataDBModel _item;
            final int _tmpEquipmentId;
            _tmpEquipmentId = _cursor.getInt(_cursorIndexOfEquipmentId);
            final String _tmpEquipmentName;
            // EquipmentName may be NULL in the table, so it is checked before reading; the id is
            // read with getInt directly.
            if (_cursor.isNull(_cursorIndexOfEquipmentName)) {
              _tmpEquipmentName = null;
            } else {
              _tmpEquipmentName = _cursor.getString(_cursorIndexOfEquipmentName);
            }
            _item = new AllEquipmentDataDBModel(_tmpEquipmentId,_tmpEquipmentName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query must outlive this method because the Callable reruns it, so it returns to
        // Room's pool only when the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
