/*
 * Stores and reads AttachmentOfflineData rows in AttachmentOfflineTable through Room. Single and
 * batch inserts replace any row with the same key. Batch updates rewrite rows matched by id,
 * clearData empties the table, and getObserveDataFromDB reads every row back into objects. Each
 * write runs synchronously in its own transaction on the shared RoomDatabase, so a batch lands
 * whole or not at all. The reusable statements are built once in the constructor.
 */
package app.com.cami.roomDB.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.com.cami.roomDB.entity.AttachmentOfflineData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for AttachmentOfflineTable, the attachments waiting to be sent.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentOfflineDao_Impl extends AttachmentOfflineDao {
  // Database that every adapter, shared statement and transaction in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AttachmentOfflineData> __insertionAdapterOfAttachmentOfflineData;

  private final EntityDeletionOrUpdateAdapter<AttachmentOfflineData> __updateAdapterOfAttachmentOfflineData;

  private final SharedSQLiteStatement __preparedStmtOfClearData;

  public AttachmentOfflineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentOfflineData = new EntityInsertionAdapter<AttachmentOfflineData>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database assigns a fresh key. Any other
        // id hits OR REPLACE: inserting a row with id 7 when row 7 exists overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `AttachmentOfflineTable` (`id`,`AttachmentId`,`file_name`,`attachment_url`,`flag`,`isFromPhoto`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AttachmentOfflineData value) {
        // Bind positions must follow the column order in createQuery: 1 id, 2 AttachmentId, 3
        // file_name, 4 attachment_url, 5 flag, 6 isFromPhoto.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAttachment_id());
        // A null Java string is bound as SQL NULL, and the read path turns it back into null.
        if (value.getFile_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFile_name());
        }
        if (value.getAttachment_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAttachment_url());
        }
        stmt.bindLong(5, value.getFlag());
        final int _tmp;
        // The boolean is stored as 1 or 0; getObserveDataFromDB reads any nonzero value as true.
        _tmp = value.isFromPhoto() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfAttachmentOfflineData = new EntityDeletionOrUpdateAdapter<AttachmentOfflineData>(__db) {
      @Override
      protected String createQuery() {
        // The id column is rewritten too, but the trailing placeholder picks the row by the
        // object's current id. An object whose id matches no row changes nothing.
        return "UPDATE OR REPLACE `AttachmentOfflineTable` SET `id` = ?,`AttachmentId` = ?,`file_name` = ?,`attachment_url` = ?,`flag` = ?,`isFromPhoto` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AttachmentOfflineData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAttachment_id());
        if (value.getFile_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFile_name());
        }
        if (value.getAttachment_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAttachment_url());
        }
        stmt.bindLong(5, value.getFlag());
        final int _tmp;
        _tmp = value.isFromPhoto() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Position 7 is the WHERE key and repeats the id bound at position 1.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM AttachmentOfflineTable";
        return _query;
      }
    };
  }

  @Override
  public void insert(AttachmentOfflineData data) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert keeps the transaction pattern the same as the batch methods;
    // endTransaction in finally rolls back if insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachmentOfflineData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(ArrayList<AttachmentOfflineData> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs one insert per element inside this single transaction, so an exception on
      // any element rolls back the whole list.
      __insertionAdapterOfAttachmentOfflineData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(ArrayList<AttachmentOfflineData> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element; the number of rows it changed is
      // discarded.
      __updateAdapterOfAttachmentOfflineData.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearData() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled DELETE; release in the outer finally returns it even
    // when the delete or the transaction throws.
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
  public List<AttachmentOfflineData> getObserveDataFromDB() {
    final String _sql = "SELECT * FROM AttachmentOfflineTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction, with no cancellation signal, on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "AttachmentId");
      final int _cursorIndexOfFile_name = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfAttachment_url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_url");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfIsFromPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromPhoto");
      // The list is sized from the row count; an empty table yields an empty list, never null.
      final List<AttachmentOfflineData> _result = new ArrayList<AttachmentOfflineData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AttachmentOfflineData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpAttachmentId;
        _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
        final String _tmpFile_name;
        // The null check keeps a NULL column as null instead of an empty string.
        if (_cursor.isNull(_cursorIndexOfFile_name)) {
          _tmpFile_name = null;
        } else {
          _tmpFile_name = _cursor.getString(_cursorIndexOfFile_name);
        }
        final String _tmpAttachment_url;
        if (_cursor.isNull(_cursorIndexOfAttachment_url)) {
          _tmpAttachment_url = null;
        } else {
          _tmpAttachment_url = _cursor.getString(_cursorIndexOfAttachment_url);
        }
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        final boolean _tmpIsFromPhoto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFromPhoto);
        // Any nonzero stored value maps to true, so 1 and 2 both read as true.
        _tmpIsFromPhoto = _tmp != 0;
        _item = new AttachmentOfflineData(_tmpId,_tmpAttachmentId,_tmpFile_name,_tmpAttachment_url,_tmpFlag,_tmpIsFromPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query object in finally frees them even if a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are listed because every column maps directly to an int, String or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
