/*
 * Reads and writes rows of the Attachment table through Room. The constructor builds one insert
 * adapter, one update adapter and five reusable statements from the RoomDatabase. Each write runs
 * inside its own transaction, and each shared statement is handed back in a finally block. The two
 * list queries return LiveData that reruns its SELECT whenever the Attachment table changes, while
 * getTotalAttachments queries once on the calling thread. Every row maps to AttachmentDBModel
 * through the same ten columns in the same order.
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

import app.com.cami.roomDB.entity.AttachmentDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the Attachment table. Project level attachments have ProjectEquipmentID 0;
 * item level ones carry their project item's id. DocumentPath holds the local path.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDao_Impl extends AttachmentDao {
  // Every adapter, statement and query here runs against this database.
  private final RoomDatabase __db;

  // This adapter writes whole models with INSERT OR REPLACE; insert and insertAll share it.
  private final EntityInsertionAdapter<AttachmentDBModel> __insertionAdapterOfAttachmentDBModel;

  // This adapter writes whole models matched by AttachmentId; updateAll uses it.
  private final EntityDeletionOrUpdateAdapter<AttachmentDBModel> __updateAdapterOfAttachmentDBModel;

  // The statement is created when first acquired and then reused. acquire hands it out and release
  // gives it back for the next call.
  private final SharedSQLiteStatement __preparedStmtOfClearProjectLevelAttachment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAttachmentFromDB;

  private final SharedSQLiteStatement __preparedStmtOfClearProjectItemAttachment;

  private final SharedSQLiteStatement __preparedStmtOfClearAllItemAttachment;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAttachmentPath;

  public AttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentDBModel = new EntityInsertionAdapter<AttachmentDBModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an AttachmentId of 0 into NULL, so a model without an id never inserts 0 as
        // its key. Any other id that already exists makes OR REPLACE swap the old row for the new
        // one.
        return "INSERT OR REPLACE INTO `Attachment` (`AttachmentId`,`DocumentName`,`DocumentPath`,`DocumentType`,`DocumentURL`,`ProjectEquipmentID`,`EquipmentId`,`EquipmentName`,`EquipmentNameTag`,`Date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AttachmentDBModel value) {
        // Indexes 1 to 10 follow the column list above. Int fields are bound as longs directly,
        // and each String field binds NULL when it is null, since bindString cannot take null.
        stmt.bindLong(1, value.getAttachmentId());
        if (value.getDocumentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocumentName());
        }
        if (value.getDocumentPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocumentPath());
        }
        stmt.bindLong(4, value.getDocumentType());
        if (value.getDocumentURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDocumentURL());
        }
        stmt.bindLong(6, value.getProjectEquipmentID());
        stmt.bindLong(7, value.getEquipmentId());
        if (value.getEquipmentName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEquipmentName());
        }
        if (value.getEquipmentNameTag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEquipmentNameTag());
        }
        if (value.getDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDate());
        }
      }
    };
    this.__updateAdapterOfAttachmentDBModel = new EntityDeletionOrUpdateAdapter<AttachmentDBModel>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, if the new values clash with another row's unique key, that row is
        // removed instead of the update failing.
        return "UPDATE OR REPLACE `Attachment` SET `AttachmentId` = ?,`DocumentName` = ?,`DocumentPath` = ?,`DocumentType` = ?,`DocumentURL` = ?,`ProjectEquipmentID` = ?,`EquipmentId` = ?,`EquipmentName` = ?,`EquipmentNameTag` = ?,`Date` = ? WHERE `AttachmentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AttachmentDBModel value) {
        stmt.bindLong(1, value.getAttachmentId());
        if (value.getDocumentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocumentName());
        }
        if (value.getDocumentPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocumentPath());
        }
        stmt.bindLong(4, value.getDocumentType());
        if (value.getDocumentURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDocumentURL());
        }
        stmt.bindLong(6, value.getProjectEquipmentID());
        stmt.bindLong(7, value.getEquipmentId());
        if (value.getEquipmentName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEquipmentName());
        }
        if (value.getEquipmentNameTag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEquipmentNameTag());
        }
        if (value.getDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDate());
        }
        // Parameter 11 is the WHERE key. It is the same id as parameter 1, so a row's id never
        // changes through this update.
        stmt.bindLong(11, value.getAttachmentId());
      }
    };
    this.__preparedStmtOfClearProjectLevelAttachment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every project level row and leaves item level rows untouched.
        final String _query = "DELETE FROM Attachment WHERE ProjectEquipmentID = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAttachmentFromDB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Attachment WHERE AttachmentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearProjectItemAttachment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes one project item's attachments. An id of 0 would match the project level
        // rows instead.
        final String _query = "DELETE FROM Attachment WHERE ProjectEquipmentID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllItemAttachment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the complement of the project level clear: it removes every row whose
        // ProjectEquipmentID is nonzero.
        final String _query = "DELETE FROM Attachment WHERE ProjectEquipmentID != 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAttachmentPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the local path changes, and an AttachmentId with no row changes nothing.
        final String _query = "UPDATE Attachment SET DocumentPath = ? WHERE AttachmentId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(AttachmentDBModel data) {
    // Room check that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
      // rolls back.
      __insertionAdapterOfAttachmentDBModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(ArrayList<AttachmentDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so a failure on any row rolls back the whole list.
      __insertionAdapterOfAttachmentDBModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(ArrayList<AttachmentDBModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per model. A model whose id matches no row changes
      // nothing and raises no error.
      __updateAdapterOfAttachmentDBModel.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearProjectLevelAttachment() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in the outer finally, so
    // it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearProjectLevelAttachment.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed; this method does not use it.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearProjectLevelAttachment.release(_stmt);
    }
  }

  @Override
  public void deleteAttachmentFromDB(int attachmentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttachmentFromDB.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts and stays on the acquired statement until
    // release.
    _stmt.bindLong(_argIndex, attachmentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAttachmentFromDB.release(_stmt);
    }
  }

  @Override
  public void clearProjectItemAttachment(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearProjectItemAttachment.acquire();
    int _argIndex = 1;
    // An id with no attachments deletes nothing.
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
      __preparedStmtOfClearProjectItemAttachment.release(_stmt);
    }
  }

  @Override
  public void clearData() {
    // The abstract class's clearData runs inside this one transaction, so whatever it writes is
    // committed or rolled back together.
    __db.beginTransaction();
    try {
      super.clearData();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void clearAllItemAttachment() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release pattern as the other deletes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllItemAttachment.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllItemAttachment.release(_stmt);
    }
  }

  @Override
  public void updateAttachmentPath(int attachmentId, String localPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttachmentPath.acquire();
    int _argIndex = 1;
    // A null path is stored as NULL rather than rejected.
    if (localPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localPath);
    }
    _argIndex = 2;
    // Parameter order follows the SQL: the path first, then the id in the WHERE clause.
    _stmt.bindLong(_argIndex, attachmentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAttachmentPath.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AttachmentDBModel>> getProjectLevelAttachment() {
    // Project level attachments belong to no project item, so their ProjectEquipmentID is 0.
    final String _sql = "SELECT * FROM Attachment WHERE ProjectEquipmentID = 0";
    // It is acquired with 0 arguments because the SQL has no placeholders. It stays held for the
    // LiveData's lifetime and is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData observes the Attachment table. Room reruns call on a background executor each
    // time the table is invalidated while the LiveData is active; false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Attachment"}, false, new Callable<List<AttachmentDBModel>>() {
      @Override
      public List<AttachmentDBModel> call() throws Exception {
        // There is no cancellation signal, and the cursor is read in place and closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * works whatever their order in the table; a
          // missing column throws.
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AttachmentId");
          final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentName");
          final int _cursorIndexOfDocumentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentPath");
          final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentType");
          final int _cursorIndexOfDocumentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentURL");
          final int _cursorIndexOfProjectEquipmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectEquipmentID");
          final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentId");
          final int _cursorIndexOfEquipmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentName");
          final int _cursorIndexOfEquipmentNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentNameTag");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          // The list is sized to the row count, so no matching rows gives an empty list, never
          // null.
          final List<AttachmentDBModel> _result = new ArrayList<AttachmentDBModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttachmentDBModel _item;
            final int _tmpAttachmentId;
            // Int columns are read without a null check; only String columns can map to null.
            _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
            final String _tmpDocumentName;
            if (_cursor.isNull(_cursorIndexOfDocumentName)) {
              _tmpDocumentName = null;
            } else {
              _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
            }
            final String _tmpDocumentPath;
            if (_cursor.isNull(_cursorIndexOfDocumentPath)) {
              _tmpDocumentPath = null;
            } else {
              _tmpDocumentPath = _cursor.getString(_cursorIndexOfDocumentPath);
            }
            final int _tmpDocumentType;
            _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
            final String _tmpDocumentURL;
            if (_cursor.isNull(_cursorIndexOfDocumentURL)) {
              _tmpDocumentURL = null;
            } else {
              _tmpDocumentURL = _cursor.getString(_cursorIndexOfDocumentURL);
            }
            final int _tmpProjectEquipmentID;
            _tmpProjectEquipmentID = _cursor.getInt(_cursorIndexOfProjectEquipmentID);
            final int _tmpEquipmentId;
            _tmpEquipmentId = _cursor.getInt(_cursorIndexOfEquipmentId);
            final String _tmpEquipmentName;
            if (_cursor.isNull(_cursorIndexOfEquipmentName)) {
              _tmpEquipmentName = null;
            } else {
              _tmpEquipmentName = _cursor.getString(_cursorIndexOfEquipmentName);
            }
            final String _tmpEquipmentNameTag;
            if (_cursor.isNull(_cursorIndexOfEquipmentNameTag)) {
              _tmpEquipmentNameTag = null;
            } else {
              _tmpEquipmentNameTag = _cursor.getString(_cursorIndexOfEquipmentNameTag);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            // The arguments follow the AttachmentDBModel constructor order, which matches the
            // insert's column order.
            _item = new AttachmentDBModel(_tmpAttachmentId,_tmpDocumentName,_tmpDocumentPath,_tmpDocumentType,_tmpDocumentURL,_tmpProjectEquipmentID,_tmpEquipmentId,_tmpEquipmentName,_tmpEquipmentNameTag,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is collected, because every rerun of
        // call needs it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AttachmentDBModel>> getProjectItemLevelAttachment(int id) {
    final String _sql = "SELECT * FROM Attachment WHERE ProjectEquipmentID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when the LiveData is created, so every requery uses it; a different
    // item needs a new call.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Attachment"}, false, new Callable<List<AttachmentDBModel>>() {
      @Override
      public List<AttachmentDBModel> call() throws Exception {
        // The mapping is the same as in the project level query, with rows limited to the bound
        // ProjectEquipmentID.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AttachmentId");
          final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentName");
          final int _cursorIndexOfDocumentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentPath");
          final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentType");
          final int _cursorIndexOfDocumentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentURL");
          final int _cursorIndexOfProjectEquipmentID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectEquipmentID");
          final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentId");
          final int _cursorIndexOfEquipmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentName");
          final int _cursorIndexOfEquipmentNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentNameTag");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          // No matching rows gives an empty list.
          final List<AttachmentDBModel> _result = new ArrayList<AttachmentDBModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttachmentDBModel _item;
            final int _tmpAttachmentId;
            _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
            final String _tmpDocumentName;
            if (_cursor.isNull(_cursorIndexOfDocumentName)) {
              _tmpDocumentName = null;
            } else {
              _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
            }
            final String _tmpDocumentPath;
            if (_cursor.isNull(_cursorIndexOfDocumentPath)) {
              _tmpDocumentPath = null;
            } else {
              _tmpDocumentPath = _cursor.getString(_cursorIndexOfDocumentPath);
            }
            final int _tmpDocumentType;
            _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
            final String _tmpDocumentURL;
            if (_cursor.isNull(_cursorIndexOfDocumentURL)) {
              _tmpDocumentURL = null;
            } else {
              _tmpDocumentURL = _cursor.getString(_cursorIndexOfDocumentURL);
            }
            final int _tmpProjectEquipmentID;
            _tmpProjectEquipmentID = _cursor.getInt(_cursorIndexOfProjectEquipmentID);
            final int _tmpEquipmentId;
            _tmpEquipmentId = _cursor.getInt(_cursorIndexOfEquipmentId);
            final String _tmpEquipmentName;
            if (_cursor.isNull(_cursorIndexOfEquipmentName)) {
              _tmpEquipmentName = null;
            } else {
              _tmpEquipmentName = _cursor.getString(_cursorIndexOfEquipmentName);
            }
            final String _tmpEquipmentNameTag;
            if (_cursor.isNull(_cursorIndexOfEquipmentNameTag)) {
              _tmpEquipmentNameTag = null;
            } else {
              _tmpEquipmentNameTag = _cursor.getString(_cursorIndexOfEquipmentNameTag);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item = new AttachmentDBModel(_tmpAttachmentId,_tmpDocumentName,_tmpDocumentPath,_tmpDocumentType,_tmpDocumentURL,_tmpProjectEquipmentID,_tmpEquipmentId,_tmpEquipmentName,_tmpEquipmentNameTag,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As above, the bound statement lives as long as the callable.
        _statement.release();
      }
    });
  }

  // This runs once and blocks the calling thread; unlike the list queries, the count is not
  // observed for later changes.
  @Override
  public int getTotalAttachments(int id) {
    final String _sql = "SELECT COUNT(*) FROM Attachment WHERE ProjectEquipmentID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, such as 0 for an item with no attachments; the else branch
      // only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after reading, because it is used only once.
      _statement.release();
    }
  }

  // The list is empty because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
