/*
 * Stores and reads queued offline requests in OfflineDataTable, where each row holds an id,
 * request arguments, an api name and a time string. Writes go through an insertion adapter and an
 * update adapter that bind a model's fields in column order. Deletes go through reusable prepared
 * statements, and each write runs in its own transaction that commits only when the statement
 * finishes without throwing. Reads are one-shot cursor scans that rebuild OfflineDataDBModel
 * objects, or a LiveData query that reruns whenever the table changes, all against the one
 * RoomDatabase passed to the constructor.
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

import app.com.cami.roomDB.entity.OfflineDataDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDataDao_Impl extends OfflineDataDao {
  // Shared database handle; every transaction, statement and query in this class runs against it.
  private final RoomDatabase __db;

  // Upsert adapter shared by insert and insertAll.
  private final EntityInsertionAdapter<OfflineDataDBModel> __insertionAdapterOfOfflineDataDBModel;

  // Update adapter used by updateAll, which matches rows by the model's id.
  private final EntityDeletionOrUpdateAdapter<OfflineDataDBModel> __updateAdapterOfOfflineDataDBModel;

  // Each SharedSQLiteStatement is compiled once and lent out through acquire and release, so each
  // use must release it, as the delete methods do in their finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteFromObservationTable;

  private final SharedSQLiteStatement __preparedStmtOfClearNoteAndChecklistData;

  private final SharedSQLiteStatement __preparedStmtOfClearChecklistAttachmentData;

  public OfflineDataDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineDataDBModel = new EntityInsertionAdapter<OfflineDataDBModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a model not yet given an id is not stored
        // under id 0. OR REPLACE replaces an existing row with a clashing key instead of raising a
        // constraint error.
        return "INSERT OR REPLACE INTO `OfflineDataTable` (`id`,`arguments`,`api`,`time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final OfflineDataDBModel value) {
        // Indexes 1 to 4 follow the column list in createQuery, and reordering one without the
        // other writes values into the wrong columns. Null strings are bound as SQL NULL because
        // bindString rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getRequest() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRequest());
        }
        if (value.getApi_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApi_name());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimestamp());
        }
      }
    };
    this.__updateAdapterOfOfflineDataDBModel = new EntityDeletionOrUpdateAdapter<OfflineDataDBModel>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound twice, once as the new value and once as the WHERE key, so a row is
        // matched by the model's current id and a model with no matching row changes nothing.
        return "UPDATE OR REPLACE `OfflineDataTable` SET `id` = ?,`arguments` = ?,`api` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final OfflineDataDBModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getRequest() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRequest());
        }
        if (value.getApi_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApi_name());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimestamp());
        }
        // Fifth parameter is the WHERE key: a model with id 7 updates only the row whose id is 7.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineDataTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteFromObservationTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineDataTable WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearNoteAndChecklistData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineDataTable WHERE api!=? and api!=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearChecklistAttachmentData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineDataTable WHERE api=? and id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OfflineDataDBModel historyData) {
    // Guards against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineDataDBModel.insert(historyData);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<OfflineDataDBModel> offlineDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction, so a failure on any item rolls back the whole batch.
      __insertionAdapterOfOfflineDataDBModel.insert(offlineDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ArrayList<OfflineDataDBModel> offlineDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple updates once per item inside the shared transaction, so the batch commits
      // or rolls back as a whole.
      __updateAdapterOfOfflineDataDBModel.handleMultiple(offlineDataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement goes back through the outer finally even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row in the table.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  @Override
  public void deleteNoteFromObservationTable(final int observationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteFromObservationTable.acquire();
    int _argIndex = 1;
    // Only the row whose id equals observationId is deleted; an id with no row deletes nothing.
    _stmt.bindLong(_argIndex, observationId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNoteFromObservationTable.release(_stmt);
    }
  }

  @Override
  public void clearNoteAndChecklistData(final String checklistAttachmentAPIName, final String attachmentAPIName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearNoteAndChecklistData.acquire();
    int _argIndex = 1;
    // A comparison with NULL is never true in SQL, so a null name here makes the condition fail
    // for every row and nothing is deleted. Rows whose api column is NULL are never removed
    // either.
    if (checklistAttachmentAPIName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, checklistAttachmentAPIName);
    }
    _argIndex = 2;
    if (attachmentAPIName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attachmentAPIName);
    }
    try {
      __db.beginTransaction();
      try {
        // Removes each row whose api differs from both names: with names "a" and "b", rows for "a"
        // and "b" stay and all others go.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearNoteAndChecklistData.release(_stmt);
    }
  }

  @Override
  public void clearChecklistAttachmentData(final String apiName, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearChecklistAttachmentData.acquire();
    int _argIndex = 1;
    if (apiName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, apiName);
    }
    _argIndex = 2;
    // A row is deleted only when its api equals apiName and its id equals id.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearChecklistAttachmentData.release(_stmt);
    }
  }

  @Override
  public LiveData<Integer> getLastAddedId(final String api) {
    // The highest id among rows for this api is returned, or null when it has no rows.
    final String _sql = "SELECT id FROM OfflineDataTable where api=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (api == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, api);
    }
    // The query reruns whenever a write invalidates OfflineDataTable, so observers receive the new
    // latest id; false means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OfflineDataTable"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // A null id column and an empty result both give null, as when the api has no rows or
            // api is null, since api=NULL matches nothing.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused by every rerun of the query, so it is released only when this
        // callable is collected, not after each call.
        _statement.release();
      }
    });
  }

  @Override
  public List<OfflineDataDBModel> getObserveDataFromDB(final String api) {
    // Rows come back in ascending id order; a null api matches no rows and gives an empty list.
    final String _sql = "SELECT * FROM OfflineDataTable where api=? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (api == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, api);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "arguments");
      final int _cursorIndexOfApi = CursorUtil.getColumnIndexOrThrow(_cursor, "api");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<OfflineDataDBModel> _result = new ArrayList<OfflineDataDBModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineDataDBModel _item;
        final int _tmpId;
        // id is read as a plain int, while the three text columns map NULL to a Java null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpRequest;
        if (_cursor.isNull(_cursorIndexOfArguments)) {
          _tmpRequest = null;
        } else {
          _tmpRequest = _cursor.getString(_cursorIndexOfArguments);
        }
        final String _tmpApi_name;
        if (_cursor.isNull(_cursorIndexOfApi)) {
          _tmpApi_name = null;
        } else {
          _tmpApi_name = _cursor.getString(_cursorIndexOfApi);
        }
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTime);
        }
        _item = new OfflineDataDBModel(_tmpId,_tmpRequest,_tmpApi_name,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled statement are freed even if mapping a row throws.
      _statement.release();
    }
  }

  @Override
  public int getRemainData() {
    // COUNT(id) counts rows with a non-null id, so an empty table yields 0.
    final String _sql = "SELECT COUNT(id) FROM OfflineDataTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A COUNT query returns one row, so this branch is reached only if the cursor comes back
        // empty.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to an int or a String.
    return Collections.emptyList();
  }
}
