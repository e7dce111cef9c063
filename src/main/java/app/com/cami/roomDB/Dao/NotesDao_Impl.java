/*
 * Stores, updates, deletes and reads NotesDBModel rows of the SQLite table NotesTable through the
 * RoomDatabase passed to the constructor, implementing the abstract NotesDao. Each write goes
 * through a statement built once in the constructor: an insert-or-replace adapter, an update
 * adapter keyed by NotesId, or one of two shared DELETE statements. Each write runs inside its own
 * transaction that commits only if the statement finishes without throwing. Two queries return
 * LiveData whose callable maps each cursor row into a new NotesDBModel and runs again after
 * NotesTable is written. A third query returns a row count synchronously.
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

import app.com.cami.roomDB.entity.NotesDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDao_Impl extends NotesDao {
  // The single database every adapter, shared statement and query in this class is bound to; all
  // transactions below are opened and closed on it.
  private final RoomDatabase db;

  // Built once and reused for every insert call; its bind order must stay in step with the column
  // list in its query.
  private final EntityInsertionAdapter<NotesDBModel> __insertionAdapterOfNotesDBModel;

  // Used by updateAll; its query matches rows by NotesId, so each model's own id decides which row
  // it overwrites.
  private final EntityDeletionOrUpdateAdapter<NotesDBModel> __updateAdapterOfNotesDBModel;

  // Shared statements hand out one compiled statement at a time; every acquire() below is paired
  // with a release() in a finally block so the statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteFromDatabase;

  public NotesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfNotesDBModel = new EntityInsertionAdapter<NotesDBModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) writes NULL instead of 0 for NotesId, so a model built with id 0 does not
        // store the literal key 0. A nonzero id such as 17 is kept, and OR REPLACE then overwrites
        // any existing row that conflicts with the new one instead of failing.
        return "INSERT OR REPLACE INTO `NotesTable` (`NotesId`,`Notes`,`UserID`,`UserName`,`Image`,`ProfilePictureURL`,`DateTime`,`EquipmentName`,`EquipmentNameTag`,`ProjectEquipmentId`,`ProjectID`,`ObserveTableId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotesDBModel value) {
        // Placeholder indexes 1 to 12 follow the column order in createQuery; moving a column in
        // one place but not the other would store values in the wrong columns.
        stmt.bindLong(1, value.getNotesId());
        // String fields may be null and are bound with bindNull; the int fields (ids) are always
        // bound as numbers.
        if (value.getNotes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotes());
        }
        stmt.bindLong(3, value.getUserID());
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getProfilePictureURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfilePictureURL());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateTime());
        }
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
        stmt.bindLong(10, value.getProjectEquipmentId());
        stmt.bindLong(11, value.getProjectID());
        stmt.bindLong(12, value.getObserveTableId());
      }
    };
    this.__updateAdapterOfNotesDBModel = new EntityDeletionOrUpdateAdapter<NotesDBModel>(__db) {
      @Override
      protected String createQuery() {
        // The twelve SET values rewrite every column, and the thirteenth placeholder selects the
        // row by its current NotesId. OR REPLACE means an update that breaks a uniqueness
        // constraint removes the conflicting row instead of aborting.
        return "UPDATE OR REPLACE `NotesTable` SET `NotesId` = ?,`Notes` = ?,`UserID` = ?,`UserName` = ?,`Image` = ?,`ProfilePictureURL` = ?,`DateTime` = ?,`EquipmentName` = ?,`EquipmentNameTag` = ?,`ProjectEquipmentId` = ?,`ProjectID` = ?,`ObserveTableId` = ? WHERE `NotesId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotesDBModel value) {
        stmt.bindLong(1, value.getNotesId());
        if (value.getNotes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotes());
        }
        stmt.bindLong(3, value.getUserID());
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getProfilePictureURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfilePictureURL());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateTime());
        }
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
        stmt.bindLong(10, value.getProjectEquipmentId());
        stmt.bindLong(11, value.getProjectID());
        stmt.bindLong(12, value.getObserveTableId());
        // Same id as index 1, so the key itself never changes; a model whose NotesId matches no
        // row updates nothing and raises no error.
        stmt.bindLong(13, value.getNotesId());
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in NotesTable is removed, whatever project or equipment it
        // belongs to.
        final String _query = "DELETE FROM NotesTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteFromDatabase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the row with the bound NotesId.
        final String _query = "DELETE FROM NotesTable WHERE NotesId=?";
        return _query;
      }
    };
  }

  // setTransactionSuccessful must run before endTransaction or the insert is rolled back. If the
  // adapter throws, that call is skipped and the finally block rolls the write back.
  @Override
  public void insert(final NotesDBModel data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfNotesDBModel.insert(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // All rows share one transaction, so if any row fails none of the list is kept; an empty list
  // simply commits nothing.
  @Override
  public void insertAll(final ArrayList<NotesDBModel> data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfNotesDBModel.insert(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // handleMultiple runs the UPDATE once per element inside this one transaction; the count of
  // changed rows it produces is not returned, since this method is void.
  @Override
  public void updateAll(final ArrayList<NotesDBModel> data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfNotesDBModel.handleMultiple(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // The statement is acquired before the transaction and released in the outer finally, so it goes
  // back to the shared pool even when the delete or the commit throws.
  @Override
  public void clearData() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  // noteId is bound before the try block; an id with no matching row deletes nothing and does not
  // fail.
  @Override
  public void deleteNoteFromDatabase(final int noteId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteFromDatabase.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, noteId);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNoteFromDatabase.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NotesDBModel>> getProjectsNotesDataFromDatabase() {
    // Selects rows whose ProjectEquipmentId is 0, the same rows
    // getProjectItemsNotesDataFromDatabase(0) would return.
    final String _sql = "SELECT * FROM NotesTable WHERE ProjectEquipmentId=0";
    // The query object outlives this method: the callable keeps it for every re-run and releases
    // it only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the NotesTable name makes the LiveData re-run call() after writes to that table
    // while it is observed. The false flag runs the query without wrapping it in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"NotesTable"}, false, new Callable<List<NotesDBModel>>() {
      @Override
      public List<NotesDBModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the order that SELECT * returns
          // does not matter; a missing column throws instead of reading the wrong data.
          final int _cursorIndexOfNotesId = CursorUtil.getColumnIndexOrThrow(_cursor, "NotesId");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
          final int _cursorIndexOfProfilePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePictureURL");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DateTime");
          final int _cursorIndexOfEquipmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentName");
          final int _cursorIndexOfEquipmentNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentNameTag");
          final int _cursorIndexOfProjectEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectEquipmentId");
          final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectID");
          final int _cursorIndexOfObserveTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "ObserveTableId");
          // Presizes the list to the row count; zero matching rows yields an empty list, not null.
          final List<NotesDBModel> _result = new ArrayList<NotesDBModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotesDBModel _item;
            final int _tmpNotesId;
            // Int columns are read directly with getInt, with no null check.
            _tmpNotesId = _cursor.getInt(_cursorIndexOfNotesId);
            final String _tmpNotes;
            // Text columns are checked with isNull first, so a SQL NULL becomes a Java null rather
            // than a string.
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final int _tmpUserID;
            _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpProfilePictureURL;
            if (_cursor.isNull(_cursorIndexOfProfilePictureURL)) {
              _tmpProfilePictureURL = null;
            } else {
              _tmpProfilePictureURL = _cursor.getString(_cursorIndexOfProfilePictureURL);
            }
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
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
            final int _tmpProjectID;
            _tmpProjectID = _cursor.getInt(_cursorIndexOfProjectID);
            final int _tmpObserveTableId;
            _tmpObserveTableId = _cursor.getInt(_cursorIndexOfObserveTableId);
            // Arguments must follow the NotesDBModel constructor's parameter order, which here
            // matches the table's column order.
            _item = new NotesDBModel(_tmpNotesId,_tmpNotes,_tmpUserID,_tmpUserName,_tmpImage,_tmpProfilePictureURL,_tmpDateTime,_tmpEquipmentName,_tmpEquipmentNameTag,_tmpProjectEquipmentId,_tmpProjectID,_tmpObserveTableId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the query object stays open for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query only when the callable is garbage collected, that is, once nothing
        // holds the LiveData any more.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<NotesDBModel>> getProjectItemsNotesDataFromDatabase(final int id) {
    // Same mapping as getProjectsNotesDataFromDatabase but filtered by a bound id instead of the
    // literal 0.
    final String _sql = "SELECT * FROM NotesTable WHERE ProjectEquipmentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when the LiveData is created, so each re-run keeps the same filter; a
    // different id needs a new call.
    _statement.bindLong(_argIndex, id);
    return db.getInvalidationTracker().createLiveData(new String[]{"NotesTable"}, false, new Callable<List<NotesDBModel>>() {
      @Override
      public List<NotesDBModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfNotesId = CursorUtil.getColumnIndexOrThrow(_cursor, "NotesId");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
          final int _cursorIndexOfProfilePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ProfilePictureURL");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DateTime");
          final int _cursorIndexOfEquipmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentName");
          final int _cursorIndexOfEquipmentNameTag = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentNameTag");
          final int _cursorIndexOfProjectEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectEquipmentId");
          final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectID");
          final int _cursorIndexOfObserveTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "ObserveTableId");
          final List<NotesDBModel> _result = new ArrayList<NotesDBModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotesDBModel _item;
            final int _tmpNotesId;
            _tmpNotesId = _cursor.getInt(_cursorIndexOfNotesId);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final int _tmpUserID;
            _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpProfilePictureURL;
            if (_cursor.isNull(_cursorIndexOfProfilePictureURL)) {
              _tmpProfilePictureURL = null;
            } else {
              _tmpProfilePictureURL = _cursor.getString(_cursorIndexOfProfilePictureURL);
            }
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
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
            final int _tmpProjectID;
            _tmpProjectID = _cursor.getInt(_cursorIndexOfProjectID);
            final int _tmpObserveTableId;
            _tmpObserveTableId = _cursor.getInt(_cursorIndexOfObserveTableId);
            _item = new NotesDBModel(_tmpNotesId,_tmpNotes,_tmpUserID,_tmpUserName,_tmpImage,_tmpProfilePictureURL,_tmpDateTime,_tmpEquipmentName,_tmpEquipmentNameTag,_tmpProjectEquipmentId,_tmpProjectID,_tmpObserveTableId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getTotalNotes(final int projectEquipmentId) {
    // COUNT of a column counts only its non-null values; SQLite matches column names without
    // regard to case, so projectEquipmentId names the same column as ProjectEquipmentId. Example:
    // three rows with ProjectEquipmentId 5 give a result of 3.
    final String _sql = "SELECT COUNT(projectEquipmentId) FROM NotesTable WHERE ProjectEquipmentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectEquipmentId);
    // Unlike the LiveData queries, this one runs synchronously on the calling thread and returns
    // the number directly.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row even when nothing matches, giving 0; the else branch is
      // a fallback for a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot query is released right after reading, unlike the LiveData queries that keep
      // theirs for re-runs.
      _statement.release();
    }
  }

  // Returns an empty list: this DAO declares no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
