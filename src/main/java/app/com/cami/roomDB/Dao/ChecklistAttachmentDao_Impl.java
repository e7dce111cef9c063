/*
 * Stores, changes, deletes and watches rows of the ChecklistAttachment table through Room, each
 * row mapping to one ChecklistAttachmentDBModel. Writes go through an insertion adapter, an update
 * adapter or one of three shared delete statements. Each write first asserts it is not inside a
 * suspending transaction, then runs in its own transaction that commits only if the statement
 * finishes. Reads return LiveData that re-queries rows for one CheckListDetailsId whenever this
 * RoomDatabase marks the table as changed, so the writes here refresh active observers.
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

import app.com.cami.roomDB.entity.ChecklistAttachmentDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ChecklistAttachmentDao_Impl extends ChecklistAttachmentDao {
  /**
   * Owns the transactions, the statement pool and the invalidation tracker that every adapter,
   * statement and LiveData query below depends on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChecklistAttachmentDBModel> __insertionAdapterOfChecklistAttachmentDBModel;

  private final EntityDeletionOrUpdateAdapter<ChecklistAttachmentDBModel> __updateAdapterOfChecklistAttachmentDBModel;

  private final SharedSQLiteStatement __preparedStmtOfClearData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChecklistAttachmentFromDb;

  private final SharedSQLiteStatement __preparedStmtOfClearAttachmentData;

  public ChecklistAttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklistAttachmentDBModel = new EntityInsertionAdapter<ChecklistAttachmentDBModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a new model with id 0 lets SQLite choose the key
        // when the column is an integer primary key. With OR REPLACE, a model carrying an existing
        // id such as 7 overwrites row 7 instead of failing.
        return "INSERT OR REPLACE INTO `ChecklistAttachment` (`CheckListAttachmentId`,`CheckListAttachmentName`,`DocumentsPath`,`AddedDate`,`CheckListDetailsId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChecklistAttachmentDBModel value) {
        // Placeholder order matches the column list: id, name, path, date, details id.
        stmt.bindLong(1, value.getCheckListAttachmentId());
        // Nullable text fields are bound with bindNull rather than bindString, so a null name,
        // path or date is stored as SQL NULL.
        if (value.getCheckListAttachmentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCheckListAttachmentName());
        }
        if (value.getDocumentsPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocumentsPath());
        }
        if (value.getAddedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddedDate());
        }
        stmt.bindLong(5, value.getCheckListDetailsId());
      }
    };
    this.__updateAdapterOfChecklistAttachmentDBModel = new EntityDeletionOrUpdateAdapter<ChecklistAttachmentDBModel>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, if the new values collide with another row's unique constraint, SQLite
        // deletes the other row instead of aborting the update.
        return "UPDATE OR REPLACE `ChecklistAttachment` SET `CheckListAttachmentId` = ?,`CheckListAttachmentName` = ?,`DocumentsPath` = ?,`AddedDate` = ?,`CheckListDetailsId` = ? WHERE `CheckListAttachmentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChecklistAttachmentDBModel value) {
        stmt.bindLong(1, value.getCheckListAttachmentId());
        if (value.getCheckListAttachmentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCheckListAttachmentName());
        }
        if (value.getDocumentsPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocumentsPath());
        }
        if (value.getAddedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddedDate());
        }
        stmt.bindLong(5, value.getCheckListDetailsId());
        // The sixth placeholder is the WHERE key. It reuses the same id as placeholder 1, so an
        // update rewrites a row in place and never moves it to a new key.
        stmt.bindLong(6, value.getCheckListAttachmentId());
      }
    };
    // Each shared statement is compiled once and reused. Callers must acquire it, bind it and
    // release it, and must not hold it across calls.
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChecklistAttachment";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChecklistAttachmentFromDb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChecklistAttachment WHERE CheckListAttachmentId=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAttachmentData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every attachment that belongs to one checklist detail, not a single attachment.
        final String _query = "DELETE FROM ChecklistAttachment where CheckListDetailsId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ChecklistAttachmentDBModel data) {
    // Fails fast if called on a thread that already holds a suspending (coroutine) transaction,
    // which this blocking call could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChecklistAttachmentDBModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<ChecklistAttachmentDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception on any element rolls back
      // the earlier ones too. An empty list commits nothing.
      __insertionAdapterOfChecklistAttachmentDBModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ArrayList<ChecklistAttachmentDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once for each element. An element whose id matches no row changes nothing
      // and raises no error.
      __updateAdapterOfChecklistAttachmentDBModel.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally,
    // so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes all rows in the table, whatever their details id.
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
  public void deleteChecklistAttachmentFromDb(final int checkListAttachmentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChecklistAttachmentFromDb.acquire();
    int _argIndex = 1;
    // The id is bound before execution. An id with no matching row deletes nothing.
    _stmt.bindLong(_argIndex, checkListAttachmentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteChecklistAttachmentFromDb.release(_stmt);
    }
  }

  @Override
  public void clearAttachmentData(final int checkListDetailsId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAttachmentData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, checkListDetailsId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAttachmentData.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ChecklistAttachmentDBModel>> getAllChecklistAttachmentDataFromDB(
      final int checklistDetailsId) {
    final String _sql = "SELECT * FROM ChecklistAttachment WHERE CheckListDetailsId=?";
    // Takes a pooled query with room for one argument. The binding below stays on it for every
    // re-run of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checklistDetailsId);
    // Observes only the ChecklistAttachment table. The false flag means the callable runs outside
    // a transaction. The callable re-runs on each invalidation while the LiveData has active
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ChecklistAttachment"}, false, new Callable<List<ChecklistAttachmentDBModel>>() {
      @Override
      public List<ChecklistAttachmentDBModel> call() throws Exception {
        // The cursor is opened fresh on every re-run, so each emission is a new list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. A missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfCheckListAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckListAttachmentId");
          final int _cursorIndexOfCheckListAttachmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckListAttachmentName");
          final int _cursorIndexOfDocumentsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentsPath");
          final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "AddedDate");
          final int _cursorIndexOfCheckListDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckListDetailsId");
          // The list is sized to the row count. A details id with no attachments yields an empty
          // list, not null.
          final List<ChecklistAttachmentDBModel> _result = new ArrayList<ChecklistAttachmentDBModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChecklistAttachmentDBModel _item;
            final int _tmpCheckListAttachmentId;
            // Integer columns are read without a null check, unlike the three text columns below.
            _tmpCheckListAttachmentId = _cursor.getInt(_cursorIndexOfCheckListAttachmentId);
            final String _tmpCheckListAttachmentName;
            if (_cursor.isNull(_cursorIndexOfCheckListAttachmentName)) {
              _tmpCheckListAttachmentName = null;
            } else {
              _tmpCheckListAttachmentName = _cursor.getString(_cursorIndexOfCheckListAttachmentName);
            }
            final String _tmpDocumentsPath;
            if (_cursor.isNull(_cursorIndexOfDocumentsPath)) {
              _tmpDocumentsPath = null;
            } else {
              _tmpDocumentsPath = _cursor.getString(_cursorIndexOfDocumentsPath);
            }
            final String _tmpAddedDate;
            if (_cursor.isNull(_cursorIndexOfAddedDate)) {
              _tmpAddedDate = null;
            } else {
              _tmpAddedDate = _cursor.getString(_cursorIndexOfAddedDate);
            }
            final int _tmpCheckListDetailsId;
            _tmpCheckListDetailsId = _cursor.getInt(_cursorIndexOfCheckListDetailsId);
            // Arguments follow the constructor's order: id, name, path, date, details id. Swapping
            // the two String fields here would compile but store them in the wrong properties.
            _item = new ChecklistAttachmentDBModel(_tmpCheckListAttachmentId,_tmpCheckListAttachmentName,_tmpDocumentsPath,_tmpAddedDate,_tmpCheckListDetailsId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query must survive every re-run, so it is returned to the pool only when the
        // callable itself is collected.
        _statement.release();
      }
    });
  }

  /**
   * This DAO needs no type converters because all of its columns are plain ints or strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
