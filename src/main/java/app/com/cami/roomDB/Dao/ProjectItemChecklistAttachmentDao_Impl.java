/*
 * Stores and reads checklist attachment rows in ProjectItemChecklistAttachmentTable through Room's
 * SQLite wrappers. The constructor builds three reusable statements once against the given
 * database: an insert-or-replace, an update keyed by CheckListAttachmentId, and a delete of every
 * row. Each write method runs inside its own transaction. The single read returns LiveData that
 * re-runs its SELECT whenever the invalidation tracker reports a change to the table. Write
 * methods assert they are not inside a suspending transaction, so they must be called from
 * blocking code.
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

import app.com.cami.roomDB.entity.ProjectItemChecklistAttachmentDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete implementation of the abstract DAO; every statement here works on the one database
 * passed to the constructor.
 */
public final class ProjectItemChecklistAttachmentDao_Impl extends ProjectItemChecklistAttachmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProjectItemChecklistAttachmentDBModel> __insertionAdapterOfProjectItemChecklistAttachmentDBModel;

  private final EntityDeletionOrUpdateAdapter<ProjectItemChecklistAttachmentDBModel> __updateAdapterOfProjectItemChecklistAttachmentDBModel;

  /**
   * Holds one compiled DELETE that callers borrow with acquire and hand back with release, so it
   * is not recompiled on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  public ProjectItemChecklistAttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectItemChecklistAttachmentDBModel = new EntityInsertionAdapter<ProjectItemChecklistAttachmentDBModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite picks a fresh key for an integer primary
        // key; a nonzero id that already exists, such as 7, makes OR REPLACE delete row 7 and
        // write the new values.
        return "INSERT OR REPLACE INTO `ProjectItemChecklistAttachmentTable` (`CheckListAttachmentId`,`ProjectEquipmentId`,`CategoryName`,`CheckListAttachmentAddedDate`,`CheckListAttachmentName`,`CheckListDetailsName`,`ChecklistAddedDate`,`DocumentsCFPath`,`DocumentsPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          ProjectItemChecklistAttachmentDBModel value) {
        // Bind positions 1 to 9 follow the column list above, so reordering columns requires
        // renumbering every bind.
        stmt.bindLong(1, value.getCheckListAttachmentId());
        stmt.bindLong(2, value.getProjectEquipmentId());
        // A null string is bound explicitly as SQL NULL, because bindString rejects a null value.
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        if (value.getCheckListAttachmentAddedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckListAttachmentAddedDate());
        }
        if (value.getCheckListAttachmentName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCheckListAttachmentName());
        }
        if (value.getCheckListDetailsName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCheckListDetailsName());
        }
        if (value.getChecklistAddedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChecklistAddedDate());
        }
        if (value.getDocumentsCFPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDocumentsCFPath());
        }
        if (value.getDocumentsPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDocumentsPath());
        }
      }
    };
    this.__updateAdapterOfProjectItemChecklistAttachmentDBModel = new EntityDeletionOrUpdateAdapter<ProjectItemChecklistAttachmentDBModel>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE key is the same id written by SET, so the key never changes; an id with no
        // matching row updates nothing and raises no error.
        return "UPDATE OR REPLACE `ProjectItemChecklistAttachmentTable` SET `CheckListAttachmentId` = ?,`ProjectEquipmentId` = ?,`CategoryName` = ?,`CheckListAttachmentAddedDate` = ?,`CheckListAttachmentName` = ?,`CheckListDetailsName` = ?,`ChecklistAddedDate` = ?,`DocumentsCFPath` = ?,`DocumentsPath` = ? WHERE `CheckListAttachmentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          ProjectItemChecklistAttachmentDBModel value) {
        stmt.bindLong(1, value.getCheckListAttachmentId());
        stmt.bindLong(2, value.getProjectEquipmentId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        if (value.getCheckListAttachmentAddedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckListAttachmentAddedDate());
        }
        if (value.getCheckListAttachmentName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCheckListAttachmentName());
        }
        if (value.getCheckListDetailsName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCheckListDetailsName());
        }
        if (value.getChecklistAddedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChecklistAddedDate());
        }
        if (value.getDocumentsCFPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDocumentsCFPath());
        }
        if (value.getDocumentsPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDocumentsPath());
        }
        // Position 10 feeds the WHERE clause and repeats the id bound at position 1.
        stmt.bindLong(10, value.getCheckListAttachmentId());
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the table for every project item.
        final String _query = "DELETE FROM ProjectItemChecklistAttachmentTable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProjectItemChecklistAttachmentDBModel data) {
    // Room rejects blocking DAO calls made from inside a coroutine-based transaction; this check
    // fails early instead of deadlocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectItemChecklistAttachmentDBModel.insert(data);
      // Marking success before endTransaction commits the write; if insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<ProjectItemChecklistAttachmentDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so one failing row rolls back every row in
      // the batch; an empty list commits nothing.
      __insertionAdapterOfProjectItemChecklistAttachmentDBModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ArrayList<ProjectItemChecklistAttachmentDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the keyed UPDATE once per item; the affected-row count it returns is
      // discarded, so rows missing from the table are skipped silently.
      __updateAdapterOfProjectItemChecklistAttachmentDBModel.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction, and the outer finally releases it even
    // when the delete or the commit throws.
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
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ProjectItemChecklistAttachmentDBModel>> getProjectItemChecklistAttachmentData(
      final int projectEquipmentId) {
    final String _sql = "SELECT * FROM ProjectItemChecklistAttachmentTable WHERE ProjectEquipmentId=?";
    // Takes a query object from Room's pool sized for one argument; the lambda below keeps using
    // it on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectEquipmentId);
    // The table name tells the tracker which invalidations trigger a re-query; false means the
    // callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ProjectItemChecklistAttachmentTable"}, false, new Callable<List<ProjectItemChecklistAttachmentDBModel>>() {
      @Override
      public List<ProjectItemChecklistAttachmentDBModel> call() throws Exception {
        // Passing false returns the live cursor rather than a copied one, so it must be closed in
        // the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a renamed or missing column
          // throws here instead of returning wrong data.
          final int _cursorIndexOfCheckListAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckListAttachmentId");
          final int _cursorIndexOfProjectEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectEquipmentId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
          final int _cursorIndexOfCheckListAttachmentAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckListAttachmentAddedDate");
          final int _cursorIndexOfCheckListAttachmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckListAttachmentName");
          final int _cursorIndexOfCheckListDetailsName = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckListDetailsName");
          final int _cursorIndexOfChecklistAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ChecklistAddedDate");
          final int _cursorIndexOfDocumentsCFPath = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentsCFPath");
          final int _cursorIndexOfDocumentsPath = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentsPath");
          // getCount presizes the list to the number of matching rows, so an empty result gives an
          // empty list, not null.
          final List<ProjectItemChecklistAttachmentDBModel> _result = new ArrayList<ProjectItemChecklistAttachmentDBModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProjectItemChecklistAttachmentDBModel _item;
            final int _tmpCheckListAttachmentId;
            // getInt is used without a null check, so a NULL in this column comes back as 0.
            _tmpCheckListAttachmentId = _cursor.getInt(_cursorIndexOfCheckListAttachmentId);
            final int _tmpProjectEquipmentId;
            _tmpProjectEquipmentId = _cursor.getInt(_cursorIndexOfProjectEquipmentId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCheckListAttachmentAddedDate;
            if (_cursor.isNull(_cursorIndexOfCheckListAttachmentAddedDate)) {
              _tmpCheckListAttachmentAddedDate = null;
            } else {
              _tmpCheckListAttachmentAddedDate = _cursor.getString(_cursorIndexOfCheckListAttachmentAddedDate);
            }
            final String _tmpCheckListAttachmentName;
            if (_cursor.isNull(_cursorIndexOfCheckListAttachmentName)) {
              _tmpCheckListAttachmentName = null;
            } else {
              _tmpCheckListAttachmentName = _cursor.getString(_cursorIndexOfCheckListAttachmentName);
            }
            final String _tmpCheckListDetailsName;
            if (_cursor.isNull(_cursorIndexOfCheckListDetailsName)) {
              _tmpCheckListDetailsName = null;
            } else {
              _tmpCheckListDetailsName = _cursor.getString(_cursorIndexOfCheckListDetailsName);
            }
            final String _tmpChecklistAddedDate;
            if (_cursor.isNull(_cursorIndexOfChecklistAddedDate)) {
              _tmpChecklistAddedDate = null;
            } else {
              _tmpChecklistAddedDate = _cursor.getString(_cursorIndexOfChecklistAddedDate);
            }
            final String _tmpDocumentsCFPath;
            if (_cursor.isNull(_cursorIndexOfDocumentsCFPath)) {
              _tmpDocumentsCFPath = null;
            } else {
              _tmpDocumentsCFPath = _cursor.getString(_cursorIndexOfDocumentsCFPath);
            }
            final String _tmpDocumentsPath;
            if (_cursor.isNull(_cursorIndexOfDocumentsPath)) {
              _tmpDocumentsPath = null;
            } else {
              _tmpDocumentsPath = _cursor.getString(_cursorIndexOfDocumentsPath);
            }
            // Arguments follow the model constructor's parameter order, which differs from the
            // bind order only if that constructor changes.
            _item = new ProjectItemChecklistAttachmentDBModel(_tmpCheckListAttachmentId,_tmpProjectEquipmentId,_tmpCategoryName,_tmpCheckListAttachmentAddedDate,_tmpCheckListAttachmentName,_tmpCheckListDetailsName,_tmpChecklistAddedDate,_tmpDocumentsCFPath,_tmpDocumentsPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query lives as long as the LiveData callable, so it is returned to the pool
        // only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * The entity uses only ints and strings, so it needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
