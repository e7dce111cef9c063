/*
 * Keeps attachment album rows, each tying a project, an equipment entry and a document type
 * together, in the AttachmentAlbum table through Room. Writes go through a replacing insert
 * adapter, a replacing update adapter and two shared DELETE statements. Each write runs inside its
 * own transaction and is rolled back if it throws. getAlbumDataFromDB returns LiveData over one
 * project's albums that re-queries whenever the table changes, while checkAlbum runs a one-off
 * lookup on the caller's thread. The compiled statements are built against the database passed to
 * the constructor and reused across calls.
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

import app.com.cami.roomDB.entity.AttachmentAlbumDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentAlbumDao_Impl extends AttachmentAlbumDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AttachmentAlbumDBModel> __insertionAdapterOfAttachmentAlbumDBModel;

  private final EntityDeletionOrUpdateAdapter<AttachmentAlbumDBModel> __updateAdapterOfAttachmentAlbumDBModel;

  private final SharedSQLiteStatement __preparedStmtOfClearData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAlbum;

  public AttachmentAlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentAlbumDBModel = new EntityInsertionAdapter<AttachmentAlbumDBModel>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes any row that clashes on a key or unique constraint before writing
        // this one; nullif stores an Id of 0 as NULL, letting SQLite assign a new rowid when Id is
        // an integer primary key.
        return "INSERT OR REPLACE INTO `AttachmentAlbum` (`Id`,`EquipmentName`,`EquipmentNameTag`,`ProjectEquipmentId`,`ProjectId`,`ProjectName`,`EquipmentId`,`DocumentType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AttachmentAlbumDBModel value) {
        // Bind positions 1 to 8 must match the column order in the INSERT; the three text columns
        // bind NULL when their getter returns null, and the others bind as long.
        stmt.bindLong(1, value.getId());
        if (value.getEquipmentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEquipmentName());
        }
        if (value.getEquipmentNameTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEquipmentNameTag());
        }
        stmt.bindLong(4, value.getProjectEquipmentId());
        stmt.bindLong(5, value.getProjectId());
        if (value.getProjectName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProjectName());
        }
        stmt.bindLong(7, value.getEquipmentId());
        stmt.bindLong(8, value.getDocumentType());
      }
    };
    this.__updateAdapterOfAttachmentAlbumDBModel = new EntityDeletionOrUpdateAdapter<AttachmentAlbumDBModel>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `AttachmentAlbum` SET `Id` = ?,`EquipmentName` = ?,`EquipmentNameTag` = ?,`ProjectEquipmentId` = ?,`ProjectId` = ?,`ProjectName` = ?,`EquipmentId` = ?,`DocumentType` = ? WHERE `Id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AttachmentAlbumDBModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getEquipmentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEquipmentName());
        }
        if (value.getEquipmentNameTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEquipmentNameTag());
        }
        stmt.bindLong(4, value.getProjectEquipmentId());
        stmt.bindLong(5, value.getProjectId());
        if (value.getProjectName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProjectName());
        }
        stmt.bindLong(7, value.getEquipmentId());
        stmt.bindLong(8, value.getDocumentType());
        // Index 9 is the WHERE Id, bound from the same getter as index 1, so each item updates
        // only the row that already carries its Id.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AttachmentAlbum";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAlbum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes albums by the pair ProjectEquipmentId and DocumentType, leaving albums of other
        // document types for the same equipment in place.
        final String _query = "DELETE FROM AttachmentAlbum WHERE ProjectEquipmentId=? and DocumentType =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(AttachmentAlbumDBModel singleItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachmentAlbumDBModel.insert(singleItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(ArrayList<AttachmentAlbumDBModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so an exception on any item leaves none of the list
      // written.
      __insertionAdapterOfAttachmentAlbumDBModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(ArrayList<AttachmentAlbumDBModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE per item; the summed row count is discarded, and items with no matching Id
      // change nothing.
      __updateAdapterOfAttachmentAlbumDBModel.handleMultiple(list);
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
      // Released in finally even if the delete throws, so later calls can acquire the shared
      // statement again.
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  @Override
  public void deleteAlbum(int projectEquipmentId, int documentType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlbum.acquire();
    int _argIndex = 1;
    // Placeholders are filled in SQL order, ProjectEquipmentId then DocumentType; if no row
    // matches, the delete simply removes nothing.
    _stmt.bindLong(_argIndex, projectEquipmentId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, documentType);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAlbum.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AttachmentAlbumDBModel>> getAlbumDataFromDB(final int projectId,
      int documentType) {
    // DocumentType IN (?, 0) also returns rows whose type is 0: for projectId 5 and documentType
    // 3, rows of project 5 with type 3 or type 0 come back, rows with type 2 do not.
    final String _sql = "SELECT * FROM AttachmentAlbum WHERE ProjectId=? and DocumentType IN (? , 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentType);
    // Only changes to AttachmentAlbum invalidate this LiveData; the bound arguments are fixed at
    // this call, so a different project or type needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AttachmentAlbum"}, false, new Callable<List<AttachmentAlbumDBModel>>() {
      @Override
      public List<AttachmentAlbumDBModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfEquipmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentName");
          final int _cursorIndexOfEquipmentNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentNameTag");
          final int _cursorIndexOfProjectEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectEquipmentId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectId");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectName");
          final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentId");
          final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentType");
          // Column indexes are looked up once per run, and getColumnIndexOrThrow fails if the
          // table lacks a column; the list is presized to the row count.
          final List<AttachmentAlbumDBModel> _result = new ArrayList<AttachmentAlbumDBModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttachmentAlbumDBModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
            final int _tmpProjectEquipmentId;
            _tmpProjectEquipmentId = _cursor.getInt(_cursorIndexOfProjectEquipmentId);
            final int _tmpProjectId;
            _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            final int _tmpEquipmentId;
            _tmpEquipmentId = _cursor.getInt(_cursorIndexOfEquipmentId);
            final int _tmpDocumentType;
            _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
            // Constructor arguments follow the column order, with NULL text columns kept as null
            // and the other columns read with getInt.
            _item = new AttachmentAlbumDBModel(_tmpId,_tmpEquipmentName,_tmpEquipmentNameTag,_tmpProjectEquipmentId,_tmpProjectId,_tmpProjectName,_tmpEquipmentId,_tmpDocumentType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement holds the bound projectId and documentType for every re-run, so it goes
        // back to Room's pool only when the Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public int checkAlbum(int projectEquipmentID, int documentType) {
    // Looks for an album with this ProjectEquipmentId and document type, selecting only that id
    // column.
    final String _sql = "SELECT ProjectEquipmentId FROM AttachmentAlbum WHERE ProjectEquipmentId=? and DocumentType =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectEquipmentID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The first matching row's ProjectEquipmentId is returned, or 0 when nothing matches: with
      // an album of ProjectEquipmentId 12 and type 2, checkAlbum(12, 2) gives 12, and
      // checkAlbum(12, 4) gives 0 if no type-4 row exists.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Both are freed whether or not reading throws; unlike the LiveData query, the statement is
      // not needed after this single read.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty: every column is read as an int or a String without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
